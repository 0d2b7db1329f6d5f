package com.valmelor.data.upload;

import com.valmelor.data.BaseResponse;
import com.valmelor.data.HttpUtils;
import com.valmelor.data.upload.bean.UploadResponse;

import app.base.BaseComponent;
import g.common.lib.net.UploadTask;
import g.common.lib.net.UploadTaskSource;
import g.m.a.permission.PermissionException;
import g.m.a.permission.PermissionUtils;
import com.valmelor.MYApplication;
import lib.logger.core.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
    public Observable<JSONObject> upload(String filePath) {
        UploadTask task = new UploadTask(filePath, HttpUtils.mediaBaseUrl() + "/api/v1/obs/upload");
        String permissionTag = PermissionUtils.TAG;
        Observable<JSONObject> observable;
        if (!PermissionUtils.hasAllPermissions(MYApplication.getAppContext(),
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // without storage permissions the upload fails right away
            observable = Observable.error(new PermissionException());
        } else {
            observable = Observable.create(new UploadTaskSource(task)).subscribeOn(Schedulers.io());
        }
        return observable;
    }

    /**
     * Sends file as the multipart field "file", with progress reported to uploadCallbacks.
     * onFinish fires only for a non-null body with code 200. onError fires from onFailure and for
     * a non-200 or empty reply.
     */
    public void uploadVideo(File file, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        // buildRetrofit replaces the helper's shared retrofit instance, so the service is created
        // against this base address.
        UploadApi upload = UploadVideoHelper.getInstance().buildRetrofit(HttpUtils.mediaBaseUrl()).createService(UploadApi.class);

        //create RequestBody instance from file
        ProgressRequestBody requestFile = new ProgressRequestBody(file, "video/*", uploadCallbacks);

        //MultipartBody.Part is used to send also the actual file name
        String fileName = file.getName();
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        upload.uploadFile(body).enqueue(new Callback<BaseResponse<List<UploadResponse>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<UploadResponse>>> call, Response<BaseResponse<List<UploadResponse>>> response) {
                Logger.debug("uploadFile", response.toString());
                BaseResponse<List<UploadResponse>> mListBaseResponse = response.body();
                // Any other code, or a null body, is reported through onError.
                if (mListBaseResponse != null && mListBaseResponse.getCode() == 200) {
                    uploadCallbacks.onFinish(mListBaseResponse);
                } else {
                    uploadCallbacks.onError();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<UploadResponse>>> call, Throwable throwable) {
                uploadCallbacks.onError();
                Logger.error("uploadVideo", throwable);
            }
        });
    }
}
