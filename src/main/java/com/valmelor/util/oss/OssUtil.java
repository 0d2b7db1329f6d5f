package com.valmelor.util.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valmelor.data.bean.OssAddBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads to Aliyun OSS with the temporary (STS) credentials that vivalive-ms/upload hands out,
 * into the bucket at the endpoint it names. The callbacks come on the SDK's threads.
 */
public class OssUtil {

    public interface OSSUploadHelperCallback {
        /** The addresses of the uploaded objects. */
        void onSuccess(List<String> allPaths);

        void onSuccess(Map<String, String> map);

        void onSuccessben(List<OssAddBean> list);

        void onFailure(ClientException clientException, ServiceException serviceException);

        /** Percent sent. */
        void onProgres(int progress);
    }

    private final OSS oss;
    private final String bucket;

    public OssUtil(Context context, String securityToken, String accessKey, String accessSecret, String endpoint, String bucket) {
        ClientConfiguration configuration = new ClientConfiguration();
        // An endpoint with a path (a gateway in front of the storage) keeps that path.
        configuration.setCustomPathPrefixEnable(true);
        this.oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKey, accessSecret, securityToken), configuration);
        this.bucket = bucket;
    }

    /** Uploads one image file under a new name in the images folder. */
    public void uploadImage(String path, final OSSUploadHelperCallback callback) {
        int dot = path.lastIndexOf('.');
        String suffix = dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
        final String key = "image/" + UUID.randomUUID().toString().replace("-", "") + suffix;
        PutObjectRequest request = new PutObjectRequest(bucket, key, path);
        request.setProgressCallback((putRequest, currentSize, totalSize) ->
                callback.onProgres(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                callback.onSuccess(Collections.singletonList(oss.presignPublicObjectURL(bucket, key)));
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(clientException, serviceException);
            }
        });
    }
}
