package g.common.lib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.base.AppConstants;

/**
 * A dialog built from a layout: the subclass names the layout and finds its views in
 * configureDialog. setCustomStyle and setDialogHeight must be called before the dialog is created
 * (the constructor is the place); the window then spans the screen width at that height, at the
 * bottom.
 */
public abstract class BaseDialog extends AppConstants {

    private int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void setDialogHeight(int height) {
        this.dialogHeight = height;
    }

    public void setCustomStyle(@StyleRes int style) {
        setStyle(STYLE_NORMAL, style);
    }

    public abstract void configureDialog(Dialog dialog, View view);

    @LayoutRes
    public abstract int configureContentViewRes();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(dialog.getContext()).inflate(configureContentViewRes(), null);
        dialog.setContentView(view);
        configureDialog(dialog, view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
