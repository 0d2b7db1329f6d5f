/*
 * Callbacks DownloadDataManager invokes as a download starts, progresses, finishes or fails.
 */
package com.valmelor.data.download;

import java.io.File;

public interface DownloadListener {
    void onStart();

    void onProgress(int currentLength);

    void onFinish(String localPath);

    void onFailure();

    void getFile(File file);

}
