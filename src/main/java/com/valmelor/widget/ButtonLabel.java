package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word by an image button, which android:labelFor names (a view in one of the word's
 * parents): it shows while the button shows, and a tap on the word taps the button.
 */
public class ButtonLabel extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    public ButtonLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            View button = button();
            if (button != null) button.performClick();
        });
    }

    private View button() {
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            View button = ((View) p).findViewById(getLabelFor());
            if (button != null) return button;
        }
        return null;
    }

    @Override
    public boolean onPreDraw() {
        View button = button();
        if (button == null || button.getVisibility() == getVisibility()) return true;
        setVisibility(button.getVisibility());
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }
}
