/*
 * Wraps the inflated match_prepare_layout view tree and gives typed, non-null references to 29 of
 * its child views plus the RelativeLayout root. Callers either use an inflate overload, which
 * inflates the layout and hands the result to bind, or call bind directly on a tree inflated
 * elsewhere. bind resolves every child by id once, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find. Otherwise bind passes every view to the
 * private constructor, so a binding never holds a null view. All fields are final, so a binding
 * stays tied to the one tree it was built from.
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
import com.valmelor.widget.RadiusImageView;

public final class MatchPrepareLayoutBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which the ViewBinding interface requires; bind fills it by
   * casting the view it was given, so it is the very object the caller supplied.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView hornImg;

  @NonNull
  public final LinearLayout infoLin;

  @NonNull
  public final TextView itemPrice;

  /**
   * bind gets this through the generic findViewById, so if the view carrying R.id.iv_anchor_pic
   * has another type, the implicit cast throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RadiusImageView ivAnchorPic;

  @NonNull
  public final RadiusImageView ivUserPic;

  @NonNull
  public final RelativeLayout likeRl;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView matchIvConnection;

  @NonNull
  public final ImageView matchLike;

  @NonNull
  public final RelativeLayout matchLikeTv;

  @NonNull
  public final FrameLayout microphoneClose;

  @NonNull
  public final TextView mottoTv;

  @NonNull
  public final LinearLayout nextLin;

  @NonNull
  public final TextView onlineState;

  @NonNull
  public final LinearLayout priceLin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sayLin;

  @NonNull
  public final RelativeLayout sendLin;

  @NonNull
  public final TextView systemAge;

  @NonNull
  public final ImageView systemImage;

  @NonNull
  public final TextView systemName;

  @NonNull
  public final ImageView systemSex;

  @NonNull
  public final TextView systemSkip;

  @NonNull
  public final LinearLayout timeLin;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvContinueNotVip;

  @NonNull
  public final RelativeLayout userImageLin;

  @NonNull
  public final RelativeLayout videoLin;

  private MatchPrepareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView hornImg, @NonNull LinearLayout infoLin, @NonNull TextView itemPrice,
      @NonNull RadiusImageView ivAnchorPic, @NonNull RadiusImageView ivUserPic,
      @NonNull RelativeLayout likeRl, @NonNull TextView line, @NonNull ImageView matchIvConnection,
      @NonNull ImageView matchLike, @NonNull RelativeLayout matchLikeTv,
      @NonNull FrameLayout microphoneClose, @NonNull TextView mottoTv, @NonNull LinearLayout nextLin,
      @NonNull TextView onlineState, @NonNull LinearLayout priceLin,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sayLin,
      @NonNull RelativeLayout sendLin, @NonNull TextView systemAge, @NonNull ImageView systemImage,
      @NonNull TextView systemName, @NonNull ImageView systemSex, @NonNull TextView systemSkip,
      @NonNull LinearLayout timeLin, @NonNull TextView timeTv, @NonNull TextView tvContinueNotVip,
      @NonNull RelativeLayout userImageLin, @NonNull RelativeLayout videoLin) {
    this.rootView = rootView;
    this.close = close;
    this.hornImg = hornImg;
    this.infoLin = infoLin;
    this.itemPrice = itemPrice;
    this.ivAnchorPic = ivAnchorPic;
    this.ivUserPic = ivUserPic;
    this.likeRl = likeRl;
    this.line = line;
    this.matchIvConnection = matchIvConnection;
    this.matchLike = matchLike;
    this.matchLikeTv = matchLikeTv;
    this.microphoneClose = microphoneClose;
    this.mottoTv = mottoTv;
    this.nextLin = nextLin;
    this.onlineState = onlineState;
    this.priceLin = priceLin;
    this.recyclerView = recyclerView;
    this.sayLin = sayLin;
    this.sendLin = sendLin;
    this.systemAge = systemAge;
    this.systemImage = systemImage;
    this.systemName = systemName;
    this.systemSex = systemSex;
    this.systemSkip = systemSkip;
    this.timeLin = timeLin;
    this.timeTv = timeTv;
    this.tvContinueNotVip = tvContinueNotVip;
    this.userImageLin = userImageLin;
    this.videoLin = videoLin;
  }

  /**
   * Returns the RelativeLayout that bind received; every public field points at a view inside this
   * tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes produce no layout params and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static MatchPrepareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static MatchPrepareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root rather than parent,
    // while a non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.match_prepare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when an id is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 29 ids, not only one made by inflate, but the view
   * itself must be a RelativeLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static MatchPrepareLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Each failed lookup jumps straight past the block with id still set; a run without a break
    // always returns, so the code after the block runs only on a failure.
    missingId: {
      // Lookups run in field order, so a layout lacking both horn_img and time_tv is reported as
      // missing horn_img, because that check comes first.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.horn_img;
      ImageView hornImg = rootView.findViewById(id);
      if (hornImg == null) {
        break missingId;
      }

      id = R.id.info_lin;
      LinearLayout infoLin = rootView.findViewById(id);
      if (infoLin == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = rootView.findViewById(id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.iv_anchor_pic;
      RadiusImageView ivAnchorPic = rootView.findViewById(id);
      if (ivAnchorPic == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      RadiusImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.like_rl;
      RelativeLayout likeRl = rootView.findViewById(id);
      if (likeRl == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.match_iv_connection;
      ImageView matchIvConnection = rootView.findViewById(id);
      if (matchIvConnection == null) {
        break missingId;
      }

      id = R.id.match_like;
      ImageView matchLike = rootView.findViewById(id);
      if (matchLike == null) {
        break missingId;
      }

      id = R.id.match_like_tv;
      RelativeLayout matchLikeTv = rootView.findViewById(id);
      if (matchLikeTv == null) {
        break missingId;
      }

      id = R.id.microphone_close;
      FrameLayout microphoneClose = rootView.findViewById(id);
      if (microphoneClose == null) {
        break missingId;
      }

      id = R.id.motto_tv;
      TextView mottoTv = rootView.findViewById(id);
      if (mottoTv == null) {
        break missingId;
      }

      id = R.id.next_lin;
      LinearLayout nextLin = rootView.findViewById(id);
      if (nextLin == null) {
        break missingId;
      }

      id = R.id.online_state;
      TextView onlineState = rootView.findViewById(id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.price_lin;
      LinearLayout priceLin = rootView.findViewById(id);
      if (priceLin == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.say_lin;
      LinearLayout sayLin = rootView.findViewById(id);
      if (sayLin == null) {
        break missingId;
      }

      id = R.id.send_lin;
      RelativeLayout sendLin = rootView.findViewById(id);
      if (sendLin == null) {
        break missingId;
      }

      id = R.id.system_age;
      TextView systemAge = rootView.findViewById(id);
      if (systemAge == null) {
        break missingId;
      }

      id = R.id.system_image;
      ImageView systemImage = rootView.findViewById(id);
      if (systemImage == null) {
        break missingId;
      }

      id = R.id.system_name;
      TextView systemName = rootView.findViewById(id);
      if (systemName == null) {
        break missingId;
      }

      id = R.id.system_sex;
      ImageView systemSex = rootView.findViewById(id);
      if (systemSex == null) {
        break missingId;
      }

      id = R.id.system_skip;
      TextView systemSkip = rootView.findViewById(id);
      if (systemSkip == null) {
        break missingId;
      }

      id = R.id.time_lin;
      LinearLayout timeLin = rootView.findViewById(id);
      if (timeLin == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_continue_notVip;
      TextView tvContinueNotVip = rootView.findViewById(id);
      if (tvContinueNotVip == null) {
        break missingId;
      }

      id = R.id.user_image_lin;
      RelativeLayout userImageLin = rootView.findViewById(id);
      if (userImageLin == null) {
        break missingId;
      }

      id = R.id.video_lin;
      RelativeLayout videoLin = rootView.findViewById(id);
      if (videoLin == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the views are passed in constructor-parameter
      // order, which follows field order.
      return new MatchPrepareLayoutBinding((RelativeLayout) rootView, close, hornImg, infoLin,
          itemPrice, ivAnchorPic, ivUserPic, likeRl, line, matchIvConnection, matchLike,
          matchLikeTv, microphoneClose, mottoTv, nextLin, onlineState, priceLin, recyclerView,
          sayLin, sendLin, systemAge, systemImage, systemName, systemSex, systemSkip, timeLin,
          timeTv, tvContinueNotVip, userImageLin, videoLin);
    }
    // getResourceName turns the int id into a package:type/entry string; for example, a layout
    // that has close and horn_img but not info_lin breaks with id equal to R.id.info_lin, giving a
    // name ending in ":id/info_lin".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind and both inflate overloads never hand
    // back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
