/*
 * Shows an update prompt whose update button opens this app's listing in the Google Play Store
 * app, and whose close button dismisses it. The isMust flag makes the prompt mandatory by hiding
 * the close button and making it non-cancelable. The flag is kept both in a field and in the
 * arguments bundle, so a dialog that is rebuilt through the no-argument constructor reads it back
 * in onCreateDialog before onStart uses it.
 */
package com.valmelor.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valmelor.helper.AppConfigHelper;
import com.valmelor.sefgk.R;
import com.valmelor.sefgk.databinding.DialogUpdateBinding;
import com.valmelor.util.UIUtils;

import app.base.AppConstants;

public class UpdateDialog extends AppConstants {

    private boolean isMust;

    public DialogUpdateBinding binding;

    /** The system rebuilds a restored dialog with this one; isMust comes back from the arguments. */
    public UpdateDialog() {
    }

    /**
     * Writing the flag into the arguments is what lets a recreated instance recover it, since the
     * field alone would reset to false.
     */
    public UpdateDialog(boolean isMust) {
        this.isMust = isMust;
        Bundle args = new Bundle();
        args.putBoolean("isMust", isMust);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-reads the flag on every creation, so a restored dialog stays mandatory even though
        // its field started as false.
        if (getArguments() != null) isMust = getArguments().getBoolean("isMust");
        Dialog dialog = new AppCompatDialog(getContext(), R.style.Update_Dialog);

        // The binding is created here and used by onStart's listeners, so onStart depends on this
        // method having run first.
        binding = DialogUpdateBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();

            // Width is fixed at 320dp converted to pixels, and height follows the content.
            window.setLayout(UIUtils.dp2px(getContext(), 320), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // onStart can run more than once, and each run sets the click listeners again, replacing
        // the earlier ones.
        initView();
        viewClick();
        // With the close button gone and cancel disabled, back presses and outside touches no
        // longer dismiss the dialog, so the update button is the only action left.
        if (isMust) {
            binding.ivClose.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    private void initView() {

    }

    private void viewClick() {
        binding.tvUpdated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String apkPageName = AppConfigHelper.getVaueByKey("apkPageName");
                    // Falls back to "com.valmelor.sefgk" when the configured package name is null or
                    // empty.
                    Uri uri = Uri.parse("market://details?id=" + (TextUtils.isEmpty(apkPageName) ? "com.valmelor.sefgk" : apkPageName));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Limiting the intent to the Play Store package means a device without that
                    // app throws ActivityNotFoundException, which the empty catch absorbs, so the
                    // tap then does nothing.
                    intent.setPackage("com.android.vending");
                    // NEW_TASK lets the store open as a separate task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing with state loss allowed avoids an IllegalStateException when the host
                // has already saved its state.
                UpdateDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Drop a previous instance with the same tag before showing again
        Fragment fragment = manager.findFragmentByTag(tag);
        // The removal is a separate transaction committed before the show transaction, so any old
        // dialog with this tag is taken down first.
        if (fragment != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
