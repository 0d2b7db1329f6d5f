package com.valmelor.data.upload;

import com.valmelor.data.BaseResponse;
import com.valmelor.data.upload.bean.UploadResponse;

import app.base.BaseComponent;
import g.common.lib.net.UploadTask;
import g.common.lib.net.UploadTaskSource;
import g.m.a.permission.PermissionException;
import g.m.a.permission.PermissionUtils;
import g.storage.kv.PreferenceHelper;
import g.tools.log.Logger;

import h.a.h_2;
import h.a.s.b.a;
import h.a.s.e.b.d_2;

import java.io.File;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MultipartBody;

import org.json.JSONObject;

import q.b;
import q.o_2;

/**
 * Holds upload entry points: a permission-gated stream upload and a multipart video upload with
 * progress callbacks.
 */
public class UploadDataManager extends BaseComponent {
    public static UploadDataManager uploadDataManager;

    /**
     * Created on first call and reused afterwards.
     */
    public static UploadDataManager getInstance() {
        if (null == uploadDataManager) {
            uploadDataManager = new UploadDataManager();
        }
        return uploadDataManager;
    }

    /**
     * Returns a stream that uploads filePath through UploadTaskSource. Both READ and WRITE
     * external storage permissions must be granted, or the stream carries a PermissionException
     * and the task never starts.
     */
    public h_2<JSONObject> upload(String filePath) {
        UploadTask task = new UploadTask(filePath, "https://api.mediaserver.example/api/v1/obs/upload");
        String permissionTag = PermissionUtils.TAG;
        h_2 observable;
        if (!PermissionUtils.hasPermissions(PreferenceHelper.getContext(),
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // without storage permissions the upload fails right away
            observable = new d_2<>(new a.e_2<>(new PermissionException()));
        } else {
            observable = new h.a.s.e.b.c<>(new UploadTaskSource(task)).c(h.a.v.a.c);
        }
        return observable;
    }

    /**
     * Sends file as the multipart field "file", with progress reported to uploadCallbacks.
     * onFinish fires only for a non-null body with code 200. onError fires only from onFailure, so
     * a non-200 or empty reply calls neither callback.
     */
    public void uploadVideo(File file, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        // buildRetrofit replaces the helper's shared retrofit instance, so the service is created
        // against this base address.
        UploadApi upload = UploadVideoHelper.getInstance().buildRetrofit("https://api.mediaserver.example").createService(UploadApi.class);

        //create RequestBody instance from file
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "video/*", uploadCallbacks);

        //MultipartBody.Part is used to send also the actual file name
        String fileName = file.getName();
        // The Content-Disposition value starts with the field name "file"; the file name is
        // appended after it when present.
        StringBuilder disposition = new StringBuilder("form-data; name=");
        MultipartBody.a(disposition, "file");
        if (fileName != null) {
            disposition.append("; filename=");
            MultipartBody.a(disposition, fileName);
        }
        MultipartBody.Part body = MultipartBody.Part.a(Headers.g("Content-Disposition", disposition.toString()), requestFile);
        upload.uploadFile(body).G(new q.d_2<BaseResponse<List<UploadResponse>>>() {
            @Override
            public void onResponse(b<BaseResponse<List<UploadResponse>>> call, o_2<BaseResponse<List<UploadResponse>>> response) {
                Logger.debug("uploadFile", response.toString());
                BaseResponse<List<UploadResponse>> mListBaseResponse = response.b;
                // Any other code, or a null body, is only logged and then dropped.
                if (mListBaseResponse != null && mListBaseResponse.getCode() == 200) {
                    uploadCallbacks.onFinish(mListBaseResponse);
                }
            }

            @Override
            public void onFailure(b<BaseResponse<List<UploadResponse>>> call, Throwable throwable) {
                uploadCallbacks.onError();
                Logger.error("uploadVideo", throwable);
            }
        });
    }
}
