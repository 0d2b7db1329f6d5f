/*
 * Static facade over Glide: each method passes its arguments unchanged to the Glide method of the
 * same name and returns its result. So the singleton setup, teardown, cache folders and
 * lifecycle-bound request managers all come from Glide itself. The with overloads choose the
 * RequestManager scope from the argument: an application context, an activity, a fragment or a
 * view.
 */
package com.valmelor.util.gilde;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The entry point for interacting with Glide; every method delegates to {@link Glide}.
 *
 * <p>See {@link RequestManager} for a more in-depth overview.
 */
public final class GlideApp {

    /**
     * @see Glide#get(Context)
     */
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /**
     * Releases Glide's singleton, so a later get or init builds a fresh one; the lint suppression
     * covers Glide marking this method for tests.
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * @see Glide#init(Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * @see Glide#init(Context, GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Uses Glide's default cache folder name; the overload below takes the subfolder name from the
     * caller.
     */
    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * @see Glide#with(Context)
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /**
     * @see Glide#with(Activity)
     */
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    /**
     * @see Glide#with(Fragment)
     */
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * @see Glide#with(FragmentActivity)
     */
    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    /**
     * @see Glide#with(android.app.Fragment)
     */
    @Deprecated
    public static RequestManager with(android.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * @see Glide#with(View)
     */
    public static RequestManager with(View view) {
        return Glide.with(view);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private GlideApp() {
        // Utility class.
    }
}
