/*
 * Shows another user's profile page and lets the viewer message them, call them, report or block
 * them, or skip to the next match. onCreate reads the intent extras and may finish at once.
 * Otherwise it inflates the binding, lets initView set up the two horizontal lists and send the
 * first postUserVsId request, and lets viiewClick attach the handlers. postUserVsId fills mInfo
 * with basic user data and, when no targetAppId was passed, chains into getAngleInfoByUserId,
 * whose result fills mUserInfo and the screen through setAngleInfo. Network callbacks, click
 * handlers and EventBus messages share mInfo, mUserInfo, isBlack and price, and most handlers do
 * nothing while the data they need is still null.
 */
package com.valmelor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.ActivityManager;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.adapter.HomePagePhotoAdapter;
import com.valmelor.adapter.HomePageVideoAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.AngleInfoByUserIdBody;
import com.valmelor.data.bean.FollowAnchorBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.SecretsListBean;
import com.valmelor.data.bean.Socket2012Bean;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.helper.ReportCallBack;
import com.valmelor.helper.ReportHelper;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.HomePageLayoutBinding;
import com.valmelor.util.DayUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;

import app.activity.event.EventMessage;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageActivity extends BaseActivity {
    private HomePageLayoutBinding binding;
    private String mVsId;
    /**
     * Block state handed to the report popup and overwritten by ReportHelper callbacks; it holds 1
     * until getBlackUser answers.
     */
    private int isBlack = 1;
    /**
     * Basic user data from postUserVsId; the more menu and both call buttons need it, and
     * setAngleInfo falls back to it when the full profile fetch fails.
     */
    private YihaUserInfo mInfo;
    /**
     * Full profile, set only by a successful getAngleInfoByUserId; album taps and say-hi do
     * nothing while it is null.
     */
    private AngleInfoByUserIdBean mUserInfo;
    private HomePageVideoAdapter videoAdapter;
    private HomePagePhotoAdapter photoAdapter;
    private String fromMatch;  // 是否从匹配界面跳转到HomePageActivity
    /**
     * When non-null, initView fetches the full profile directly and postUserVsId does not chain a
     * second fetch.
     */
    private String targetAppId;
    private String targetUserId;

    /**
     * Last price shown by setAngleInfo, reused by the "refreshFreeLinkState" event to choose
     * between the call buttons; it stays 0 until profile data arrives.
     */
    private int price;


    /**
     * Only asks for camera and audio; the tap that triggered it does not start a call, so the user
     * must tap again after granting.
     */
    private void checkPermission() {
        PermissionHelper.requestCameraAndAudio(this);
    }

    /**
     * Wraps the target ids and the viewer's id in a business body, paired with auth data read from
     * preferences; a missing preference is sent as an empty string.
     */
    private void getAngleInfoByUserId(String targetUserId, String targetAppId) {
        AngleInfoByUserIdBody bodyObject = new AngleInfoByUserIdBody();
        bodyObject.setUserId(targetUserId);
        bodyObject.setAppId(targetAppId);
        bodyObject.setConsumerAppId("YOUR_APP_ID");
        bodyObject.setConsumerUserId(PreferenceHelper.getInstance().getString("userId", ""));

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setSiteId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody response = new ResponseBody();

        response.setAuth(userAuthBean);
        response.setBusiness(bodyObject);

        AccountDataManager.getInstance().getAngleInfoByUserId(response, new OnSuccessAndFaultSub<BaseResponse<AngleInfoByUserIdBean>>(new OnSuccessAndFaultListener<BaseResponse<AngleInfoByUserIdBean>>() {
            @Override
            public void onSuccess(BaseResponse<AngleInfoByUserIdBean> o) {
                // Responses can arrive after the user has left, so a finishing or destroyed
                // activity gets no view updates.
                if (!HomePageActivity.this.isFinishing() && !HomePageActivity.this.isDestroyed()) {
                    if (o.getCode() == 200) {
                        if (o.getData() != null) {
                            mUserInfo = o.getData();
                            setAngleInfo(mUserInfo);
                            // When the page was opened without a vsId, the id comes from this
                            // profile and postUserVsId runs again with it; with targetAppId null
                            // that repeats both requests once more, and the loop stops because
                            // mVsId is then non-empty.
                            if (TextUtils.isEmpty(mVsId)) {
                                mVsId = mUserInfo.vsId;
                                binding.tvId.setText("ID:" + mVsId);
                                postUserVsId(mVsId);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(String s) {
                // Falls back to mInfo if postUserVsId has already filled it; otherwise
                // setAngleInfo only applies the non-VIP status override.
                setAngleInfo(null);
                Logger.error("", s);
            }
        }));
    }

    private void initView() {

        // Can be null or empty when the page is opened with target ids only; getAngleInfoByUserId
        // fills it in later.
        mVsId = getIntent().getStringExtra("vsId");

        LinearLayoutManager videoManager = new LinearLayoutManager(this);
        videoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.viewpagerAlbum.setLayoutManager(videoManager);

        // The album list and its header are shown or hidden together.
        if (DataHandler.isShowRobotMsg()) {
            binding.viewpagerAlbum.setVisibility(View.VISIBLE);
            binding.albumLin.setVisibility(View.VISIBLE);
        } else {
            binding.viewpagerAlbum.setVisibility(View.GONE);
            binding.albumLin.setVisibility(View.GONE);
        }

        videoAdapter = new HomePageVideoAdapter(this);
        binding.viewpagerAlbum.setAdapter(videoAdapter);

        LinearLayoutManager photoManager = new LinearLayoutManager(this);
        photoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.viewpagerSecrets.setLayoutManager(photoManager);

        photoAdapter = new HomePagePhotoAdapter(this);
        binding.viewpagerSecrets.setAdapter(photoAdapter);

        // Sent on every open, even with an empty vsId.
        postUserVsId(mVsId);

        // Both target extras are needed for the direct fetch; without them the profile fetch waits
        // for postUserVsId's result.
        if (targetUserId != null && targetAppId != null) {
            getAngleInfoByUserId(targetUserId, targetAppId);
        }

        // Only VIP users, as HomeHelper decides, see the price row.
        if (!HomeHelper.isVip()) {
            binding.llPrice.setVisibility(View.GONE);
        } else {
            binding.llPrice.setVisibility(View.VISIBLE);
        }

        // Pages opened from matching offer "next" in place of "say hi".
        if (fromMatch()) {
            binding.imButtonNext.setVisibility(View.VISIBLE);
            binding.imButtonSayhi.setVisibility(View.GONE);
        } else {
            binding.imButtonNext.setVisibility(View.GONE);
            binding.imButtonSayhi.setVisibility(View.VISIBLE);
        }

        // Set while the requests are still pending; getAngleInfoByUserId rewrites it if it
        // supplies the vsId.
        binding.tvId.setText("ID:" + mVsId);
    }

    /**
     * The request carries the viewer's ids plus the anchor's ids and the auth data read from
     * preferences.
     */
    private void postFollowAnchor(String anchorUserId, String anchorAppId) {

        FollowAnchorBody bodyObject = new FollowAnchorBody();
        bodyObject.setUserId("YOUR_APP_ID");
        bodyObject.setAppId(PreferenceHelper.getInstance().getString("userId", ""));
        bodyObject.setAnchorUserId(anchorUserId);
        bodyObject.setAnchorAppId(anchorAppId);

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setSiteId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody response = new ResponseBody();

        response.setAuth(userAuthBean);
        response.setBusiness(bodyObject);

        AccountDataManager.getInstance().postFollowAnchor(response, new OnSuccessAndFaultSub<BaseResponse<Object>>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> o) {
                // Only a 200 response shows the like banner, which the posted runnable hides again
                // 2000 ms later; other codes and failures change nothing on screen.
                if (o.getCode() == 200) {
                    binding.profileLikeLin.setVisibility(View.VISIBLE);
                    //两秒之后隐藏
                    Handler mHandler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            binding.profileLikeLin.setVisibility(View.GONE);
                        }
                    };
                    mHandler.postDelayed(r, 2000);

                }

            }

            @Override
            public void onFault(String s) {
                Logger.error("", s);
            }
        }));
    }

    /**
     * Looks up a user by vsId and keeps the result in mInfo, then asks ReportHelper for the block
     * state.
     */
    private void postUserVsId(String vsId) {
        UserDetailsResponse userDetailsResponse = new UserDetailsResponse();
        userDetailsResponse.setVsId(vsId);

        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setSiteId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));

        ResponseBody body = new ResponseBody();
        body.setAuth(userAuthBean);
        body.setBusiness(userDetailsResponse);

        AccountDataManager.getInstance().postUserVsId(body, new OnSuccessAndFaultSub<BaseResponse<YihaUserInfo>>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> yihaUserInfoBaseResponse) {
                if (yihaUserInfoBaseResponse.getCode() == 200) {
                    if (yihaUserInfoBaseResponse.getData() != null) {
                        mInfo = yihaUserInfoBaseResponse.getData();
                        // The block state arrives asynchronously; until the callback fires, the
                        // more menu uses the previous isBlack value.
                        ReportHelper.getBlackUser(mInfo, new ReportCallBack() {
                            @Override
                            public void blackCallBack(int state) {
                                isBlack = state;
                            }
                        });
                        // Without a targetAppId, this response's user and app ids are the only way
                        // to reach the full profile.
                        if (targetAppId == null) {
                            getAngleInfoByUserId(yihaUserInfoBaseResponse.getData().getUserId(), yihaUserInfoBaseResponse.getData().getAppId());
                        }
                    }
                }

            }

            @Override
            public void onFault(String s) {
                Logger.error("", s);
            }
        }));
    }


    /**
     * A non-null bean fills the page from the full profile; null falls back to mInfo. Both paths
     * end with the non-VIP status override.
     */
    private void setAngleInfo(AngleInfoByUserIdBean bean) {
        if (bean != null) {

            if (!TextUtils.isEmpty(bean.getNickName())) {
                binding.nameTv.setText(bean.getNickName());
            }

            // Caches the status in the shared DataHandler map under this vsId before it is drawn.
            DataHandler.hashMap2012Bean.put(bean.vsId, bean.getStatus()); //0==online 1==busy 2==offline
            if (bean.getStatus() == 0) {
                binding.onlineState.setBackgroundResource(R.drawable.shape_state_on_line);
                binding.onlineTv.setText("online");
            } else if (bean.getStatus() == 1) {
                binding.onlineState.setBackgroundResource(R.drawable.shape_state_busy_line);
                binding.onlineTv.setText("busy");
            } else if (bean.getStatus() == 2) {
                binding.onlineState.setBackgroundResource(R.drawable.shape_state_off_line);
                binding.onlineTv.setText("offline");
            } else {
                binding.onlineState.setBackgroundResource(R.drawable.shape_state_on_line);
                binding.onlineTv.setText("online");
            }

            //年龄
            if (!TextUtils.isEmpty(bean.getAge())) {
                binding.ageTv.setText(bean.getAge());
            }
            //国家
            if (!TextUtils.isEmpty(bean.getCountryCode())) {
                binding.countryTv.setVisibility(View.VISIBLE);
                binding.countryTv.setText(bean.getCountryCode());
            } else {
                binding.countryTv.setVisibility(View.GONE);
            }

            //个人介绍
            if (!TextUtils.isEmpty(bean.getDescription())) {
                binding.descriptionTv.setText(bean.getDescription());
            }
            //头像图片
            Glide.with(MYApplication.getAppContext()).load(bean.getCover())
                    .into(binding.headImg);

            //相册
            if (bean.getCovers() != null) {
                // Covers feed the photo list in viewpagerSecrets, and their count goes to
                // secretsNum.
                binding.secretsNum.setText("" + bean.getCovers().size());
                photoAdapter.setDataSource(bean.getCovers());
            }

            //秘密
            if (bean.getSecrets() != null) {
                binding.albumNum.setText("" + bean.getSecrets().size());
                // The video adapter receives its own ArrayList built from the secrets rather than
                // the bean's list.
                ArrayList<SecretsListBean> videoDatas = new ArrayList<>();
                videoDatas.addAll(bean.getSecrets());
                videoAdapter.setDataSource(videoDatas);
            }

            //价格
            binding.priceTv.setText("" + bean.getPrice());
            // Kept so a later free-state refresh can reuse it without refetching.
            price = bean.getPrice();
            // HomeHelper decides from the price whether the free-call button replaces the paid
            // one; exactly one of the two is visible.
            if (HomeHelper.showFreeState(bean.getPrice())) {
                binding.videoButtonFree.setVisibility(View.VISIBLE);
                binding.videoButton.setVisibility(View.GONE);
            } else {
                binding.videoButtonFree.setVisibility(View.GONE);
                binding.videoButton.setVisibility(View.VISIBLE);
            }


        } else {
            if (mInfo != null) {
                if (!TextUtils.isEmpty(mInfo.getNickname())) {
                    binding.nameTv.setText(mInfo.getNickname());
                }
                //年龄
                if (!TextUtils.isEmpty(mInfo.getBirthday())) {
                    // Expects a date followed by a space and a time, e.g. "1995-04-12 00:00:00"
                    // becomes "1995-04-12" before the age is computed; the value must contain a
                    // space.
                    String birthday = mInfo.getBirthday().substring(0, mInfo.getBirthday().indexOf(" "));
                    binding.ageTv.setText("" + DayUtil.getAgeFromBirthTime(birthday));
                }
                //国家
                if (!TextUtils.isEmpty(mInfo.getCountryCode())) {
                    binding.countryTv.setVisibility(View.VISIBLE);
                    binding.countryTv.setText(mInfo.getCountryCode());
                } else {
                    binding.countryTv.setVisibility(View.GONE);
                }

                //头像图片
                Glide.with(MYApplication.getAppContext()).load(mInfo.getHeadImg()).into(binding.headImg);
            }

        }

        // Runs after either branch, so non-VIP viewers always see "online" whatever the real
        // status is.
        if (!HomeHelper.isVip()) {
            binding.onlineState.setBackgroundResource(R.drawable.shape_state_on_line);
            binding.onlineTv.setText("online");
        }

    }

    /**
     * Must run after initView, because it sets listeners on the adapters created there.
     */
    private void viiewClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu does nothing until postUserVsId has delivered the user.
                if (mInfo == null){
                    return;
                }
                ReportHelper.setpopupwindow(v,HomePageActivity.this,isBlack,mInfo, new ReportCallBack() {
                    @Override
                    public void blackCallBack(int state) {
                        isBlack = state;
                    }
                });




            }
        });

        videoAdapter.setListener(new HomePageVideoAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                if (mUserInfo != null) {
                    // The second argument is 1 for the video list and 0 for the photo list; both
                    // pass the full profile and vsId to the preview.
                    ActivityManager.startPhotoPreviewActivity(HomePageActivity.this, 1, position, mUserInfo, mVsId);
                }
            }
        });

        photoAdapter.setListener(new HomePagePhotoAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                if (mUserInfo != null) {
                    ActivityManager.startPhotoPreviewActivity(HomePageActivity.this, 0, position, mUserInfo, mVsId);
                }
            }
        });

        binding.imButtonSayhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A conversation needs both the vsId as the target id and the profile for the
                // nickname.
                if (TextUtils.isEmpty(mVsId) || mUserInfo == null) {
                    return;
                }

                // Registers the avatar for IM, preferring headImg and falling back to cover; if
                // both are empty, nothing is saved but the chat still opens.
                if (!TextUtils.isEmpty(mUserInfo.getHeadImg())) {
                    IMHelper.saveUserInfo(mVsId, mUserInfo.getNickName(), mUserInfo.getHeadImg());
                } else if (!TextUtils.isEmpty(mUserInfo.getCover())) {
                    IMHelper.saveUserInfo(mVsId, mUserInfo.getNickName(), mUserInfo.getCover());
                }


                RongIM.getInstance().startConversation(HomePageActivity.this, Conversation.ConversationType.PRIVATE, mVsId, mUserInfo.getNickName());


            }
        });

        binding.imButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this page, then posts "Match_Next" so another subscriber can move on to
                // the next match.
                finish();
                EventBus.getDefault().post(new EventMessage<>("Match_Next"));
            }
        });

        binding.videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions are required; with them granted, the tap still does nothing
                // until mInfo is loaded.
                if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {

                    if (mInfo != null) {
                        ActivityManager.startCallWaitActivityFromSelf(HomePageActivity.this, mInfo);
                    }
                } else {
                    checkPermission();
                }
            }
        });

        binding.videoButtonFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                    if (mInfo != null) {
                        // Setting the shared free-card flag is the only difference from the paid
                        // video button; both open the same call screen with mInfo.
                        DataHandler.userFreeCard = true; //使用免费通话卡
                        ActivityManager.startCallWaitActivityFromSelf(HomePageActivity.this, mInfo);
                    }
                } else {
                    checkPermission();
                }
            }
        });

    }


    /**
     * True only for the exact string "true"; a missing extra or any other text counts as false.
     */
    public boolean fromMatch() {
        return TextUtils.equals(fromMatch, "true");
    }


    /**
     * Handles three event types on the main thread and ignores all others.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMessage(EventMessage eventMessage) {
        Log.e("HomePageActivity", "HomePageActivity EventBusMessage");
        // Becoming VIP closes only pages opened from matching.
        if (TextUtils.equals(eventMessage.type, "BecomeVip")) {
            if (fromMatch()) {
                finish();
            }
        } else if (TextUtils.equals(eventMessage.type, "refreshFreeLinkState")) {
            // Uses the stored price, which is 0 if no profile has loaded yet.
            if (HomeHelper.showFreeState(price)) {
                binding.videoButtonFree.setVisibility(View.VISIBLE);
                binding.videoButton.setVisibility(View.GONE);
            } else {
                binding.videoButtonFree.setVisibility(View.GONE);
                binding.videoButton.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(eventMessage.type, "AnchorStateChange")) {
            // For this type, the data is cast to Socket2012Bean.
            Socket2012Bean bean = (Socket2012Bean) eventMessage.data;
            if (mInfo != null) {
                // Ignores changes for other users, and every change that arrives before mInfo is
                // loaded.
                if (TextUtils.equals(mInfo.getId(), bean.id)) {
                    if (bean.getStatus() == 0) {
                        binding.onlineState.setBackgroundResource(R.drawable.shape_state_on_line);
                        binding.onlineTv.setText("online");
                    } else if (bean.getStatus() == 1) {
                        binding.onlineState.setBackgroundResource(R.drawable.shape_state_busy_line);
                        binding.onlineTv.setText("busy");
                    } else if (bean.getStatus() == 2) {
                        binding.onlineState.setBackgroundResource(R.drawable.shape_state_off_line);
                        binding.onlineTv.setText("offline");
                    } else {
                        binding.onlineState.setBackgroundResource(R.drawable.shape_state_off_line);
                        binding.onlineTv.setText("offline");
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the possible early finish; onDestroy unregisters in both cases.
        EventBus.getDefault().register(this);
        fromMatch = getIntent().getStringExtra("fromMatch");
        targetAppId = getIntent().getStringExtra("targetAppId");
        targetUserId = getIntent().getStringExtra("targetUserId");
        // Defaults to false when the extra is absent.
        boolean isVip = getIntent().getBooleanExtra("isVip", false);

        // For example, a page opened from matching with isVip false while HomeHelper reports a VIP
        // user finishes at once, without inflating the layout or sending any request.
        if (fromMatch() && !isVip && HomeHelper.isVip()) {
            finish();
        } else {
            StatusBar statusBar = new StatusBar(this);
            statusBar.setStatusBarColor(R.color.transparent);
            statusBar.setTextColor(true);

            // The binding must exist before initView and viiewClick touch its views.
            binding = HomePageLayoutBinding.inflate(LayoutInflater.from(this));
            setContentView(binding.getRoot());

            initView();

            viiewClick();

            // On the viewer's own profile, the VIP call row and the report menu are hidden; the
            // check compares the logged-in user's id with the vsId from the intent.
            if (TextUtils.equals(UserModel.getUser().getUserInfo().getId(),mVsId)){
                binding.vipCallLin.setVisibility(View.GONE);
                binding.more.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
