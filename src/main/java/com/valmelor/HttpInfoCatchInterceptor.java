package com.valmelor;

import g.common.lib.net.HttpInfo;
import g.common.lib.net.HttpInfoCatchListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Captures each exchange as an HttpInfo and hands it to the listener, also when the call fails
 * (the failure is then rethrown). Does nothing while catching is off or no listener is set.
 */
public class HttpInfoCatchInterceptor implements Interceptor {

    private boolean catchEnabled;
    private HttpInfoCatchListener httpInfoCatchListener;

    public void setCatchEnabled(boolean catchEnabled) {
        this.catchEnabled = catchEnabled;
    }

    public void setHttpInfoCatchListener(HttpInfoCatchListener httpInfoCatchListener) {
        this.httpInfoCatchListener = httpInfoCatchListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpInfoCatchListener listener = httpInfoCatchListener;
        if (!catchEnabled || listener == null) {
            return chain.proceed(request);
        }
        HttpInfo httpInfo = new HttpInfo();
        httpInfo.url = request.url().toString();
        httpInfo.method = request.method();
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            httpInfo.code = response.code();
            return response;
        } catch (IOException e) {
            httpInfo.error = e.getMessage();
            throw e;
        } finally {
            httpInfo.tookMs = System.currentTimeMillis() - start;
            listener.onInfoCaught(httpInfo);
        }
    }
}
