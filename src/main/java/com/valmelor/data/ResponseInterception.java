/*
 * Checks each 200 reply body as a BaseResponse envelope. Code 402 clears the stored userToken, and
 * the response still passes on untouched. A body that cannot be read as an envelope is replaced by
 * a fixed one with code -1 and message "error", under the same content type. Replies with any
 * other status pass unchanged.
 */
package com.valmelor.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.storage.prefs.PreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterception implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Response originalResponse;

		Request headRequest = chain.request();

        originalResponse = chain.proceed(headRequest);
        if (originalResponse.code() == 200) {
			// Reads a peeked copy, so the original body stays readable further down the chain.
			String response = originalResponse.peekBody(Long.MAX_VALUE).string();
			try {
                // Gson gives null for empty text, so getCode then throws and the catch path
                // replaces the body; a JSON array also throws.
                BaseResponse baseResponse = new Gson()
                        .fromJson(response, BaseResponse.class);
                if ((baseResponse).getCode() == 402) {
                    SharedPreferences.Editor editor = PreferenceHelper.getInstance().prefs.edit();
                    // The empty string is what VideoCookiesAddInterception treats as no token, so
                    // later requests carry no Authorization header.
                    editor.putString("userToken", "");
                    editor.apply();
                }

                return originalResponse;
            } catch (Exception e) {
				e.printStackTrace();
                MediaType mediaType = originalResponse.body().contentType();
                String r = "{\"code\":-1,\"message\":\"error\"}"  ;
                Response.Builder newBuilder = originalResponse.newBuilder();
                // Uses the content type's charset when it has one. Otherwise UTF-8 is used and ";
                // charset=utf-8" is appended to the type.
                newBuilder.body(ResponseBody.create(mediaType, r));
                Response errorResponse = newBuilder.build();
                // The original body is closed because only the new one is returned.
                originalResponse.body().close();
                return errorResponse;
            }
        }

        return originalResponse;

	}
}
