/* Stand-in for YImagePicker (com.ypx.imagepicker, not served here): the app's side of the picker. */
package com.ypx.imagepicker.presenter;

import android.content.Context;

public interface IPickerPresenter {
    /** Shows a short notice to the user, e.g. a picked file that is not an allowed image. */
    void tip(Context context, String msg);
}
