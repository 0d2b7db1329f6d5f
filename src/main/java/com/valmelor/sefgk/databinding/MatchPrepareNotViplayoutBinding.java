/*
 * Binds the match_prepare_not_viplayout tree to 27 typed fields over a RelativeLayout root. It has
 * the same shape as MatchPrepareLayoutBinding in this document, checking the same ids in the same
 * order, but it has no iv_anchor_pic or iv_user_pic lookups or fields. inflate produces the view
 * and forwards it to bind. bind either finds all 27 children and builds the binding through the
 * private constructor, or throws a NullPointerException naming the first missing id.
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

/**
 * This type never looks up iv_anchor_pic or iv_user_pic, so a tree that contains them still binds,
 * while MatchPrepareLayoutBinding fails on a tree that lacks them.
 */
public final class MatchPrepareNotViplayoutBinding implements ViewBinding {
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

  /**
   * Only bind invokes this, after confirming that each of the 27 views is non-null, so every
   * public field holds a real view for the binding's lifetime.
   */
  private MatchPrepareNotViplayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull ImageView hornImg, @NonNull LinearLayout infoLin,
      @NonNull TextView itemPrice, @NonNull RelativeLayout likeRl, @NonNull TextView line,
      @NonNull ImageView matchIvConnection, @NonNull ImageView matchLike,
      @NonNull RelativeLayout matchLikeTv, @NonNull FrameLayout microphoneClose,
      @NonNull TextView mottoTv, @NonNull LinearLayout nextLin, @NonNull TextView onlineState,
      @NonNull LinearLayout priceLin, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sayLin, @NonNull RelativeLayout sendLin, @NonNull TextView systemAge,
      @NonNull ImageView systemImage, @NonNull TextView systemName, @NonNull ImageView systemSex,
      @NonNull TextView systemSkip, @NonNull LinearLayout timeLin, @NonNull TextView timeTv,
      @NonNull TextView tvContinueNotVip, @NonNull RelativeLayout userImageLin,
      @NonNull RelativeLayout videoLin) {
    this.rootView = rootView;
    this.close = close;
    this.hornImg = hornImg;
    this.infoLin = infoLin;
    this.itemPrice = itemPrice;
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
   * Returns the RelativeLayout passed to bind, the ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height are not turned into layout params,
   * and the view stays detached for the caller to place.
   */
  @NonNull
  public static MatchPrepareNotViplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchPrepareNotViplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate gets back the inflated root rather than parent, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.match_prepare_not_viplayout, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly;
    // bind then runs on the attached view, so a missing id throws after the view is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, but the tree must contain all 27 ids and the root must be a
   * RelativeLayout, or the cast at construction throws ClassCastException; each findViewById
   * searches the root and all its descendants.
   */
  @NonNull
  public static MatchPrepareNotViplayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // A break leaves the block with id holding the id that failed; falling through to the end is
    // impossible because the last statement inside returns.
    missingId: {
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

      // Here like_rl directly follows item_price, so a tree missing both like_rl and line is
      // reported as missing like_rl.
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

      // Reached only when no lookup broke out of the block, so the constructor receives no null
      // argument.
      return new MatchPrepareNotViplayoutBinding((RelativeLayout) rootView, close, hornImg, infoLin,
          itemPrice, likeRl, line, matchIvConnection, matchLike, matchLikeTv, microphoneClose,
          mottoTv, nextLin, onlineState, priceLin, recyclerView, sayLin, sendLin, systemAge,
          systemImage, systemName, systemSex, systemSkip, timeLin, timeTv, tvContinueNotVip,
          userImageLin, videoLin);
    }
    // getResourceName maps the failing id to a package:type/entry string, for example one ending
    // in ":id/close" when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither inflate overload ever returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
