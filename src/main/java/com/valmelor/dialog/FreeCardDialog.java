/*
 * Shows how many free call cards the user has, and on every start sets
 * DataHandler.shorRecListDialog and stores localBuyVip as true. Tapping next closes it and, if
 * clickDone is set, runs it and then navigates. In HomeActivity it selects choice 2; elsewhere it
 * finishes the activity and posts "goRecommend". Both paths then post "ViewPage0" and, one second
 * later, "showAnchorPopularGuide".
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmelor.DataHandler;
import com.valmelor.MMKVConfigKey;
import com.valmelor.activity.HomeActivity;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.FreeCardDialogBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;
import app.activity.event.EventMessage;
import app.storage.prefs.PreferenceHelper;

public class FreeCardDialog extends AppConstants {
    private FreeCardDialogBinding binding;
    /**
     * Bound to the main looper so the delayed event is posted on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new androidx.appcompat.app.AppCompatDialog(getContext(), R.style.Update_Dialog);
        binding = FreeCardDialogBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(UIUtils.dp2px(getContext(), 320.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initView();
        // Both writes happen on every onStart, so each showing sets them again.
        DataHandler.shorRecListDialog = true;
        PreferenceHelper.getInstance().put(MMKVConfigKey.localBuyVip, true);
    }

    private void initView() {
        // With linkCardNum at 3, the text reads "Free Call Cards X3".
        binding.tvCardnum.setText("Free Call Cards X" + DataHandler.linkCardNum);

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // Without clickDone, next only closes the dialog, with no navigation or events.
                if (clickDone != null) {
                    clickDone.click();
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).setChoice(2);
                        dismiss();
                    } else {
                        getActivity().finish();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>("goRecommend"));
                        dismiss();
                    }

                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>("ViewPage0"));
                    // Runs 1000 ms after the tap through the main-looper handler, after the dialog
                    // has closed.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage<>("showAnchorPopularGuide"));
                        }
                    }, 1000L);
                }
            }
        });

    }

    public interface ClickDone {
        void click();
    }

    /**
     * Optional; it is set through setClickDoneListener and decides whether next does anything
     * beyond closing.
     */
    public ClickDone clickDone;

    public void setClickDoneListener(ClickDone clickDone) {
        this.clickDone = clickDone;
    }
}
