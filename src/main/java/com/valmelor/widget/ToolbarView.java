/*
 * Inflates the toolbar layout into itself and sets the title from the android:text attribute given
 * to this view in its layout. setOnClickListener wires the back icon, the title and the right-hand
 * view to the listener's three methods.
 */
package com.valmelor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.valmelor.sefgk.databinding.WidgetToolbarBinding;

/**
 * A screen's top bar: back, title and a right-hand action, each reported to the listener.
 */
public class ToolbarView extends FrameLayout {

    public interface OnClickToolbarListener {
        void onClickBack();

        void onClickTitle();

        void onClickRight();
    }

    private final WidgetToolbarBinding binding;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        // the title is the layout's android:text on this view
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // With no text attribute the value read is null, and the title is set from that.
        binding.tvTitle.setText(a.getText(0));
        a.recycle();
    }

    /**
     * An overload of View's setOnClickListener that takes a different parameter type; each lambda
     * captures the listener and calls it at click time, replacing earlier handlers on those three
     * views.
     */
    public void setOnClickListener(OnClickToolbarListener listener) {
        binding.imgBack.setOnClickListener(v -> listener.onClickBack());
        binding.tvTitle.setOnClickListener(v -> listener.onClickTitle());
        binding.tvRight.setOnClickListener(v -> listener.onClickRight());
    }
}
