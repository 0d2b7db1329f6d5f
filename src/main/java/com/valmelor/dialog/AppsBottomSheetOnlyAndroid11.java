/*
 * Shows a full-width bottom dialog that lists payment apps. The list is parsed from the JSON
 * config value "upi_app". Picking an app passes it to choiceListener and closes the dialog, and
 * the cancel button closes it without a choice. Back presses and outside taps are ignored, so one
 * of these two actions is needed to leave.
 */
package com.valmelor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AppsBottomSheetOnlyAndroid11 extends Dialog {
    public ChoiceListener choiceListener;

    public interface ChoiceListener {
        void choice(PayConfigBean payConfigBean);
    }

    private RecyclerView mRecyclerView;

    public AppsBottomSheetOnlyAndroid11(Activity context, ChoiceListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.choiceListener = listener;
        View layout = View.inflate(getContext(), R.layout.layout_app_list, null);
        setContentView(layout);

        Window window = getWindow();
        // The dialog is pinned to the bottom with no decor padding. It takes the full screen width
        // and its height wraps the content.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // Back and outside touches do not dismiss, so only the cancel button or a choice closes
        // the sheet.
        setCancelable(false);

        mRecyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);

        layout.findViewById(R.id.cancelPayment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Read as a JSON array of PayConfigBean; Gson returns null for a null or empty string.
        String upi_app = AppConfigHelper.getVaueByKey("upi_app");
        List<PayConfigBean> beans = (List) new Gson().fromJson(upi_app, new TypeToken<ArrayList<PayConfigBean>>() {
        }.getType());
        // When nothing parses, no adapter is set, so the list stays empty and only cancel is
        // useful.
        if (beans != null && beans.size() > 0) {
            mRecyclerView.setAdapter(new AppsAdapterServiceOnlyAndroid11(context, beans, new AppsAdapterServiceOnlyAndroid11.ClickListener() {
                @Override
                public void click(PayConfigBean info) {

                    // The choice is delivered before dismiss, so the listener runs while the
                    // dialog is still showing.
                    choiceListener.choice(info);
                    dismiss();
                }
            }));

        }
    }
}
