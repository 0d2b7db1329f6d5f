package com.valmelor.data.upload;

import com.valmelor.data.BaseResponse;
import com.valmelor.data.upload.bean.UploadResponse;

import java.util.List;

import okhttp3.MultipartBody;

import q.b;
import q.u.l_2;
import q.u.o_2;
import q.u.q_2;

public interface UploadApi {
    @l_2
    @o_2("api/v1/obs/upload?path=video")
    b<BaseResponse<List<UploadResponse>>> uploadFile(@q_2 MultipartBody.Part file);
}
