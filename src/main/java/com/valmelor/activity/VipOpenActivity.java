/*
 * Sells membership products. onCreate builds a looping banner, attaches the product list and wires
 * the clicks. It then loads the products from a cached JSON string or from the server, refreshes
 * VIP status, and fetches pay channels when PayHttpHelper has none. The order matters: initView
 * must create the adapter before viewClick sets its selection listener and before postMoneyConfig
 * fills it. Products with showType 0 go into mBeans, the adapter reports the selected index into
 * mPosition, and Continue opens a payment dialog for that product. On destroy, a non-VIP user may
 * get a delayed recommendation dialog, based on a stored time and an application-wide flag.
 */
package com.valmelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellanix.framework.architecture.BaseActivity;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.adapter.VipListAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.MoneyConfigResponse;
import com.valmelor.data.bean.PagerItemBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.dialog.PayHttpHelper;
import com.valmelor.dialog.PaymentMethodDialog;
import com.valmelor.dialog.VipRecommendDialog;
import com.valmelor.helper.GPPayManager;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.VipOpenLayoutBinding;
import com.valmelor.util.FinishListener;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.StatusBar;
import com.valmelor.widget.LooperPager;

import app.activity.ActivityStack;
import app.base.AppConstants;
import app.prefs.PrefsStore;
import lib.logger.core.Logger;
import app.storage.prefs.PreferenceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * vip开通
 */
public class VipOpenActivity extends BaseActivity {

    private VipOpenLayoutBinding binding;

    /**
     * Created in initView; viewClick and postMoneyConfig both dereference it.
     */
    private VipListAdapter adapter;
    /**
     * Index into mBeans, updated by the adapter's selection listener. It starts at 0, so Continue
     * without any tap uses the first product.
     */
    private int mPosition = 0;
    /**
     * Only the items with showType 0. It stays null until the product list loads, and until then
     * Continue does nothing.
     */
    private List<MoneyConfigBean> mBeans;
    /**
     * Kept so onDestroy can read and write the application-wide recommend flag.
     */
    private MYApplication myApplication;
    /**
     * Four fixed entries; the pager maps its unbounded positions onto them by modulo.
     */
    private List<PagerItemBean> banners;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VipOpenLayoutBinding.inflate(LayoutInflater.from(this));
        StatusBar statusBar = new StatusBar(this);
        statusBar.setStatusBarColor(R.color.transparent);
        statusBar.setTextColor(false);
        setContentView(binding.getRoot());
        myApplication = (MYApplication) getApplication();
        initView();
        viewClick();
        postMoneyConfig();
        postGetUserAccountDetail();
        // Pay channels are requested only when none are held yet, so reopening this screen does
        // not query them again.
        if (PayHttpHelper.getBeans().size() == 0) {
            PayHttpHelper.postQueryAppPayChannel();
        }
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        setBanner();
    }

    private void postGetUserAccountDetail() {
        // Refreshes VIP status with an empty callback; this screen does not use the result.
        HomeHelper.refreshVip(new FinishListener() {
            @Override
            public void doneFinish() {
            }
        });
    }

    /**
     * 获取VIP商品配置，有缓存时直接使用缓存
     */
    private void postMoneyConfig(){
        // Holds the JSON that the success path below writes. If it parses to a non-empty list, no
        // request is sent. If those items contain no showType 0 entry, the adapter gets an empty
        // list and no request is sent.
        String string = DataHandler.buyProductItemsSubVip;
        if(string !=null){
            Gson gson = new Gson();
            Type type = new TypeToken<List<MoneyConfigBean>>() {}.getType();
            List<MoneyConfigBean> dataBean = gson.fromJson(DataHandler.buyProductItemsSubVip, type);
            if (dataBean != null && dataBean.size() > 0) {
                mBeans = new ArrayList<>();
                for (int i = 0; i < dataBean.size(); i++) {
                    // Items whose showType is not 0 are left out of both the list and the purchase
                    // choice.
                    if (dataBean.get(i).getShowType() == 0) {
                        mBeans.add(dataBean.get(i));
                    }
                }
                adapter.setDataSource(mBeans);
                // Billing is set up and queried only after the adapter has a list, on both the
                // cached path and the network path.
                GPPayManager.getInstance().initGP(MYApplication.getAppContext());
                GPPayManager.getInstance().queryGPVip();
                return;
            }
        }

        // Unlike the account calls, this request has no auth part, only the business part with
        // these fixed fields.
        MoneyConfigResponse body = new MoneyConfigResponse();
        body.setType(2);
        body.setChannel(0);
        body.setItemType(3);
        body.setPackageAppId("YOUR_APP_ID");
        body.setAppId("YOUR_APP_ID");
        ResponseBody<MoneyConfigResponse> responseBody = new ResponseBody<>();
        responseBody.setBusiness(body);
        AccountDataManager.getInstance().postMoneyConfig(responseBody, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<BaseResponse<List<MoneyConfigBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MoneyConfigBean>> response) {
                if (response.getCode() == 200) {
                    if (response.getData() != null) {
                        // Stores the full, unfiltered list, so a later opening of this screen
                        // takes the cached path and skips the request.
                        DataHandler.buyProductItemsSubVip = new Gson().toJson(response.getData());
                        mBeans = new ArrayList<>();
                        for (int i = 0; i < response.getData().size(); i++) {
                            if (response.getData().get(i).getShowType() == 0) {
                                mBeans.add(response.getData().get(i));
                            }
                        }
                        adapter.setDataSource(mBeans);
                        GPPayManager.getInstance().initGP(MYApplication.getAppContext());
                        GPPayManager.getInstance().queryGPVip();
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure mBeans stays as it was, null on first load, so Continue does nothing.
                Logger.d("", errorMsg);
            }
        }));
    }

    private void setBanner() {
        banners = new ArrayList<>();
        banners.add(new PagerItemBean("See secrets of women", "Get closer to women that you like", R.mipmap.vip_banner_1));
        banners.add(new PagerItemBean("Unlimited Likes", "Swipe right as mush as you want", R.mipmap.vip_banner_2));
        banners.add(new PagerItemBean("Unlock video call", "Video call woman instantly when you like her", R.mipmap.vip_banner_3));
        banners.add(new PagerItemBean("Unlock free chat", "Chat with her with unlimited times", R.mipmap.vip_banner_4));
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // A huge count makes the banner scroll with no end. Each page position is folded
                // back onto the four entries by modulo.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View root = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_image, container, false);
                ImageView imageView = root.findViewById(R.id.imageView);
                // With four banners, position 6 becomes 6 % 4 = 2, the third image.
                position = position % banners.size();
                imageView.setImageResource(banners.get(position).getImg());
                // The ImageView is taken out of its inflated root and added on its own. The page
                // object is therefore the ImageView itself, which isViewFromObject compares and
                // destroyItem removes.
                if (imageView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) imageView.getParent();
                    parent.removeView(imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
        // The title callbacks use the same modulo, so each caption matches the image at that
        // position.
        binding.looperPager.setData(pagerAdapter, new LooperPager.BindTitleLisener() {
            @Override
            public int getListSize() {
                return banners.size();
            }

            @Override
            public String getTitle(int position) {
                return banners.get(position % banners.size()).getText();
            }

            @Override
            public String getTitle2(int position) {
                return banners.get(position % banners.size()).getText2();
            }
        });
    }

    private void viewClick() {
        //隐私协议
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipOpenActivity.this, WebViewActivity.class)
                        .putExtra("webview_url", "https://video.app.example/protocols/v1/privacy.html")
                        .putExtra("webview_title", getString(R.string.str_privacy_policy)));
            }
        });
        //用户协议
        binding.tvUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipOpenActivity.this, WebViewActivity.class)
                        .putExtra("webview_url", "https://video.app.example/protocols/v1/agreement.html")
                        .putExtra("webview_title", getString(R.string.str_user_agreement)));
            }
        });
        adapter.setListener(new VipListAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                mPosition = position;
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeans != null && mBeans.size() > 0) {
                    PaymentMethodDialog dialog = new PaymentMethodDialog();
                    // Passes the product at the selected index to the dialog before it is shown.
                    dialog.getData(mBeans.get(mPosition));
                    dialog.show(getSupportFragmentManager(), AppConstants.TAG);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recommend logic runs only for non-VIP users.
        if (!HomeHelper.isVip()) {
            PrefsStore prefs = PreferenceHelper.getPrefs();
            long time = 0;
            try {
                // The time defaults to 0 when missing, and any read exception also leaves it 0,
                // which leads to the full-hour branch below.
                time =  prefs.prefs.getLong("RECOMMEND_TIME", 0);
            }catch (Exception e){

            }

            // Trace by flag and time. Flag false: set it true and show nothing. Flag true with
            // time 0: show the dialog with 3,600,000 (one hour in milliseconds). Flag true with
            // time between 1 and 3,599,999: show it with that time. Flag true with time of
            // 3,600,000 or more: clear the flag and show nothing.
            if (myApplication.getVipOpen()) {
                if(time>0){
                    if(time<1*60*60*1000){
                        // The copy is needed because time is reassigned in the try block, so the
                        // Runnable cannot capture it directly.
                        long finalTime = time;
                        // Posts after 1000 ms, when this activity is already gone. The dialog is
                        // shown through ActivityStack's dialog manager and is skipped if that
                        // manager is null.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VipRecommendDialog dialog = new VipRecommendDialog();
                                dialog.setData(finalTime);
                                FragmentManager fm = ActivityStack.instance.dialogManager();
                                if (fm == null) {
                                    return;
                                }
                                dialog.show(fm, AppConstants.TAG);
                            }
                        }, 1000);
                    }else{
                        myApplication.setVipOpen(false);
                    }
                }else{
                    // Time 0 means no stored value, so the dialog gets the full one-hour value.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VipRecommendDialog dialog = new VipRecommendDialog();
                            dialog.setData(1*60*60*1000);
                            FragmentManager fm = ActivityStack.instance.dialogManager();
                            if (fm == null) {
                                return;
                            }
                            dialog.show(fm, AppConstants.TAG);
                        }
                    }, 1000);
                }
            } else {
                // The first close by a non-VIP user only arms the flag; a later close can then
                // show the dialog.
                myApplication.setVipOpen(true);
            }

        }
    }
}
