/*
 * Streams a file as an OkHttp request body and reports progress through a Handler bound to the
 * main looper. OkHttp reads contentType and contentLength, then calls writeTo. writeTo copies the
 * file to the sink in chunks of up to 2048 bytes and posts a whole-number percentage after each
 * chunk is written. Because every update is posted rather than called directly, listener code runs
 * on the UI thread, whatever thread OkHttp writes on.
 */
package com.valmelor.data.upload;

import android.os.Handler;
import android.os.Looper;

import com.valmelor.data.BaseResponse;
import com.valmelor.data.upload.bean.UploadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file body that reports how much of the file has been written, as a percentage on the main
 * thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final String mediaType;
    private final UploadCallbacks listener;
    /**
     * Bound to the main looper at construction, so every progress callback runs on the UI thread,
     * even when this object is built off it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish(BaseResponse<List<UploadResponse>> response);
    }

    public ProgressRequestBody(File file, String mediaType, UploadCallbacks listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // The stored string is parsed on each call, so the media type given to the constructor
        // decides the Content-Type header.
        return MediaType.parse(mediaType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // Try-with-resources closes the stream even when a sink write throws; that IOException
        // still propagates to OkHttp.
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // The product is a long before the division, so large files don't overflow an int.
                // For a 4096-byte file the chunks give 204800/4096 = 50, then 100. An empty file
                // never enters the loop, so no division by zero occurs and no update is posted.
                final int percentage = (int) (100 * uploaded / fileLength);
                // Each iteration has its own final percentage, so every posted lambda keeps its
                // value. The updates run later on the main thread and can arrive after writeTo has
                // returned.
                mainHandler.post(() -> listener.onProgressUpdate(percentage));
            }
        }
    }
}
