package com.valmelor.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseAo;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AcceptLinkBean;
import com.valmelor.data.bean.LinkPriceResult;
import com.valmelor.data.bean.RequestLinkBean;
import com.valmelor.data.bean.RequestLinkResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.Socket2006Bean;
import com.valmelor.data.bean.Socket2007Bean;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.dialog.RechargeDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.helper.DeviceHelper;
import com.valmelor.helper.LiveTopLeftHelper;
import com.valmelor.helper.StatusBarUtil;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.CallWaitLayoutBinding;
import com.valmelor.service.AgoraManager;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ImageLoadUtils;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;

import app.storage.prefs.PreferenceHelper;
import lib.logger.core.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.event.EventMessage;
import app.base.AppConstants;
import app.stats.Analytics;

/**
 * Pending-call screen. An incoming call arrives with a "callBean" extra (Socket2007Bean). An
 * outgoing call arrives with a "UserInfo" extra (YihaUserInfo), and so does a match, which has
 * "from" set to CallFromMatch. The answer button is shown only for an incoming call or a match.
 * The screen closes itself after 60 seconds.
 */
public class CallWaitActivity extends BaseActivity {
    public static final String CallFromMatch = "CallFromMatch";//match页面打开
    public static final String CallFromSocket = "CallFromSocket";//socket消息打开
    /**
     * This is static, so every onCreate overwrites it from the "from" extra. Any value other than
     * the two constants, null included, takes the outgoing-call branches below.
     */
    public static String callFrom;
    /**
     * Holds the 60 s timeout and the 3 s delayed request. Clearing it before opening the video
     * screen stops the timeout from firing later and writing a cancel or reject message.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only shows the cancel button after a delay. It is cleared only in onDestroy.
     */
    public Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before the accept request is sent so repeated taps return early. It is reset when the
     * answer or a fault arrives; a code other than 200 or the listed balance codes shows its message.
     */
    public boolean hadClcikAccetp=false;
    private Socket2007Bean m2007Bean;
    private YihaUserInfo mOtherUserInfo;
    private Vibrator vibrator;
    private RequestLinkBean requestLinkBean;
    private String otherUId;
    private CallWaitLayoutBinding binding;
    /** Set when the call screen takes over, so that onDestroy leaves the local preview running. */
    private boolean isVideoChat = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.INSTANCE.recordCallerInfo();
        StatusBar bar = new StatusBar(this);
        bar.setStatusBarColor(R.color.transparent);
        bar.setTextColor(true);

        binding = CallWaitLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        initView();
        viewClick();
        binding.statusBarView.setLayoutParams(new RelativeLayout.LayoutParams(1, StatusBarUtil.getStatusBarHeight(this)));

        //定时取消
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                if (TextUtils.equals(callFrom, CallFromSocket) && m2007Bean != null) {
                    IMHelper.saveUserInfo(m2007Bean.getUid(), m2007Bean.getName(), m2007Bean.getPortraitUri());
                    IMHelper.insertLinkMsg(true, m2007Bean.getUid(), getString(R.string.str_call_rejected));
                } else if (!TextUtils.equals(callFrom, CallFromMatch) && mOtherUserInfo != null) {
                    IMHelper.saveUserInfo(mOtherUserInfo.getId(), mOtherUserInfo.getNickname(), mOtherUserInfo.getHeadImg());
                    IMHelper.insertLinkMsg(true, mOtherUserInfo.getId(), getString(R.string.str_call_cancel));
                }
            }
        }, 60 * 1000);

        Analytics.INSTANCE.recordCallerInfo();
        lightScreen();
    }

    /**
     * FLAG_SECURE also blocks screenshots of this screen. The other flags keep the screen on and
     * show it over the lock screen.
     */
    private void lightScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        DeviceHelper.lightScreen(this);
        DeviceHelper.unlock(this);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * The price stays at its initial value until the price request succeeds. postAcceptLink treats
     * 0 as "price unknown" and skips the price check.
     */
    public LinkPriceResult linkPriceResult = new LinkPriceResult();
    /**
     * Non-VIP users only get the price row hidden and the request params filled. They return
     * before any request is sent. User info takes precedence over the socket bean.
     */
    private void getLinkPrice() {
        if (HomeHelper.isVip()) {
            binding.priceLin.setVisibility(View.VISIBLE);
        } else {
            binding.priceLin.setVisibility(View.INVISIBLE);
        }
        BaseAo params = new BaseAo();
        if (mOtherUserInfo != null) {
            params.appId = mOtherUserInfo.getAppId();
            params.userId = mOtherUserInfo.getUserId();
            binding.invitesContext.setText("Calling...");
        } else if (m2007Bean != null) {
            params.appId = m2007Bean.getAppId();
            params.userId = m2007Bean.getUserId();
        }
        if (!HomeHelper.isVip()) {
            return;
        }
        ResponseBody dataBody = new ResponseBody<>();
        dataBody.setBusiness(params);

        AccountDataManager.getInstance().getLinkPrice(dataBody,
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<LinkPriceResult>>() {
                    @Override
                    public void onSuccess(BaseResponse<LinkPriceResult> response) {
                        linkPriceResult.price = response.getData().price;
                        // A price of 30 is shown as "30/min".
                        binding.itemPrice.setText(response.getData().price + "/min");
                    }

                    @Override
                    public void onFault(String errorMsg) {
                    }
                }));
    }

    /**
     * Must run before setView and the timeout, because both read the beans and callFrom parsed
     * here.
     */
    private void initView() {
        Intent intent = getIntent();
        callFrom = intent.getStringExtra("from");
        m2007Bean = (Socket2007Bean) getIntent().getSerializableExtra("callBean");
        mOtherUserInfo = (YihaUserInfo) getIntent().getSerializableExtra("UserInfo");

        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // With a socket bean the call is incoming, so the answer button shows. Otherwise it is
        // outgoing and only cancel remains.
        if (m2007Bean != null) {
            otherUId = m2007Bean.getUid();
            binding.answerButtonLin.setVisibility(View.VISIBLE);
            IMHelper.saveUserInfo(m2007Bean.getUid(), m2007Bean.getName(), m2007Bean.getPortraitUri());
        } else {
            otherUId = mOtherUserInfo.getId();
            binding.answerButtonLin.setVisibility(View.GONE);
        }
        if(mOtherUserInfo != null && !TextUtils.equals(callFrom, CallFromMatch) ) {
            //写入联系人数据库
            IMHelper.saveUserInfo(mOtherUserInfo.getId(), mOtherUserInfo.getNickname(), mOtherUserInfo.getHeadImg());

            //VIP且有卡币时立即请求连接，否则延迟3秒请求
            if(HomeHelper.isVip() && HomeHelper.getUserGold() != 0){
                postRequestLink();
            }else{
                // The 3000 ms delay goes through handler, so it is dropped on destroy or when the
                // video screen opens.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postRequestLink();
                    }
                },1000*3);
            }
        }

        setView();
        // The pattern waits 1 s and vibrates 1 s. Repeat index 0 loops it until vibrator.cancel()
        // in onDestroy.
        vibrator.vibrate(new long[]{1000, 1000}, 0);


        if (!TextUtils.equals(callFrom, CallFromMatch)) {//非match界面且卡币少于1000时显示本地预览
            if (HomeHelper.getUserGold() < 1000) {
                AgoraManager.getInstance().startPreview();
                SurfaceView localSurfaceView = AgoraManager.getInstance().getLocalSurfaceView();
                // The local camera surface is created by AgoraManager. This view only hosts it.
                binding.cardPreView.addView(localSurfaceView);
            } else {
                binding.cardPreView.setVisibility(View.GONE);
            }
        }else {
            binding.cardPreView.setVisibility(View.GONE);
        }

        if (TextUtils.equals(callFrom, CallFromMatch)) {
            // A ViewStub can be inflated only once. This block needs mOtherUserInfo, because a
            // match always carries the other user's info.
            View inflate = binding.viewStub.inflate();
            ImageView ivLeft = (ImageView) inflate.findViewById(R.id.iv_left);
            if (!TextUtils.isEmpty(mOtherUserInfo.getHeadImg())) {//防止crash
                ImageLoadUtils.loadImg(ivLeft, mOtherUserInfo.getHeadImg());
            }
            ImageView ivRight = (ImageView) inflate.findViewById(R.id.iv_right);
            ImageLoadUtils.loadImg(ivRight, UserModel.getUser().getUserInfo().getHeadImg());
            TextView tv = (TextView) inflate.findViewById(R.id.tv_match_content);
            tv.setText("You and " + mOtherUserInfo.getNickname() + " like each other");

            binding.answerButtonLin.setVisibility(View.VISIBLE);
        }

        if(mOtherUserInfo != null && !TextUtils.equals(callFrom, CallFromMatch) && HomeHelper.isVip() && HomeHelper.getUserGold()>200){//延迟显示取消按钮
            binding.cancelButtonLin.setVisibility(View.GONE);
            // The default is 5 seconds. "self_call_time" is read as whole seconds, so "8" gives
            // 8000 ms. A missing or non-numeric value makes the parse throw, and 5 stays.
            int cancelTime = 5;
            String value = AppConfigHelper.getVaueByKey("self_call_time");

            try {
                cancelTime = Integer.parseInt(value);
            } catch (Exception e){}

            timeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.cancelButtonLin.setVisibility(View.VISIBLE);
                }
            },cancelTime * 1000);
        }

    }

    private void viewClick() {
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.INSTANCE.recordEventWithCaller("binding_cancelButton");
                // The screen closes first and the refuse request is still sent. Its callback
                // writes the link message after the screen is gone.
                finish();
                postRefuseLink();
            }
        });

        binding.answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.INSTANCE.recordEventWithCaller("binding_answerButton");
                // Non-VIP users are sent to VIP purchase instead of accepting. postAcceptLink
                // repeats this check.
                if(!HomeHelper.isVip()){
                    startActivity(new Intent(CallWaitActivity.this,VipOpenActivity.class));
                    return;
                }
                postAcceptLink();
            }
        });
    }

    /**
     * Checks run in order: VIP, zero balance, then balance below a known price. With price 30 and
     * gold 20, the recharge dialog opens and no request is made.
     */
    private void postAcceptLink() {
        Analytics.INSTANCE.recordCallerInfo();
        if(!HomeHelper.isVip()){
            startActivity(new Intent(CallWaitActivity.this,VipOpenActivity.class));
            return;
        }

        if(HomeHelper.getUserGold() == 0){
            RechargeDialog model = new RechargeDialog();
            model.show(getSupportFragmentManager(), AppConstants.TAG);
            return;
        }

        if(linkPriceResult.price != 0 && HomeHelper.getUserGold() < linkPriceResult.price){
            RechargeDialog model = new RechargeDialog();
            model.show(getSupportFragmentManager(), AppConstants.TAG);
            return;
        }


        RequestLinkResponse startChatBean = new RequestLinkResponse();
        startChatBean.setAppId("YOUR_APP_ID");
        startChatBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        startChatBean.setPackageAppId("YOUR_APP_ID");
        startChatBean.setAppKey("YOUR_APP_KEY");
        startChatBean.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        startChatBean.setStreamType(1);
        // The socket bean wins. Otherwise the target comes from the earlier postRequestLink
        // response. If neither is set, the link fields stay unset.
        if (m2007Bean != null) {
            startChatBean.setLinkAppId(m2007Bean.getAppId());
            startChatBean.setLinkUserId(m2007Bean.getUserId());
        } else if (requestLinkBean != null) {
            startChatBean.setLinkAppId(requestLinkBean.getTargetUserInfo().getAppId());
            startChatBean.setLinkUserId(requestLinkBean.getTargetUserInfo().getUserId());
        }

        UserAuthBean dataHeader = new UserAuthBean();
        dataHeader.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        dataHeader.setAppId("YOUR_APP_ID");
        dataHeader.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody dataBody = new ResponseBody();
        dataBody.setUserAuth(dataHeader);
        dataBody.setBusiness(startChatBean);

        // The body is built first. This check only blocks sending a second request while one is
        // pending.
        if(hadClcikAccetp){
            return;
        }

        hadClcikAccetp = true;
        AccountDataManager.getInstance().postAcceptLink(dataBody, new OnSuccessAndFaultSub<BaseResponse<AcceptLinkBean>>(new OnSuccessAndFaultListener<BaseResponse<AcceptLinkBean>>() {
            @Override
            public void onSuccess(BaseResponse<AcceptLinkBean> response) {
                // A call cancelled or timed out while this was pending stays closed.
                if (isFinishing()) return;
                if (response.getCode() == 200) {
                    // Clears the flag only after postGetUserAccountDetail has started the video
                    // screen or shown the recharge dialog.
                    postGetUserAccountDetail(response.getData());
                    hadClcikAccetp = false;
                } else if (response.getCode() == 3002009|| response.getCode() == 30090019|| response.getCode() == 30090020|| response.getCode() == 30090021|| response.getCode() == 30090022) {
                    //卡币不足
                    RechargeDialog model = new RechargeDialog();
                    model.show(getSupportFragmentManager(), AppConstants.TAG);
                    hadClcikAccetp = false;
                } else {
                    hadClcikAccetp = false;
                    ToolUtils.showToast(CallWaitActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
                hadClcikAccetp = false;
                ToolUtils.showToast(CallWaitActivity.this, errorMsg);
            }
        }));
    }

    /**
     * Needs at least 100 coins. Below that it shows the recharge dialog and stays on this screen.
     * Otherwise it opens the video screen with the accept response's channel name and token plus
     * whichever bean identifies the peer.
     */
    private void postGetUserAccountDetail(AcceptLinkBean token) {
        if(HomeHelper.getUserGold() < 100){
            RechargeDialog model = new RechargeDialog();
            model.show(getSupportFragmentManager(), AppConstants.TAG);
            return;
        }

        Bundle bundle = new Bundle();
        if (m2007Bean != null) {
            bundle.putSerializable("Socket2007Bean", m2007Bean);
        } else if (requestLinkBean != null) {
            bundle.putSerializable("RequestLinkBean", requestLinkBean);
        }
        // Drops the 60 s timeout and any pending request before leaving, so neither runs after the
        // call starts.
        handler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, VideoChatViewActivity.class)
                .putExtra("agora_channelName", token.getCname())
                .putExtra("agora_token", token.getToken())
                .putExtras(bundle);
        isVideoChat = true;
        startActivity(intent);
        finish();
    }

    /**
     * On 200, an incoming call logs "rejected" and an outgoing call logs "cancel". An outgoing
     * call with no user info writes nothing.
     */
    private void postRefuseLink() {
        RequestLinkResponse startChatBean = new RequestLinkResponse();
        startChatBean.setAppId("YOUR_APP_ID");
        startChatBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        startChatBean.setPackageAppId("YOUR_APP_ID");
        startChatBean.setAppKey("YOUR_APP_KEY");
        startChatBean.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        startChatBean.setStreamType(1);
        if (m2007Bean != null) {
            startChatBean.setLinkAppId(m2007Bean.getAppId());
            startChatBean.setLinkUserId(m2007Bean.getUserId());
        } else if (requestLinkBean != null) {
            startChatBean.setLinkAppId(requestLinkBean.getTargetUserInfo().getAppId());
            startChatBean.setLinkUserId(requestLinkBean.getTargetUserInfo().getUserId());
        }

        UserAuthBean dataHeader = new UserAuthBean();
        dataHeader.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        dataHeader.setAppId("YOUR_APP_ID");
        dataHeader.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody dataBody = new ResponseBody();
        dataBody.setUserAuth(dataHeader);

        dataBody.setBusiness(startChatBean);
        AccountDataManager.getInstance().postRefuseLink(dataBody,
                new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        if (response.getCode() == 200) {
                            if (m2007Bean != null) {
                                ToolUtils.showToast(CallWaitActivity.this,"reject call");
                                String userId;
                                if (m2007Bean != null) {
                                    userId = m2007Bean.getUid();
                                    IMHelper.saveUserInfo(userId, m2007Bean.getName(), m2007Bean.getPortraitUri());
                                } else {
                                    userId = mOtherUserInfo.getId();
                                    IMHelper.saveUserInfo(userId, mOtherUserInfo.getNickname(), mOtherUserInfo.getHeadImg());
                                }
                                IMHelper.insertLinkMsg(true, userId, getString(R.string.str_call_rejected));
                            } else {
                                ToolUtils.showToast(CallWaitActivity.this,"cancel call");

                                String userId;
                                if (m2007Bean != null) {
                                    userId = m2007Bean.getUid();
                                    IMHelper.saveUserInfo(userId, m2007Bean.getName(), m2007Bean.getPortraitUri());
                                } else {
                                    if (mOtherUserInfo == null) {
                                        return;
                                    }
                                    userId = mOtherUserInfo.getId();
                                    IMHelper.saveUserInfo(userId, mOtherUserInfo.getNickname(), mOtherUserInfo.getHeadImg());
                                }
                                IMHelper.insertLinkMsg(true, userId, getString(R.string.str_call_cancel));
                            }
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        Logger.error("", errorMsg);
                        ToolUtils.showToast(CallWaitActivity.this,errorMsg);
                    }
                }));
    }

    /**
     * Needs mOtherUserInfo. An empty appId or userId aborts without any message. The listed
     * balance codes show the recharge dialog and keep the screen open. Other non-200 codes close
     * it with the server message.
     */
    private void postRequestLink() {
        Analytics.INSTANCE.recordCallerInfo();
        if(!HomeHelper.isVip()){
            startActivity(new Intent(CallWaitActivity.this, VipOpenActivity.class));
            return;
        }

        RequestLinkResponse startChatBean = new RequestLinkResponse();
        startChatBean.setAppId("YOUR_APP_ID");
        startChatBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        startChatBean.setPackageAppId("YOUR_APP_ID");
        startChatBean.setAppKey("YOUR_APP_KEY");
        startChatBean.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        startChatBean.setStreamType(1);
        if (TextUtils.isEmpty(mOtherUserInfo.getAppId())) {
            return;
        }
        if (TextUtils.isEmpty(mOtherUserInfo.getUserId())) {
            return;
        }
        startChatBean.setLinkAppId(mOtherUserInfo.getAppId());
        startChatBean.setLinkUserId(mOtherUserInfo.getUserId());

        //是否使用限免卡
        startChatBean.setLinkCardUsable(DataHandler.userFreeCard);

        ResponseBody dataBody = new ResponseBody();
        dataBody.setBusiness(startChatBean);
        AccountDataManager.getInstance().postRequestLink(dataBody, new OnSuccessAndFaultSub<BaseResponse<RequestLinkBean>>(new OnSuccessAndFaultListener<BaseResponse<RequestLinkBean>>() {
            @Override
            public void onSuccess(BaseResponse<RequestLinkBean> response) {
                // A call cancelled or timed out while this was pending stays closed.
                if (isFinishing()) return;
                if (response.getCode() == 200 && response.getData() != null) {
                    requestLinkBean = response.getData();
                    // The country code is copied from the local user info because the video screen
                    // receives only requestLinkBean.
                    requestLinkBean.getTargetUserInfo().countryCode = mOtherUserInfo.getCountryCode();
                    startVideoChatActivitySelfCall();
                } else if (response.getCode() == 3002009 || response.getCode() == 3002009
                        || response.getCode() == 30090019
                        || response.getCode() == 30090020
                        || response.getCode() == 30090021
                        || response.getCode() == 30090022) {
                    //卡币不足
                    RechargeDialog model = new RechargeDialog();
                    model.show(getSupportFragmentManager(), AppConstants.TAG);
                } else {
                    finish();
                    ToolUtils.showToast(CallWaitActivity.this,response.getMsg());
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
                ToolUtils.showToast(CallWaitActivity.this,errorMsg);
            }
        }));

    }

    private void setView() {
        if (m2007Bean != null) {
            LiveTopLeftHelper.setUI(this, m2007Bean.getPortraitUri(), m2007Bean.getName(), m2007Bean.getCity(), m2007Bean.getUid());
            ImageLoadUtils.loadImgWitchBlur(binding.selfImg, m2007Bean.getPortraitUri());
        } else if (mOtherUserInfo != null) {
            LiveTopLeftHelper.setUI(this, mOtherUserInfo.getHeadImg(), mOtherUserInfo.getNickname(), mOtherUserInfo.getCountryCode(), mOtherUserInfo.getId());
            ImageLoadUtils.loadImgWitchBlur(binding.selfImg, mOtherUserInfo.getHeadImg());
        }
        getLinkPrice();
    }

    /**
     * Does nothing until postRequestLink has stored a successful response.
     */
    private void startVideoChatActivitySelfCall() {
        if (requestLinkBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("RequestLinkBean", requestLinkBean);
            handler.removeCallbacksAndMessages(null);

            Intent intent = new Intent(this, VideoChatViewActivity.class)
                    .putExtra("agora_channelName", requestLinkBean.getCname())
                    .putExtra("agora_token", requestLinkBean.getToken())
                    .putExtras(bundle);
            isVideoChat = true;
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (vibrator != null) {
            vibrator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        timeHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // The local preview that initView started stops with this screen.
        if (binding.cardPreView.getChildCount() > 0 && !isVideoChat) {
            AgoraManager.getInstance().leaveChannel();
        }
    }

    /**
     * Back is swallowed. The screen closes only via cancel, answer, timeout or the events below.
     */
    @Override
    public void onBackPressed() {

    }

//----------------eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // DataHandler.list2006 records handled channel names. A repeated cancel for the same
        // channel returns here without finishing or writing a message. A null channel name skips
        // this dedup.
        if (event.type.equals("Call_CancelOrRefuse")) {
            Socket2006Bean mBean = (Socket2006Bean) event.data;
            if(mBean != null){
                if(mBean.getCname()!=null){
                    if(DataHandler.list2006.contains(mBean.getCname())){
                        return;
                    }else{
                        DataHandler.list2006.add(mBean.getCname());
                    }
                }

                // Reason 1 means rejected and 2 means cancelled. Any other reason writes nothing
                // but still closes the screen.
                if (mBean.getReason() == 1 && !TextUtils.isEmpty(otherUId)) {
                    IMHelper.insertLinkMsg(false, otherUId, getString(R.string.str_call_rejected));
                } else if (mBean.getReason() == 2 && !TextUtils.isEmpty(otherUId)) {
                    IMHelper.insertLinkMsg(false, otherUId, getString(R.string.str_call_cancel));
                }
            }

            finish();
        } else if (event.type.equals("Call_Start")) {

        } else if (TextUtils.equals(event.type, "BecomeVip")) {
            // Becoming VIP closes the screen rather than continuing the call.
            finish();
        }
    }
}
