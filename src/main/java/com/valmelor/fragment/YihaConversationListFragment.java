/*
 * Shows the Rong IM conversation list and queries the role and state of every listed partner each
 * time the list changes. Partners in state "3" are removed at once for VIP users; for other users
 * they are held in robotList until a "RECHARGE" event removes them. EventBus "RERORT" or "BLOCK"
 * events remove a single conversation, and onResume reconnects IM when it is offline.
 */
package com.valmelor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.IMRoleAndStateInfoBean;
import com.valmelor.data.bean.IMStateResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.im.IMHelper;
import com.valmelor.util.HomeHelper;

import app.activity.event.EventMessage;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YihaConversationListFragment extends ConversationListFragment{

    /**
     * Filled only for non-VIP users, and an id can be added again on every list update until
     * "RECHARGE" clears it.
     */
    private List<String> robotList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Tied to the view lifecycle and fires on each list update, so the batch query repeats
        // every time; exceptions from it are ignored.
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> listData) {
                try {
                    requestIMDetail(listData);
                }catch (Exception e){

                }
            }
        });

    }

    private void requestIMDetail(List<BaseUiConversation> listData) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            String imId = listData.get(i).mCore.getTargetId();
            // Skips empty ids, the literal "null" and "999999999", so for example
            // ["a","","null","b"] yields "a,b".
            if(!TextUtils.isEmpty(imId)&&!"null".equals(imId)&&!TextUtils.equals(imId,"999999999")) {
                ids.add(imId);
            }

        }


        if(ids.size()>0){
            String s = String.join(",",ids);
            IMStateResponse response = new IMStateResponse();
            response.ids = s;
            // Asks for state with time "0" for the current user id taken from preferences.
            response.time = "0";
            response.userId = PreferenceHelper.getInstance().getString("userId", "");
            ResponseBody<IMStateResponse> body = new ResponseBody<>();
            body.setBusiness(response);
            AccountDataManager.getInstance().batchQueryRoleAndStateInfo(body,
                    new OnSuccessAndFaultSub<>(
                            new OnSuccessAndFaultListener<BaseResponse<List<IMRoleAndStateInfoBean>>>() {
                                @Override
                                public void onSuccess(BaseResponse<List<IMRoleAndStateInfoBean>> baseResponse) {

                                    // Only code 200 with non-null data is processed; a fault is
                                    // just logged.
                                    if (baseResponse.getCode() == 200&&baseResponse.getData()!=null) {
                                        List<IMRoleAndStateInfoBean> beans = baseResponse.getData();
                                        for (int i = 0; i < beans.size(); i++) {
                                            if(TextUtils.equals(beans.get(i).state,"3")){

                                                if(HomeHelper.isVip()) {
                                                    IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, beans.get(i).id, null);
                                                }else{
                                                    robotList.add(beans.get(i).id);
                                                }
                                            }
                                        }
                                    }
                                }
                                @Override
                                public void onFault(String errorMsg) {
                                    Logger.log("", errorMsg);
                                }
                            }));



        }
    }


    @Override
    public void onResume() {
        super.onResume();

        RongIMClient.ConnectionStatusListener.ConnectionStatus status = RongIMClient.getInstance().getCurrentConnectionStatus();
        // Reconnects only from UNCONNECTED or NETWORK_UNAVAILABLE; other statuses, such as an
        // already connecting one, are left alone.
        if(RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)||
                status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE)){
            IMHelper.connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Either event type with a String payload removes that user's private conversation.
        if (TextUtils.equals(event.type,"RERORT")||TextUtils.equals(event.type,"BLOCK")) {
            Object data = event.data;
            if(data instanceof String){
                String userId = (String) data;
                IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userId, null);
            }
        }else if(TextUtils.equals(event.type,"RECHARGE")){
            // Removes every held conversation, then empties the list so a later "RECHARGE" does
            // nothing until new ids are added.
            for (int i = 0; i < robotList.size(); i++) {
                String imId = robotList.get(i);
                if(!TextUtils.isEmpty(imId)) {
                    IMCenter.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, imId, null);
                }
            }
            robotList.clear();
        }
    }

}
