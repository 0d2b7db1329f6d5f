/*
 * Shows a floating in-app banner for an incoming chat message over whatever activity is on top,
 * and hides it again after a delay. showPushWindow hops to the main thread, then either reuses the
 * banner already attached to the top activity's window or inflates and attaches a new one through
 * generatePushView and addViewInActivity. It then fills in the sender and text, slides the banner
 * in, and schedules the single shared ViewDismissAction. Every banner shown is tracked in
 * mViewList so the dismiss action can hide all of them. Destroyed activities drop their banner
 * from that list through a lifecycle observer.
 */
package com.valmelor.im;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valmelor.activity.ChatActivity;
import com.valmelor.sefgk.R;
import com.valmelor.util.ImageLoadUtils;

import com.valmelor.helper.StatusBarUtil;
import app.activity.ActivityStack;
import app.base.core.utils.DensityUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessagePushWindow {

  /**
   * A single instance is kept in dismissAction, so handler.removeCallbacks can cancel a pending
   * hide before a new one is scheduled.
   */
  public class ViewDismissAction implements Runnable {

    private ViewDismissAction() {
    }

    @Override
    public void run() {
      try {
        // Hides every view in mViewList, including views in activities that are no
        // longer on top.
        for (int i = 0; i < mViewList.size(); i++) {
          View view = mViewList.get(i);
          view.setVisibility(View.GONE);
          view.findViewById(R.id.rl_robot_message_container).setVisibility(View.GONE);
          view.setAlpha(0);
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * Delay in milliseconds before every tracked banner is hidden: 5 seconds after the latest push.
   */
  private static final int VIEW_DISMISS_TIME = 5000;

  /**
   * Bound to the main looper, so view work posted from any thread runs on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Sender of the latest push; the banner's click listener reads it when tapped, so a tap opens
   * the newest sender's conversation.
   */
  private UserInfo mUserInfo;

  private ViewDismissAction dismissAction = new ViewDismissAction();
  /**
   * Y of the last ACTION_DOWN; this one field is shared by the touch listeners of every banner
   * created.
   */
  private float posY = 0;

  /**
   * Lays out the banner as a strip 64dp tall with 16dp start and end margins, placed just below
   * the status bar.
   */
  private void addViewInActivity(Activity topActivity, View view) {
    ViewGroup.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(64.0F));
    ((ViewGroup.MarginLayoutParams) layoutParams)
        .setMarginStart(DensityUtils.dp2px(16.0F));
    ((ViewGroup.MarginLayoutParams) layoutParams)
        .setMarginEnd(DensityUtils.dp2px(16.0F));
    ((ViewGroup.MarginLayoutParams) layoutParams)
        .topMargin = StatusBarUtil.getStatusBarHeight(topActivity);

    // A view can have only one parent, and adding an attached view throws IllegalStateException,
    // so the banner is detached from any former parent first.
    if (view.getParent() != null) {
      ViewParent parent = view.getParent();
      if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(view);
      }
    }

    // addContentView lays the banner over the activity's existing content instead of replacing it.
    topActivity.getWindow().addContentView(view, layoutParams);
  }

  /**
   * Returns null when there is no top activity. Otherwise it returns the banner already in that
   * activity, found by its assigned id, or inflates a new one.
   */
  @SuppressLint("ClickableViewAccessibility")
  private View generatePushView() {
    AppCompatActivity topActivity =
        ActivityStack.instance.getActivity();
    if (topActivity == null) {
      return null;
    }

    if (topActivity.findViewById(R.id.rc_robot_msg_container) == null) {

      View windowView =
          LayoutInflater.from(topActivity)
              .inflate(R.layout.rc_im_push_dialog, null, false);

      // This id is what later lookups use to find an attached banner and avoid adding a second
      // one.
      windowView.setId(R.id.rc_robot_msg_container);

      RelativeLayout container =
          windowView.findViewById(R.id.rl_robot_message_container);
      container.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              RongIM.getInstance()
                  .startConversation(
                      topActivity,
                      Conversation.ConversationType.PRIVATE,
                      mUserInfo
                          .getUserId(),
                      mUserInfo
                          .getName());
            }
          });

      // Swiping up by more than 40px only hides the window; a tap also opens the conversation
      container.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
              // Returning true for ACTION_DOWN keeps the later move and up events coming to this
              // listener. Example: down at y=120 and up at y=70 gives 50 > 40, so the banner hides
              // with no click; up at y=100 gives 20, so performClick runs the click listener too.
              posY = motionEvent.getY();
              return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
              float currentPosY = motionEvent.getY();
              if ((posY - currentPosY) > 40) {
                windowView.setVisibility(View.GONE);
                windowView.setAlpha(0);
                container.setVisibility(View.GONE);
              } else {
                windowView.setVisibility(View.GONE);
                windowView.setAlpha(0);
                container.setVisibility(View.GONE);
                view.performClick();
              }
              break;
          }
          return false;
        }
      });

      // New banners start hidden; pushViewIn makes them visible when the slide starts.
      windowView.setVisibility(View.GONE);
      return windowView;
    } else {
      return topActivity.findViewById(R.id.rc_robot_msg_container);
    }
  }

  /**
   * The holder class is loaded only on first use, so the singleton and its initView post are
   * created on the first getInstance call.
   */
  public static MessagePushWindow getInstance() {
    return InstanceHolder.INSTANCE;
  }

  private void initView() {
    AppCompatActivity topActivity = ActivityStack.instance.getActivity();
    if (topActivity == null) {
      return;
    }
    // Attaches a hidden banner ahead of time, so the first push usually takes the reuse branch in
    // showPushWindow.
    addViewInActivity(topActivity, generatePushView());

  }

  private List<View> mViewList = new ArrayList<>();

  private void pushViewIn(final View view) {
    if (view == null) {
      return;
    }
    // Slides from 1 pixel down to the laid-out position over 300 ms; fillAfter keeps the final
    // position once it ends.
    TranslateAnimation animation = new TranslateAnimation(0, 0, 1, 0);
    animation.setDuration(300);
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // Visibility and alpha are restored here because ViewDismissAction and the touch listener
        // set them to GONE and 0.
        view.setVisibility(View.VISIBLE);
        view.findViewById(R.id.rl_robot_message_container).setVisibility(View.VISIBLE);
        view.setAlpha(1);
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    view.startAnimation(animation);
  }

  /**
   * Name and content are written only when non-empty, so an empty value keeps the previous push's
   * text on a reused banner. The early return when the nickname view is absent also skips the
   * avatar.
   */
  private void setViewData(View view, UserInfo mUserEntity, String pushContent) {
    if (view == null) {
      return;
    }
    TextView tvNickName = view.findViewById(R.id.tv_robot_push_msg_nickname);
    if (tvNickName == null) {
      return;
    }
    if (!TextUtils.isEmpty(mUserEntity.getName())) {
      tvNickName.setText(mUserEntity.getName());
    }

    TextView textView = view.findViewById(R.id.tv_robot_msg_content);
    if (!TextUtils.isEmpty(pushContent)) {
      textView.setText(pushContent);
    }

    ImageView imageView = view.findViewById(R.id.img_robot_avatar);

    // For user id 999999999, the launcher icon and a fixed name replace the portrait and whatever
    // name was set above.
    if (TextUtils.equals(mUserEntity.getUserId(), "999999999")) {
      ImageLoadUtils.loadCirceImage(imageView, R.drawable.ic_launcher);
      tvNickName.setText("Nimbo");
    } else {
      ImageLoadUtils.loadCirceImage(imageView, mUserEntity.getPortraitUri());
    }
  }

  public void showPushWindow(final UserInfo userEntity, String pushContent) {
    AppCompatActivity topActivity =
        ActivityStack.instance.getActivity();
    // No banner is shown while ChatActivity is on top; the check matches by simple class name.
    if (topActivity != null) {
      boolean isChatActivity =
          TextUtils.equals(
              topActivity.getClass().getSimpleName(), ChatActivity.class.getSimpleName());
      if (isChatActivity) {
        return;
      }
    }
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            ActivityStack activityStack = ActivityStack.instance;
            // Set inside the posted runnable, so the click listener sees the user of the push that
            // was handled last.
            mUserInfo = userEntity;
            AppCompatActivity topActivity = activityStack.getActivity();
            int size = activityStack.activityCount;
            if (topActivity == null
                || size < 1) {
              return;
            }

            if (topActivity.getWindow().findViewById(R.id.rc_robot_msg_container) != null) {
              // Cancelling first restarts the 5-second countdown, so a burst of pushes keeps the
              // banner up until 5 s after the last one.
              handler.removeCallbacks(dismissAction);
              View view = topActivity.getWindow().findViewById(R.id.rc_robot_msg_container);

              setViewData(view, userEntity, pushContent);
              pushViewIn(view);

              // The same view may be pushed many times; the contains check keeps it listed once.
              if (!mViewList.contains(view)) {
                mViewList.add(view);
              }

              Log.e("PushWindow", "topActivity111" + topActivity.getClass().getSimpleName() + pushContent);

              handler.postDelayed(dismissAction, VIEW_DISMISS_TIME);
            } else {
              View view = generatePushView();
              addViewInActivity(topActivity, view);
              setViewData(view, userEntity, pushContent);
              pushViewIn(view);
              Log.e("PushWindow", "topActivity222" + topActivity.getClass().getSimpleName() + pushContent);

              mViewList.add(view);

              handler.removeCallbacks(dismissAction);
              handler.postDelayed(dismissAction, VIEW_DISMISS_TIME);
            }

            // Each call registers one more observer on the activity. List.remove(Object) does
            // nothing once the view has been removed, so the extra observers change nothing.
            topActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
              @Override
              public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (Lifecycle.Event.ON_DESTROY == event) {
                  Log.e("PushWindow", "topActivity" + topActivity.getClass().getSimpleName());
                  mViewList.remove(topActivity.getWindow().findViewById(R.id.rc_robot_msg_container));
                }
              }
            });
          }
        });
  }

  private MessagePushWindow() {
    // initView needs the top activity and touches views, so it is deferred to the main thread
    // rather than run in the constructor's caller.
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            initView();
          }
        });
  }

  public static class InstanceHolder {
    private static MessagePushWindow INSTANCE = new MessagePushWindow();

    private InstanceHolder() {
    }
  }
}
