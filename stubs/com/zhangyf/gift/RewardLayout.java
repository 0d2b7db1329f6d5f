/*
 * Stand-in for RewardLayout (a gift-combo view library, not served here): a vertical LinearLayout that
 * queues the gifts put() into it and shows them, at most MAX_SHOWN at a time, as item views inflated
 * from the app's gift_animation_item layout (the library takes its item layout from XML; the app's
 * layout sets none). A gift the adapter's checkUnique matches with a shown one updates that item
 * (onUpdate, a combo); another gets a new item (generateBean, onInit, addAnim). An item that gets no
 * combo for STAY_MS ends (onComboEnd), leaves with outAnim and is removed (onKickEnd); a waiting gift
 * then takes its place. onPause holds the queue, onResume shows it again, onDestroy drops everything.
 */
package com.zhangyf.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class RewardLayout extends LinearLayout {

    /** What the app supplies: the item views' content and animations, and when two gifts combo. */
    public interface GiftAdapter<T> {
        View onInit(View view, T bean);

        View onUpdate(View view, T shown, T bean);

        void onKickEnd(T bean);

        void onComboEnd(T bean);

        void addAnim(View view);

        AnimationSet outAnim();

        boolean checkUnique(T shown, T bean);

        T generateBean(T bean);
    }

    private static final int MAX_SHOWN = 2;
    private static final long STAY_MS = 3000;
    private static final String ITEM_LAYOUT = "gift_animation_item";

    /** A gift on screen: its view, its bean and the runnable that ends it. */
    private final class Item {
        final View view;
        final Object bean;
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                endItem(Item.this);
            }
        };

        Item(View view, Object bean) {
            this.view = view;
            this.bean = bean;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Deque<Object> waiting = new ArrayDeque<>();
    private final List<Item> shown = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private GiftAdapter adapter;
    private boolean paused, destroyed;

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setGiftAdapter(GiftAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** Queues a gift to show; may be called from any thread. */
    public <T> void put(final T bean) {
        if (bean == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                waiting.addLast(bean);
                show();
            }
        });
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        show();
    }

    public void onDestroy() {
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        waiting.clear();
        shown.clear();
        removeAllViews();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (paused || destroyed || adapter == null) return;
        while (!waiting.isEmpty()) {
            Object bean = waiting.peekFirst();
            Item same = null;
            for (Item item : shown) if (adapter.checkUnique(item.bean, bean)) same = item;
            if (same != null) {
                waiting.pollFirst();
                adapter.onUpdate(same.view, same.bean, bean);
                main.removeCallbacks(same.end);
                main.postDelayed(same.end, STAY_MS);
            } else if (shown.size() < MAX_SHOWN) {
                waiting.pollFirst();
                Object copy = adapter.generateBean(bean);
                if (copy == null) continue;
                int layout = getResources().getIdentifier(ITEM_LAYOUT, "layout", getContext().getPackageName());
                View view = adapter.onInit(LayoutInflater.from(getContext()).inflate(layout, this, false), copy);
                Item item = new Item(view, copy);
                shown.add(item);
                addView(view);
                adapter.addAnim(view);
                main.postDelayed(item.end, STAY_MS);
            } else {
                return; // waits for a shown item to end
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void endItem(final Item item) {
        if (!shown.remove(item)) return;
        adapter.onComboEnd(item.bean);
        AnimationSet out = adapter.outAnim();
        if (out != null) item.view.startAnimation(out);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeView(item.view);
                adapter.onKickEnd(item.bean);
                show();
            }
        }, out == null ? 0 : out.computeDurationHint());
    }
}
