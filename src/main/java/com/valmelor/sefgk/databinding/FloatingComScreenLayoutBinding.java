/*
 * Collects the seventeen views of floating_com_screen_layout, under a RelativeLayout root, into
 * final fields. The views include five OvalImageView instances, one SVGAImageView from the SVGA
 * player library, text and image views, two LinearLayouts and a ConstraintLayout. Both inflate
 * overloads inflate the layout and pass its root to bind, which resolves each child by id in a
 * fixed order. bind returns a binding only when all seventeen are found; the first missing one
 * raises an exception that names it.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.valmelor.float_screen.OvalImageView;
import com.valmelor.sefgk.R;

public final class FloatingComScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OvalImageView floatScreenAvatar;

  @NonNull
  public final TextView floatScreenGetName;

  @NonNull
  public final ImageView floatScreenGiftImg;

  @NonNull
  public final TextView floatScreenGiftNum;

  @NonNull
  public final ImageView floatScreenGo;

  @NonNull
  public final TextView floatScreenSendName;

  /**
   * Only the reference is stored; nothing in this class loads or starts an animation on the
   * SVGAImageView.
   */
  @NonNull
  public final SVGAImageView floatScreenSvga;

  /**
   * iv0 through iv3 are bound as four separate fields from ids iv_0 to iv_3, not as an array, so
   * code that wants to loop over them must gather them itself.
   */
  @NonNull
  public final OvalImageView iv0;

  @NonNull
  public final OvalImageView iv1;

  @NonNull
  public final OvalImageView iv2;

  @NonNull
  public final OvalImageView iv3;

  /**
   * Despite its prefix, this view is looked up and stored as a TextView, and the layout must
   * declare it as one.
   */
  @NonNull
  public final TextView ivGiftNum;

  @NonNull
  public final ImageView ivGiftUrl;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llGiftDescripition;

  /**
   * This ConstraintLayout is found anywhere under the root, so bind does not confirm where it sits
   * in the tree.
   */
  @NonNull
  public final ConstraintLayout parentGame;

  @NonNull
  public final TextView tvBeanNum;

  private FloatingComScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull OvalImageView floatScreenAvatar, @NonNull TextView floatScreenGetName,
      @NonNull ImageView floatScreenGiftImg, @NonNull TextView floatScreenGiftNum,
      @NonNull ImageView floatScreenGo, @NonNull TextView floatScreenSendName,
      @NonNull SVGAImageView floatScreenSvga, @NonNull OvalImageView iv0,
      @NonNull OvalImageView iv1, @NonNull OvalImageView iv2, @NonNull OvalImageView iv3,
      @NonNull TextView ivGiftNum, @NonNull ImageView ivGiftUrl, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llGiftDescripition, @NonNull ConstraintLayout parentGame,
      @NonNull TextView tvBeanNum) {
    this.rootView = rootView;
    this.floatScreenAvatar = floatScreenAvatar;
    this.floatScreenGetName = floatScreenGetName;
    this.floatScreenGiftImg = floatScreenGiftImg;
    this.floatScreenGiftNum = floatScreenGiftNum;
    this.floatScreenGo = floatScreenGo;
    this.floatScreenSendName = floatScreenSendName;
    this.floatScreenSvga = floatScreenSvga;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivGiftNum = ivGiftNum;
    this.ivGiftUrl = ivGiftUrl;
    this.llCommon = llCommon;
    this.llGiftDescripition = llGiftDescripition;
    this.parentGame = parentGame;
    this.tvBeanNum = tvBeanNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingComScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingComScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attachToRoot stays false so the inflater
    // returns the RelativeLayout root itself, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.floating_com_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingComScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each of the seventeen lookups; for example, if iv_2 and tv_bean_num
    // are both missing, the block breaks at iv_2 and the message names only that id.
    missingId: {
      id = R.id.float_screen_avatar;
      OvalImageView floatScreenAvatar = rootView.findViewById(id);
      if (floatScreenAvatar == null) {
        break missingId;
      }

      id = R.id.float_screen_get_name;
      TextView floatScreenGetName = rootView.findViewById(id);
      if (floatScreenGetName == null) {
        break missingId;
      }

      id = R.id.float_screen_gift_img;
      ImageView floatScreenGiftImg = rootView.findViewById(id);
      if (floatScreenGiftImg == null) {
        break missingId;
      }

      id = R.id.float_screen_gift_num;
      TextView floatScreenGiftNum = rootView.findViewById(id);
      if (floatScreenGiftNum == null) {
        break missingId;
      }

      id = R.id.float_screen_go;
      ImageView floatScreenGo = rootView.findViewById(id);
      if (floatScreenGo == null) {
        break missingId;
      }

      id = R.id.float_screen_send_name;
      TextView floatScreenSendName = rootView.findViewById(id);
      if (floatScreenSendName == null) {
        break missingId;
      }

      id = R.id.float_screen_svga;
      // The generic findViewById result is cast to SVGAImageView on assignment, so a view under
      // this id of any other type throws ClassCastException here.
      SVGAImageView floatScreenSvga = rootView.findViewById(id);
      if (floatScreenSvga == null) {
        break missingId;
      }

      id = R.id.iv_0;
      OvalImageView iv0 = rootView.findViewById(id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      OvalImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      OvalImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      OvalImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_num;
      TextView ivGiftNum = rootView.findViewById(id);
      if (ivGiftNum == null) {
        break missingId;
      }

      id = R.id.iv_gift_url;
      ImageView ivGiftUrl = rootView.findViewById(id);
      if (ivGiftUrl == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = rootView.findViewById(id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_gift_descripition;
      LinearLayout llGiftDescripition = rootView.findViewById(id);
      if (llGiftDescripition == null) {
        break missingId;
      }

      id = R.id.parent_game;
      ConstraintLayout parentGame = rootView.findViewById(id);
      if (parentGame == null) {
        break missingId;
      }

      id = R.id.tv_bean_num;
      TextView tvBeanNum = rootView.findViewById(id);
      if (tvBeanNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind fails with ClassCastException if handed a tree
      // whose top-level view is another type.
      return new FloatingComScreenLayoutBinding((RelativeLayout) rootView, floatScreenAvatar,
          floatScreenGetName, floatScreenGiftImg, floatScreenGiftNum, floatScreenGo,
          floatScreenSendName, floatScreenSvga, iv0, iv1, iv2, iv3, ivGiftNum, ivGiftUrl, llCommon,
          llGiftDescripition, parentGame, tvBeanNum);
    }
    // The name comes from the root's resources and is attached to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
