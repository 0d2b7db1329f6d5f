/*
 * Wraps the seven-day sign-in layout under a LinearLayout root: per day a label, an image and a
 * text view, plus two row containers and a sign button, 24 children in all. inflate builds the
 * tree and hands it to bind, which looks the children up one at a time, throws a
 * NullPointerException naming the first missing id, and otherwise casts the root and passes all 24
 * views to the constructor. The fields are final and set only there, so a binding's views never
 * change after it is built.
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

/**
 * Binding for sign_in_layout. Each of the seven days has a label, an image and a text; only the
 * first two days also have a row container. All of them and the sign button are required.
 */
public final class SignInLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers use the views directly; each one refers to the view found by
   * bind and cannot be reassigned.
   */
  @NonNull
  public final TextView fiveDay;

  @NonNull
  public final ImageView fiveDayImg;

  @NonNull
  public final TextView fiveDayText;

  @NonNull
  public final TextView fourDay;

  @NonNull
  public final ImageView fourDayImg;

  @NonNull
  public final TextView fourDayText;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final ImageView oneDayImg;

  @NonNull
  public final LinearLayout oneDayLin;

  @NonNull
  public final TextView oneDayText;

  @NonNull
  public final TextView sevenDay;

  @NonNull
  public final ImageView sevenDayImg;

  @NonNull
  public final TextView sevenDayText;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView sixDay;

  @NonNull
  public final ImageView sixDayImg;

  @NonNull
  public final TextView sixDayText;

  @NonNull
  public final TextView threeDay;

  @NonNull
  public final ImageView threeDayImg;

  @NonNull
  public final TextView threeDayText;

  @NonNull
  public final TextView twoDay;

  @NonNull
  public final ImageView twoDayImg;

  @NonNull
  public final LinearLayout twoDayLin;

  @NonNull
  public final TextView twoDayText;

  /**
   * Takes the views in the same alphabetical order as bind looks them up, not by day; swapping two
   * arguments of the same type would still compile, so the order here and in the call in bind must
   * stay matched.
   */
  private SignInLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView fiveDay,
      @NonNull ImageView fiveDayImg, @NonNull TextView fiveDayText, @NonNull TextView fourDay,
      @NonNull ImageView fourDayImg, @NonNull TextView fourDayText, @NonNull TextView oneDay,
      @NonNull ImageView oneDayImg, @NonNull LinearLayout oneDayLin, @NonNull TextView oneDayText,
      @NonNull TextView sevenDay, @NonNull ImageView sevenDayImg, @NonNull TextView sevenDayText,
      @NonNull TextView signButton, @NonNull TextView sixDay, @NonNull ImageView sixDayImg,
      @NonNull TextView sixDayText, @NonNull TextView threeDay, @NonNull ImageView threeDayImg,
      @NonNull TextView threeDayText, @NonNull TextView twoDay, @NonNull ImageView twoDayImg,
      @NonNull LinearLayout twoDayLin, @NonNull TextView twoDayText) {
    this.rootView = rootView;
    this.fiveDay = fiveDay;
    this.fiveDayImg = fiveDayImg;
    this.fiveDayText = fiveDayText;
    this.fourDay = fourDay;
    this.fourDayImg = fourDayImg;
    this.fourDayText = fourDayText;
    this.oneDay = oneDay;
    this.oneDayImg = oneDayImg;
    this.oneDayLin = oneDayLin;
    this.oneDayText = oneDayText;
    this.sevenDay = sevenDay;
    this.sevenDayImg = sevenDayImg;
    this.sevenDayText = sevenDayText;
    this.signButton = signButton;
    this.sixDay = sixDay;
    this.sixDayImg = sixDayImg;
    this.sixDayText = sixDayText;
    this.threeDay = threeDay;
    this.threeDayImg = threeDayImg;
    this.threeDayText = threeDayText;
    this.twoDay = twoDay;
    this.twoDayImg = twoDayImg;
    this.twoDayLin = twoDayLin;
    this.twoDayText = twoDayText;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers get the root's layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself for bind; with attachToParent
    // true, addView then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the first missing view is reported by its resource
    // name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the shared throw
    // below, so the 24 checks need no nesting and no flag.
    missingId: {
      // Lookups run in alphabetical order of field name, so five_day comes before one_day: if both
      // are absent the exception names five_day, because the break leaves id at the first failing
      // lookup.
      id = R.id.five_day;
      TextView fiveDay = rootView.findViewById(id);
      if (fiveDay == null) {
        break missingId;
      }

      id = R.id.five_day_img;
      ImageView fiveDayImg = rootView.findViewById(id);
      if (fiveDayImg == null) {
        break missingId;
      }

      id = R.id.five_day_text;
      TextView fiveDayText = rootView.findViewById(id);
      if (fiveDayText == null) {
        break missingId;
      }

      id = R.id.four_day;
      TextView fourDay = rootView.findViewById(id);
      if (fourDay == null) {
        break missingId;
      }

      id = R.id.four_day_img;
      ImageView fourDayImg = rootView.findViewById(id);
      if (fourDayImg == null) {
        break missingId;
      }

      id = R.id.four_day_text;
      TextView fourDayText = rootView.findViewById(id);
      if (fourDayText == null) {
        break missingId;
      }

      id = R.id.one_day;
      TextView oneDay = rootView.findViewById(id);
      if (oneDay == null) {
        break missingId;
      }

      // A view of another type under this id would throw ClassCastException at this assignment
      // instead of reaching the null check.
      id = R.id.one_day_img;
      ImageView oneDayImg = rootView.findViewById(id);
      if (oneDayImg == null) {
        break missingId;
      }

      id = R.id.one_day_lin;
      LinearLayout oneDayLin = rootView.findViewById(id);
      if (oneDayLin == null) {
        break missingId;
      }

      id = R.id.one_day_text;
      TextView oneDayText = rootView.findViewById(id);
      if (oneDayText == null) {
        break missingId;
      }

      id = R.id.seven_day;
      TextView sevenDay = rootView.findViewById(id);
      if (sevenDay == null) {
        break missingId;
      }

      id = R.id.seven_day_img;
      ImageView sevenDayImg = rootView.findViewById(id);
      if (sevenDayImg == null) {
        break missingId;
      }

      id = R.id.seven_day_text;
      TextView sevenDayText = rootView.findViewById(id);
      if (sevenDayText == null) {
        break missingId;
      }

      // sign_button sits between seven_day_text and six_day because of the alphabetical order; its
      // place here changes only which id is reported when several are missing.
      id = R.id.sign_button;
      TextView signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.six_day;
      TextView sixDay = rootView.findViewById(id);
      if (sixDay == null) {
        break missingId;
      }

      id = R.id.six_day_img;
      ImageView sixDayImg = rootView.findViewById(id);
      if (sixDayImg == null) {
        break missingId;
      }

      id = R.id.six_day_text;
      TextView sixDayText = rootView.findViewById(id);
      if (sixDayText == null) {
        break missingId;
      }

      id = R.id.three_day;
      TextView threeDay = rootView.findViewById(id);
      if (threeDay == null) {
        break missingId;
      }

      id = R.id.three_day_img;
      ImageView threeDayImg = rootView.findViewById(id);
      if (threeDayImg == null) {
        break missingId;
      }

      id = R.id.three_day_text;
      TextView threeDayText = rootView.findViewById(id);
      if (threeDayText == null) {
        break missingId;
      }

      id = R.id.two_day;
      TextView twoDay = rootView.findViewById(id);
      if (twoDay == null) {
        break missingId;
      }

      id = R.id.two_day_img;
      ImageView twoDayImg = rootView.findViewById(id);
      if (twoDayImg == null) {
        break missingId;
      }

      id = R.id.two_day_lin;
      LinearLayout twoDayLin = rootView.findViewById(id);
      if (twoDayLin == null) {
        break missingId;
      }

      id = R.id.two_day_text;
      TextView twoDayText = rootView.findViewById(id);
      if (twoDayText == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned views; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new SignInLayoutBinding((LinearLayout) rootView, fiveDay, fiveDayImg, fiveDayText,
          fourDay, fourDayImg, fourDayText, oneDay, oneDayImg, oneDayLin, oneDayText, sevenDay,
          sevenDayImg, sevenDayText, signButton, sixDay, sixDayImg, sixDayText, threeDay,
          threeDayImg, threeDayText, twoDay, twoDayImg, twoDayLin, twoDayText);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
