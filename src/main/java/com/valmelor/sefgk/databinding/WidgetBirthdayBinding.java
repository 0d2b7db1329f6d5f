/*
 * Binds the widget_birthday layout: a LinearLayout root holding three WheelPicker views from the
 * aigestudio wheelpicker library, named for day, month and year. inflate builds the tree and calls
 * bind, which looks the pickers up in that order and throws naming the first missing ID.
 */
package com.valmelor.sefgk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valmelor.sefgk.R;

public final class WidgetBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker wheelDay;

  @NonNull
  public final WheelPicker wheelMonth;

  @NonNull
  public final WheelPicker wheelYear;

  private WidgetBirthdayBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker wheelDay,
      @NonNull WheelPicker wheelMonth, @NonNull WheelPicker wheelYear) {
    this.rootView = rootView;
    this.wheelDay = wheelDay;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container. Attaching needs a
    // non-null parent and is done after inflation, so bind sees the LinearLayout root.
    View root = inflater.inflate(R.layout.widget_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBirthdayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If wheel_day and wheel_month are found but wheel_year is not, id is left at R.id.wheel_year
    // and the exception reports that name.
    missingId: {
      id = R.id.wheel_day;
      WheelPicker wheelDay = rootView.findViewById(id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      WheelPicker wheelMonth = rootView.findViewById(id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      WheelPicker wheelYear = rootView.findViewById(id);
      if (wheelYear == null) {
        break missingId;
      }

      // All three pickers share one type, so the argument order must match the constructor.
      // Swapping two still compiles and binds the wrong wheel to a field.
      return new WidgetBirthdayBinding((LinearLayout) rootView, wheelDay, wheelMonth, wheelYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
