/*
 * A callback base that sorts parsed replies into success or fault. onFilter looks only at
 * BaseResponse values: a code found in codeArray goes to onSuccess, and any other code goes to
 * onFault with the reply's message, or "failed" when that message is null or empty. A null value
 * or any other type reaches neither callback.
 */
package com.valmelor.data;

import android.text.TextUtils;

import lib.logger.core.Logger;

public abstract class OnSuccessAndFaultListener<T> {

    /**
     * Codes counted as success; public, so it can be replaced, and a null or empty array turns
     * every code into a fault.
     */
    public int[] codeArray = {
            200,
            3002009,
            30090019,
            30090020,
            30090021,
            30090022,
            30090014,
            3002003
    };
    public abstract void onFault(String errorMsg);
    public abstract void onSuccess(T t);

    /**
     * 通过code进行请求错误过滤
     * @param t
     */
    public void onFilter(T t) {
        if (t == null) return;
        if (t instanceof BaseResponse) {
            int code = ((BaseResponse)t).getCode();
            Logger.log("BaseResponse", "BaseResponse "+t.toString());
            if (isContainCode(codeArray, code)) {
                onSuccess(t);
            }else {
                if(!TextUtils.isEmpty(((BaseResponse) t).getMsg())){
                    onFault(((BaseResponse) t).getMsg());
                }else{
                    onFault("failed");
                }
            }
        }

    };

    /**
     * Linear scan: code 3002003 matches the last entry, while 500 matches none and yields false.
     */
    private static boolean isContainCode(int[] codeArray, int code){

        if(codeArray == null || codeArray.length == 0)return false;

        boolean isCodeRight = false;
        for(int value : codeArray){
            if(value == code){
                isCodeRight = true;
                break;
            }

        }
        return isCodeRight;
    }



}
