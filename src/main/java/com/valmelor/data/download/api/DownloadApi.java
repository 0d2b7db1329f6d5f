package com.valmelor.data.download.api;

import okhttp3.ResponseBody;

import q.b;
import q.u.f_2;
import q.u.w;
import q.u.x;

/**
 * Service interface; the caller passes the full download address as a string.
 */
public interface DownloadApi {
    @f_2
    @w
    b<ResponseBody> downloadFile(@x String url);
}
