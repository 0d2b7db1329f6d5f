/*
 * Shows a bottom sheet of recommended profiles from the account service, two at a time in a
 * horizontal list. onCreateDialog inflates the binding and calls initView, which sends the first
 * getData request and wires up the list, the close button and the refresh button. getData sets a
 * price ceiling from the user's gold and the free-card price, then splits the reply: the first two
 * entries go to the adapter and the rest wait in the all field. Each refresh click takes the next
 * two from all, or requests again when fewer than two remain. Tapping a row starts a live call
 * once camera and audio permission are held.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmelor.DataHandler;
import com.valmelor.data.BaseAo;
import com.valmelor.data.BaseResponse;
import com.valmelor.data.OnSuccessAndFaultListener;
import com.valmelor.data.OnSuccessAndFaultSub;
import com.valmelor.data.account.AccountDataManager;
import com.valmelor.data.bean.AngleListNewBean;
import com.valmelor.data.bean.ResponseBody;
import com.valmelor.helper.SimplePaddingDecoration;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.DialogReclistBinding;
import com.valmelor.util.HomeHelper;
import com.valmelor.util.ImageLoadUtils;

import app.base.AppConstants;
import app.base.core.utils.DensityUtils;
import g.m.a.permission.PermissionHelper;
import g.m.a.permission.PermissionUtils;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

public class RecListDialog extends AppConstants {

    /**
     * Created in onCreateDialog; both initView and getData's reply callback read it, so neither
     * may run before inflation.
     */
    private DialogReclistBinding binding;

    /**
     * Entries not yet shown. Refresh takes from the front two at a time, and each non-empty reply
     * to getData replaces the list.
     */
    private List<AngleListNewBean> all = new ArrayList<>();
    /**
     * The adapter is created with the object, so getData's callback can call setNewData even if
     * the reply arrives before setAdapter. getData and refresh give it at most two items at a
     * time.
     */
    public BaseQuickAdapter<AngleListNewBean, BaseViewHolder> adapter = new BaseQuickAdapter<AngleListNewBean, BaseViewHolder>(R.layout.item_popular_list_rec) {
        @Override
        public void convert(BaseViewHolder helper, final AngleListNewBean item) {

            ImageLoadUtils.loadImg(((ImageView) helper.getView(R.id.item_image)), item.getHeadImg());


            // When the nickname is empty, the name view keeps whatever text the layout or a
            // recycled row left in it.
            if (!TextUtils.isEmpty(item.getNickName()))
                ((TextView) helper.getView(R.id.name)).setText(item.getNickName());

            ((TextView) helper.getView(R.id.age)).setText("," + item.getAge());

            // Status 0 is online, 1 is busy and 2 is offline. A null status or any other code
            // leaves both views as they were.
            if (item.getStatus() != null) {
                TextView online_state = ((TextView) helper.getView(R.id.online_state));
                TextView online_tv = ((TextView) helper.getView(R.id.online_tv));
                switch (item.getStatus()) {
                    case 0:
                        online_state.setBackgroundResource(R.drawable.shape_state_on_line);
                        online_tv.setText("online");
                        break;
                    case 1:
                        online_state.setBackgroundResource(R.drawable.shape_state_busy_line);
                        online_tv.setText("busy");
                        break;
                    case 2:
                        online_state.setBackgroundResource(R.drawable.shape_state_off_line);
                        online_tv.setText("offline");
                        break;
                }
            }

            ImageView callImg = (ImageView) helper.getView(R.id.call_img);
            // The icon and the click handler both ask showFreeState about the same price. A row
            // that shows the free icon is therefore the one that sets the free-card flag on tap.
            if (HomeHelper.showFreeState(item.getPrice()))
                callImg.setImageResource(R.mipmap.iv_call_free_round);
            else
                callImg.setImageResource(R.mipmap.icon_popular_video);

            View priceLin = helper.getView(R.id.price_lin);
            TextView itemPrice = (TextView) helper.getView(R.id.item_price);
            // Only VIP users see the per-minute price, for example "50/min". For everyone else the
            // whole price row is GONE and takes no space.
            if (HomeHelper.isVip()) {
                priceLin.setVisibility(View.VISIBLE);
                itemPrice.setText(item.getPrice() + "/min");
            } else {
                priceLin.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so on a recycled view it always refers to
            // the item bound last.
            helper.getView(R.id.item_view).setOnClickListener(v -> {
                // Both camera and audio permission are needed. If either is missing, the tap only
                // asks for them, and the user must tap again after granting.
                if (PermissionUtils.hasCameraPermission() && PermissionUtils.hasRecordAudioPermission()) {
                    if (HomeHelper.showFreeState(item.getPrice())) {
                        // The global flag is set before startLiveActivity runs, so it is already
                        // true when that call happens.
                        DataHandler.userFreeCard = true;
                    }
                    // The sheet closes first, then the live screen is started with the entry's uid
                    // as a string.
                    dismiss();
                    HomeHelper.startLiveActivity(getActivity(), String.valueOf(item.uid));
                } else {
                    checkPermission();
                }
            });
        }
    };

    private void checkPermission() {
        // This only starts the permission request. The result is not handled here, so the row
        // click has to be repeated.
        PermissionHelper.requestCameraAndAudio(getActivity());
    }

    /**
     * Requests a page of up to 30 entries, filtered by linkPriceLimit.
     */
    private void getData() {
        BaseAo ao = new BaseAo();
        ao.pageSize = 30;
        // The limit is the larger of the free-card price and the user's gold. With a free-card
        // price of 60 and 200 gold the limit is 200; with 40 gold, or exactly 60, it stays 60.
        int freecardlinkPrice = HomeHelper.getFreecardlinkPrice();
        if (freecardlinkPrice < HomeHelper.getUserGold()) {
            try {
                // The gold value is turned into text and parsed back to int. If parsing throws,
                // the limit falls back to the free-card price.
                ao.linkPriceLimit = Integer.parseInt(HomeHelper.getUserGold() + "");
            } catch (Exception e) {
                ao.linkPriceLimit = freecardlinkPrice;
            }
        } else {
            ao.linkPriceLimit = freecardlinkPrice;
        }

        ResponseBody body = new ResponseBody();
        body.setBusiness(ao);
        // The reply arrives asynchronously, so the rows appear only after initView has already
        // returned.
        AccountDataManager.getInstance().queryLinkRecList(body,
                new OnSuccessAndFaultSub(
                        new OnSuccessAndFaultListener<BaseResponse<List<AngleListNewBean>>>() {
                            @Override
                            public void onSuccess(BaseResponse<List<AngleListNewBean>> t) {
                                // A null or empty reply hides grop1 and shows group2 in its place.
                                // The all list and the adapter's rows are left as they were.
                                if (t == null || t.getData() == null || t.getData().size() == 0) {
                                    binding.grop1.setVisibility(View.GONE);
                                    binding.group2.setVisibility(View.VISIBLE);
                                } else {
                                    all = t.getData();
                                    // show the first two and keep the rest for the refresh button
                                    if (all.size() > 2) {
                                        // For example, a reply of 5 shows entries 0 and 1 and
                                        // keeps 3 in all. Removing index 0 twice drops the first
                                        // two, because the list shifts after each removal.
                                        ArrayList<AngleListNewBean> top = new ArrayList<>();
                                        top.add(all.get(0));
                                        top.add(all.get(1));
                                        adapter.setNewData(top);
                                        all.remove(0);
                                        all.remove(0);
                                    } else {
                                        // With one or two entries, the adapter receives the all
                                        // list itself and all keeps them. With two, the first
                                        // refresh shows the same pair again and empties all; with
                                        // one, refresh finds fewer than two and requests again.
                                        adapter.setNewData(all);
                                    }
                                }
                            }

                            @Override
                            public void onFault(String e) {

                            }
                        }));
    }

    public void initView() {
        // The request goes out before the RecyclerView is configured. This works because the reply
        // is handled later and the adapter field already exists.
        getData();
        // The horizontal layout places the rows side by side, and the padding decoration uses 6 dp
        // converted to pixels.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int padding6 = DensityUtils.dp2px(6.0F);
        binding.recyclerView.addItemDecoration(
                new SimplePaddingDecoration(padding6, padding6, 0, 0));
        binding.recyclerView.setAdapter(adapter);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show the next two cached entries, or reload when fewer are left
                if (all.size() >= 2) {
                    // With 3 cached entries, one click shows two of them and leaves one, so the
                    // next click reloads.
                    ArrayList<AngleListNewBean> top = new ArrayList<>();
                    top.add(all.get(0));
                    top.add(all.get(1));
                    adapter.setNewData(top);
                    all.remove(0);
                    all.remove(0);
                } else {
                    // A new request replaces all only when its reply is non-empty. Any single
                    // leftover entry is then dropped.
                    getData();
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // initView runs only after the binding is inflated and set as content, because it uses
        // binding straight away.
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = DialogReclistBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        initView();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            // The window is only touched when getDialog returns one: full width, height wrapping
            // the content, pinned to the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Returns the same layout that DialogReclistBinding inflates. onCreateDialog does not call it.
     */
    public int getLayoutId() {
        return R.layout.dialog_reclist;
    }

}
