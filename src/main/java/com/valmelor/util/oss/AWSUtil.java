package com.valmelor.util.oss;

import android.content.Context;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.FileUploadBean;

import java.io.File;

public class AWSUtil {
    /**
     * Builds a fresh S3 client and TransferUtility on every call and has it upload the file to the
     * bucket and key the upload response names. It runs runnable once the upload completes, and
     * failed (when given) once it fails.
     */
    public static void uploadFileAws(String path, FileUploadBean fileUploadBean, Runnable runnable, Runnable failed) {
        BasicSessionCredentials basicSessionCredentials = new BasicSessionCredentials(
                fileUploadBean.getAccessKey(),
                fileUploadBean.getAccessSecret(),
                fileUploadBean.getSecurityToken());

        // Session credentials and region come from fileUploadBean. The region is resolved from its
        // name.
        AmazonS3Client s3Client = new AmazonS3Client(basicSessionCredentials, RegionUtils.getRegion(fileUploadBean.getRegion()));
        Context applicationContext = MYApplication.getAppContext().getApplicationContext();
        String bucket = fileUploadBean.getBucket();
        TransferUtilityOptions transferUtilityOptions = new TransferUtilityOptions();
        TransferUtility transferUtility = TransferUtility.builder().s3Client(s3Client).context(applicationContext)
                .defaultBucket(bucket).transferUtilityOptions(transferUtilityOptions).build();
        String uploadBucket = fileUploadBean.getBucket();
        String key = fileUploadBean.getFilePath();
        File file = new File(path);
        ObjectMetadata metadata = new ObjectMetadata();
        // The SDK records the transfer in its database (files over 5 MiB go up in parts) and
        // starts it; directories and missing files are refused with IllegalArgumentException.
        TransferObserver observer = transferUtility.upload(uploadBucket, key, file, metadata);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED triggers runnable; failures reach onError. Cancellation and
                // progress are ignored, and a null runnable is allowed.
                if (state == TransferState.COMPLETED) {
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                if (failed != null) {
                    failed.run();
                }
            }
        });
    }

}
