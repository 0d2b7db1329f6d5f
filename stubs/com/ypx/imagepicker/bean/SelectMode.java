/* Stand-in for YImagePicker (com.ypx.imagepicker, not served here): how many images one pick takes. */
package com.ypx.imagepicker.bean;

public interface SelectMode {
    int MODE_SINGLE = 0;
    int MODE_MULTI = 1;
}
