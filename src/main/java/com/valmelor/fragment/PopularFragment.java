/*
 * Shows a two-column grid of entries loaded page by page, with an optional horizontal status strip
 * as the grid header, and steps the user through two overlay guides. Pull-to-refresh resets pageNo
 * to 1 and requests both the status strip and the first grid page, while load-more advances pageNo
 * and requests the next grid page. Both responses drop ids listed in the comma-separated
 * "Blacklist" preference, and grid results are also deduplicated through listIds. EventBus
 * messages, subscribed in onCreateView and dropped in onDestroy, change the language filter,
 * remove reported or blocked entries, update one entry's status, or trigger a reload. Dismissing
 * the slide guide opens the click guide, and closing that can post further guide events.
 */
package com.valmelor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blog.www.guideview.Component;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valmelor.ActivityManager;
import com.valmelor.DataHandler;
import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;
import com.valmelor.adapter.PopularListAdapter;
import com.valmelor.adapter.PopularStatusAdapter;
import com.valmelor.data.BasePageResponse;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.AngleInfoByUserIdBody;
import com.valmelor.data.bean.AngleListNewBean;
import com.valmelor.data.bean.AngleListNewResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.Socket2012Bean;
import com.valmelor.data.bean.StatusListBean;
import com.valmelor.data.bean.StatusListResponse;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.dialog.RecListDialog;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.PopularFragmentLayoutBinding;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ToolUtils;

import lib.logger.core.Logger;
import app.activity.event.EventMessage;
import app.base.LifecycleFragment;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import lib.common.request.support.RequestHelper;
import app.storage.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopularFragment extends LifecycleFragment {
    private PopularFragmentLayoutBinding binding;
    private PopularListAdapter listAdapter;
    private PopularStatusAdapter statusAdapter;
    /**
     * 1-based grid page. Load-more raises it before the request, failure or a non-200 code lowers
     * it again (never below 1), and refresh, a language change and the guide event reset it to 1.
     */
    private int pageNo = 1;
    private List<String> anchorId = new ArrayList<>();
    /**
     * vsIds already placed in the grid since the last page-1 load. They are used to drop
     * duplicates across pages, and while the list is empty showSlideGuideView returns at once.
     */
    private List<String> listIds = new ArrayList<>();
    /**
     * One-shot flag: showSlideGuideView clears it the first time its earlier checks pass, so the
     * slide guide is tried at most once per fragment instance.
     */
    public boolean showSlideGuide = true;
    /**
     * True from the moment the click guide is about to show until its onDismiss runs. The
     * five-second timer checks it so it does not dismiss a guide that is already closed.
     */
    public boolean clickGuideViewIsShow = false;
    private String mLang;
    /**
     * Cleared by showClickGuideView. After that, showGuide2 posts "guideviewback_show" instead of
     * opening the click guide a second time in this instance.
     */
    private boolean isFirst = true;
    /**
     * Main-thread handler that only carries the click guide's auto-dismiss timer; onDestroy drops
     * its pending callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PopularFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        viewClick();
        binding.srf.autoRefresh();
        binding.srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request. A failed request lowers it again, so
                // the next load-more asks for the same page.
                pageNo++;
                postAngleListNew();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A full reload: page 1 of the grid replaces the adapter data, and the status
                // strip is requested again alongside it.
                anchorId.clear();
                pageNo = 1;
                postQueryStatusList();
                postAngleListNew();
            }
        });
        return binding.getRoot();
    }


    private void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns. With the header added, that is the status strip;
                // without it, the first grid entry takes the full width.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.viewpagerVertical.setLayoutManager(gridLayoutManager);
        listAdapter = new PopularListAdapter(getActivity());
        binding.viewpagerVertical.setAdapter(listAdapter);

        View header = View.inflate(getActivity(), R.layout.include_popular_header, null);
        RecyclerView rvList = header.findViewById(R.id.viewpager_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        statusAdapter = new PopularStatusAdapter(getActivity());
        rvList.setAdapter(statusAdapter);
        // The header is attached only under this flag, but postQueryStatusList still fills
        // statusAdapter either way.
        if (DataHandler.isShowRobotMsg()) {
            listAdapter.addHeaderView(header);
        }
    }


    private void postAngleListNew() {

        // Query fields for the grid request. pageNo and mLang come from the fragment, and mLang
        // stays null until the first Select_Language event.
        AngleListNewResponse header = new AngleListNewResponse();
        header.setAppId("your-app-id");  // appId
        header.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        header.setPackageAppId("your-app-id");
        header.setAppKey("your-app-key");
        header.setProductId("301");
        header.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        header.setQuerySign(1);
        header.setPageNo(pageNo);
        header.setLang(mLang);
        // underReview is the inverse of DataHandler.isShowHomeList().
        header.setUnderReview(!DataHandler.isShowHomeList());
        header.setAbandonRobotFlag(true);

        UserAuthBean userAuthBean = new UserAuthBean();
        // Wraps the auth fields into the request envelope; the query payload is attached as the
        // business part afterwards.
        ResponseBody responseBody = RequestHelper.buildRequest(
                RequestHelper.fillAuth("userToken", "", userAuthBean, "your-app-id"), "userId", "", userAuthBean,
                userAuthBean);
        responseBody.setBusiness(header);
        AccountDataManager.getInstance().postAngleListNew(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<BasePageResponse<AngleListNewBean>>>() {
            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
                // Rolling the page back means the next load-more asks for the same page again.
                // Page 1 is left as it is.
                if (pageNo > 1) {
                    pageNo--;
                }
                onRefreshComplete();
            }

            @Override
            public void onSuccess(BaseResponse<BasePageResponse<AngleListNewBean>> t) {
                if (t.getCode() == 200) {
                    // count stays 0 when data or items are null, which turns load-more off below.
                    int count = 0;
                    if (t.getData() != null && t.getData().getItems() != null) {
                        count = t.getData().getItems().size();
                        // The preference holds ids separated by commas; for example, "a,b" becomes
                        // the list [a, b].
                        String black = PreferenceHelper.getInstance().getString("Blacklist", "");
                        List<String> blackList = Arrays.asList(black.split(","));
                        List<AngleListNewBean> tempData = new ArrayList<>();
                        // A page-1 load starts with an empty id set, so entries seen before the
                        // reload are not treated as duplicates.
                        if (pageNo == 1) {
                            listIds.clear();
                        }
                        for (int i = 0; i < t.getData().getItems().size(); i++) {
                            String vsId = t.getData().getItems().get(i).getVsId();
                            // Every returned item's status is recorded by vsId, including items
                            // that the blacklist or duplicate check drops.
                            DataHandler.hashMap2012Bean.put(vsId, t.getData().getItems().get(i).getStatus());
                            // Example: page 2 returns X, Y, Z. X already came on page 1 and Y is
                            // blacklisted, so only Z is appended and added to listIds.
                            if (!blackList.contains(vsId) && !listIds.contains(vsId)) {
                                tempData.add(t.getData().getItems().get(i));
                                listIds.add(vsId);
                            }
                        }
                        // The guides are checked after listIds is filled, because
                        // showSlideGuideView returns while listIds is empty.
                        showSlideGuideView();
                        showGuide2();
                        // Page 1 replaces the adapter data; later pages append to the same list
                        // and redraw everything.
                        if (pageNo == 1) {
                            listAdapter.setDataSource(tempData);
                        } else {
                            listAdapter.getDataSource().addAll(tempData);
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                    // load more stays enabled only while a page returns items
                    SmartRefreshLayout srf = binding.srf;
                    // count is the raw item count before filtering. A page whose items were all
                    // filtered out therefore keeps load-more on, and only an empty page turns it
                    // off.
                    srf.setEnableLoadMore(count != 0);
                } else if (pageNo > 1) {
                    // A non-200 response on a later page rolls the page back just like a failure.
                    pageNo--;
                }
                // Ends both the refresh and the load-more indicator, since this one callback
                // serves both gestures.
                onRefreshComplete();
            }
        }));
    }

    /**
     * Runs after each successful grid load. It continues only if the slide guide was already seen,
     * needShowChooseGirlLike is set, the popular_guide config reads as 0, and the user passes both
     * the isVip and localBuyVip checks.
     */
    private void showGuide2() {
        boolean anInt = PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.showSlideGuideView, false);
        boolean aBoolean = PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.needShowChooseGirlLike, false);
        if (!anInt || !aBoolean) {
            return;
        }
        int popular_guide = 0;
        try {
            // A missing or unparsable config value leaves popular_guide at 0, so parse failures
            // let the guide flow continue.
            popular_guide = Integer.parseInt(AppConfigHelper.getVaueByKey("popular_guide"));
        } catch (Exception e) {
        }
        if (popular_guide != 0) {
            return;
        }
        if (!HomeHelper.isVip()) {
            return;
        }
        // On a fresh instance the click guide is shown. Within the same instance, once it has been
        // shown, later calls post the "guideviewback_show" event instead.
        if (isFirst) {
            if (!PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.localBuyVip, false)) {
                return;
            }
            showClickGuideView();
        } else {
            if (!PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.localBuyVip, false)) {
                return;
            }
            EventMessage<String> msg = new EventMessage<>("guideviewback_show");
            msg.data = "VISIBLE";
            EventBus.getDefault().post(msg);
        }
    }

    private void postQueryStatusList() {

        // The status strip always asks for page 1 with 10 entries, whatever the grid's pageNo is.
        StatusListResponse header = new StatusListResponse();
        header.setAppId("your-app-id");  // appId
        header.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        header.setPackageAppId("your-app-id");
        header.setAppKey("your-app-key");
        header.setProductId("301");
        header.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        header.setPageNo(1);
        header.setPageSize(10);
        // underReview is the inverse of the same flag that decides whether the strip header is
        // attached.
        if (DataHandler.isShowRobotMsg()) {
            header.setUnderReview(false);
        } else {
            header.setUnderReview(true);
        }

        UserAuthBean userAuthBean = new UserAuthBean();
        ResponseBody responseBody = RequestHelper.buildRequest(
                RequestHelper.fillAuth("userToken", "", userAuthBean, "your-app-id"), "userId", "", userAuthBean,
                userAuthBean);
        responseBody.setBusiness(header);
        AccountDataManager.getInstance().postQueryStatusList(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<StatusListBean>>>() {
            @Override
            public void onFault(String errorMsg) {
                // On failure the strip keeps its previous content; only a log entry is written.
                Logger.error("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<List<StatusListBean>> t) {
                if (t.getCode() == 200) {
                    // Blacklisted entries are matched by uid here, not vsId. A null or empty list
                    // leaves the previous strip data in place.
                    if (t.getData() != null && t.getData().size() > 0) {
                        String black = PreferenceHelper.getInstance().getString("Blacklist", "");
                        List<String> blackList = Arrays.asList(black.split(","));
                        List<StatusListBean> tempData = new ArrayList<>();
                        for (int i = 0; i < t.getData().size(); i++) {
                            if (!blackList.contains(t.getData().get(i).getUid())) {
                                tempData.add(t.getData().get(i));
                            }
                        }
                        statusAdapter.setDataSource(tempData);
                    }
                }
            }
        }));
    }

    private void viewClick() {

        listAdapter.setCallListener(new PopularListAdapter.SelectCallListener() {
            @Override
            public void selectPosition(AngleListNewBean mlHomeListDetailBean) {
                // Both camera and audio permission are required. Without them the permission
                // request is made and the tap is dropped, so the user has to tap again after
                // granting.
                if (!PermissionUtils.hasCameraPermission() || !PermissionUtils.hasRecordAudioPermission()) {
                    checkPermission();
                    return;
                }
                // The global free-card flag is set before the live screen starts, when the entry's
                // price qualifies as free.
                if (HomeHelper.showFreeState(mlHomeListDetailBean.getPrice())) {
                    DataHandler.userFreeCard = true;
                }
                HomeHelper.startLiveActivity(getActivity(), mlHomeListDetailBean.getVsId());
            }
        });
        listAdapter.setListener(new PopularListAdapter.SelectListener() {
            @Override
            public void selectPosition(AngleListNewBean mlHomeListDetailBean) {
                // Entries with a video URL go through the info lookup while the robot flag is on;
                // every other entry opens the person page directly.
                if (!TextUtils.isEmpty(mlHomeListDetailBean.getVideoUrl()) && DataHandler.isShowRobotMsg()) {
                    getAngleInfoByUserId(mlHomeListDetailBean.getUserId(), mlHomeListDetailBean.getAppId(),
                            mlHomeListDetailBean.getVideoUrl(), mlHomeListDetailBean.getVsId());
                } else {
                    ActivityHelper.startPersonActivity(getActivity(), mlHomeListDetailBean.getVsId(), mlHomeListDetailBean.getUserId(), mlHomeListDetailBean.getAppId());
                }
            }
        });
        statusAdapter.setListener(new PopularStatusAdapter.SelectListener() {
            @Override
            public void selectPosition(StatusListBean mlStatusListBean) {
                // Status items pass their uid where grid items pass a vsId.
                getAngleInfoByUserId(mlStatusListBean.getUserId(), mlStatusListBean.getAppId(),
                        "", mlStatusListBean.getUid());
            }
        });
    }

    /**
     * Looks up the entry's info and picks the screen to open. If the returned secrets list is
     * non-empty, it opens the photo preview; otherwise it opens the person page with the ids from
     * the response. A failure shows the error as a toast.
     */
    private void getAngleInfoByUserId(String userId, String appId, String videoUrl, String mlvsId) {

        AngleInfoByUserIdBody body = new AngleInfoByUserIdBody();
        body.setUserId(userId);
        body.setAppId(appId);
        body.setConsumerAppId("your-app-id");
        body.setConsumerUserId(PreferenceHelper.getInstance().getString("userId", ""));

        UserAuthBean userAuthBean = new UserAuthBean();
        ResponseBody responseBody = RequestHelper.buildRequest(
                RequestHelper.fillAuth("userToken", "", userAuthBean, "your-app-id"), "userId", "", userAuthBean,
                userAuthBean);
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().getAngleInfoByUserId(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<AngleInfoByUserIdBean>>() {
            @Override
            public void onFault(String errorMsg) {
                ToolUtils.showToast(getActivity(), errorMsg);
                Logger.error("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<AngleInfoByUserIdBean> t) {
                if (t.getCode() == 200 && t.getData() != null) {
                    if (t.getData().getSecrets().size() > 0) {
                        ActivityManager.startPhotoPreviewActivity(getActivity(), 2, 0,
                                t.getData(), mlvsId);
                    } else {
                        ActivityHelper.startPersonActivity(getActivity(), mlvsId, t.getData().getUserId(), t.getData().getAppId());
                    }
                }
            }
        }));
    }

    private void checkPermission() {
        PermissionHelper.requestCameraAndAudio(getActivity());
    }

    /**
     * Delivered on the main thread, so the adapters can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage<?> listEvent) {
        if (listEvent.type.equals("Select_Language")) {
            String lang = listEvent.data.toString();
            // Any value containing "ALL" clears the language filter. Only the grid reloads, from
            // page 1, and its onSuccess clears listIds because pageNo is 1.
            if (lang.contains("ALL")) {
                mLang = "";
            } else {
                mLang = lang;
            }
            pageNo = 1;
            postAngleListNew();
        } else if (listEvent.type.equals("RERORT") || listEvent.type.equals("BLOCK")) {
            // The data is the removed entry's id. The first grid entry with a matching vsId and
            // the first strip entry with a matching uid are removed, and both adapters then
            // redraw.
            String blockId = (String) listEvent.data;
            int index0 = -1;
            for (int i = 0; i < listAdapter.getDataSource().size(); i++) {
                if (TextUtils.equals(blockId, listAdapter.getDataSource().get(i).getVsId())) {
                    index0 = i;
                    break;
                }
            }
            if (index0 >= 0) {
                listAdapter.getDataSource().remove(index0);
            }
            int index = -1;
            for (int i = 0; i < statusAdapter.getDataSource().size(); i++) {
                if (TextUtils.equals(blockId, statusAdapter.getDataSource().get(i).getUid())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                statusAdapter.getDataSource().remove(index);
            }
            statusAdapter.notifyDataSetChanged();
            listAdapter.notifyDataSetChanged();
        } else if (listEvent.type.equals("AnchorStateChange")) {
            // Only the first grid entry whose vsId matches gets the new status, and only that
            // position is redrawn.
            Socket2012Bean addressBook = (Socket2012Bean) listEvent.data;
            for (int i = 0; i < listAdapter.getDataSource().size(); i++) {
                if (TextUtils.equals(listAdapter.getDataSource().get(i).getVsId(), addressBook.getId())) {
                    listAdapter.getDataSource().get(i).setStatus(addressBook.getStatus());
                    listAdapter.notifyDataChanged(i, addressBook.getStatus());
                    break;
                }
            }
        } else if (TextUtils.equals(listEvent.type, "showAnchorPopularGuide")) {
            // The slide guide is tried first, then the same full reload as pull-to-refresh runs,
            // without the refresh animation.
            showSlideGuideView();
            anchorId.clear();
            pageNo = 1;
            postQueryStatusList();
            postAngleListNew();
        } else if (TextUtils.equals(listEvent.type, "refreshFreeLinkState")) {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both finish calls are made because the same completion path serves refresh and load-more.
     */
    public void onRefreshComplete() {
        binding.srf.finishRefresh();
        binding.srf.finishLoadMore();
    }


    public void showClickGuideView() {
        // Clearing isFirst here keeps showGuide2 from opening this guide again in the same
        // instance.
        isFirst = false;
        List<Component> list = new ArrayList<>();
        // highlight area around the guide point
        GuideBuilder builder = new GuideBuilder().setTargetView(binding.guidePoint).setAlpha(150)
                .setHighTargetCorner(0).setHighTargetPadding(0);
        GuideBuilder.OnVisibilityChangedListener guideListener = new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // First shows RecListDialog when its flag is set and linkCardNum is above 0. The
                // guide events below are then gated by the same popular_guide and localBuyVip
                // checks as showGuide2.
                if (DataHandler.shorRecListDialog && DataHandler.linkCardNum > 0) {
                    new RecListDialog().show(getActivity().getSupportFragmentManager(), "RecListDialog");
                }
                clickGuideViewIsShow = false;
                int popular_guide = 0;
                try {
                    popular_guide = Integer.parseInt(AppConfigHelper.getVaueByKey("popular_guide"));
                } catch (Exception e) {
                }
                if (popular_guide != 0) {
                    return;
                }
                if (!PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.localBuyVip, false)) {
                    return;
                }
                EventMessage<String> msg = new EventMessage<>("iv_bottom_guide");
                msg.data = "VISIBLE";
                EventBus.getDefault().post(msg);
                EventMessage<String> msg2 = new EventMessage<>("guideviewback_show");
                msg2.data = "VISIBLE";
                EventBus.getDefault().post(msg2);
                // Setting this flag is one of the conditions showGuide2 needs before it will act.
                PreferenceHelper.getInstance().putBoolean(MMKVConfigKey.needShowChooseGirlLike, true);
            }
        };
        AnchorPopularClickComponent anchorPopularClickComponent = new AnchorPopularClickComponent();
        list.add(anchorPopularClickComponent);

        builder.setOnVisibilityChangedListener(guideListener);
        for (Component component : list) builder.addComponent(component);
        Guide guide = builder.createGuide();

        // Tapping the component closes the guide, which runs onDismiss above.
        anchorPopularClickComponent.setClickListener(new AnchorPopularSlideComponent.ClickListener() {
            @Override
            public void onClick() {
                guide.dismiss();
            }
        });
        clickGuideViewIsShow = true;
        // The guide is shown only while the activity is alive. The timer closes it after 5000 ms
        // unless onDismiss has already cleared clickGuideViewIsShow.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            guide.show(getActivity());
            // dismiss the guide automatically after five seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickGuideViewIsShow) {
                        guide.dismiss();
                    }
                }
            }, 5000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending auto-dismiss so it cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Needs loaded grid ids, both VIP checks and an unused showSlideGuide flag. The flag is
     * consumed before the "already seen" preference is checked, so once these checks pass this
     * instance never tries again.
     */
    public void showSlideGuideView() {
        if (listIds == null || listIds.size() == 0) {
            return;
        }
        if (!PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.localBuyVip, false)) {
            return;
        }
        if (!HomeHelper.isVip()) {
            return;
        }
        if (!showSlideGuide) {
            return;
        }
        showSlideGuide = false;
        if (PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.showSlideGuideView, false)) {
            return;
        }


        // Scrolls the grid back to its first row before the overlay appears.
        binding.viewpagerVertical.scrollToPosition(0);
        List<Component> list = new ArrayList<>();
        // highlight area around the guide point
        GuideBuilder builder = new GuideBuilder().setTargetView(binding.guidePoint).setAlpha(150)
                .setHighTargetCorner(0).setHighTargetPadding(0);
        GuideBuilder.OnVisibilityChangedListener guideListener = new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Dismissing the slide guide chains into the click guide and stores that the slide
                // guide has been seen, which showGuide2 requires.
                showClickGuideView();
                PreferenceHelper.getInstance().putBoolean(MMKVConfigKey.showSlideGuideView, true);
            }
        };
        AnchorPopularSlideComponent anchorPopularSlideComponent = new AnchorPopularSlideComponent();
        list.add(anchorPopularSlideComponent);

        builder.setOnVisibilityChangedListener(guideListener);
        for (Component component : list) builder.addComponent(component);
        Guide guide = builder.createGuide();

        anchorPopularSlideComponent.setClickListener(new AnchorPopularSlideComponent.ClickListener() {
            @Override
            public void onClick() {
                guide.dismiss();
            }
        });

        // Unlike the click guide, this one is shown without checking whether the activity is
        // finishing or destroyed.
        guide.show(getActivity());

        // Once the overlay is up, "guideviewback_show" is posted under the same popular_guide and
        // localBuyVip gate used by the other guide paths.
        int popular_guide = 0;
        try {
            popular_guide = Integer.parseInt(AppConfigHelper.getVaueByKey("popular_guide"));
        } catch (Exception e) {
        }
        if (popular_guide != 0) {
            return;
        }
        if (!PreferenceHelper.getInstance().getBoolean(MMKVConfigKey.localBuyVip, false)) {
            return;
        }
        EventMessage<String> msg = new EventMessage<>("guideviewback_show");
        msg.data = "VISIBLE";
        EventBus.getDefault().post(msg);
    }
}
