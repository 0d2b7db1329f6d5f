/*
 * Binds the item_sys_message layout, a LinearLayout root with a RecyclerView and a TextView.
 * getRoot returns the private root field, and the public rootView field holds that same
 * LinearLayout. Both inflate overloads end in bind, which checks two IDs and throws, naming the
 * first missing one.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

/**
 * A view binding class for the view {@code R.layout.item_sys_message}
 */
public final class ItemSysMessageBinding implements ViewBinding {

    /**
     * Returned by getRoot. It has a different name from the public rootView field, but bind stores
     * the same object in both.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Public and identical to root. In bind the parameter of the same name shadows nothing here,
     * and the cast copy is kept in rootView_.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemSysMessageBinding(@NonNull LinearLayout root, @NonNull RecyclerView recycleView,
            @NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.root = root;
        this.recycleView = recycleView;
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSysMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout parameters. Attaching is handled below, and needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.item_sys_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSysMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id first, so a break leaves the missing one there.
        // recycleView is checked before textView.
        missingId: {
            id = R.id.recycleView;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            // Casts the root into a separately named local so it does not clash with the
            // parameter. A root that is not a LinearLayout throws ClassCastException here, after
            // recycleView was found and before textView is looked up.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The root is passed twice: cast once more for the private root field, and as
            // rootView_ for the public one.
            return new ItemSysMessageBinding((LinearLayout) rootView, recycleView, rootView_,
                    textView);
        }
        // Resolves the ID that broke out of the block to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
