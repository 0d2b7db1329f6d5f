/*
 * Binds home_layout, the largest binding here, exposing sixteen children of a RelativeLayout root,
 * among them a LoadingView from com.mingle.widget. inflate builds the tree and bind resolves the
 * sixteen IDs one after another in field order. The first ID that findViewById cannot find ends
 * the search and raises a NullPointerException carrying that resource's name. Callers therefore
 * get either a binding whose every field refers to a view present at bind time, or an exception,
 * never a partly filled object. The fields are final, so a binding stays tied to the tree it was
 * built from.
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
import androidx.viewbinding.ViewBinding;

import com.mingle.widget.LoadingView;
import com.valmelor.sefgk.R;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceLin;

  @NonNull
  public final ImageView cardExplain;

  @NonNull
  public final TextView freeCardNumber;

  @NonNull
  public final ImageView getCardImg;

  @NonNull
  public final TextView getCardTime;

  @NonNull
  public final TextView getCardTv;

  @NonNull
  public final ImageView getFreeCard;

  @NonNull
  public final TextView homeHint;

  @NonNull
  public final ImageView ivYihaClub;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final TextView matchButton;

  @NonNull
  public final TextView peopleNumber;

  @NonNull
  public final TextView randomPrice;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final ImageView signIn;

  @NonNull
  public final TextView userMoney;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private HomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout balanceLin,
      @NonNull ImageView cardExplain, @NonNull TextView freeCardNumber,
      @NonNull ImageView getCardImg, @NonNull TextView getCardTime, @NonNull TextView getCardTv,
      @NonNull ImageView getFreeCard, @NonNull TextView homeHint, @NonNull ImageView ivYihaClub,
      @NonNull LoadingView loadView, @NonNull TextView matchButton,
      @NonNull TextView peopleNumber, @NonNull TextView randomPrice, @NonNull RelativeLayout rel,
      @NonNull ImageView signIn, @NonNull TextView userMoney) {
    this.rootView = rootView;
    this.balanceLin = balanceLin;
    this.cardExplain = cardExplain;
    this.freeCardNumber = freeCardNumber;
    this.getCardImg = getCardImg;
    this.getCardTime = getCardTime;
    this.getCardTv = getCardTv;
    this.getFreeCard = getFreeCard;
    this.homeHint = homeHint;
    this.ivYihaClub = ivYihaClub;
    this.loadView = loadView;
    this.matchButton = matchButton;
    this.peopleNumber = peopleNumber;
    this.randomPrice = randomPrice;
    this.rel = rel;
    this.signIn = signIn;
    this.userMoney = userMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so a given parent only shapes layout parameters; the view is
    // added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // id traces the lookup in progress; for example, if home_hint is missing, the seven lookups
    // before it succeed, id is set to R.id.home_hint, the break skips the remaining eight, and the
    // message names home_hint.
    int id;
    missingId: {
      id = R.id.balance_lin;
      LinearLayout balanceLin = rootView.findViewById(id);
      if (balanceLin == null) {
        break missingId;
      }

      id = R.id.card_explain;
      ImageView cardExplain = rootView.findViewById(id);
      if (cardExplain == null) {
        break missingId;
      }

      id = R.id.free_card_number;
      TextView freeCardNumber = rootView.findViewById(id);
      if (freeCardNumber == null) {
        break missingId;
      }

      id = R.id.get_card_img;
      ImageView getCardImg = rootView.findViewById(id);
      if (getCardImg == null) {
        break missingId;
      }

      id = R.id.get_card_time;
      TextView getCardTime = rootView.findViewById(id);
      if (getCardTime == null) {
        break missingId;
      }

      id = R.id.get_card_tv;
      TextView getCardTv = rootView.findViewById(id);
      if (getCardTv == null) {
        break missingId;
      }

      id = R.id.get_free_card;
      ImageView getFreeCard = rootView.findViewById(id);
      if (getFreeCard == null) {
        break missingId;
      }

      id = R.id.home_hint;
      TextView homeHint = rootView.findViewById(id);
      if (homeHint == null) {
        break missingId;
      }

      id = R.id.iv_yiha_club;
      ImageView ivYihaClub = rootView.findViewById(id);
      if (ivYihaClub == null) {
        break missingId;
      }

      // This ID is loadView in camelCase, unlike the underscored IDs around it, so the name here
      // must match the layout's ID exactly.
      id = R.id.loadView;
      LoadingView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.match_button;
      TextView matchButton = rootView.findViewById(id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.people_number;
      TextView peopleNumber = rootView.findViewById(id);
      if (peopleNumber == null) {
        break missingId;
      }

      id = R.id.random_price;
      TextView randomPrice = rootView.findViewById(id);
      if (randomPrice == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.sign_in;
      ImageView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.user_money;
      TextView userMoney = rootView.findViewById(id);
      if (userMoney == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; the arguments follow the constructor's order, which
      // matches the order in which the fields are declared.
      return new HomeLayoutBinding((RelativeLayout) rootView, balanceLin, cardExplain,
          freeCardNumber, getCardImg, getCardTime, getCardTv, getFreeCard, homeHint, ivYihaClub,
          loadView, matchButton, peopleNumber, randomPrice, rel, signIn, userMoney);
    }
    // id still holds the ID of the first failed lookup, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
