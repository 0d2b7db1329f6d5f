/*
 * Gives typed access to the fifteen child views of the photo_preview_layout resource under its
 * RelativeLayout root, including a PhotoLooperPager and several LinearLayout button rows. The
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, then
 * pass the root to bind. bind resolves each ID in a fixed order and builds the holder through the
 * private constructor only when all fifteen are found. Otherwise it throws an exception naming the
 * first absent ID.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;
import com.valmelor.widget.PhotoLooperPager;

public final class PhotoPreviewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView countryTv;

    @NonNull
    public final ImageView heandImg;

    @NonNull
    public final LinearLayout imButton;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final PhotoLooperPager looperPager;

    @NonNull
    public final ImageView more;

    @NonNull
    public final TextView nameTv;

    /**
     * This is a FrameLayout found by R.id.parent inside the layout, unrelated to the ViewGroup
     * parent argument of inflate.
     */
    @NonNull
    public final FrameLayout parent;

    @NonNull
    public final TextView priceTv;

    /**
     * A nested RelativeLayout with its own ID, distinct from the root returned by getRoot.
     */
    @NonNull
    public final RelativeLayout top;

    @NonNull
    public final LinearLayout videoButton;

    @NonNull
    public final LinearLayout videoButtonFree;

    @NonNull
    public final ImageView videoImg;

    @NonNull
    public final LinearLayout vipCallLin;

    private PhotoPreviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
            @NonNull TextView countryTv, @NonNull ImageView heandImg,
            @NonNull LinearLayout imButton, @NonNull LinearLayout llPrice,
            @NonNull PhotoLooperPager looperPager, @NonNull ImageView more,
            @NonNull TextView nameTv, @NonNull FrameLayout parent, @NonNull TextView priceTv,
            @NonNull RelativeLayout top, @NonNull LinearLayout videoButton,
            @NonNull LinearLayout videoButtonFree, @NonNull ImageView videoImg,
            @NonNull LinearLayout vipCallLin) {
        this.rootView = rootView;
        this.close = close;
        this.countryTv = countryTv;
        this.heandImg = heandImg;
        this.imButton = imButton;
        this.llPrice = llPrice;
        this.looperPager = looperPager;
        this.more = more;
        this.nameTv = nameTv;
        this.parent = parent;
        this.priceTv = priceTv;
        this.top = top;
        this.videoButton = videoButton;
        this.videoButtonFree = videoButtonFree;
        this.videoImg = videoImg;
        this.vipCallLin = vipCallLin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root takes no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the layout root itself; a true flag here would
        // return the parent and break bind's cast.
        View root = inflater.inflate(R.layout.photo_preview_layout, parent, false);
        if (attachToParent) {
            // Adding the view separately lets bind receive the inflated root in both cases; with
            // attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoPreviewLayoutBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID left in id.
        int id;
        missingId: {
            id = R.id.close;
            // Lookups run in declaration order, which decides which ID the exception names when
            // several are missing.
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.country_tv;
            TextView countryTv = rootView.findViewById(id);
            if (countryTv == null) {
                break missingId;
            }

            id = R.id.heand_img;
            ImageView heandImg = rootView.findViewById(id);
            if (heandImg == null) {
                break missingId;
            }

            id = R.id.im_button;
            LinearLayout imButton = rootView.findViewById(id);
            if (imButton == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.looper_pager;
            // findViewById is generic, so the cast to PhotoLooperPager happens on assignment; a
            // view of another class under looper_pager throws ClassCastException rather than
            // reaching the null check.
            PhotoLooperPager looperPager = rootView.findViewById(id);
            if (looperPager == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.parent;
            FrameLayout parent = rootView.findViewById(id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = rootView.findViewById(id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.video_button;
            LinearLayout videoButton = rootView.findViewById(id);
            if (videoButton == null) {
                break missingId;
            }

            id = R.id.video_button_free;
            LinearLayout videoButtonFree = rootView.findViewById(id);
            if (videoButtonFree == null) {
                break missingId;
            }

            id = R.id.video_img;
            ImageView videoImg = rootView.findViewById(id);
            if (videoImg == null) {
                break missingId;
            }

            id = R.id.vip_call_lin;
            LinearLayout vipCallLin = rootView.findViewById(id);
            if (vipCallLin == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; the nested top layout is a separate view
            // and is not what this cast checks.
            return new PhotoPreviewLayoutBinding((RelativeLayout) rootView, close, countryTv,
                    heandImg, imButton, llPrice, looperPager, more, nameTv, parent, priceTv, top,
                    videoButton, videoButtonFree, videoImg, vipCallLin);
        }
        // If close and more are both absent, the break at close fires first, so the message names
        // close. getResourceName throws Resources.NotFoundException for an ID that the root's
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
