/*
 * Loads the payment methods in two chained requests and keeps them in static lists shared across
 * the app. postQueryAppPayChannel fetches the channels into allBeans and then calls
 * postQueryPayConfigExt. That method stores the channel type in DataHandler.channelType and
 * refills paymentMethodBeans with the channels of that pay type. getBeans hands out the filtered
 * list itself, so callers see it change when the second reply lands.
 */
package com.valmelor.dialog;

import com.valmelor.DataHandler;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.PaymentMethodBean;
import com.valmelor.data.bean.QueryAppPayChannelResponse;
import com.valmelor.data.bean.QueryPayConfigExtBean;
import com.valmelor.data.bean.QueryPayConfigExtResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;

import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class PayHttpHelper {
    /**
     * Cleared and refilled in place but never reassigned, so a reference taken from getBeans stays
     * current.
     */
    private static List<PaymentMethodBean> paymentMethodBeans = new ArrayList<>();
    /**
     * Holds the channels from the last successful first request. Its size also serves as the
     * loaded flag.
     */
    private static List<PaymentMethodBean> allBeans = new ArrayList<>();


    public static List<PaymentMethodBean> getBeans() {
        return paymentMethodBeans;
    }

    public static void postQueryAppPayChannel() {
        // Once allBeans holds data this returns at once. Until then, including after an empty or
        // failed reply, each call sends a new request.
        if (allBeans.size()==0) {
            QueryAppPayChannelResponse queryAppPayChannelResponse = new QueryAppPayChannelResponse();
            queryAppPayChannelResponse.setAppId("YOUR_APP_ID");
            queryAppPayChannelResponse.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
            queryAppPayChannelResponse.setFlag(0);

            UserAuthBean authBean = new UserAuthBean();
            authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
            authBean.setAppId("YOUR_APP_ID");
            authBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
            ResponseBody<QueryAppPayChannelResponse> body = new ResponseBody<>();
            body.setAuth(authBean);
            body.setBusiness(queryAppPayChannelResponse);
            AccountDataManager.getInstance().postQueryAppPayChannel(body, new OnSuccessAndFaultSub<BaseResponse<List<PaymentMethodBean>>>(
                    new OnSuccessAndFaultListener<BaseResponse<List<PaymentMethodBean>>>() {

                        @Override
                        public void onSuccess(BaseResponse<List<PaymentMethodBean>> result) {
                            if (result.getCode() == 200 && result.getData() != null && result.getData().size() > 0) {
                                // The reply's list replaces allBeans as a whole instead of being
                                // copied into it.
                                allBeans = result.getData();
                                // The config request is chained only after allBeans has data, so
                                // the filter below has channels to match.
                                postQueryPayConfigExt();
                            }
                        }

                        @Override
                        public void onFault(String errorMsg) {
                            Logger.log("",errorMsg);
                        }
                    }));
        }
    }

    /**
     * Can also be called alone. With allBeans empty it still updates DataHandler.channelType but
     * leaves paymentMethodBeans as it was.
     */
    public static void postQueryPayConfigExt() {
        QueryPayConfigExtResponse queryPayConfigExtResponse = new QueryPayConfigExtResponse();
        queryPayConfigExtResponse.setAppId("YOUR_APP_ID");
        queryPayConfigExtResponse.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        UserAuthBean authBean = new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        authBean.setAppId("YOUR_APP_ID");
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        ResponseBody<QueryPayConfigExtResponse> body = new ResponseBody<>();
        body.setAuth(authBean);
        body.setBusiness(queryPayConfigExtResponse);
        AccountDataManager.getInstance().postQueryPayConfigExt(body, new OnSuccessAndFaultSub<BaseResponse<QueryPayConfigExtBean>>(
                new OnSuccessAndFaultListener<BaseResponse<QueryPayConfigExtBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<QueryPayConfigExtBean> result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            QueryPayConfigExtBean ext =result.getData();
                            DataHandler.channelType = ext.getChannelType();
                            if (allBeans.size()>0){
                                paymentMethodBeans.clear();
                                for (int i=0;i<allBeans.size();i++){
                                    // Example: with channels of pay types 1, 2, 1 and a channel
                                    // type of 1, the list ends up with the first and third
                                    // channels. A type that matches none leaves it empty.
                                    if (allBeans.get(i).getPayType() == DataHandler.channelType){
                                        paymentMethodBeans.add(allBeans.get(i));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // A failed request keeps the old channel type and filtered list.
                        Logger.log("",errorMsg);
                    }
                }));
    }
}
