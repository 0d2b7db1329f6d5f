/*
 * Lets the user pick one gift from a paged grid and send it to the user found by mTargetId, paying
 * with coins whose balance is shown. setData supplies the send type and target id before the
 * dialog opens. onViewCreated then loads the gift list (from the shared DataHandler.goodsBeans
 * cache or the server), looks up the receiver into mInfo and refreshes the balance. Sending chains
 * two requests: the sender's own profile is fetched for its nickname, then the gift is posted. On
 * success the balance is updated, the listener is told and a gift message goes out through
 * IMHelper. While the dialog is registered, balance refresh events on EventBus also update the
 * coin label.
 */
package com.valmelor.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmelor.DataHandler;
import com.valmelor.adapter.GiftAdapter;
import com.valmelor.adapter.GiftVpAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.PostSendGiftBean;
import com.valmelor.data.bean.QueryGoodsBean;
import com.valmelor.data.bean.QueryGoodsBody;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.data.bean.SendGiftBody;
import com.valmelor.data.bean.UserAuthBean;
import com.valmelor.data.bean.UserDetailsResponse;
import com.valmelor.data.bean.YihaUserInfo;
import com.valmelor.im.IMHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.GiftDialogBinding;
import app.base.core.utils.DensityUtils;
import com.valmelor.util.EventConstants;
import com.valmelor.util.FinishListener;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ToolUtils;
import com.valmelor.widget.SpacesItemDecoration;

import app.base.AppConstants;
import app.base.BaseDialogFragment;
import app.activity.event.EventMessage;
import core.base.common.toast.ToastHelper;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//礼物
public class GiftDialog extends BaseDialogFragment {
    private GiftDialogBinding binding;
    private DialogListener listener;

    /**
     * Receiver details. This stays null until postUserVsId succeeds, and postSendGift reads it
     * without checking.
     */
    private YihaUserInfo mInfo;//用户信息
    private String mTargetId;
    private int mType;

    /**
     * One adapter per page, kept so that a tap on any page can update the selection on every page.
     */
    private List<GiftAdapter> mAdapterList = new ArrayList<>();

    /**
     * The currently selected gift, shared across all pages; null means nothing has been picked
     * yet.
     */
    private QueryGoodsBean bean;

    /**
     * Must be called before the view is created, because initView uses mTargetId for the receiver
     * lookup right away.
     */
    public void setData(int mType,String mTargetId){
        this.mType = mType;
        this.mTargetId = mTargetId;
    }

    private void initView() {
        if (DataHandler.goodsBeans == null){
            postQueryGoods();
        }else {
            initGiftListView(DataHandler.goodsBeans);
        }
        // mInfo arrives asynchronously. Until it does, the send button retries the lookup instead of sending.
        if (mInfo == null){
            postUserVsId();
        }
        //查询余额
        postGetUserAccountDetail();
    }

    private void postGetUserAccountDetail() {//查询用户账户详情
        // The balance label is filled from HomeHelper once refreshVip reports that it has
        // finished.
        HomeHelper.refreshVip(new FinishListener() {
            @Override
            public void doneFinish() {
                binding.coinsTv.setText(""+HomeHelper.getUserGold());
            }
        });
    }


    private void initGiftListView(List<QueryGoodsBean> giftListBeanData) {
        // Adapters from an earlier build are dropped, so selection updates only reach the pages
        // now shown.
        mAdapterList.clear();
        // The list may be cached from an earlier dialog, so selection flags are reset to match bean.
        for (QueryGoodsBean goods : giftListBeanData) {
            goods.setSelect(bean != null && goods.getGoodsDto().getId() == bean.getGoodsDto().getId());
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each page holds eight gifts. Multiplying by 1.0 forces floating-point division so a
        // partial page still counts: 19 gifts give ceil(2.375) = 3 pages. An empty list gives 0
        // pages and an empty pager.
        int pageCount = (int) Math.ceil(giftListBeanData.size() * 1.0 / 8);


        ArrayList<View> giftPageViews = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) {


            RecyclerView gridView = (RecyclerView) inflater.inflate(R.layout.item_emoji_vprecy, binding.giftVp, false);  //设置样式

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            gridView.setLayoutManager(gridLayoutManager); //礼物为四列
            gridView.setPadding(DensityUtils.dp2px(20.0F), 0, DensityUtils.dp2px(20.0F), 0);

            gridView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(5.0F)));


            GiftAdapter giftAdapter;


            // The last page takes whatever remains, so with 19 gifts the pages hold items 0-7,
            // 8-15 and 16-18. The sublists hold the same bean objects as the cached list, so
            // selection flags set through them change the cache too.
            if (i == pageCount - 1) {

                giftAdapter = new GiftAdapter(getActivity(), giftListBeanData.subList(i * 8, giftListBeanData.size()));
            } else {
                giftAdapter = new GiftAdapter(getActivity(), giftListBeanData.subList(i * 8, (i + 1) * 8));
            }

            giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // adapter.getData() is this page's sublist, so position counts from the start
                    // of the page, not of the whole list.
                    bean = (QueryGoodsBean) adapter.getData().get(position);
                    //刷新选中bean
                    for (int k = 0; k < mAdapterList.size(); k++) {
                        GiftAdapter adapter1 = mAdapterList.get(k);
                        for (int m = 0; m < adapter1.getData().size(); m++) {
                            QueryGoodsBean queryGoodsBean = adapter1.getData().get(m);

                            // Matching is by goods id: every item with the tapped id is flagged
                            // and all others are cleared, and each page's adapter is then redrawn.
                            if (bean.getGoodsDto().getId() == queryGoodsBean.getGoodsDto().getId()) {
                                queryGoodsBean.setSelect(true);
                            } else {
                                queryGoodsBean.setSelect(false);
                            }

                        }
                        adapter1.notifyDataSetChanged();
                    }
                }
            });

            mAdapterList.add(giftAdapter);
            gridView.setAdapter(giftAdapter);
            giftPageViews.add(gridView);

        }

        GiftVpAdapter giftVpAdapter = new GiftVpAdapter(giftPageViews);
        binding.giftVp.setAdapter(giftVpAdapter);
        // The indicator gets one position per page and starts on the pager's current page. The
        // page listener keeps it in step while the user swipes.
        binding.indGift.setIndicatorCount(binding.giftVp.getAdapter().getCount());
        binding.indGift.setCurrentIndicator(binding.giftVp.getCurrentItem());
        binding.giftVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.indGift.setCurrentIndicator(position);
            }
        });

    }

    private void viewClick(){
        binding.sendTv.setOnClickListener(new View.OnClickListener() {//礼物发送
            @Override
            public void onClick(View v) {
                // With a gift selected but no receiver info yet, the tap retries the receiver
                // lookup and asks the user to try again.
                if (bean!=null){
                    if (mInfo!=null){
                        postMyUserVsId(bean);
                    } else {
                        postUserVsId();
                        ToolUtils.showToast(getActivity(),"Please try again");
                    }
                }else {
                    ToolUtils.showToast(getActivity(),"Please select a gift");
                }
            }
        });
        binding.goRecharge.setOnClickListener(new View.OnClickListener() {//充值界面
            @Override
            public void onClick(View v) {
                RechargeDialog rechargeDialog = new RechargeDialog();
                rechargeDialog.show(getChildFragmentManager(), AppConstants.TAG);
            }
        });
    }




    /**
     * 根据视频号查用户信息
     */
    private void postUserVsId(){
        UserDetailsResponse userDetailsResponse = new UserDetailsResponse();
        // mTargetId is sent as the vsId to look up. Like every request here, it pairs the business
        // fields with an auth block built from stored preferences.
        userDetailsResponse.setVsId(mTargetId);

        UserAuthBean authBean =new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken",""));
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        authBean.setAppId("YOUR_APP_ID");
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(authBean);
        responseBody.setBusiness(userDetailsResponse);

        AccountDataManager.getInstance().postUserVsId(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> result) {
                if (result.getCode() == 200){
                    if (result.getData() != null){
                        // Only a 200 result with data sets mInfo. Failures are logged and leave it
                        // null, so a tap on send retries the lookup.
                        mInfo = result.getData();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
            }
        }));
    }


    /**
     * 礼物列表
     */
    private void postQueryGoods(){
        QueryGoodsBody queryGoodsBody =new QueryGoodsBody();
        queryGoodsBody.setPackageAppId("YOUR_APP_ID");
        queryGoodsBody.setAppId("YOUR_APP_ID");
        queryGoodsBody.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        queryGoodsBody.setProductId("301");
        queryGoodsBody.setGoodsSecondCategory(0);

        UserAuthBean authBean =new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken",""));
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        authBean.setAppId("YOUR_APP_ID");
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(authBean);
        responseBody.setBusiness(queryGoodsBody);

        // On success the list goes into the shared DataHandler.goodsBeans cache, so later gift
        // dialogs skip this request. A failure leaves the cache null, and the next dialog asks
        // again.
        AccountDataManager.getInstance().postQueryGoods(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<QueryGoodsBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<QueryGoodsBean>> result) {
                if (result.getCode() == 200){
                    if (result.getData() != null){
                        // The list is cached and drawn only while the hosting activity is alive.
                        // Otherwise the result is dropped entirely, cache included.
                        if (getActivity()!= null){
                            if (!getActivity().isFinishing()){
                                if (!getActivity().isDestroyed()){
                                    DataHandler.goodsBeans = result.getData();
                                    initGiftListView(DataHandler.goodsBeans);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
            }
        }));
    }


    /**
     * 赠送礼物
     */
    private void postSendGift(String nickname,QueryGoodsBean bean){
        SendGiftBody sendGiftBody = new SendGiftBody();
        sendGiftBody.setAppId("YOUR_APP_ID");
        sendGiftBody.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        sendGiftBody.setPackageAppId("YOUR_APP_ID");
        sendGiftBody.setAppKey("YOUR_APP_KEY");
        sendGiftBody.setSenderNickName(nickname);
        // Requires mInfo; the send button only starts this chain once mInfo is set.
        sendGiftBody.setReceiverAppId(mInfo.getAppId());
        sendGiftBody.setReceiverUserId(mInfo.getUserId());
        sendGiftBody.setReceiverNickName(mInfo.getNickname());
        sendGiftBody.setGoodsId(bean.getGoodsDto().getId());
        // Each send transfers exactly one of the selected gift.
        sendGiftBody.setGoodsNum(1);

        if (mType == 0){
            sendGiftBody.setSendGiftType(0);
        }else {
            sendGiftBody.setSendGiftType(0);
        }

        UserAuthBean authBean =new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken",""));
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        authBean.setAppId("YOUR_APP_ID");
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(authBean);
        responseBody.setBusiness(sendGiftBody);

        AccountDataManager.getInstance().postSendGift(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<PostSendGiftBean>>() {
            @Override
            public void onSuccess(BaseResponse<PostSendGiftBean> result) {
                // Nothing is updated or shown unless the hosting activity is still alive.
                if (getActivity() != null){
                    if (!getActivity().isFinishing()){
                        if (!getActivity().isDestroyed()){
                            if (result.getCode() == 200){
                                if (result.getData()!=null){
                                    ToolUtils.showToast(getActivity(),"Success!");
                                    // The server's remaining sender balance replaces the label and
                                    // is handed to HomeHelper.insertGold.
                                    binding.coinsTv.setText(""+result.getData().getSenderGold());
                                    HomeHelper.insertGold(result.getData().getSenderGold());
                                    // There is no null check, so setListener must be called before
                                    // a send can succeed.
                                    listener.confirm(bean);
                                    IMHelper.senGiftMsg(mTargetId,bean.getGoodsDto().getTitle(),bean.getGoodsDto().getUrl(),"1");
                                }
                            }else if (result.getCode() == 3002009 || result.getCode() == 3002003 ){//礼物余额不足
                                // Only these two codes open the recharge dialog; any other non-200
                                // code ends the send without telling the user.
                                RechargeDialog rechargeDialog = new RechargeDialog();
                                rechargeDialog.show(getChildFragmentManager(), AppConstants.TAG);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                Logger.error("", errorMsg);
                // Request failures are both logged and shown to the user as a toast.
                ToolUtils.showToast(getActivity(),errorMsg);
            }
        }));
    }

    /**
     * 查询自己的用户信息后赠送礼物
     */
    private void postMyUserVsId(QueryGoodsBean bean){
        UserDetailsResponse userDetailsResponse = new UserDetailsResponse();
        // The sender is looked up by the vsId saved in preferences, because the gift request needs
        // the sender's nickname.
        userDetailsResponse.setVsId(PreferenceHelper.getInstance().getString("vsId",""));

        UserAuthBean authBean =new UserAuthBean();
        authBean.setUserToken(PreferenceHelper.getInstance().getString("userToken",""));
        authBean.setUserId(PreferenceHelper.getInstance().getString("userId",""));
        authBean.setAppId("YOUR_APP_ID");
        ResponseBody responseBody = new ResponseBody();
        responseBody.setUserAuth(authBean);
        responseBody.setBusiness(userDetailsResponse);

        AccountDataManager.getInstance().postUserVsId(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<YihaUserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<YihaUserInfo> result) {
                if (result.getCode() == 200){
                    if (result.getData() != null){
                        // Only a 200 result with data goes on to postSendGift; any other code ends
                        // the send silently.
                        postSendGift(result.getData().getNickname(),bean);
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // A failure here is shown to the user, and the gift is not sent.
                ToastHelper.show("",errorMsg);
            }
        }));
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy; between the two, getEventBus
        // receives refresh events.
        binding = GiftDialogBinding.inflate(LayoutInflater.from(getContext()));
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events arrive on the main thread, so the label can be updated directly. Only
     * RefreshVipORBean events are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventMessage eventMessage) {
        if (TextUtils.equals(eventMessage.type, EventConstants.RefreshVipORBean)){//刷新用户金币bean
            binding.coinsTv.setText(""+HomeHelper.getUserGold());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs the binding made in onCreateView; viewClick then attaches the send and
        // recharge handlers.
        initView();
        viewClick();
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setListener(DialogListener listener){
        this.listener = listener;
    }
    /**
     * Receives the gift that was just sent successfully.
     */
    public interface DialogListener {
        /**
         * 赠送礼物
         */
        void confirm(QueryGoodsBean bean);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
