/*
 * Runs the app's main bottom-tab screen. Five tab fragments are created up front, swapped for the
 * FragmentManager's own copies after recreation, and shown one at a time by hide/show
 * transactions. onCreate opens the socket and IM connections and fires several network requests;
 * the audit-switch and user-check replies set DataHandler flags and call initView again, which
 * builds the fragment list only on its first run. A main-thread EventBus subscriber switches tabs,
 * opens the call screen or finishes other activities according to typed messages. A main-looper
 * handler runs the repeating pay and pay-channel tasks, and finish and onDestroy clear it.
 */
package com.valmelor.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.ralneria.SocketConfig;
import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.DataHandler;
import com.valmelor.JsonUtil;
import com.valmelor.LocationTask;
import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;
import com.valmelor.UserModel;
import com.valmelor.data.BaseAo;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AuditSwitchBean;
import com.valmelor.data.bean.ConfigBean;
import com.valmelor.data.bean.GetUserAccountDetailResponse;
import com.valmelor.data.bean.QueryGameInfoListBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserCheckBean;
import com.valmelor.data.bean.UserCheckBody;
import com.valmelor.dialog.AdvertisingIdClient;
import com.valmelor.dialog.PayHttpHelper;
import com.valmelor.dialog.PayUtils;
import com.valmelor.dialog.PermissionsDialog;
import com.valmelor.dialog.RecListDialog;
import com.valmelor.dialog.UpdateDialog;
import com.valmelor.fragment.GameFargment;
import com.valmelor.fragment.HomeFragment;
import com.valmelor.fragment.MineFragment;
import com.valmelor.fragment.MsgFragment;
import com.valmelor.fragment.RecommendFragment;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.helper.HomeActivityHelper;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.ActivityHomeBinding;
import com.valmelor.service.AgoraManager;
import com.valmelor.service.LavSocketClient;
import com.valmelor.util.AppUtils;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;

import lib.common.request.support.RequestHelper;
import app.activity.ActivityStack;
import app.base.AppConstants;
import app.base.LifecycleFragment;
import app.activity.event.EventMessage;
import g.m.a.permission.PermissionGroups;
import pub.devrel.easypermissions.EasyPermissions;
import app.storage.prefs.PreferenceHelper;
import com.valmelor.util.AppInfoUtils;
import lib.logger.core.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {
    private ActivityHomeBinding binding;

    /**
     * Shared by the 30-second pay loop and the 10-second pay-channel retry loop;
     * removeCallbacksAndMessages(null) in finish and onDestroy cancels both at once.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private HomeFragment homeFragment;
    private GameFargment gameFargment;
    private RecommendFragment recommendFragment;
    private MsgFragment msgFragment;
    private MineFragment mineFragment;

    /**
     * The fragment now visible; it is hidden in the same transaction that shows the next one. It
     * is null until the first tab is selected.
     */
    private LifecycleFragment mCurrentFragment;
    private List<LifecycleFragment> fragmentList;

    /**
     * Starts at 0, but the guard in selectBottomTabIndexToFragment never skips index 0, so the
     * first selection of tab 0 still commits.
     */
    private int mBottomTabIndex;

    private String tabIndex;

    /**
     * Lets initFragmentList build the list and pick the opening tab once, even though initView
     * runs again from the audit and user-check callbacks.
     */
    private boolean isFirst = true;

    /**
     * Fresh instances are always made here; after recreation, onCreate replaces any of them that
     * the FragmentManager already holds under the same tag.
     */
    public HomeActivity() {
        homeFragment = new HomeFragment();
        gameFargment = new GameFargment();
        recommendFragment = new RecommendFragment();
        msgFragment = new MsgFragment();
        mineFragment = new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(true);
        binding = ActivityHomeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // After recreation the FragmentManager has already re-attached the old fragments. Reusing
        // them instead of the new ones stops a second copy being added under the same tag. Each
        // reused one is hidden so that only the tab chosen later becomes visible.
        if (savedInstanceState != null) {
            FragmentTransaction restoreFt = getSupportFragmentManager().beginTransaction();
            homeFragment = restoreFragment(homeFragment, restoreFt);
            gameFargment = restoreFragment(gameFargment, restoreFt);
            recommendFragment = restoreFragment(recommendFragment, restoreFt);
            msgFragment = restoreFragment(msgFragment, restoreFt);
            mineFragment = restoreFragment(mineFragment, restoreFt);
            restoreFt.commitAllowingStateLoss();
        }
        // Must stay paired with the unregister call in onDestroy, or the bus keeps a reference to
        // a destroyed activity.
        EventBus.getDefault().register(this);
        initSocket();
        IMHelper.initRongIM();
        IMHelper.connect();
        IMHelper.IMListener();
        postUpdateVersion();
        getAaid();
        postAuditSwitch();
        initView();
        payHandler();
        if (HomeHelper.isVip()) getCardNum();//获取联系人名片次数
        PayHttpHelper.postQueryAppPayChannel();
        PayHttpHelper.postQueryPayConfigExt();
        // Retries the pay-channel query every 10 seconds while PayHttpHelper holds no beans. For
        // example, if beans arrive after the second query, the next run sees a size above zero and
        // stops rescheduling.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PayHttpHelper.getBeans().size() == 0) {
                    PayHttpHelper.postQueryAppPayChannel();
                    handler.postDelayed(this, 10 * 1000);
                }
            }
        }, 10 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoreFragment(T created, FragmentTransaction ft) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(created.getClass().getSimpleName());
        if (!created.getClass().isInstance(restored)) return created;
        ft.hide(restored);
        return (T) restored;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Handlers are chosen by message.type. The Call_Invite data must be Serializable, because
        // it is passed to CallWaitActivity as "callBean" with from set to CallFromSocket.
        if (message.type.equals("Call_Invite")) {
            //接收到音视频呼叫的回调
            Bundle bundle = new Bundle();
            bundle.putSerializable("callBean", (Serializable) message.data);
            Intent intent = new Intent(this, CallWaitActivity.class).putExtras(bundle);
            intent.putExtra("from", "CallFromSocket");
            startActivity(intent);
        } else if (TextUtils.equals(message.type, "BecomeVip")) {
            try {
                // len is captured once, so the index is checked against the current size again
                // before each read. Any exception while finishing the other activities is
                // swallowed, and the tab switch below still runs.
                for (int i = 0, len = ActivityStack.activities.size(); i < len; i++) {
                    if (ActivityStack.activities.get(i) == null) continue;
                    if (i < ActivityStack.activities.size()) {
                        if (HomeActivity.this != ActivityStack.activities.get(i)) {
                            ActivityStack.activities.get(i).finish();
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Selecting tab 0 always commits a transaction, because index 0 bypasses the same-tab
            // guard.
            binding.bottomTabView.selectTab(0);
            selectBottomTabIndexToFragment(0);
        } else if (TextUtils.equals(message.type, "HomeActivity_Popular")) {
            binding.bottomTabView.selectTab(2);
            selectBottomTabIndexToFragment(2);
        } else if (TextUtils.equals(message.type, "refreshImUnread")) {
            //刷新消息未读数量
            int num = (int) message.data;
            binding.bottomTabView.refreshUnreadNum(num);
        } else if (!message.type.equals("RERORT") && !message.type.equals("BLOCK")) {
            if (message.type.equals("getCameraPermission")) {
                HomeActivityHelper.appeventOpenAppProcess();
            } else if (message.type.equals("getLocation")) {
                getLocationInfo();
            } else if (TextUtils.equals(message.type, "guideviewback_show")) {
                String v = (String) message.data;
                // Any value except "VISIBLE", including null, hides the overlay.
                if (TextUtils.equals(v, "VISIBLE")) {
                    binding.homeBottomBlack.setVisibility(View.VISIBLE);
                } else {
                    binding.homeBottomBlack.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(message.type, "goRecommend")) {
                //跳转到 推荐页面
                MYApplication.finishAllActivityUnLess(this);
                // Goes through setChoice so the tab bar and the shown fragment stay in step.
                setChoice(2);
            }
        } else {
            try {
                for (int i = 0, len = ActivityStack.activities.size(); i < len; i++) {
                    if (ActivityStack.activities.get(i) == null) continue;
                    if (i < ActivityStack.activities.size()) {
                        if (HomeActivity.this != ActivityStack.activities.get(i)) {
                            ActivityStack.activities.get(i).finish();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void initSocket() {
        // The host and port come from system properties and fall back to the given defaults when
        // the properties are not set.
        SocketConfig socketConfig = new SocketConfig((Application) MYApplication.getAppContext(), System.getProperty("socket.host", "socket.example"), Integer.getInteger("socket.port", 8888));
        socketConfig.setMAppId("YOUR_APP_ID");
        socketConfig.setMAppKey("YOUR_APP_KEY");
        // The token and user id default to empty strings when nothing is stored yet.
        socketConfig.setMToken(PreferenceHelper.getPrefs().getString("userToken", ""));
        socketConfig.setMUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        LavSocketClient.getSingle().initSocket(this, socketConfig);
    }

    /**
     * Called from onResume, so the config is fetched again on every resume. Only a 200 reply with
     * non-null data is stored, as JSON under "AppConfig", and then the version check runs against
     * it.
     */
    private void getConfig() {
        QueryGameInfoListBody queryGameInfoListBody = new QueryGameInfoListBody();
        queryGameInfoListBody.setAppId("YOUR_APP_ID");
        queryGameInfoListBody.setPackageAppId("YOUR_APP_ID");
        queryGameInfoListBody.setBiz(0);
        UserAuthBean userAuthBean = new UserAuthBean();
        ResponseBody responseBody = RequestHelper.buildRequest(RequestHelper.fillAuth("userToken", "", userAuthBean, "YOUR_APP_ID"), "userId", "", userAuthBean, userAuthBean);
        responseBody.setBusiness(queryGameInfoListBody);
        AccountDataManager.getInstance().postConfig(responseBody, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<List<ConfigBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ConfigBean>> model) {
                if (model.getCode() == 200) {
                    if (model.getData() == null) return;
                    String json = new Gson().toJson(model.getData());
                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().prefs.edit();
                    editor.putString("AppConfig", json);
                    editor.apply();
                    // Drops the parsed copy so readers see the config just stored.
                    AppConfigHelper.configBeans = null;
                    showAppVersionDialog();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // Failures are only logged; the previously stored config stays in place.
                Logger.e("", errorMsg);
            }
        }));
    }

    private void showAppVersionDialog() {
        // The expected format is "<version>_<type>". For example, "23_1" gives appversion =
        // parseInt("1" + "23" + "01") = 12301 and updatetype 1, which makes the update mandatory.
        // The dialog appears only when 12301 is above the installed versionCode.
        String updateDescVersion = AppConfigHelper.getVaueByKey("updateVersion");
        if (TextUtils.isEmpty(updateDescVersion)) return;
        String[] arr = updateDescVersion.split("_");
        // A value with a count of parts other than two, or with non-numeric parts that make the
        // parse throw, exits without a dialog.
        if (arr == null || arr.length != 2) return;
        int appversion;
        int updatetype;
        try {
            appversion = Integer.parseInt("1" + arr[0] + "01");
            updatetype = Integer.parseInt(arr[1]);
        } catch (Exception e) {
            return;
        }
        if (appversion <= DeviceIdUtil.getVersionCode(MYApplication.getAppContext())) {
            return;
        }
        boolean resultIsMustUpdate = updatetype == 1;
        try {
            // getConfig runs on every resume, so the old dialog is dismissed first to keep copies
            // from stacking.
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
            updateDialog = new UpdateDialog(resultIsMustUpdate);
            // Shown on whatever activity is on top of ActivityStack, which need not be this one.
            // Exceptions, such as a missing top activity, are swallowed.
            updateDialog.show(ActivityStack.instance.getActivity().getSupportFragmentManager(), "UpdateDialog");
        } catch (Exception e) {
        }
    }

    @SuppressLint("MissingPermission")
    private void getLocationInfo() {
        // Without the location permission nothing happens here, and no request for it is made.
        if (hasLocationPermission()) {
            LocationTask locationTask = new LocationTask();
            locationTask.getLocation(MYApplication.getAppContext());
        }
    }

    /**
     * Calls addSignBuy at once and then every 30 seconds for as long as the handler keeps its
     * callbacks.
     */
    private void payHandler() {
        PayUtils.addSignBuy();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PayUtils.addSignBuy();
                handler.postDelayed(this, 30 * 1000);
            }
        }, 30 * 1000);
    }

    /**
     * The list order fixes the tab indexes: 0 home, 1 game, 2 recommend, 3 messages, 4 mine.
     * selectBottomTabIndexToFragment reads fragmentList directly, so this must run before any tab
     * is selected.
     */
    private void initFragmentList() {
        if (isFirst) {
            if (fragmentList == null) fragmentList = new ArrayList<>();
            fragmentList.clear();
            fragmentList.add(homeFragment);
            fragmentList.add(gameFargment);
            fragmentList.add(recommendFragment);
            fragmentList.add(msgFragment);
            fragmentList.add(mineFragment);
            binding.bottomTabView.selectTab(0);
            selectBottomTabIndexToFragment(0);
            // A VIP user with the robot-message flag set is taken straight on to tab 2 after tab 0
            // is set up.
            if (HomeHelper.isVip() && DataHandler.isShowRobotMsg()) {
                binding.bottomTabView.selectTab(2);
                selectBottomTabIndexToFragment(2);
            }
            isFirst = false;
        }
    }

    /**
     * Sends the user and app identifiers with product id 301. The reply's data is read but not
     * used, and failures are only logged.
     */
    private void postUpdateVersion() {
        GetUserAccountDetailResponse ado = new GetUserAccountDetailResponse();
        ado.setPackageAppId("YOUR_APP_ID");
        ado.setAppId("YOUR_APP_ID");
        ado.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
        ado.setAppKey("YOUR_APP_KEY");
        ado.setProductId("301");
        UserAuthBean userAuthBean = new UserAuthBean();
        ResponseBody responseBody = RequestHelper.buildRequest(RequestHelper.fillAuth("userToken", "", userAuthBean, "YOUR_APP_ID"), "userId", "", userAuthBean, userAuthBean);
        responseBody.setBusiness(ado);
        AccountDataManager.getInstance().postUpdateVersion(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> aBoolean) {
                if (aBoolean.getCode() == 200) {
                    aBoolean.getData();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.e("", errorMsg);
            }
        }));
    }

    /**
     * The ad id is fetched on a worker thread and stored under "googleAdId". Any failure is only
     * printed, so the stored value is left as it was.
     */
    private void getAaid() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String googleAdId = AdvertisingIdClient.getGoogleAdId(MYApplication.getAppContext());
                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().prefs.edit();
                    editor.putString("googleAdId", googleAdId);
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Public entry point that moves the tab bar highlight and the visible fragment together.
     */
    public void setChoice(int index) {
        binding.bottomTabView.selectTab(index);
        selectBottomTabIndexToFragment(index);
    }

    public void selectBottomTabIndexToFragment(int nowIndex) {
        // Selecting the tab that is already shown does nothing unless it is tab 0, which always
        // commits again, for example after BecomeVip.
        if (nowIndex == mBottomTabIndex && nowIndex != 0) {
            return;
        }
        mBottomTabIndex = nowIndex;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        mCurrentFragment = fragmentList.get(nowIndex);
        if (!mCurrentFragment.isAdded()) {
            // The tag is the class's simple name, which restoreFragment searches for after
            // recreation.
            ft.add(R.id.frame_container, mCurrentFragment, mCurrentFragment.getClass().getSimpleName());
        } else {
            ft.show(mCurrentFragment);
        }
        ft.commitAllowingStateLoss();
        // Opening tab 4 also triggers a location fetch through test().
        if (nowIndex == 4) {
            test();
        }
    }

    private void postAuditSwitch() {
        // A user whose outRole is 1 skips both requests: all three flags are turned off and the
        // view is set up at once.
        if (com.valmelor.UserModel.getUser().getOutRole() == 1) {
            DataHandler.setShowThirdPay(false);
            DataHandler.setShowHomeList(false);
            DataHandler.setShowRobotMsg(false);
            initView();
            return;
        }
        // The cached pay switch is stored under a key prefixed with the app prefix. Only an empty
        // value or "0" triggers the server query; any other cached value goes straight to
        // checkBlackInfo.
        String paySwitch = PreferenceHelper.getPrefs().getString(AppInfoUtils.getPrefix(MYApplication.getAppContext()) + "_" + MMKVConfigKey.pay_switch, "");
        if (TextUtils.isEmpty(paySwitch) || TextUtils.equals(paySwitch, "0")) {
            BaseAo queryAppAo = new BaseAo();
            ResponseBody<BaseAo> req = new ResponseBody<>();
            req.setBusiness(queryAppAo);
            AccountDataManager.getInstance().postAuditSwitch(req, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<AuditSwitchBean>>() {

                @Override
                public void onSuccess(BaseResponse<AuditSwitchBean> baseResponse) {
                    // A reply with a code other than 200 leaves the flags unchanged and does not
                    // call initView.
                    if (baseResponse.getCode() == 200) {
                        if (baseResponse.getData() == null) return;
                        if (baseResponse.getData().getPaySwitch() == 1) {
                            // Once "1" is cached, later launches take the else branch and skip
                            // this request.
                            PreferenceHelper.getPrefs().putString(AppInfoUtils.getPrefix(MYApplication.getAppContext()) + "_" + MMKVConfigKey.pay_switch, "1");
                            checkBlackInfo();
                        } else {
                            DataHandler.setShowThirdPay(false);
                            DataHandler.setShowHomeList(false);
                            DataHandler.setShowRobotMsg(false);
                            initView();
                        }
                    }
                }

                @Override
                public void onFault(String errorMsg) {
                    Logger.e("", errorMsg);
                    DataHandler.setShowThirdPay(false);
                    DataHandler.setShowHomeList(false);
                    DataHandler.setShowRobotMsg(false);
                    initView();
                }
            }));
        } else {
            checkBlackInfo();
        }
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, PermissionGroups.LOCATION);
    }

    private boolean hasStoragePermission() {
        return EasyPermissions.hasPermissions(this, PermissionGroups.STORAGE);
    }

    /**
     * Stays non-null after the first show, so later initView calls do not open the permission
     * dialog again.
     */
    private PermissionsDialog dialog;
    private UpdateDialog updateDialog;

    private void initView() {
        tabIndex = getIntent().getStringExtra("Fragment_Index");//0 home 1 游戏 2 推荐 3 消息 4 我的
        binding.bottomTabView.setListener(index -> {
            selectBottomTabIndexToFragment(index);
        });
        // Shown at most once for each activity instance, and only while the storage permission is
        // missing.
        if (!hasStoragePermission() && dialog == null) {
            dialog = new PermissionsDialog();
            dialog.show(getSupportFragmentManager(), AppConstants.TAG);
        }
        initFragmentList();
        getLocationInfo();
        binding.homeBottomBlack.setOnClickListener(v -> {
            //拦截点击事件
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the config and asks AgoraManager to leave its channel.
        getConfig();
        AgoraManager.getInstance().leaveChannel();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
        }

        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Clearing the handler here as well stops the loops once finishing starts, before
        // onDestroy runs.
        handler.removeCallbacksAndMessages(null);
    }

    private void test() {
        getLocationInfo();
    }

    public void checkBlackInfo() {
        // First applies any cached user-check result, then asks the server only if the
        // robot-message or home-list flag is still off. For example, a cached result with both set
        // to true sends no request.
        String payInfoStr = PreferenceHelper.getPrefs().getString(MMKVConfigKey.robot_black_payInfo, "");
        if (!TextUtils.isEmpty(payInfoStr)) {
            UserCheckBean payInfo = JsonUtil.parseDataC(payInfoStr, UserCheckBean.class);
            DataHandler.setShowThirdPay(payInfo.showThirdPay);
            DataHandler.setShowHomeList(payInfo.showHomeList);
            DataHandler.setShowRobotMsg(payInfo.showRobotMsg);
            initView();
            HomeActivityHelper.appeventOpenAppProcess();
        }
        if (!DataHandler.isShowRobotMsg() || !DataHandler.isShowHomeList()) {
            UserCheckBody body = new UserCheckBody();
            body.setAppId("YOUR_APP_ID");
            body.setUserId(PreferenceHelper.getPrefs().getString("userId", ""));
            body.setDevice(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
            body.setIp(AppUtils.getLocalIpAddress());
            ResponseBody<UserCheckBody> request = new ResponseBody<>();
            request.setBusiness(body);
            AccountDataManager.getInstance().postUserCheck(request, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<UserCheckBean>>() {
                @Override
                public void onSuccess(BaseResponse<UserCheckBean> response) {
                    if (response.getCode() == 200) {
                        if (response.getData() == null) return;
                        UserCheckBean data = response.getData();
                        if (data != null) {
                            // The reply is cached as JSON so that the next launch can apply it
                            // before the request returns.
                            PreferenceHelper.getPrefs().putString(MMKVConfigKey.robot_black_payInfo, new Gson().toJson(data));
                            DataHandler.setShowThirdPay(data.showThirdPay);
                            DataHandler.setShowHomeList(data.showHomeList);
                            DataHandler.setShowRobotMsg(data.showRobotMsg);
                        }
                        initView();
                        HomeActivityHelper.appeventOpenAppProcess();
                    }
                }

                @Override
                public void onFault(String error) {
                    // On failure, all three flags are turned off and the view is set up again.
                    DataHandler.setShowThirdPay(false);
                    DataHandler.setShowHomeList(false);
                    DataHandler.setShowRobotMsg(false);
                    initView();
                }
            }));
        }
    }

    private void getCardNum() {
        // Once HomeHelper has updated DataHandler.linkCardNum, a count above zero opens the
        // recommendation list dialog.
        HomeHelper.getCardNum(new Runnable() {
            @Override
            public void run() {
                if (DataHandler.linkCardNum > 0) {
                    RecListDialog recListDialog = new RecListDialog();
                    recListDialog.show(getSupportFragmentManager(), "RecListDialog");
                }
            }
        });
    }

}
