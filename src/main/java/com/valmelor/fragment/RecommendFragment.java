/*
 * Builds a screen with a two-tab pager whose scrolling tab strip follows the pager, plus a
 * language-picker popup and a rank button that opens a web page. onCreateView inflates the
 * binding, initView sizes the root and builds the tabs, viewClick wires the buttons, and then the
 * fragment registers on the default EventBus. The popup keeps the chosen language code in mLang,
 * highlights the matching option and broadcasts each choice as a "Select_Language" message.
 * Incoming messages either jump the pager to its first page or show or hide the bottom guide
 * image. Every method reads binding, so none may run before onCreateView assigns it.
 */
package com.valmelor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmelor.DataHandler;
import com.valmelor.activity.WebViewActivity;
import com.valmelor.adapter.RecommendIndicatorAdapter;
import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.RecommendLayoutBinding;
import com.valmelor.widget.ColorFlipPagerTitleView;

import app.storage.prefs.PreferenceHelper;
import com.valmelor.helper.StatusBarUtil;
import app.base.LifecycleFragment;
import app.base.core.utils.DensityUtils;
import app.activity.event.EventMessage;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends LifecycleFragment {
    /**
     * Supplies the pager's pages; built from the child fragment manager, so the page fragments are
     * nested under this fragment.
     */
    private RecommendIndicatorAdapter adapter;

    /**
     * Null until onCreateView; initView, viewClick, the popup builder and the event handler all
     * dereference it.
     */
    private RecommendLayoutBinding binding;
    /**
     * Read by the navigator adapter on each getCount and getTitleView call, so the array's order
     * is the tab order and an index is both a title and the pager page it selects.
     */
    public String[] names = new String[]{"Popular","Star"};
    /**
     * Current language code, starting at "ALL"; it lives on the fragment, so reopening the popup
     * highlights the last choice.
     */
    private String mLang = "ALL";
    
    private void initView() {
        // The cast requires rlRecommendRoot's parent to give it RelativeLayout params, or this
        // throws ClassCastException.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) binding.rlRecommendRoot.getLayoutParams();
        mLayoutParams.height = StatusBarUtil.getScreenHeight(getContext());
        // Setting the params back is what makes the view re-lay out at the full screen height.
        binding.rlRecommendRoot.setLayoutParams(mLayoutParams);

        // Tab navigator bound to the view pager
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Scrolls the strip so the selected title sits about 65% of the way across its width.
        commonNavigator.setScrollPivotX(0.65f);
        // Titles keep their natural widths and the strip scrolls, instead of stretching them to
        // fill the width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two names give two tabs.
                return names.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed lineWidth below (10dp) whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtils.dp2px(3));
                indicator.setLineWidth(DensityUtils.dp2px(10));
                indicator.setRoundRadius(DensityUtils.dp2px(3));
                // Different interpolators for the start and end edges make the line stretch and
                // then shrink while a page is swiped.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Colours are taken by page position modulo the count, so page 0 uses the first
                // colour, page 1 the second, and a swipe between them blends the two.
                indicator.setColors(Color.parseColor("#FFD526"), Color.parseColor("#FF10A5"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One title view per index; normal and selected colours are swapped by the widget
                // as the pager scrolls.
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(names[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setBold(true);
                simplePagerTitleView.setSize(24, 18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured as final, so each title jumps to its own page; the
                        // indicator follows through the binding set up below.
                        binding.recommendVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        // Child fragment manager keeps the pages tied to this fragment's lifecycle.
        adapter = new RecommendIndicatorAdapter(getChildFragmentManager(),1);
        binding.recommendVp.setAdapter(adapter);
        // The navigator must be set on the indicator before binding, so the bind has a navigator
        // to forward scroll and selection events to.
        binding.tabIndicator.setNavigator(commonNavigator);
        // Relays the pager's scroll and page-selected callbacks to the indicator; title taps
        // travel the other way through setCurrentItem.
        ViewPagerHelper.bind(binding.tabIndicator, binding.recommendVp);
    }

    /**
     * Builds a fresh popup on each tap; the seven option views are locals captured by their
     * listeners, so they exist only for this popup.
     */
    private void setpopupwindow(View v) {
        View view = getLayoutInflater().inflate(R.layout.select_language_popupwindow, null);
        // Passing true makes the popup focusable, so it takes input and the back key can close it.
        PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        TextView all = view.findViewById(R.id.all);
        TextView english = view.findViewById(R.id.english);
        TextView hindi1 = view.findViewById(R.id.hindi1);
        TextView hindi2 = view.findViewById(R.id.hindi2);
        TextView malayalam = view.findViewById(R.id.malayalam);
        TextView arabic = view.findViewById(R.id.arabic);
        TextView telugu = view.findViewById(R.id.telugu);
        // A non-null background lets the popup close on a touch outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // Drops the popup below the anchor, which is the language icon, shifted 20dp down.
        popupWindow.showAsDropDown(v, 0, DensityUtils.dp2px(20f));
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);
        // Only the option whose code equals mLang starts highlighted; the rest keep their layout
        // look, and a code matching none leaves all plain.
        if (mLang.equals("ALL")) {
            all.setBackgroundResource(R.drawable.shape_call_20dp);
            all.setTextColor(Color.WHITE);
        } else if (mLang.equals("EN")) {
            english.setBackgroundResource(R.drawable.shape_call_20dp);
            english.setTextColor(Color.WHITE);
        } else if (mLang.equals("HI")) {
            hindi1.setBackgroundResource(R.drawable.shape_call_20dp);
            hindi1.setTextColor(Color.WHITE);
        } else if (mLang.equals("TA")) {
            hindi2.setBackgroundResource(R.drawable.shape_call_20dp);
            hindi2.setTextColor(Color.WHITE);
        } else if (mLang.equals("MA")) {
            malayalam.setBackgroundResource(R.drawable.shape_call_20dp);
            malayalam.setTextColor(Color.WHITE);
        } else if (mLang.equals("AR")) {
            arabic.setBackgroundResource(R.drawable.shape_call_20dp);
            arabic.setTextColor(Color.WHITE);
        }else if (mLang.equals("TE")) {
            telugu.setBackgroundResource(R.drawable.shape_call_20dp);
            telugu.setTextColor(Color.WHITE);
        } 
        // Each option listener follows one pattern: highlight itself, set mLang, reset the other
        // six to the white shape and grey text, post the code, then dismiss. The mapping is all to
        // ALL, english to EN, hindi1 to HI, hindi2 to TA, malayalam to MA, arabic to AR and telugu
        // to TE, and must stay in step with the highlight chain above.
        all.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                all.setBackgroundResource(R.drawable.shape_call_20dp);
                all.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "ALL";
                english.setBackgroundResource(R.drawable.shape_label_20dp_white);
                english.setTextColor(Color.parseColor("#9E9E9E"));
                hindi1.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi1.setTextColor(Color.parseColor("#9E9E9E"));
                hindi2.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi2.setTextColor(Color.parseColor("#9E9E9E"));
                malayalam.setBackgroundResource(R.drawable.shape_label_20dp_white);
                malayalam.setTextColor(Color.parseColor("#9E9E9E"));
                arabic.setBackgroundResource(R.drawable.shape_label_20dp_white);
                arabic.setTextColor(Color.parseColor("#9E9E9E"));
                telugu.setBackgroundResource(R.drawable.shape_label_20dp_white);
                telugu.setTextColor(Color.parseColor("#9E9E9E"));
                // Posted after mLang changes so subscribers receive the new code; this fragment's
                // own handler ignores this type.
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                // Dismissing last keeps the popup's views alive through the restyling above.
                popupWindow.dismiss();
            }
        });
        // Same pattern, code "EN".
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                english.setBackgroundResource(R.drawable.shape_call_20dp);
                english.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "EN";
                all.setBackgroundResource(R.drawable.shape_label_20dp_white);
                all.setTextColor(Color.parseColor("#9E9E9E"));
                hindi1.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi1.setTextColor(Color.parseColor("#9E9E9E"));
                hindi2.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi2.setTextColor(Color.parseColor("#9E9E9E"));
                malayalam.setBackgroundResource(R.drawable.shape_label_20dp_white);
                malayalam.setTextColor(Color.parseColor("#9E9E9E"));
                arabic.setBackgroundResource(R.drawable.shape_label_20dp_white);
                arabic.setTextColor(Color.parseColor("#9E9E9E"));
                telugu.setBackgroundResource(R.drawable.shape_label_20dp_white);
                telugu.setTextColor(Color.parseColor("#9E9E9E"));
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                popupWindow.dismiss();
            }
        });
        // Same pattern, code "HI".
        hindi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hindi1.setBackgroundResource(R.drawable.shape_call_20dp);
                hindi1.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "HI";
                all.setBackgroundResource(R.drawable.shape_label_20dp_white);
                all.setTextColor(Color.parseColor("#9E9E9E"));
                english.setBackgroundResource(R.drawable.shape_label_20dp_white);
                english.setTextColor(Color.parseColor("#9E9E9E"));
                hindi2.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi2.setTextColor(Color.parseColor("#9E9E9E"));
                malayalam.setBackgroundResource(R.drawable.shape_label_20dp_white);
                malayalam.setTextColor(Color.parseColor("#9E9E9E"));
                arabic.setBackgroundResource(R.drawable.shape_label_20dp_white);
                arabic.setTextColor(Color.parseColor("#9E9E9E"));
                telugu.setBackgroundResource(R.drawable.shape_label_20dp_white);
                telugu.setTextColor(Color.parseColor("#9E9E9E"));
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                popupWindow.dismiss();
            }
        });
        // Same pattern, code "TA".
        hindi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hindi2.setBackgroundResource(R.drawable.shape_call_20dp);
                hindi2.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "TA";
                all.setBackgroundResource(R.drawable.shape_label_20dp_white);
                all.setTextColor(Color.parseColor("#9E9E9E"));
                english.setBackgroundResource(R.drawable.shape_label_20dp_white);
                english.setTextColor(Color.parseColor("#9E9E9E"));
                hindi1.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi1.setTextColor(Color.parseColor("#9E9E9E"));
                malayalam.setBackgroundResource(R.drawable.shape_label_20dp_white);
                malayalam.setTextColor(Color.parseColor("#9E9E9E"));
                arabic.setBackgroundResource(R.drawable.shape_label_20dp_white);
                arabic.setTextColor(Color.parseColor("#9E9E9E"));
                telugu.setBackgroundResource(R.drawable.shape_label_20dp_white);
                telugu.setTextColor(Color.parseColor("#9E9E9E"));
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                popupWindow.dismiss();
            }
        });
        // Same pattern, code "MA".
        malayalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                malayalam.setBackgroundResource(R.drawable.shape_call_20dp);
                malayalam.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "MA";
                all.setBackgroundResource(R.drawable.shape_label_20dp_white);
                all.setTextColor(Color.parseColor("#9E9E9E"));
                english.setBackgroundResource(R.drawable.shape_label_20dp_white);
                english.setTextColor(Color.parseColor("#9E9E9E"));
                hindi1.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi1.setTextColor(Color.parseColor("#9E9E9E"));
                hindi2.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi2.setTextColor(Color.parseColor("#9E9E9E"));
                arabic.setBackgroundResource(R.drawable.shape_label_20dp_white);
                arabic.setTextColor(Color.parseColor("#9E9E9E"));
                telugu.setBackgroundResource(R.drawable.shape_label_20dp_white);
                telugu.setTextColor(Color.parseColor("#9E9E9E"));
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                popupWindow.dismiss();
            }
        });
        // Same pattern, code "AR".
        arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arabic.setBackgroundResource(R.drawable.shape_call_20dp);
                arabic.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "AR";
                all.setBackgroundResource(R.drawable.shape_label_20dp_white);
                all.setTextColor(Color.parseColor("#9E9E9E"));
                english.setBackgroundResource(R.drawable.shape_label_20dp_white);
                english.setTextColor(Color.parseColor("#9E9E9E"));
                hindi1.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi1.setTextColor(Color.parseColor("#9E9E9E"));
                hindi2.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi2.setTextColor(Color.parseColor("#9E9E9E"));
                malayalam.setBackgroundResource(R.drawable.shape_label_20dp_white);
                malayalam.setTextColor(Color.parseColor("#9E9E9E"));
                telugu.setBackgroundResource(R.drawable.shape_label_20dp_white);
                telugu.setTextColor(Color.parseColor("#9E9E9E"));
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                popupWindow.dismiss();
            }
        });

        // Same pattern, code "TE".
        telugu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telugu.setBackgroundResource(R.drawable.shape_call_20dp);
                telugu.setTextColor(Color.WHITE);
                mLang = "";
                mLang = "TE";
                all.setBackgroundResource(R.drawable.shape_label_20dp_white);
                all.setTextColor(Color.parseColor("#9E9E9E"));
                english.setBackgroundResource(R.drawable.shape_label_20dp_white);
                english.setTextColor(Color.parseColor("#9E9E9E"));
                hindi1.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi1.setTextColor(Color.parseColor("#9E9E9E"));
                hindi2.setBackgroundResource(R.drawable.shape_label_20dp_white);
                hindi2.setTextColor(Color.parseColor("#9E9E9E"));
                malayalam.setBackgroundResource(R.drawable.shape_label_20dp_white);
                malayalam.setTextColor(Color.parseColor("#9E9E9E"));
                arabic.setBackgroundResource(R.drawable.shape_label_20dp_white);
                arabic.setTextColor(Color.parseColor("#9E9E9E"));
                EventBus.getDefault().post(new EventMessage("Select_Language", mLang));
                popupWindow.dismiss();
            }
        });
    }
        

    private void viewClick() {
        // The clicked icon is passed as the anchor so the popup drops below it.
        binding.langImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setpopupwindow(v);
            }
        });

        // Visibility is decided once per view creation from DataHandler; a later change in the
        // flag is not picked up until the view is rebuilt.
        if(DataHandler.isShowThirdPay()){
            binding.ivRank.setVisibility(View.VISIBLE);
        }else {
            binding.ivRank.setVisibility(View.GONE);
        }
        binding.ivRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds link + "?" + appId + "&userId=" + stored id + "&token=" + stored token;
                // for id "42" and token "abc" the query ends "&userId=42&token=abc". Stored values
                // are appended as they are, and a missing preference yields an empty value such as
                // "userId=".
                String link = AppConfigHelper.getVaueByKey("rank_url");
                String param1 = "appId=YOUR_APP_ID";
                String param2 = param1 + "&userId=" + PreferenceHelper.getInstance().getString("userId", "");
                String param3 = param2 + "&token=" + PreferenceHelper.getInstance().getString("userToken", "");
                // WebViewActivity reads the URL and title from these extras; the title passed is
                // the fixed string "NO_TITLE".
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("webview_url", link + "?" + param3)
                        .putExtra("webview_title", "NO_TITLE"));
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container, so no parent layout params are applied to the root
        // here.
        binding = RecommendLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // initView and viewClick both need binding, so they run only after it is assigned.
        initView();
        viewClick();
        // EventBus throws if the same subscriber registers twice, so the check matters when the
        // view is rebuilt while the fragment instance is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration runs from the first onCreateView to onDestroy, so the subscriber stays
        // registered while a view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);

    }

    /**
     * MAIN mode delivers on the UI thread whatever thread posted, which the view changes below
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(EventMessage event) {
        if(TextUtils.equals(event.type,"ViewPage0")){
            // Returns the pager to the first tab.
            binding.recommendVp.setCurrentItem(0);
        }else if(TextUtils.equals(event.type,"iv_bottom_guide")){
            // The data is cast to String, so other types throw ClassCastException; any value other
            // than "VISIBLE", null included, hides the image.
            if (TextUtils.equals((String) event.data, "VISIBLE")) {
                binding.ivBottomGuide.setVisibility(View.VISIBLE);
            } else {
                binding.ivBottomGuide.setVisibility(View.GONE);
            }
        }
        // A separate if rather than else-if, but the types are distinct strings, so at most one
        // branch acts; both types drive the same guide image.
        if (TextUtils.equals(event.type, "guideviewback_show")) {
            if (TextUtils.equals((String) event.data, "VISIBLE")) {
                binding.ivBottomGuide.setVisibility(View.VISIBLE);
            } else {
                binding.ivBottomGuide.setVisibility(View.GONE);
            }
        }
    }
}
