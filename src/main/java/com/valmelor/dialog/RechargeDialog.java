/*
 * Shows the user's coin balance and a two-column grid of purchase options, then opens
 * PaymentMethodDialog for the chosen option. Options come from a JSON cache in DataHandler when
 * present. Otherwise postMoneyConfig requests them, and a successful reply fills that cache. Once
 * options are shown, the Google Play billing helper is initialised and queried. onCreateDialog
 * only inflates the layout. onStart sizes the window and then runs initView, viewClick and
 * postMoneyConfig in that order, since viewClick and setUI use the adapter that initView creates.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmelor.DataHandler;
import com.valmelor.MYApplication;
import com.valmelor.adapter.RechargeAdapter;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.MoneyConfigBean;
import com.valmelor.data.bean.MoneyConfigResponse;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.helper.GPPayManager;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.RechargeDialogLayoutBinding;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.UIUtils;
import com.valmelor.widget.SpacesItemDecoration;

import app.base.AppConstants;
import androidx.appcompat.app.AppCompatDialog;
import lib.logger.core.Logger;

import java.lang.reflect.Type;
import java.util.List;

public class RechargeDialog extends AppConstants {

    private RechargeDialogLayoutBinding binding;
    private RechargeAdapter adapter;
    /**
     * Starts at 0, so pressing Buy without selecting uses the first option. The adapter's select
     * callback updates it.
     */
    private int mPosition = 0;
    /**
     * Set by setUI from a non-empty parsed list. While null, the Buy button treats the dialog as
     * having nothing to sell.
     */
    private List<MoneyConfigBean> mBean;

    private void initView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        binding.rechargeRv.setLayoutManager(manager);
        // onStart can run more than once, and this count check stops a second 2 dp spacing
        // decoration from being added.
        if (binding.rechargeRv.getItemDecorationCount() == 0) {
            binding.rechargeRv.addItemDecoration(new SpacesItemDecoration(UIUtils.dp2px(getContext(), 2.0), UIUtils.dp2px(getContext(), 2.0)));
        }
        // A new adapter is built on each start, so the listener from viewClick and the data from
        // setUI must come after this.
        adapter = new RechargeAdapter(getActivity());

        binding.rechargeRv.setAdapter(adapter);
        postGetUserAccountDetail();
    }

    private void postGetUserAccountDetail() {
        // Set from HomeHelper's gold value each time initView runs.
        binding.topCoinsNumber.setText(HomeHelper.getUserGold() + "");
    }

    private void postMoneyConfig() {
        // the product list is cached as JSON after the first successful request
        if (DataHandler.buyProductItemsInAppBeans != null) {
            // On a cache hit no request is sent. The cached JSON is parsed by setUI before billing
            // starts, the same as in the network path.
            setUI();
            GPPayManager.getInstance().initGP(MYApplication.getAppContext());
            GPPayManager.getInstance().queryGPBean();
        } else {
            MoneyConfigResponse response = new MoneyConfigResponse();
            response.setType(0);
            response.setChannel(0);
            response.setItemType(1);
            response.setPackageAppId("YOUR_APP_ID");
            response.setAppId("YOUR_APP_ID");


            ResponseBody body = new ResponseBody();
            body.setBusiness(response);
            AccountDataManager.getInstance().postMoneyConfig(body,
                    new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<BaseResponse<List<MoneyConfigBean>>>() {
                        @Override
                        public void onFault(String message) {
                            Logger.error("", message);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<MoneyConfigBean>> t) {
                            // Only code 200 with data fills the cache. Any other reply leaves it
                            // null, so the next start requests again.
                            if (t.getCode() == 200 && t.getData() != null) {
                                // Storing the list as JSON lets both paths go through the same
                                // parsing step in setUI.
                                DataHandler.buyProductItemsInAppBeans = new Gson().toJson(t.getData());

                                setUI();
                                GPPayManager.getInstance().initGP(MYApplication.getAppContext());
                                GPPayManager.getInstance().queryGPBean();
                            }
                        }
                    }));
        }
    }

    /**
     * Parses the cached JSON. A null or empty result leaves mBean and the adapter's data
     * untouched.
     */
    private void setUI() {
        Gson gson = new Gson();
        Type type = new TypeToken<List<MoneyConfigBean>>() {
        }.getType();
        List<MoneyConfigBean> moneyConfigResponse = gson.fromJson(DataHandler.buyProductItemsInAppBeans, type);

        if (moneyConfigResponse != null && moneyConfigResponse.size() != 0) {

            mBean = moneyConfigResponse;
            adapter.setDataSource(moneyConfigResponse);
        }
    }

    private void viewClick() {
        adapter.setListener(new RechargeAdapter.SelectListener() {
            @Override
            public void selectPosition(int position) {
                mPosition = position;
            }
        });
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no options loaded, Buy only closes the dialog.
                if (mBean == null) {
                    dismiss();
                } else {
                    PaymentMethodDialog dialog = new PaymentMethodDialog();
                    dialog.getData(mBean.get(mPosition));
                    // Shown through the child fragment manager, so the payment dialog belongs to
                    // this dialog's fragment.
                    dialog.show(getChildFragmentManager(), AppConstants.TAG);
                }

            }
        });
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = RechargeDialogLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // The width is 320 dp converted to pixels and the height wraps the content. Window
            // setup is skipped when getDialog returns null.
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 320.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        viewClick();
        postMoneyConfig();
    }

}
