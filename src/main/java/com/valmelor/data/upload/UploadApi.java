/*
 * Declares a Retrofit multipart POST that sends one file part to a fixed relative upload path. The
 * reply is parsed into a base response holding a list of upload results.
 */
package com.valmelor.data.upload;

import com.valmelor.data.BaseResponse;
import com.valmelor.data.upload.bean.UploadResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {
    @Multipart
    @POST("api/v1/obs/upload?path=video")
    Call<BaseResponse<List<UploadResponse>>> uploadFile(@Part MultipartBody.Part file);
}
