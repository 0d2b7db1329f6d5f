/*
 * Stand-in for YImagePicker (com.ypx.imagepicker, not served here): one picked image, copied into
 * the app's cache so that path is a readable file. Only the members the app calls.
 */
package com.ypx.imagepicker.bean;

public class ImageItem {
    /** The local file of the picked image. */
    public String path;

    @Override
    public String toString() {
        return "ImageItem{path=" + path + "}";
    }
}
