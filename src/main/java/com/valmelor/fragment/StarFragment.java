/*
 * Shows a two-column grid of star anchors loaded page by page from the server. Pull-to-refresh
 * restarts at page 1 and load-more moves to the next page. Each request records its page number,
 * and any reply for a page that is no longer current is dropped. Page-1 replies replace the list
 * and later pages are appended. EventBus messages, handled on the main thread, change the language
 * filter, remove reported or blocked anchors, update an anchor's online status or force a reload.
 * Tapping a card either starts a live call, once camera and audio permission are held, or opens a
 * profile.
 */
package com.valmelor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.valmelor.ActivityManager;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.adapter.QueryStarAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AngleInfoByUserIdBean;
import com.valmelor.data.bean.AngleInfoByUserIdBody;
import com.valmelor.data.bean.AngleListNewResponse;
import com.valmelor.data.bean.QueryStarListBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.Socket2012Bean;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.sefgk.databinding.StarFragmentLayoutBinding;
import com.valmelor.util.ActivityHelper;
import com.valmelor.util.DeviceIdUtil;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ToolUtils;

import app.storage.prefs.PreferenceHelper;
import app.base.LifecycleFragment;
import app.activity.event.EventMessage;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import lib.logger.core.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//明星频道
public class StarFragment extends LifecycleFragment {

    /**
     * Page to request next; 1 means the reply replaces the list instead of being appended. It is
     * changed by refresh, load-more, events and failed requests.
     */
    private int pageNo = 1;
    private StarFragmentLayoutBinding binding;

    private QueryStarAdapter mAdapter;
    /**
     * Uids already placed in the list since the last page-1 load, so an anchor returned on two
     * pages is added only once.
     */
    private List<String> anchorId = new ArrayList<>();
    /**
     * Language filter sent with every list request; empty means no filter, and any selection
     * containing "ALL" is turned into empty.
     */
    public String mLang = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = StarFragmentLayoutBinding.inflate(LayoutInflater.from(getContext()));
        //注册消息订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check keeps a second onCreateView on the same instance from registering twice,
            // which EventBus rejects with an exception.
            EventBus.getDefault().register(this);
        }
        // initView must run before viewClick, because viewClick attaches its listeners to the
        // adapter created there.
        initView();

        viewClick();

        // Starts the refresh that leads to onRefresh below, so the first load of page 1 takes the
        // same path as a pull-to-refresh.
        binding.srf.autoRefresh();
        binding.srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request. A failed request lowers it again, so the
                // next load-more asks for the same page.
                pageNo = pageNo + 1;
                postQueryStarList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1, so the success handler replaces the whole
                // list.
                pageNo = 1;
                postQueryStarList();
            }
        });
        return binding.getRoot();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Two cards per row.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        binding.viewpagerVertical.setLayoutManager(linearLayoutManager);
        mAdapter = new QueryStarAdapter(getActivity());
        binding.viewpagerVertical.setAdapter(mAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Select_Language stores the new language and reloads page 1. If that reply has data, it
        // replaces the grid and clears the seen uids.
        if (eventMessage.type.equals("Select_Language")) {
            mLang = eventMessage.data.toString();
            if(mLang.contains("ALL")){
                mLang = "";
            }
            pageNo = 1;
            postQueryStarList();
        } else if (eventMessage.type.equals("RERORT") || TextUtils.equals(eventMessage.type, "BLOCK")) { //拉黑
            // A report or block removes only the first card whose uid equals the id in the event,
            // then redraws the whole grid.
            String id = (String) eventMessage.data;
            for (int i = 0; i < mAdapter.getDataSource().size(); i++) {
                if (TextUtils.equals(mAdapter.getDataSource().get(i).getUid(), id)) {
                    mAdapter.getDataSource().remove(i);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (eventMessage.type.equals("AnchorStateChange")) {//主播在线状态变化
            // The first card with the event's uid gets the new status, and only that position is
            // redrawn through the adapter's notifyDataChanged.
            Socket2012Bean bean = (Socket2012Bean) eventMessage.data;
            for (int i = 0; i < mAdapter.getDataSource().size(); i++) {
                if (TextUtils.equals(mAdapter.getDataSource().get(i).getUid(), bean.getId())) {
                    mAdapter.getDataSource().get(i).setStatus(bean.getStatus());
                    mAdapter.notifyDataChanged(i, bean.getStatus());
                    break;
                }
            }
        } else if (TextUtils.equals(eventMessage.type, "refreshFreeLinkState")) {
            // This only redraws the cards already present and makes no request.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if (TextUtils.equals(eventMessage.type, "showAnchorPopularGuide")) {
            // Seen uids are cleared before the page-1 reload, so no anchor from the old list is
            // filtered out of the new one.
            anchorId.clear();
            pageNo = 1;
            postQueryStarList();
        }
    }


    /**
     * 请求明星列表
     */
    private void postQueryStarList() {
        // The list query becomes the business part of a ResponseBody. The user id comes from
        // preferences and the device id from DeviceIdUtil.
        AngleListNewResponse responseBody = new AngleListNewResponse();
        responseBody.setAppId("YOUR_APP_ID");
        responseBody.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        responseBody.setPackageAppId("YOUR_APP_ID");
        responseBody.setAppKey("YOUR_APP_KEY");
        responseBody.setProductId("301");
        responseBody.setDeviceId(DeviceIdUtil.getDeviceId(MYApplication.getAppContext()));
        responseBody.setQuerySign(1);
        // Records the page this request is for. Both callbacks compare it with pageNo to tell
        // whether a newer refresh or load-more has started since.
        final int requestPage = pageNo;
        responseBody.setPageNo(requestPage);
        responseBody.setLang(mLang);
        // The under-review flag is the inverse of DataHandler.isShowHomeList().
        responseBody.setUnderReview(!DataHandler.isShowHomeList());
        //设置公共参数
        ResponseBody body = new ResponseBody();
        body.setBusiness(responseBody);
        AccountDataManager.getInstance().postQueryStarList(body, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<List<QueryStarListBean>>>() {
            @Override
            public void onFault(String errorMsg) {
                Logger.log("", errorMsg);
                // Rolls back only for a load-more that no later request has overtaken. Example:
                // load-more sets pageNo to 3 and the call fails, so pageNo returns to 2 and the
                // next load-more asks for 3 again.
                if (requestPage > 1 && pageNo == requestPage) {
                    pageNo = requestPage - 1;
                }
                // Stops both indicators, whichever gesture started the request.
                onRefreshComplete();
            }

            @Override
            public void onSuccess(BaseResponse<List<QueryStarListBean>> response) {
                // Stale reply. Example: a refresh reset pageNo to 1 while page 3 was loading, so
                // page 3's data is dropped and the newer request finishes the indicators.
                if (requestPage != pageNo) {
                    return;
                }
                if (response.getCode() == 200) {
                    // size stays 0 for an empty page, which turns load-more off below.
                    int size = 0;
                    if (response.getData().size() > 0) {
                        // The seen uids are cleared when page 1 is loaded. An empty page 1 clears
                        // the old list and ids too.
                        if (requestPage == 1) {
                            anchorId.clear();
                        }
                        size = response.getData().size();
                        //黑名单处理
                        String[] ss = PreferenceHelper.getInstance().getString("Blacklist", "").split(",");
                        List<String> bl = Arrays.asList(ss);
                        List<QueryStarListBean> queryStarListBeans = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            //缓存主播状态
                            DataHandler.hashMap2012Bean.put(response.getData().get(i).getUid(), response.getData().get(i).getStatus());
                            if (bl.contains(response.getData().get(i).getUid())) {
                                continue;
                            }
                            // Duplicates are checked against every page since the last page-1
                            // load. Example: page 2 returns uids a and b, and a already came on
                            // page 1, so only b is appended.
                            if (!anchorId.contains(response.getData().get(i).getUid())) {
                                queryStarListBeans.add(response.getData().get(i));
                                anchorId.add(response.getData().get(i).getUid());
                            }
                        }
                        if (requestPage == 1) {
                            // Page 1 replaces the adapter's list; later pages are appended to it
                            // and the grid is redrawn.
                            mAdapter.setDataSource(queryStarListBeans);
                        } else {
                            mAdapter.getDataSource().addAll(queryStarListBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (requestPage == 1) {
                        anchorId.clear();
                        // An empty page 1 shows an empty grid instead of the previous results.
                        mAdapter.setDataSource(new ArrayList<>());
                    }
                    //本页有数据时才允许继续加载更多
                    SmartRefreshLayout srf = binding.srf;
                    // Example: page 4 returns 0 items, so load-more stays off until a later reply
                    // has data. A page whose items were all filtered out still counts as non-empty
                    // here.
                    srf.setEnableLoadMore(size != 0);
                } else if (requestPage > 1) {
                    // A non-200 code on a load-more lowers pageNo again, as onFault does, so the
                    // same page is asked for next time.
                    pageNo = requestPage - 1;
                }
                onRefreshComplete();
            }
        }));
    }

    /**
     * 结束刷新和加载
     */
    public void onRefreshComplete() {
        // Called after every finished request; ending both states covers refresh and load-more
        // alike.
        binding.srf.finishRefresh();
        binding.srf.finishLoadMore();
    }


    private void viewClick() {
        //选中位置，去连接提示
        mAdapter.setCallListener(new QueryStarAdapter.SelectCallListener() {
            @Override
            public void selectPosition(QueryStarListBean queryStarListBean) {
                // A call starts only when both camera and audio permission are held. Otherwise
                // permission is requested and nothing else happens, so the user has to tap again.
                if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                    // Marks the call to use a free card when HomeHelper judges the anchor's price
                    // free.
                    if (HomeHelper.showFreeState(queryStarListBean.getPrice())) {
                        DataHandler.userFreeCard = true;
                    }
                    HomeHelper.startLiveActivity(getActivity(), queryStarListBean.getUid());
                } else {
                    //检查权限
                    checkPermission();
                }
            }
        });
        //跳转个人资料页面
        mAdapter.setListener(new QueryStarAdapter.SelectListener() {
            @Override
            public void selectPosition(QueryStarListBean queryStarListBean) {
                // Cards with a video URL, when DataHandler.isShowRobotMsg() allows it, fetch
                // ranking info first; all others open the profile directly.
                if (!TextUtils.isEmpty(queryStarListBean.getVideoUrl()) && DataHandler.isShowRobotMsg()) {
                    getAngleInfoByUserId(queryStarListBean.getUserId(), queryStarListBean.getAppId(), queryStarListBean.getVideoUrl(), queryStarListBean.getUid());
                } else {
                    ActivityHelper.startPersonActivity(getActivity(), queryStarListBean.getUid(), queryStarListBean.getUserId(), queryStarListBean.getAppId());
                }
            }
        });
    }

    /**
     * 申请相机和录音权限
     */
    private void checkPermission() {
        PermissionHelper.requestCameraAndAudio(getActivity());
    }

    //根据用户userId获取排位主播信息
    private void getAngleInfoByUserId(String userId, String appId, String videoUrl, String uid) {
        // The request carries the anchor's ids and the viewer's ids. The viewer's token goes in
        // the auth section and comes from preferences.
        AngleInfoByUserIdBody body = new AngleInfoByUserIdBody();
        body.setUserId(userId);
        body.setAppId(appId);
        body.setConsumerAppId("YOUR_APP_ID");
        body.setConsumerUserId(PreferenceHelper.getInstance().getString("userId", ""));
        UserAuthBean userAuthBean = new UserAuthBean();
        userAuthBean.setUserToken(PreferenceHelper.getInstance().getString("userToken", ""));
        userAuthBean.setAppId("YOUR_APP_ID");
        userAuthBean.setUserId(PreferenceHelper.getInstance().getString("userId", ""));
        //设置公共参数
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(userAuthBean);
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().getAngleInfoByUserId(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<AngleInfoByUserIdBean>>() {
            @Override
            public void onFault(String errorMsg) {
                // A failure shows the server message as a toast and logs it.
                ToolUtils.showToast(getActivity(), errorMsg);
                Logger.log("", errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<AngleInfoByUserIdBean> response) {
                // A non-200 code or missing data does nothing, so the tap has no visible effect.
                if (response.getCode() == 200 && response.getData() != null) {
                    // If secret items are present, the photo preview opens at index 0 with the
                    // fetched info. Otherwise the profile opens with the ids from the reply and
                    // the card's uid.
                    if (response.getData().getSecrets().size() > 0) {
                        ActivityManager.startPhotoPreviewActivity(getActivity(), 2, 0, response.getData(), uid);
                    } else {
                        ActivityHelper.startPersonActivity(getActivity(), uid, response.getData().getUserId(), response.getData().getAppId());
                    }
                }
            }
        }));
    }

}
