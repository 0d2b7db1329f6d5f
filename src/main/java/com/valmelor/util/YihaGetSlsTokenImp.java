/*
 * Supplies SLS upload credentials. The provider entry point forwards to a synchronized method.
 * That method sends the token's business value to the account service and turns the reply into
 * either the three STS credential strings or a bare failure signal on the callback.
 */
package com.valmelor.util;

import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.ResponseBody;

import app.upload.sls.SlsTokenProvider;
import app.upload.sls.SlsTokenCallback;
import app.upload.sls.StsCredentials;
import app.upload.sls.SlsToken;

public class YihaGetSlsTokenImp implements SlsTokenProvider {
    /**
     * Synchronized on this instance, so two threads cannot build and start requests at the same
     * time. The listener methods run whenever the account service answers.
     */
    public synchronized void getAlyiToken(SlsTokenCallback slsListener, SlsToken slsToken) {
        // If starting the request throws IllegalStateException, it is reported as a failure
        // through the callback.
        try {
            ResponseBody body = new ResponseBody();
            body.setBusiness(slsToken.getBusiness(MYApplication.getAppContext()));
            AccountDataManager.getInstance().getSlsToken(body,new OnSuccessAndFaultSub<BaseResponse<StsCredentials>>(new OnSuccessAndFaultListener<BaseResponse<StsCredentials>>() {
                @Override
                public void onFault(String msg) {
                    slsListener.onTokenFailure();
                }

                @Override
                public void onSuccess(BaseResponse<StsCredentials> getDataResponse) {
                    // A reply with no data counts as a failure, so each reply gives the callback
                    // exactly one of success or failure.
                    if (getDataResponse.getData() != null) {
                        slsListener.onTokenSuccess(getDataResponse.getData().accessKey, getDataResponse.getData().accessSecret, getDataResponse.getData().securityToken);
                    } else {
                        slsListener.onTokenFailure();
                    }
                }
            }));

        } catch (IllegalStateException e) {
            slsListener.onTokenFailure();
        }
    }

    @Override
    public void getSlsToken(SlsTokenCallback slsListener, SlsToken slsToken) {
        // Has no work of its own; the request logic and the locking live in getAlyiToken.
        getAlyiToken(slsListener, slsToken);
    }
}
