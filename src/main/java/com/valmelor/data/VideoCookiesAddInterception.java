/*
 * Adds a version header, a multipart Content-Type with a new random boundary for each request and,
 * when a non-empty userToken is stored, a Bearer Authorization header; the request is otherwise
 * unchanged.
 */
package com.valmelor.data;

import android.text.TextUtils;
import android.util.Log;

import com.valmelor.MYApplication;

import app.storage.prefs.PreferenceHelper;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class VideoCookiesAddInterception implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {


        Request originalRequest = chain.request();
        // Add new header
        Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader("version", MYApplication.getApplicationVersionName());
        // Added, not set, so any Content-Type already on the request stays as well.
        builder.addHeader("Content-Type", "multipart/form-data;boundary=" + UUID.randomUUID().toString());
        // The token is empty after ResponseInterception clears it on code 402, so the header is
        // then left off.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userToken", ""))) {
            builder.addHeader("Authorization", "Bearer " + PreferenceHelper.getInstance().getString("userToken", ""));
            // Logs a mask only, never the token itself.
            Log.i("Authorization", "Bearer ***");
        }
        Request request = builder.build();
        return chain.proceed(request);
    }
}
