/*
 * Binds the activity_video_chat_view layout to sixteen view fields: fifteen are found by ID, and
 * activityVideoChatView is the root itself. inflate creates the layout detached and passes the
 * root to bind. bind looks the IDs up in a fixed order and throws NullPointerException naming the
 * first missing one, so a returned binding has every field non-null.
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
import com.zhangyf.gift.RewardLayout;

public final class ActivityVideoChatViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed as a public field; it is taken from the root rather than
   * looked up, so it cannot cause a missing-ID error.
   */
  @NonNull
  public final RelativeLayout activityVideoChatView;

  @NonNull
  public final LinearLayout balanceLin;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final RelativeLayout controlPanel;

  @NonNull
  public final TextView goRecharge;

  @NonNull
  public final LinearLayout goRechargeLin;

  @NonNull
  public final ImageView ivLiveWaitCamera;

  @NonNull
  public final RewardLayout llgiftcontent;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final RelativeLayout remoteVideoViewContainer;

  @NonNull
  public final ImageView selfImg;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout timeLin;

  @NonNull
  public final TextView timeTv;

  /**
   * Takes the root and the sixteen views in field order; bind is its only caller.
   */
  private ActivityVideoChatViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityVideoChatView, @NonNull LinearLayout balanceLin,
      @NonNull TextView balanceTv, @NonNull ImageView btnCall, @NonNull ImageView btnGift,
      @NonNull RelativeLayout controlPanel, @NonNull TextView goRecharge,
      @NonNull LinearLayout goRechargeLin, @NonNull ImageView ivLiveWaitCamera,
      @NonNull RewardLayout llgiftcontent, @NonNull FrameLayout localVideoViewContainer,
      @NonNull RelativeLayout remoteVideoViewContainer, @NonNull ImageView selfImg,
      @NonNull View statusBarView, @NonNull LinearLayout timeLin, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.activityVideoChatView = activityVideoChatView;
    this.balanceLin = balanceLin;
    this.balanceTv = balanceTv;
    this.btnCall = btnCall;
    this.btnGift = btnGift;
    this.controlPanel = controlPanel;
    this.goRecharge = goRecharge;
    this.goRechargeLin = goRechargeLin;
    this.ivLiveWaitCamera = ivLiveWaitCamera;
    this.llgiftcontent = llgiftcontent;
    this.localVideoViewContainer = localVideoViewContainer;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.selfImg = selfImg;
    this.statusBarView = statusBarView;
    this.timeLin = timeLin;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityVideoChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind expects; when
    // attachToParent is true the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before id is read.
      RelativeLayout activityVideoChatView = (RelativeLayout) rootView;

      // Each lookup writes its ID to id first; a null result breaks out with id naming that view,
      // and the lookups after it are skipped. A view found with the wrong class throws
      // ClassCastException at its assignment instead.
      id = R.id.balance_lin;
      LinearLayout balanceLin = rootView.findViewById(id);
      if (balanceLin == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageView btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = rootView.findViewById(id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.control_panel;
      RelativeLayout controlPanel = rootView.findViewById(id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.go_recharge;
      TextView goRecharge = rootView.findViewById(id);
      if (goRecharge == null) {
        break missingId;
      }

      id = R.id.go_recharge_lin;
      LinearLayout goRechargeLin = rootView.findViewById(id);
      if (goRechargeLin == null) {
        break missingId;
      }

      id = R.id.iv_live_wait_camera;
      ImageView ivLiveWaitCamera = rootView.findViewById(id);
      if (ivLiveWaitCamera == null) {
        break missingId;
      }

      id = R.id.llgiftcontent;
      RewardLayout llgiftcontent = rootView.findViewById(id);
      if (llgiftcontent == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = rootView.findViewById(id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_view_container;
      RelativeLayout remoteVideoViewContainer = rootView.findViewById(id);
      if (remoteVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.self_img;
      ImageView selfImg = rootView.findViewById(id);
      if (selfImg == null) {
        break missingId;
      }

      // Looked up like the others, so the layout must contain a view with this ID even though only
      // the View type is used.
      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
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

      // Passes rootView twice: once as the root and once, as activityVideoChatView, as the public
      // field.
      return new ActivityVideoChatViewBinding((RelativeLayout) rootView, activityVideoChatView,
          balanceLin, balanceTv, btnCall, btnGift, controlPanel, goRecharge, goRechargeLin,
          ivLiveWaitCamera, llgiftcontent, localVideoViewContainer, remoteVideoViewContainer,
          selfImg, statusBarView, timeLin, timeTv);
    }
    // Builds the message from the resource name of the ID that failed, e.g. the entry for time_tv
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
