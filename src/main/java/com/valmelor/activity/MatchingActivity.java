/*
 * Runs a polling loop that asks the server for a match partner and opens a prepare screen once one
 * is found. initView queues the first MATCH_LOOP message one second after creation, and the
 * handler answers it by calling postMatchAnchor. Each empty or failed answer goes through
 * showMatchFailDialog, which queues the next poll three seconds later until the failure count
 * passes five. A found match, a balance code or one of several other result codes ends or pauses
 * the loop, and finish clears any queued message. mActivity lets the network callbacks check
 * whether the screen is still alive before they touch it.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wellanix.framework.architecture.BaseActivity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.MatchAnchorBean;
import com.valmelor.data.bean.MatchAnchorResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.dialog.MatchFailDialog;
import com.valmelor.dialog.RechargeDialog;
import com.valmelor.helper.DeviceHelper;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.MatchingLayoutBinding;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;
import com.valmelor.widget.ScrollingDigitalAnimation;

import app.stats.Analytics;
import app.upload.sls.SlsClient;
import app.base.AppConstants;
import app.activity.event.EventMessage;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class MatchingActivity extends BaseActivity {
    private MatchingLayoutBinding binding;
    /**
     * Used only as the Message.what code for poll messages, so removeMessages(MATCH_LOOP) cancels
     * exactly the queued polls; its value is not a delay.
     */
    private int MATCH_LOOP = 10000;
    /**
     * Counts retries queued by showMatchFailDialog; nothing resets it, so once it passes five
     * every later empty answer goes straight to the dialog unless state is saved.
     */
    private int MATCH_NUM = 0;
    /**
     * Set to this in onCreate; the network callbacks read it to check isFinishing and isDestroyed
     * before touching the UI.
     */
    public MatchingActivity mActivity;
    /**
     * Created during construction on the main thread, so it uses that looper and postMatchAnchor
     * plus its UI work start there; messages with any other what code are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MATCH_LOOP){
                postMatchAnchor();
            }

        }
    };

    private void viewClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.speedUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VIP users get the recharge dialog, and everyone else is sent to the VIP screen.
                if (HomeHelper.isVip()){
                    new RechargeDialog().show(getSupportFragmentManager(), AppConstants.TAG);
                }else {
                    ActivityHelper.startVipAct(MatchingActivity.this);
                }
            }
        });

        binding.peopleNumber.setListener(new ScrollingDigitalAnimation.AnimatorDialogListener() {
            @Override
            public void confirm() {
                // When the digit animation reports completion, the count text switches from 1000
                // to 1000+.
                binding.peopleNumber.setNumberString("1000+");



            }
        });
    }

    private void initView() {
        // Horizontal gradient over the first 400 px of the text; MIRROR reflects it beyond that,
        // so longer text alternates the two colours instead of clamping to the last one.
        LinearGradient linearGradient = new LinearGradient(
                0, 0,
                400, 0,
                Color.parseColor("#DD21BD"), Color.parseColor("#691AEC"),
                Shader.TileMode.MIRROR);

        binding.peopleNumber.getPaint().setShader(linearGradient);
        binding.peopleNumber.setNumberString("1000");


        // The radar animation decodes asynchronously from assets; a decode error is ignored and
        // the view stays empty.
        SVGAParser parser = new SVGAParser(MYApplication.getAppContext());
                    parser.decodeFromAssets("radar1.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            // The null check covers a view that is gone by the time parsing
                            // completes; stepToFrame(0, true) starts playback from the first
                            // frame.
                            if(binding.mSVGAKninghtood != null) {
                                binding.mSVGAKninghtood.setVideoItem(videoItem);
                                binding.mSVGAKninghtood.stepToFrame(0,true);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });

        // Queues the first poll one second after setup; every later poll is queued from the
        // response handling.
        handler.sendEmptyMessageDelayed(MATCH_LOOP,1000);
    }

    private void lightScreen(){
       Window mWindow = this.getWindow();
       // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
       mWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
       DeviceHelper.lightScreen(this);
        DeviceHelper.unlock(this);
        // These flags keep the screen on and let the activity show over, and dismiss, the lock
        // screen.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
 }


    private void postMatchAnchor() {

            // When this check fails, nothing is queued, so the polling loop stops here.
            if(!DataHandler.isShowRobotMsg()){
                return;
            }

        // The business payload carries the stored userId (empty string if none) and the device id;
        // this request sets no user auth block.
        MatchAnchorResponse mMatchAnchorResponse = new MatchAnchorResponse();
        mMatchAnchorResponse.setPackageAppId("YOUR_APP_ID");
        mMatchAnchorResponse.setAppId("YOUR_APP_ID");
        mMatchAnchorResponse.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        mMatchAnchorResponse.setAppKey("YOUR_APP_KEY");
        mMatchAnchorResponse.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));

        ResponseBody<MatchAnchorResponse> mResponseBody = new ResponseBody<MatchAnchorResponse>();
        mResponseBody.setBusiness(mMatchAnchorResponse);

        AccountDataManager.getInstance().postMatchAnchor(mResponseBody, new OnSuccessAndFaultSub<BaseResponse<MatchAnchorBean>>(new OnSuccessAndFaultListener<BaseResponse<MatchAnchorBean>>() {

            @Override
            public void onSuccess(BaseResponse<MatchAnchorBean> mData) {
                // Only code 200 with data goes on; 200 with null data, and any code not handled
                // below, queue no further poll.
                if (mData.getCode() == 200) {
                    if (mData.getData() != null) {
                        // If the screen is already closing, a found cname is only reported to the
                        // log service under postMatchAnchor_ActivityFinish, and no navigation
                        // happens.
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                            if (!TextUtils.isEmpty(mData.getData().getCname())) {

                                HashMap<String, String> map = new HashMap<>();
                                map.put("cname", mData.getData().getCname());

                                SlsClient.INSTANCE.record(map, "postMatchAnchor_ActivityFinish");
                            }
                            return;
                        }
                        // VIP and non-VIP answers are judged by different fields: a VIP match
                        // needs a cname, a non-VIP match needs a linkUserId.
                        if (HomeHelper.isVip()) {
                            if (!TextUtils.isEmpty(mData.getData().getCname())) {
                                // Cancels any queued poll before leaving, so no request fires
                                // during the transition.
                                handler.removeMessages(MATCH_LOOP);
                                MatchAnchorBean bean = mData.getData();
                                IMHelper.saveUserInfo(bean.getLinkUid(), bean.getLinkName(), bean.getLinKPortraitUrl());
                                Bundle bundle = new Bundle();
                                // The whole bean travels to the prepare screen as a Serializable
                                // extra under the key MatchAnchorBean.
                                bundle.putSerializable("MatchAnchorBean", bean);
                                IMHelper.saveUserInfo(bean.getLinkUid(), bean.getLinkName(), bean.getLinKPortraitUrl());
                                startActivity(new Intent(MatchingActivity.this, MatchPrepareActivity.class).putExtras(bundle));
                                finish();
                            } else {
                                //匹配失败
                                showMatchFailDialog();
                            }
                        } else {
                            if (!TextUtils.isEmpty(mData.getData().getLinkUserId())) {
                                MatchAnchorBean bean = mData.getData();
                                IMHelper.saveUserInfo(bean.getLinkUid(), bean.getLinkName(), bean.getLinKPortraitUrl());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("MatchAnchorBean", bean);
                                // Non-VIP matches go to a separate prepare screen; queued polls
                                // are cleared by finish.
                                startActivity(new Intent(MatchingActivity.this, MatchPrepareActivity_notVip.class).putExtras(bundle));
                                finish();
                            } else {
                                //匹配失败
                                showMatchFailDialog();
                            }
                        }

                    }
                } else if (mData.getCode() == 3002009) {
                    //余额不足
                    if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                        return;
                    }
                    // After state is saved, the fragment manager cannot show a dialog, so the poll
                    // is retried in 3 s; otherwise the recharge dialog shows and polling stops.
                    if (getSupportFragmentManager().isStateSaved()) {
                        handler.sendEmptyMessageDelayed(MATCH_LOOP,3000);
                    } else {
                        new RechargeDialog().show(getSupportFragmentManager(), AppConstants.TAG);
                    }
                }else if (mData.getCode() == 30090021 || mData.getCode() == 30090022 || mData.getCode() == 30090020 || mData.getCode() == 30090019) {
                    // For these codes the speed-up row replaces the people count, and no further
                    // poll is queued.
                    binding.speedUpLin.setVisibility(View.VISIBLE);
                    binding.numberLin.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFault(String errorMsg) {
                // A fault is logged and handled like an empty answer.
                Logger.log("", errorMsg);
                // The failure path runs only while the screen is alive, so a closed screen queues
                // no retry.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    showMatchFailDialog();
                }
            }
        }));
    }


    private void showMatchFailDialog() {
        // With MATCH_NUM starting at 0, the first six empty answers each retry after 3 s
        // (MATCH_NUM 1..6). The seventh shows the dialog, or keeps retrying while state is saved.
        if (MATCH_NUM > 5 && !getSupportFragmentManager().isStateSaved()) {
            // Confirm posts a HomeActivity_Popular event on the default EventBus, then closes the
            // dialog and this screen.
            MatchFailDialog dialog = new MatchFailDialog();
            dialog.setListener(new MatchFailDialog.DialogListener() {
                @Override
                public void confirm() {
                    EventMessage mEventMessage = new EventMessage<>("HomeActivity_Popular");
                    EventBus.getDefault().post(mEventMessage);
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), AppConstants.TAG);
        } else {
            // Worked case: MATCH_NUM 3 fails the check, becomes 4, and the next poll runs 3000 ms
            // later.
            MATCH_NUM++;
            handler.sendEmptyMessageDelayed(MATCH_LOOP,3000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar mStatusBar = new StatusBar(this);
        mStatusBar.setStatusBarColor(R.color.transparent);
        mStatusBar.setTextColor(true);
        // The binding must exist before initView and viewClick, which both reach their views
        // through it.
        binding = MatchingLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Assigned before initView queues the first poll, so every callback sees it set.
        mActivity = this;
        initView();
        viewClick();
        Analytics.INSTANCE.recordCallerInfo();
        lightScreen();
    }

    @Override
    public void finish() {
        Log.e("MatchingActivity","MatchingActivity  Finish");
        super.finish();
        // Clears every queued message and callback, so no poll runs after closing; it runs after
        // super.finish, which only requests the close.
        handler.removeCallbacksAndMessages(null);
    }
}
