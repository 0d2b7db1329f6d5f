/*
 * Binds a gift message row whose root is a LinearLayout and gives typed access to the gift
 * picture, a count text and a sender or gift name text. inflate creates the view tree and passes
 * it to bind. bind checks each required child in turn and throws a NullPointerException that names
 * the first ID it cannot find.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class YihaItemGiftMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivGiftPic;

  /**
   * Holds the same LinearLayout object as rootView_, which getRoot returns, because bind fills
   * both from the view it is given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSendGiftName;

  private YihaItemGiftMsgBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivGiftPic,
      @NonNull LinearLayout rootView, @NonNull TextView tvNum, @NonNull TextView tvSendGiftName) {
    this.rootView_ = rootView_;
    this.ivGiftPic = ivGiftPic;
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvSendGiftName = tvSendGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static YihaItemGiftMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YihaItemGiftMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yiha_item_gift_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YihaItemGiftMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = rootView.findViewById(id);
      if (ivGiftPic == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no lookup is made and this step cannot miss.
      // The cast still throws if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_name;
      TextView tvSendGiftName = rootView.findViewById(id);
      if (tvSendGiftName == null) {
        break missingId;
      }

      return new YihaItemGiftMsgBinding((LinearLayout) rootView, ivGiftPic, rootView_, tvNum,
          tvSendGiftName);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
