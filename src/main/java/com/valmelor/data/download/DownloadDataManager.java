/*
 * Downloads a URL into the app's external Downloads folder and reports progress through a
 * DownloadListener. download builds the Retrofit call, and downloadRequest derives the target file
 * and enqueues the call. When a response arrives, a new thread streams the body to disk in
 * writeFile2Disk. Listener calls therefore come from two places: transport failures arrive on the
 * Retrofit callback, and everything else arrives on the writer thread.
 */
package com.valmelor.data.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.valmelor.data.HttpUtils;
import com.valmelor.data.download.api.DownloadApi;

import app.base.BaseComponent;
import lib.logger.core.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDataManager extends BaseComponent {

    public Context mContext;
    private static final String PREFIX_VIDEO = "video/";

    private DownloadDataManager(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a new instance on each call rather than a shared one; the context is kept only to
     * resolve the download folder.
     */
    public static DownloadDataManager getInstance(Context Context) {
        return new DownloadDataManager(Context);
    }


    private void downloadRequest(String url, Call<ResponseBody> call, final DownloadListener listener) {
        // An empty or null url returns without calling the listener, so the caller gets no
        // callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        //根据URL截取文件名
        int lastSeparatorIndex = -1;
        try {
            lastSeparatorIndex = url.lastIndexOf('/');
        } catch (Exception e) {
        }
        String fileName;
        if (lastSeparatorIndex != -1) {
            fileName = url.substring(lastSeparatorIndex);
        } else {
            fileName = url;
        }
        try {
            final File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The body is copied on a separate thread so that the disk write does not
                    // block the thread that delivers the callback.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response, file, listener);
                        }
                    }.start();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.error("DownloadDataManager", t);
                    // Only transport failures end here; getFile is not called on this path. An
                    // HTTP error status still reaches onResponse and fails inside writeFile2Disk.
                    listener.onFailure();
                }
            });
        } catch (Exception e) {
            Logger.error("DownloadDataManager", e);
        }
    }

    public void download(String url, DownloadListener listener) {
        downloadRequest(url, HttpUtils.downloadBuild(DownloadApi.class).downloadFile(url), listener);
    }


    private void writeFile2Disk(Response<ResponseBody> response, File file, DownloadListener listener) {
        long currentLength = 0;
        OutputStream os = null;
        InputStream is = null;
        Logger.info("DownloadDataManager", "writeFile2Disk file：" + file.getAbsolutePath());
        listener.onStart();
        try {
            is = response.body().byteStream();

            // contentLength is -1 when the server sends no length. That case skips per-chunk
            // progress and is finished after the loop.
            final long totalLength = response.body().contentLength();
            // An existing file with the same name is truncated and overwritten.
            os = new FileOutputStream(file);
            int len;
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                if (totalLength < 0) {
                    continue;
                }
                // The percent is long integer division before the int cast. With 2048 bytes in
                // total, the first 1024-byte chunk gives 50 and the second gives 100, which also
                // fires onFinish; 100 is reached only once currentLength equals totalLength.
                listener.onProgress((int) (100 * currentLength / totalLength));
                if ((int) (100 * currentLength / totalLength) == 100) {
                    listener.onFinish(file.getAbsolutePath());
                }
            }
            // When the length is unknown, a single 100 and onFinish are reported once the stream
            // is exhausted.
            if (totalLength < 0) {
                listener.onProgress(100);
                listener.onFinish(file.getAbsolutePath());
            }
        } catch (Exception e) {
            // Any read, write or missing-body error lands here, and the partial file is left on
            // disk.
            e.printStackTrace();
            listener.onFailure();
        } finally {
            // Output is closed before input. A failed close is only printed and stops neither the
            // other close nor the getFile call.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // reported on every path, also when an error is rethrown
            listener.getFile(file);
        }
    }

    private static String getMimeType(String filePath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The type is looked up by file name extension and is null when no mapping exists.
        String type = fileNameMap.getContentTypeFor(filePath);
        Logger.info("DownloadDataManager", "FileName = " + filePath + ", type = " + type);
        return type;

    }

    private static boolean isVedioFile(String filePath) {
        String type = getMimeType(filePath);
        // True only for a non-empty path whose type contains "video/", such as a type of
        // "video/mp4".
        return !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(type) && type.contains(PREFIX_VIDEO);
    }
}
