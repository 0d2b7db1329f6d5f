/*
 * Declares a Retrofit GET whose full address is passed in by the caller, with the response body
 * streamed rather than buffered.
 */
package com.valmelor.data.download.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
