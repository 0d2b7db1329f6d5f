/*
 * Runs a private chat screen built on the Rong IM conversation view, adding gift and call buttons,
 * rules that can block sending, and a read report for the chat partner's latest message.
 * onViewCreated registers for EventBus, installs a global send interceptor, reads mTargetId from
 * the host activity's intent, wires the buttons, and one second later reports the partner's newest
 * message as read. The host passes in the partner's profile and block flags through the setters,
 * and the interceptor reads those flags on every send. EventBus events can close the screen or
 * pass the partner's status to the host, and onDestroy removes the interceptor and the
 * subscription.
 */
package com.valmelor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.valmelor.ActivityManager;
import com.valmelor.DataHandler;
import com.valmelor.activity.ChatActivity;
import com.valmelor.activity.VipOpenActivity;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.IMExtraBean;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.Socket2012Bean;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserReadAngleMessageBody;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.GiftDialog;
import com.valmelor.sefgk.R;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ToolUtils;

import app.activity.event.EventMessage;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import core.base.common.toast.ToastHelper;
import lib.common.request.support.RequestHelper;
import app.storage.prefs.PreferenceHelper;

import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YihaConversationFragment extends ConversationFragment {
    /**
     * True only after setBlock received 0; while set, every send is refused with a "had blocked
     * him" toast.
     */
    private boolean block;
    /**
     * Null until setInfo runs, and while it is null the gift and call buttons do nothing.
     */
    private YihaUserInfo mInfo;
    private ImageView giftImg,chat_call_img;
    private GiftDialog giftDialog;
    private boolean blockMe;

    /**
     * Taken from the host activity's "targetId" extra and compared with message sender ids and
     * event payloads.
     */
    public String mTargetId;


    /**
     * Only requests the permissions; the call is not started afterward, so the user must tap the
     * call button again once they are granted.
     */
    private void checkChatPermission() {
        PermissionHelper.requestCameraAndAudio(getActivity());
    }


    // Steps back from the newest message until one sent by the target user
    private UiMessage getRobotLastUiMessage() {
        UiMessage uiMessage = null;
        if (mAdapter.getItemCount() == 0) {
            return uiMessage;
        }
        int position = mAdapter.getItemCount() - 1;
        // Walks back from the newest item while the sender is non-null, differs from mTargetId and
        // position is above 0. For example, with items [target, me, me], position goes 2→1→0, and
        // uiMessage ends as item 0, which is kept because target sent it.
        while (mAdapter.getItem(position).getMessage().getSenderUserId() != null
                && !mAdapter.getItem(position).getMessage().getSenderUserId().equals(mTargetId) && position > 0) {
            position--;
            uiMessage = mAdapter.getItem(position);
        }
        if (uiMessage != null && !TextUtils.equals(uiMessage.getMessage().getSenderUserId(), mTargetId)) {
            uiMessage = null;
        }
        // Null when the loop never stepped back or stopped on a message not sent by mTargetId;
        // the message at position is then checked directly here.
        if(uiMessage==null){
            String targetId = mAdapter.getItem(position).getMessage().getSenderUserId();
            if(targetId==null){
                uiMessage = null;
            }else{
                if(targetId.equals(mTargetId)){
                    uiMessage =  mAdapter.getItem(position);
                }
            }
        }
        if (uiMessage == null) return null;
        return uiMessage;
    }

    private void initClick(){
        giftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-VIP users go to the VIP screen; VIP users get the gift dialog for mInfo's
                // id, opened with the child fragment manager.
                if(HomeHelper.isVip()){
                    if(mInfo!=null) {
                        giftDialog.setData(0,mInfo.getId());
                        giftDialog.show(getChildFragmentManager(), "GiftDialog");
                    }
                }else{
                    ActivityHelper.startVipAct(getActivity());
                }
            }
        });
        chat_call_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call screen opens only when camera and record-audio permissions are both
                // already granted.
                if(PermissionUtils.hasCameraPermission()&&PermissionUtils.hasRecordAudioPermission()) {
                    if(mInfo!=null) {
                        ActivityManager.startCallWaitActivityFromSelf(getActivity(), mInfo);
                    }
                }else{
                    checkChatPermission();
                }
            }
        });
    }

    /**
     * Reports each message id at most once per angle user, keeping the last acknowledged id in
     * preferences under angleUserId + "UserReadAngleMessageId" (default "0"). For example, stored
     * "41" and new "42" posts, and success stores "42" so a repeat call returns early. It skips
     * entities with an empty robotType, and a non-numeric id makes parseInt throw, which
     * setImReadStatus catches.
     */
    private void postUserReadAngleMessage(IMExtraBean entity){
        if(TextUtils.isEmpty(entity.getRobotType())){
            return;
        }
        String msgId = PreferenceHelper.getInstance().getString(entity.getAngleUserId()+"UserReadAngleMessageId", "0");
        if(Integer.parseInt(msgId)>=(Integer.parseInt(entity.getMsgId()))){
            return;
        }
        UserReadAngleMessageBody bean = new UserReadAngleMessageBody();
        bean.setPackageAppId("YOUR_APP_ID");
        bean.setAppId("YOUR_APP_ID");
        bean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        bean.setAppKey("YOUR_APP_KEY");

        bean.setAngleAppId(entity.getAngleAppId());
        bean.setAngleUserId(entity.getAngleUserId());
        bean.setMsgId(entity.getMsgId());
        bean.setRobotType(entity.getRobotType());


        UserAuthBean authBean = new UserAuthBean();
        // The auth parts come from empty strings and a new UserAuthBean, and the read payload is
        // attached afterward as the business part.
        ResponseBody body = RequestHelper.buildRequest(
                RequestHelper.fillAuth("userToken", "", authBean, "YOUR_APP_ID"), "userId", "", authBean, authBean);
        body.setBusiness(bean);
        AccountDataManager.getInstance().postUserReadAngleMessage(body,
                new OnSuccessAndFaultSub<>(
                        new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                            @Override
                            public void onSuccess(BaseResponse<Object> baseResponse) {
                                // Only code 200 advances the stored id, so a failed or rejected
                                // post is sent again on the next call; a fault only shows a toast.
                                if (baseResponse.getCode() == 200) {
                                    PreferenceHelper.getInstance().putString(entity.getAngleUserId()+"UserReadAngleMessageId",entity.getMsgId());
                                }
                            }

                            @Override
                            public void onFault(String errorMsg) {
                                ToastHelper.show("", errorMsg);
                            }
                        }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again on the same instance, and EventBus throws if an already
        // registered subscriber registers a second time.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // IMCenter holds a single interceptor, so this one governs every send until onDestroy sets
        // it to null.
        setMessageInterceptor();
        giftImg = view.findViewById(R.id.gift_img);
        chat_call_img = view.findViewById(R.id.chat_call_img);
        giftDialog = new GiftDialog();
        if(getActivity()!=null) {
            // mTargetId stays null when there is no activity, and the interceptor then treats the
            // chat as an ordinary one rather than "999999999".
            mTargetId = getActivity().getIntent().getStringExtra("targetId");
        }
        initClick();
        // Runs one second after view creation; if the adapter is still empty then, nothing is
        // reported.
        giftImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                setImReadStatus();
            }
        },1000);

        giftDialog.setListener(new GiftDialog.DialogListener() {
            @Override
            public void confirm(QueryGoodsBean bean) {

            }
        });
    }

    /**
     * 设置拦截信息
     */
    private void setMessageInterceptor() {
        MessageInterceptor messageInterceptor = new MessageInterceptor() {

            @Override
            public boolean interceptOnSendMessage(Message message) {
                // Returning true stops the send. Chats with "999999999" are never gated, and other
                // chats are gated only while DataHandler.isShowRobotMsg() is true. The checks run
                // in order (null message, non-VIP, block, blockMe) and the first match wins, so a
                // blocked non-VIP user sees the VIP screen rather than a toast.
                if(!TextUtils.equals(mTargetId,"999999999")) {

                    if (!DataHandler.isShowRobotMsg()) {
                        return false;
                    }

                    if(message==null) return true;
                    if(!HomeHelper.isVip()) {
                        startActivity(new Intent(getActivity(), VipOpenActivity.class));
                        return true;
                    }

                    if(block) {
                        ToolUtils.showToast(getActivity(),getString(R.string.str_had_blocked_him));
                        return true;
                    }

                    if (blockMe) {
                        ToolUtils.showToast(getActivity(),getString(R.string.str_had_been_blocked_by_him));
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(Message message) {

                return false;
            }

            @Override
            public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, Message.SentStatus sentStatus, MessageContent messageContent, long l) {
                return false;
            }



            @Override
            public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String s, String s1, Message.ReceivedStatus receivedStatus, MessageContent messageContent, long l) {
                return false;
            }



            @Override
            public boolean interceptReceivedMessage(Message message, int i, boolean b, boolean b1) {
                return false;
            }
        };
        IMCenter.getInstance().setMessageInterceptor(messageInterceptor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses onDestroy rather than onDestroyView, so the interceptor and subscription last as
        // long as the fragment instance does.
        IMCenter.getInstance().setMessageInterceptor(null);
        EventBus.getDefault().unregister(this);

    }

    /**
     * The VIP branch uses giftImg without a null check, so call this only after onViewCreated and
     * with a non-null info.
     */
    public void setInfo(YihaUserInfo info){
        this.mInfo = info;
        if(giftImg!=null){
            giftImg.setVisibility(View.VISIBLE);
            chat_call_img.setVisibility(View.VISIBLE);
        }
        // VIP users see the gift button only when the partner's appId matches; INVISIBLE keeps the
        // button's space in the layout.
        if(HomeHelper.isVip()){
            if(TextUtils.equals(mInfo.getAppId(),"YOUR_SECOND_APP_ID")){
                giftImg.setVisibility(View.VISIBLE);
            }else{
                giftImg.setVisibility(View.INVISIBLE);
            }
        }else{
            giftImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A value of 0 marks the partner as blocked; any other value clears the flag.
     */
    public void setBlock(int block) {
        this.block = block==0;
    }

    public void setBlockMe(boolean blockMe) {
        this.blockMe = blockMe;
    }

    /**
     * Reads the extra JSON of the partner's newest message; a missing message or empty extra does
     * nothing, and parse or posting exceptions are caught.
     */
    public void setImReadStatus() {
        UiMessage uiMessage = getRobotLastUiMessage();
        if (uiMessage == null)
            return;
        Message message = uiMessage.getMessage();



         if(!TextUtils.isEmpty(message.getContent().getExtra())){
            try {
                IMExtraBean entity = new Gson().fromJson(message.getContent().getExtra(),IMExtraBean.class);
                postUserReadAngleMessage(entity);
            }catch (Exception e){

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // A "RERORT" event whose String payload equals mTargetId finishes the host activity.
        if (TextUtils.equals(event.type,"RERORT")) {
            Object data = event.data;
            if(data instanceof String){
                String userId = (String) data;
                if(TextUtils.equals(mTargetId,userId)){
                    if(getActivity()!=null){
                        getActivity().finish();
                    }
                }
            }
        }else if(event.type.equals("AnchorStateChange")){
            try {
                Socket2012Bean socket2012Bean = (Socket2012Bean) event.data;
                if(TextUtils.equals(mTargetId,socket2012Bean.id)) {
                    ((ChatActivity) getActivity()).refreshState(socket2012Bean.status);
                }
            }catch (Exception e){

            }
        }
    }
}
