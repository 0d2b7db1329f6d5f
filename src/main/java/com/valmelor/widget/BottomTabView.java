/*
 * Each tab is a row of views whose first entry is the tap target. selectTab marks every view of
 * the chosen row selected and clears all others, so their drawables can follow the selected state.
 * A tap tells the listener only after the tab is selected, and refreshUnreadNum drives a separate
 * badge view.
 */
package com.valmelor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valmelor.sefgk.databinding.WidgetBottomTabBinding;

/**
 * The home screen's five tabs: 0 home, 1 game, 2 recommend, 3 messages, 4 mine. The selected tab's
 * views are marked selected; a tap selects the tab and tells the listener its index.
 */
public class BottomTabView extends FrameLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int index);
    }

    private final WidgetBottomTabBinding binding;
    private final View[][] tabs;
    private OnTabSelectListener listener;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetBottomTabBinding.inflate(LayoutInflater.from(context), this, true);
        // The messages row has no text view, only its clickable area and its icon.
        tabs = new View[][]{
                {binding.viewHome, binding.imgHome, binding.tvHome},
                {binding.viewGame, binding.imgGame, binding.tvGame},
                {binding.viewQuality, binding.imgQuality, binding.tvQuality},
                {binding.viewMsg, binding.imgMsg},
                {binding.viewMine, binding.imgMine, binding.tvMine}};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i][0].setOnClickListener(v -> {
                selectTab(index);
                // The listener may be unset; calling selectTab directly never notifies it.
                if (listener != null) listener.onTabSelect(index);
            });
        }
        // The view starts with the badge hidden.
        refreshUnreadNum(0);
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * An index outside 0-4 clears every tab.
     */
    public void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            for (View view : tabs[i]) view.setSelected(i == index);
        }
    }

    /** The badge on the messages tab; hidden at 0, "99+" above 99. */
    public void refreshUnreadNum(int num) {
        binding.tvMessageNum.setVisibility(num > 0 ? VISIBLE : GONE);
        // A count of 5 shows "5" and 150 shows "99+"; a negative count hides the badge the same as
        // 0.
        binding.tvMessageNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
