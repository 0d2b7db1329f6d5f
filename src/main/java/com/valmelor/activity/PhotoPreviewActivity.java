/*
 * Shows one user's media full-screen, either a looping pager of cover images or a single video,
 * with chat, paid or free video call, profile, report and block actions for that user. The
 * launching intent supplies the media bean, list type, position and the user's vsId. onCreate
 * builds the video helper before initView, which needs it, and initView then requests the user's
 * profile. That profile fills mInfo, and only once mInfo is set does getBlackUser fetch block
 * state into isBlack, which the more-menu reads to label its block action and choose the type
 * passed to postBlockUser. The chat, call, profile and block actions do nothing until mInfo has
 * arrived, and the EventBus subscription lasts from onCreate to onDestroy.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import app.storage.prefs.PreferenceHelper;
import app.base.core.utils.DensityUtils;
import app.activity.event.EventMessage;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import com.wellanix.framework.architecture.BaseActivity;
import lib.logger.core.Logger;
import com.valmelor.ActivityManager;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.BlockUserBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.fragment.VideoHelper;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.PhotoPreviewLayoutBinding;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ImageLoadUtils;
import com.valmelor.util.StatusBar;
import com.valmelor.util.ToolUtils;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoPreviewActivity extends BaseActivity {
    private PhotoPreviewLayoutBinding binding;
    /**
     * A value of 0 shows the cover-image pager, while 1 and 2 both show the video at mPosition
     * from the secrets list; any other value changes neither view but still sets the price and
     * requests the profile.
     */
    private int mType;
    private int mPosition;
    /**
     * Must be present in the intent, because initView reads its price without checking for null.
     */
    private AngleInfoByUserIdBean mBean;
    /**
     * Identifies the viewed user for the profile request, the IM conversation and IM blacklist,
     * and the locally stored blacklist string; it is also compared with the signed-in user's id to
     * hide the call row.
     */
    private String vsId;

    /**
     * Profile of the viewed user, null until postUserVsId gets a 200 response that carries data.
     */
    private YihaUserInfo mInfo;
    /**
     * Inverted flag where 0 means blocked and 1 means not blocked; it starts at 1, so the menu
     * offers Block until getBlackUser reports otherwise.
     */
    private int isBlack = 1;

    private VideoHelper mVideoHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);

        binding = PhotoPreviewLayoutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        mType = getIntent().getIntExtra("listType", 0);
        mPosition = getIntent().getIntExtra("listPosition", 0);
        mBean = (AngleInfoByUserIdBean) getIntent().getSerializableExtra("AngleInfoByUserIdBean");

        // Created before initView because types 1 and 2 call createVideoViewThenAdd on it straight
        // away.
        mVideoHelper = new VideoHelper((FrameLayout) findViewById(R.id.parent), PhotoPreviewActivity.this, binding.videoImg, mBean);

        vsId = getIntent().getStringExtra("vsId");

        // Listeners are attached after initView, and their handlers read mInfo, which stays null
        // until the profile request answers.
        initView();
        viewClick();
        //隐藏自己身上拨打按钮
        if (TextUtils.equals(vsId, UserModel.getUser().getUserInfo().getId())) {
            binding.vipCallLin.setVisibility(View.GONE);
        }

        //注册eventbus
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Picks the media view from mType, then shows the price and either the free or the paid
        // call button, and finally starts the VIP check and the profile request.
        if (mType == 0) {
            binding.looperPager.setVisibility(View.VISIBLE);
            setPhoto();
        } else if (mType == 1) {
            binding.looperPager.setVisibility(View.GONE);
            binding.videoImg.setVisibility(View.VISIBLE);

            // Loads only when mPosition indexes an existing secret; for example, 2 secrets with
            // mPosition 2 leave the video image visible but empty.
            if (mBean.getSecrets().size() > mPosition) {
                ImageLoadUtils.loadImg(binding.videoImg, mBean.getSecrets().get(mPosition).getUrl());
                mVideoHelper.createVideoViewThenAdd(mBean.getSecrets().get(mPosition).getVideoAddress());
            }
        } else if (mType == 2) {
            binding.looperPager.setVisibility(View.GONE);
            binding.videoImg.setVisibility(View.VISIBLE);

            if (mBean.getSecrets().size() > mPosition) {
                ImageLoadUtils.loadImg(binding.videoImg,  mBean.getSecrets().get(mPosition).getUrl());
                mVideoHelper.createVideoViewThenAdd(mBean.getSecrets().get(mPosition).getVideoAddress());
            }
        }
        binding.priceTv.setText(mBean.getPrice() + "");
        // HomeHelper.showFreeState decides from the price which call button shows, and exactly one
        // of the two is visible; getEventBusData repeats this choice, so both places must change
        // together.
        if (HomeHelper.showFreeState(mBean.getPrice())) {
            binding.videoButtonFree.setVisibility(View.VISIBLE);
            binding.videoButton.setVisibility(View.GONE);
        } else {
            binding.videoButtonFree.setVisibility(View.GONE);
            binding.videoButton.setVisibility(View.VISIBLE);
        }

        getUserAccountDetail();

        postUserVsId(vsId);
    }

    private void getUserAccountDetail() {
        // The price row is shown only to VIP users.
        if (HomeHelper.isVip()) {
            binding.llPrice.setVisibility(View.VISIBLE);
        } else {
            binding.llPrice.setVisibility(View.GONE);
        }
    }

    private void postUserVsId(String vsId) {
        // The request carries the vsId as its business part and the stored token and user id as
        // auth.
        UserDetailsResponse businessBean = new UserDetailsResponse();
        businessBean.setVsId(vsId);

        UserAuthBean authBean = new UserAuthBean();
        // Missing preferences fall back to empty strings instead of stopping the request.
        authBean.setUserToken(PreferenceHelper.getPrefs().getString("userToken", ""));
        authBean.setAppId("YOUR_APP_ID");
        authBean.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        ResponseBody<UserDetailsResponse> responseBody = new ResponseBody<>();
        responseBody.setAuth(authBean);
        responseBody.setBusiness(businessBean);

        AccountDataManager.getInstance().postUserVsId(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> data) {
                // mInfo is set only on code 200 with data; otherwise it keeps its previous value,
                // which is null on first load.
                if (data.getCode() == 200) {
                    if (null != data.getData()) {
                        mInfo = data.getData();

                        UserModel.insertUser(data.getData());

                        //Glide 加载图片 简单用法
                        Glide.with(MYApplication.getAppContext()).load(data.getData().getHeadImg()).apply(new RequestOptions().circleCrop()).into(binding.heandImg);
                        // Name and country keep their layout defaults when the server sends empty
                        // values.
                        if (!TextUtils.isEmpty(data.getData().getNickname()))
                            binding.nameTv.setText(data.getData().getNickname());
                        if (!TextUtils.isEmpty(data.getData().getCountryCode()))
                            binding.countryTv.setText(data.getData().getCountryCode());
                    }
                }
                // Called on every success callback whatever the code, but getBlackUser returns at
                // once while mInfo is null, so block state is queried only after a profile has
                // loaded.
                getBlackUser();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure mInfo stays null, so the block query never runs and the menu keeps
                // offering Block.
                Logger.log("", errorMsg);
            }
        }));
    }

    private void setPhoto() {
        binding.looperPager.setData(new PagerAdapter() {

            @Override
            public int getCount() {
                // A huge count lets the pager scroll almost without end, and instantiateItem folds
                // each position back into the covers list.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                View itemView = inflater.inflate(R.layout.photo_image, container, false);

                ImageView imageView = itemView.findViewById(R.id.imageView);

                // Positions wrap with modulo: with 3 covers, position 7 becomes 7 % 3 = 1, the
                // second cover.
                int size = mBean.getCovers().size();
                if (position >= size) {
                    position = position % size;
                }
                String url = mBean.getCovers().get(position);
                Glide.with(MYApplication.getAppContext()).load(url).into(imageView);

                // Detaches the image from its inflated item layout so it can be added to the pager
                // on its own; the same view is returned, which is what isViewFromObject and
                // destroyItem compare against.
                if (imageView.getParent() instanceof ViewGroup)
                    ((ViewGroup) imageView.getParent()).removeView(imageView);

                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        }, () -> {
            // Supplies the real cover count to the pager alongside the adapter.
            return mBean.getCovers().size();
        });
    }

    private void viewClick() {

        binding.close.setOnClickListener(value -> {
            finish();
        });

        binding.imButton.setOnClickListener(value -> {
            // IM user info is saved before the chat starts so the conversation has a name and
            // avatar; the tap is ignored until the profile has loaded.
            if (mInfo != null) {
                IMHelper.saveUserInfo(vsId, mInfo.getNickname(), mInfo.getHeadImg());
                RongIM.getInstance().startConversation(PhotoPreviewActivity.this, Conversation.ConversationType.PRIVATE, vsId, mInfo.getNickname());
                finish();
            }
        });

        binding.videoButton.setOnClickListener(view -> {
            // Both camera and microphone permissions are required; if either is missing, the
            // permissions are requested and no call starts, so the user must tap again.
            if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                if (mInfo != null) {
                    ActivityManager.startCallWaitActivityFromSelf(PhotoPreviewActivity.this, mInfo);
                }
            } else {
                checkPermission();
            }

        });

        binding.videoButtonFree.setOnClickListener(view -> {
            if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                if (mInfo != null) {
                    //使用免费卡设置为true
                    DataHandler.userFreeCard= true;
                    ActivityManager.startCallWaitActivityFromSelf(PhotoPreviewActivity.this, mInfo);
                }
            } else {
                checkPermission();
            }

        });

        binding.heandImg.setOnClickListener((value) -> {
            if (mInfo != null) {
                // Opens the user's profile with vsId plus the profile's userId and appId, then
                // closes this preview.
                ActivityHelper.startPersonActivity(PhotoPreviewActivity.this, vsId, mInfo.getUserId(), mInfo.getAppId());
                finish();
            }
        });

        binding.more.setOnClickListener(v->{setpopupwindow(v);});
    }

    private void checkPermission() {
        PermissionHelper.requestCameraAndAudio(PhotoPreviewActivity.this);
    }

    private void getBlackUser() {
        // Needs the viewed user's userId and appId from mInfo, so nothing is sent until the
        // profile has loaded.
        if (mInfo == null) return;
        BlockUserBody businessBean = new BlockUserBody();
        businessBean.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        businessBean.setAppId("YOUR_APP_ID");
        businessBean.setBlockUserId(mInfo.getUserId());
        businessBean.setBlockAppId(mInfo.getAppId());

        ResponseBody<BlockUserBody> responseBody = new ResponseBody<>();
        responseBody.setBusiness(businessBean);

        AccountDataManager.getInstance().isBlockUser(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Map>>() {
            @Override
            public void onSuccess(BaseResponse<Map> data) {
                if (data.getCode() == 200) {
                    if (null != data.getData() && data.getData().get("isBlock") != null) {
                        try {
                            // A server isBlock of true maps to isBlack 0; a non-boolean value
                            // throws in the cast, which is caught and leaves isBlack unchanged.
                            isBlack = (boolean) data.getData().get("isBlock") ? 0 : 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Failures are ignored, so isBlack keeps its previous value.
            @Override
            public void onFault(String errorMsg) {
            }
        }));
    }

    private void setpopupwindow(View view) {
        View itemView = getLayoutInflater().inflate(R.layout.chat_more_popupwindow, null);
        // The popup is 160dp wide and 76dp tall, and the last argument makes it focusable.
        final PopupWindow popupWindow = new PopupWindow(itemView,
                DensityUtils.dp2px(160),
                DensityUtils.dp2px(76), true);

        TextView report_tv = (TextView) itemView.findViewById(R.id.report_tv);
        TextView block_tv = (TextView) itemView.findViewById(R.id.block_tv);

        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // showAsDropDown puts the popup's left edge at the anchor's left plus xoff, so adding the
        // anchor width to -160dp lines up the two right edges; for example, a 40px anchor with
        // 160dp = 480px gives xoff -440.
        int xoff = -DensityUtils.dp2px(160);//xoff，yoff决定了弹出后的位置
        int yoff = DensityUtils.dp2px(14);
        popupWindow.showAsDropDown(view, xoff + view.getWidth(), yoff);
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

        // The label reflects isBlack at the moment the menu opens, so opening it before
        // getBlackUser answers shows Block.
        if (isBlack == 0) {
            block_tv.setText("Unblock");
        } else {
            block_tv.setText("Block");
        }

        // Report opens whether or not mInfo has loaded; ReportActivity receives it under the key
        // UserInfo.
        report_tv.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putSerializable("UserInfo", mInfo);
            Intent intent = new Intent(PhotoPreviewActivity.this, ReportActivity.class).putExtras(b);
            startActivity(intent);
            popupWindow.dismiss();
        });

        block_tv.setOnClickListener(v -> {
            if (mInfo == null) {
                return;
            }

            // 已拦截则解除拦截，否则拦截用户
            if (isBlack == 0) {
                postBlockUser(2);
            } else {
                postBlockUser(1);
            }

            popupWindow.dismiss();
        });
    }

    /**
     * type 是否拦截 1是 2否
     */
    private void postBlockUser(int type) {
        // Blocking needs the profile for the target's userId and appId.
        if (mInfo == null) {
            return;
        }
        BlockUserBody businessBean = new BlockUserBody();
        businessBean.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        businessBean.setAppId("YOUR_APP_ID");
        businessBean.setBlockUserId(mInfo.getUserId());
        businessBean.setBlockAppId(mInfo.getAppId());
        businessBean.setType(type);

        UserAuthBean authBean = new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getPrefs().getString("userToken", ""));
        authBean.setAppId("YOUR_APP_ID");
        authBean.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        ResponseBody<BlockUserBody> responseBody = new ResponseBody<>();
        responseBody.setAuth(authBean);
        responseBody.setBusiness(businessBean);

        AccountDataManager.getInstance().postBlockUser(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // Local state changes only after both the server call returns 200 and the IM
                // client succeeds; an IM error on block sets isBlack to match the server and
                // leaves the stored list as it was.
                if (data.getCode() == 200) {
                    if (type == 1) {
                        // The IM blacklist is keyed by vsId, while the server request names the
                        // user by userId and appId.
                        RongIMClient.getInstance().addToBlacklist(vsId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                isBlack = 0;
                                ToolUtils.showToast(PhotoPreviewActivity.this, getString(R.string.str_block_successfully));
                                //屏蔽成功后把vsId保存起来
                                String Blacklist = PreferenceHelper.getPrefs().getString("Blacklist", "");
                                SharedPreferences.Editor editor = PreferenceHelper.getPrefs().prefs.edit();
                                // Entries are stored comma-terminated, so blocking ids 12 and then
                                // 34 gives "12,34,"; the append does not look for an existing
                                // entry first.
                                editor.putString("Blacklist", Blacklist + vsId + ",");
                                editor.apply();

                                //发送屏蔽事件
                                EventMessage blackEvent = new EventMessage("BLOCK", mInfo.getId());
                                EventBus.getDefault().post(blackEvent);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                isBlack = 0;
                                Logger.log("", String.valueOf(errorCode));
                                ToolUtils.showToast(PhotoPreviewActivity.this, errorCode.getMessage());
                            }
                        });
                    } else {
                        RongIMClient.getInstance().removeFromBlacklist(vsId, new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                // isBlack goes back to 1 even when the local list holds no entry
                                // for vsId.
                                isBlack = 1;

                                //解除屏蔽成功后删除被屏蔽的vsId
                                String Blacklist = PreferenceHelper.getPrefs().getString("Blacklist", "");
                                // The leading comma lets the first entry match as well: ",12,34,"
                                // contains both ",12," and ",34,".
                                if (("," + Blacklist).contains("," + vsId + ",")) {
                                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().prefs.edit();
                                    // The lookbehind (?<![^,]) makes a match start either at the
                                    // beginning or right after a comma, so with list "312,12," and
                                    // vsId 12 only the second entry is removed, leaving "312,";
                                    // Pattern.quote keeps the characters of vsId literal, and
                                    // replaceAll removes every matching entry.
                                    editor.putString("Blacklist", Blacklist.replaceAll("(?<![^,])" + Pattern.quote(vsId) + ",", ""));
                                    editor.apply();
                                }

                                ToolUtils.showToast(PhotoPreviewActivity.this, getString(R.string.str_unblock_successfully));
                            }

                            // An IM failure on unblock leaves isBlack and the stored list
                            // unchanged and shows no message.
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.log("", errorMsg);
            }
        }));
    }

    //onResume与onPause方法控制视屏播放的状态
    @Override
    public void onResume() {
        super.onResume();
        if (mVideoHelper != null) {
            mVideoHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoHelper != null) {
            mVideoHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the video player, then stops EventBus delivery to this activity.
        super.onDestroy();
        if (mVideoHelper != null) {
            mVideoHelper.release();
        }
        //解注册eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param eventMessage EventBus方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(EventMessage eventMessage) {
        // Re-runs initView's free or paid button choice when the free-call state changes
        // elsewhere; other event types are ignored.
        if (TextUtils.equals(eventMessage.type, "refreshFreeLinkState")) {
            if (mBean == null) {
                return;
            }
            if (HomeHelper.showFreeState(mBean.getPrice())) {
                binding.videoButtonFree.setVisibility(View.VISIBLE);
                binding.videoButton.setVisibility(View.GONE);
            } else {
                binding.videoButtonFree.setVisibility(View.GONE);
                binding.videoButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
