/*
 * Gives typed access to the views of the home_page_layout resource. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up twenty-eight child views by ID, checks
 * each one and hands them to the private constructor. The resulting object keeps final references
 * to the root RelativeLayout and those views, so callers reach them as fields instead of calling
 * findViewById again. bind can also be called on its own with a view inflated elsewhere, as long
 * as the view's tree holds every required ID and its root is a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelor.sefgk.R;

public final class HomePageLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching ID. The references
   * are final and point into the same tree as rootView, so changes made through them show up in
   * the displayed layout.
   */
  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView albumArrowImg;

  @NonNull
  public final RelativeLayout albumLin;

  @NonNull
  public final TextView albumNum;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout imButtonNext;

  @NonNull
  public final LinearLayout imButtonSayhi;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView onlineState;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView profileLikeImg;

  @NonNull
  public final RelativeLayout profileLikeLin;

  @NonNull
  public final ImageView secretsArrowImg;

  @NonNull
  public final RelativeLayout secretsLin;

  @NonNull
  public final TextView secretsNum;

  @NonNull
  public final FrameLayout topLin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final LinearLayout videoButton;

  @NonNull
  public final LinearLayout videoButtonFree;

  @NonNull
  public final RecyclerView viewpagerAlbum;

  @NonNull
  public final RecyclerView viewpagerSecrets;

  @NonNull
  public final LinearLayout vipCallLin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private HomePageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageTv,
      @NonNull ImageView albumArrowImg, @NonNull RelativeLayout albumLin,
      @NonNull TextView albumNum, @NonNull ImageView close, @NonNull TextView countryTv,
      @NonNull TextView descriptionTv, @NonNull ImageView headImg,
      @NonNull LinearLayout imButtonNext, @NonNull LinearLayout imButtonSayhi,
      @NonNull LinearLayout llPrice, @NonNull ImageView more, @NonNull TextView nameTv,
      @NonNull TextView onlineState, @NonNull TextView onlineTv, @NonNull TextView priceTv,
      @NonNull ImageView profileLikeImg, @NonNull RelativeLayout profileLikeLin,
      @NonNull ImageView secretsArrowImg, @NonNull RelativeLayout secretsLin,
      @NonNull TextView secretsNum, @NonNull FrameLayout topLin, @NonNull TextView tvId,
      @NonNull LinearLayout videoButton, @NonNull LinearLayout videoButtonFree,
      @NonNull RecyclerView viewpagerAlbum, @NonNull RecyclerView viewpagerSecrets,
      @NonNull LinearLayout vipCallLin) {
    this.rootView = rootView;
    this.ageTv = ageTv;
    this.albumArrowImg = albumArrowImg;
    this.albumLin = albumLin;
    this.albumNum = albumNum;
    this.close = close;
    this.countryTv = countryTv;
    this.descriptionTv = descriptionTv;
    this.headImg = headImg;
    this.imButtonNext = imButtonNext;
    this.imButtonSayhi = imButtonSayhi;
    this.llPrice = llPrice;
    this.more = more;
    this.nameTv = nameTv;
    this.onlineState = onlineState;
    this.onlineTv = onlineTv;
    this.priceTv = priceTv;
    this.profileLikeImg = profileLikeImg;
    this.profileLikeLin = profileLikeLin;
    this.secretsArrowImg = secretsArrowImg;
    this.secretsLin = secretsLin;
    this.secretsNum = secretsNum;
    this.topLin = topLin;
    this.tvId = tvId;
    this.videoButton = videoButton;
    this.videoButtonFree = videoButtonFree;
    this.viewpagerAlbum = viewpagerAlbum;
    this.viewpagerSecrets = viewpagerSecrets;
    this.vipCallLin = vipCallLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, cast to RelativeLayout, so callers can attach it
    // or set it as content without another cast.
    return rootView;
  }

  @NonNull
  public static HomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The layout's root then gets no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and always passes false for attaching. inflate therefore
    // returns the layout root itself rather than the parent, and bind always receives that root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_page_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in a fixed order, so when several IDs are absent the first one listed, age_tv,
    // is the one reported. Each findViewById searches rootView and all of its descendants.
    missingId: {
      id = R.id.age_tv;
      TextView ageTv = rootView.findViewById(id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.album_arrow_img;
      ImageView albumArrowImg = rootView.findViewById(id);
      if (albumArrowImg == null) {
        break missingId;
      }

      id = R.id.album_lin;
      RelativeLayout albumLin = rootView.findViewById(id);
      if (albumLin == null) {
        break missingId;
      }

      id = R.id.album_num;
      TextView albumNum = rootView.findViewById(id);
      if (albumNum == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = rootView.findViewById(id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.im_button_next;
      LinearLayout imButtonNext = rootView.findViewById(id);
      if (imButtonNext == null) {
        break missingId;
      }

      id = R.id.im_button_sayhi;
      LinearLayout imButtonSayhi = rootView.findViewById(id);
      if (imButtonSayhi == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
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

      id = R.id.online_state;
      TextView onlineState = rootView.findViewById(id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = rootView.findViewById(id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.profile_like_img;
      ImageView profileLikeImg = rootView.findViewById(id);
      if (profileLikeImg == null) {
        break missingId;
      }

      id = R.id.profile_like_lin;
      RelativeLayout profileLikeLin = rootView.findViewById(id);
      if (profileLikeLin == null) {
        break missingId;
      }

      id = R.id.secrets_arrow_img;
      ImageView secretsArrowImg = rootView.findViewById(id);
      if (secretsArrowImg == null) {
        break missingId;
      }

      id = R.id.secrets_lin;
      RelativeLayout secretsLin = rootView.findViewById(id);
      if (secretsLin == null) {
        break missingId;
      }

      id = R.id.secrets_num;
      TextView secretsNum = rootView.findViewById(id);
      if (secretsNum == null) {
        break missingId;
      }

      id = R.id.top_lin;
      FrameLayout topLin = rootView.findViewById(id);
      if (topLin == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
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

      id = R.id.viewpager_album;
      RecyclerView viewpagerAlbum = rootView.findViewById(id);
      if (viewpagerAlbum == null) {
        break missingId;
      }

      id = R.id.viewpager_secrets;
      RecyclerView viewpagerSecrets = rootView.findViewById(id);
      if (viewpagerSecrets == null) {
        break missingId;
      }

      id = R.id.vip_call_lin;
      LinearLayout vipCallLin = rootView.findViewById(id);
      if (vipCallLin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout, for example a view from another layout that
      // happens to contain these IDs.
      return new HomePageLayoutBinding((RelativeLayout) rootView, ageTv, albumArrowImg,
          albumLin, albumNum, close, countryTv, descriptionTv, headImg, imButtonNext,
          imButtonSayhi, llPrice, more, nameTv, onlineState, onlineTv, priceTv,
          profileLikeImg, profileLikeLin, secretsArrowImg, secretsLin, secretsNum, topLin,
          tvId, videoButton, videoButtonFree, viewpagerAlbum, viewpagerSecrets, vipCallLin);
    }
    // id still holds the ID that failed. getResourceName turns that integer into its full
    // package:type/entry name, so the message names the missing view, for example one ending in
    // id/age_tv for the first check.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every @NonNull field non-null, because no binding is ever built with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
