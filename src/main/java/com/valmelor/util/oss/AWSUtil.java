package com.valmelor.util.oss;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.logging.Log;
import com.amazonaws.mobileconnectors.s3.transferutility.S3ClientReference;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferDBBase;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferDBUtil;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferRecord;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.amazonaws.regions.RegionUtils;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.valmelor.MYApplication;
import com.valmelor.data.bean.FileUploadBean;

import java.io.File;

public class AWSUtil {
    /**
     * Builds a fresh S3 client and TransferUtility on every call and writes the transfer rows into
     * the SDK's transfer database itself. It then starts the transfer and runs runnable once the
     * upload completes.
     */
    public static void uploadFileAws(String path, FileUploadBean fileUploadBean, Runnable runnable) {
        BasicSessionCredentials basicSessionCredentials = new BasicSessionCredentials(
                fileUploadBean.getAccessKey(),
                fileUploadBean.getAccessSecret(),
                fileUploadBean.getSecurityToken());

        // Session credentials and region come from fileUploadBean. The region is resolved from its
        // name.
        AmazonS3Client s3Client = new AmazonS3Client(basicSessionCredentials, RegionUtils.a(fileUploadBean.getRegion()));
        Log transferLog = TransferUtility.f;
        Context applicationContext = MYApplication.getAppContext().getApplicationContext();
        String bucket = fileUploadBean.getBucket();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context is required please set using .context(applicationContext)");
        }
        TransferUtilityOptions transferUtilityOptions = new TransferUtilityOptions();
        TransferUtility transferUtility = new TransferUtility(s3Client, applicationContext, bucket, transferUtilityOptions, null);
        String uploadBucket = fileUploadBean.getBucket();
        String key = fileUploadBean.getFilePath();
        File file = new File(path);
        ObjectMetadata metadata = new ObjectMetadata();
        // Directories and missing files are rejected before any database row is written.
        if (file.isDirectory() || !file.exists()) {
            throw new IllegalArgumentException("Invalid file: " + file);
        }
        long fileLength = file.length();
        int transferId = 0;
        // 5242880 is 5 MiB. Larger files go multipart; a file of exactly 5 MiB uploads as a single
        // part.
        if (fileLength > 5242880L) {
            // Multipart upload: one record for the whole file, then one per part
            long remainingBytes = file.length();
            double totalBytes = remainingBytes;
            // Part size is the larger of 5 MiB and one ten-thousandth of the file, which caps the
            // part count near 10000. A 12 MiB file (12582912 bytes) gives 1259 vs 5242880, so the
            // part size is 5242880.
            long partSize = (long) Math.max(Math.ceil(totalBytes / 10000.0), 5.24288E06);
            // The extra slot is row 0, the summary row for the whole file. For 12 MiB: ceil(2.4) =
            // 3 parts plus 1 gives 4 rows.
            int partCount = (int) Math.ceil(totalBytes / partSize) + 1;
            ContentValues[] valuesArray = new ContentValues[partCount];
            TransferDBUtil dbUtil = transferUtility.b;
            long totalLength = file.length();
            TransferUtilityOptions options = transferUtility.e;
            long fileOffset = 0L;
            // Row 0 is part 0 at offset 0 with the full file length. The part rows below point
            // back to it.
            valuesArray[0] = dbUtil.b(uploadBucket, key, file, 0L, 0, "", totalLength, 0, metadata, null, options);
            int partNumber = 1;
            for (int part = 1; part < partCount; part++) {
                long bytesForPart = Math.min(partSize, remainingBytes);
                TransferDBUtil partDbUtil = transferUtility.b;
                remainingBytes -= partSize;
                // For 12 MiB, the remaining bytes go 7340032, then 2097152, then -3145728, so part
                // 3 is flagged last. Its length is min(5242880, 2097152) = 2097152.
                int isLastPart = remainingBytes <= 0L ? 1 : 0;
                valuesArray[part] = partDbUtil.b(uploadBucket, key, file, fileOffset, partNumber, "", bytesForPart,
                        isLastPart, metadata, null, transferUtility.e);
                // Offsets advance by the full part size. Part numbers run 1..n, matching the array
                // index.
                fileOffset += partSize;
                partNumber++;
            }
            TransferDBBase dbBase = TransferDBUtil.d;
            Uri contentUri = dbBase.b;
            int match = dbBase.c.match(contentUri);
            dbBase.a();
            // Only the URI match this code expects is accepted. Anything else throws before any
            // row is inserted.
            if (match != 10) {
                throw new IllegalArgumentException("Unknown URI: " + contentUri);
            }
            try {
                // All rows go in one transaction. The main row is inserted first because its id
                // becomes main_upload_id on every part row.
                dbBase.e.beginTransaction();
                transferId = (int) dbBase.e.insertOrThrow("awstransfer", null, valuesArray[0]);
                for (int part = 1; part < partCount; part++) {
                    valuesArray[part].put("main_upload_id", Integer.valueOf(transferId));
                    dbBase.e.insertOrThrow("awstransfer", null, valuesArray[part]);
                }
                dbBase.e.setTransactionSuccessful();
            } catch (Exception ex) {
                TransferDBBase.f.g("bulkInsert error : ", ex);
            } finally {
                dbBase.e.endTransaction();
            }
        } else {
            TransferDBUtil dbUtil = transferUtility.b;
            TransferType transferType = TransferType.UPLOAD;
            TransferUtilityOptions options = transferUtility.e;
            // The single-part row is built by hand: WAITING state, zero bytes sent, not multipart,
            // part 0, not encrypted.
            ContentValues values = new ContentValues();
            values.put("type", transferType.toString());
            values.put("state", TransferState.WAITING.toString());
            values.put("bucket_name", uploadBucket);
            values.put("key", key);
            values.put("file", file.getAbsolutePath());
            values.put("bytes_current", Long.valueOf(0L));
            if (transferType.equals(TransferType.UPLOAD)) {
                values.put("bytes_total", Long.valueOf(file.length()));
            }
            values.put("is_multipart", Integer.valueOf(0));
            values.put("part_num", Integer.valueOf(0));
            values.put("is_encrypted", Integer.valueOf(0));
            values.putAll(dbUtil.c(metadata));
            if (options != null) {
                values.put("transfer_utility_options", dbUtil.a_4.j(options));
            }
            TransferDBBase dbBase = TransferDBUtil.d;
            Uri contentUri = dbBase.b;
            int match = dbBase.c.match(contentUri);
            dbBase.a();
            if (match != 10) {
                throw new IllegalArgumentException("Unknown URI: " + contentUri);
            }
            // The row id is wrapped as "transfers/<id>" and parsed back: row 42 gives
            // "transfers/42", which gives 42.
            transferId = Integer.parseInt(Uri.parse("transfers/" + dbBase.e.insertOrThrow("awstransfer", null, values))
                    .getLastPathSegment());
        }
        TransferObserver observer = new TransferObserver(transferId, transferUtility.b, uploadBucket, key, file, null);
        // Locking on the utility keeps two registrations of the same id from both starting it. An
        // id that is already tracked is only logged.
        synchronized (transferUtility) {
            Integer id = transferId;
            AmazonS3 s3 = transferUtility.d;
            // The client is registered under the transfer id before the record starts, so the
            // transfer can find it.
            S3ClientReference.a.put(id, s3);
            if (transferUtility.a_4.c(transferId) == null) {
                TransferRecord record = transferUtility.b.f(transferId);
                if (record == null) {
                    TransferUtility.f.i("Cannot find transfer with id: " + transferId);
                } else {
                    transferUtility.a_4.a(record);
                    record.d(transferUtility.d, transferUtility.b, transferUtility.a_4, transferUtility.c);
                }
            } else {
                TransferUtility.f.h("Transfer has already been added: " + transferId);
            }
        }
        observer.a(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED triggers runnable. Failures, cancellation and progress are
                // ignored, and a null runnable is allowed.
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

            }
        });
    }

}
