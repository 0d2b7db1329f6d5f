/*
 * A tab title that implements the indicator library's title interface, whose onSelected and
 * onDeselected switch its look when its page changes. The setters only store colours, sizes and
 * boldness, except that the normal colour and normal size are applied at once; the selected ones
 * wait for onSelected. Deselecting always restores the normal colour, the normal size and the
 * default typeface, whatever bold was set to.
 */
package com.valmelor.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title that switches colour and text size when its page is selected, and is bold then if
 * asked to be.
 */
public class ColorFlipPagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor, selectedColor;
    /**
     * Both sizes default to 16 sp, so until setSize is called the text size does not change on
     * selection.
     */
    private int selectedSize = 16, normalSize = 16;
    private boolean bold;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten dp of side padding in pixels, e.g. 30 px at density 3; there is no vertical padding.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /** Text sizes in sp, selected and not. */
    public void setSize(int selectedSize, int normalSize) {
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
        setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
        setTypeface(Typeface.DEFAULT);
    }
}
