/*
 * Holds typed references to the nine child views of the phone_binding_layout resource, whose root
 * is a RelativeLayout, so callers do not repeat findViewById lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each child by ID and builds the
 * holder through the private constructor. bind can also be called directly on a root that was
 * inflated elsewhere. All references are fixed at construction, so a failed lookup throws an
 * exception rather than leaving a null field.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.william.gradient.GradientTextView;
import com.valmelor.sefgk.R;
import com.valmelor.widget.ToolbarView;

public final class PhoneBindingLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText codeEt;

    @NonNull
    public final LinearLayout editLin;

    @NonNull
    public final GradientTextView getOtp;

    @NonNull
    public final TextView next;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final LinearLayout successLin;

    @NonNull
    public final TextView successTv;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final ImageView top;

    private PhoneBindingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText codeEt,
            @NonNull LinearLayout editLin, @NonNull GradientTextView getOtp, @NonNull TextView next,
            @NonNull EditText phoneEt, @NonNull LinearLayout successLin, @NonNull TextView successTv,
            @NonNull ToolbarView toolbar, @NonNull ImageView top) {
        this.rootView = rootView;
        this.codeEt = codeEt;
        this.editLin = editLin;
        this.getOtp = getOtp;
        this.next = next;
        this.phoneEt = phoneEt;
        this.successLin = successLin;
        this.successTv = successTv;
        this.toolbar = toolbar;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes LayoutInflater return the layout's own root rather
        // than the parent, which bind needs; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.phone_binding_layout, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneBindingLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.code_et;
            // findViewById matches the root itself as well as all descendants and returns the
            // first view carrying the ID.
            EditText codeEt = rootView.findViewById(id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.edit_lin;
            LinearLayout editLin = rootView.findViewById(id);
            if (editLin == null) {
                break missingId;
            }

            id = R.id.get_otp;
            GradientTextView getOtp = rootView.findViewById(id);
            if (getOtp == null) {
                break missingId;
            }

            id = R.id.next;
            TextView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.phone_et;
            EditText phoneEt = rootView.findViewById(id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.success_lin;
            LinearLayout successLin = rootView.findViewById(id);
            if (successLin == null) {
                break missingId;
            }

            id = R.id.success_tv;
            TextView successTv = rootView.findViewById(id);
            if (successTv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top;
            ImageView top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a root of any other type
            // throws ClassCastException here.
            return new PhoneBindingLayoutBinding((RelativeLayout) rootView, codeEt, editLin, getOtp,
                    next, phoneEt, successLin, successTv, toolbar, top);
        }
        // This line is reached only through a break, and id then holds the first absent ID in
        // lookup order. For example, if both code_et and top are missing, the message names
        // code_et. getResourceName turns the int into the package:type/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
