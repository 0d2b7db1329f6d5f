/*
 * Builds one OkHttpClient with fixed timeouts and three interceptors, then wraps it in a Retrofit
 * for a given base address so service interfaces can be created. Callers get the shared instance
 * from getInstance, call buildRetrofit, then createService, in that order. Every Retrofit built
 * here reuses the same client.
 */
package com.valmelor.data.upload;

import com.valmelor.HttpInfoCatchInterceptor;
import com.valmelor.data.VideoCookiesAddInterception;

import g.common.lib.net.HttpInfo;
import g.common.lib.net.HttpInfoCatchListener;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadVideoHelper {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static UploadVideoHelper mInstance;
    private static final String TAG = "ApiHelper";

    /**
     * Null until the first buildRetrofit call, so createService fails if called before it; each
     * later build replaces it for every user of the shared instance.
     */
    private Retrofit mRetrofit;
    /**
     * Built once in the constructor and shared by each Retrofit that buildRetrofit makes.
     */
    private OkHttpClient mHttpClient;

    /**
     * Used by getInstance, so the shared instance waits 30 seconds for each of connect, read and
     * write.
     */
    private UploadVideoHelper() {
        this(30, 30, 30);
    }

    /**
     * All three values are in seconds.
     */
    public UploadVideoHelper(int connectTimeout, int readTimeout, int writeTimeout) {
        HttpInfoCatchInterceptor httpInfoCatchInterceptor = new HttpInfoCatchInterceptor();
        httpInfoCatchInterceptor.setCatchEnabled(true);
        // Each HTTP exchange the interceptor catches is reported straight away.
        httpInfoCatchInterceptor.setHttpInfoCatchListener(new HttpInfoCatchListener() {
            @Override
            public void onInfoCaught(HttpInfo httpInfo) {
                httpInfo.report();
            }
        });
        // At HEADERS level, request and response lines and headers are logged, but no bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        //日志等级
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        //连接超时, 单位秒
        mBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        //读取超时, 单位秒
        mBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        //写入超时, 单位秒
        mBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the catch interceptor wraps the
        // logging one, which wraps the cookie one.
        mBuilder.addInterceptor(httpInfoCatchInterceptor);
        //日志拦截器
        mBuilder.addInterceptor(httpLoggingInterceptor);
        mBuilder.addInterceptor(new VideoCookiesAddInterception());

        mHttpClient = mBuilder.build();
    }

    public static UploadVideoHelper getInstance() {
        if (mInstance == null) {
            mInstance = new UploadVideoHelper();
        }
        return mInstance;
    }

    //根据 API 地址组装
    public UploadVideoHelper buildRetrofit(String apiBaseUrl) {
        // A new Retrofit is built on every call, with Gson converting bodies. It returns this so
        // createService can be chained, as UploadDataManager.uploadVideo does.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(apiBaseUrl);
        builder.client(mHttpClient);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        mRetrofit = builder.build();
        return this;
    }

    //创建Service
    public <T> T createService(Class<T> service) {
        // Uses whichever Retrofit the latest buildRetrofit call left in place.
        return mRetrofit.create(service);
    }
}
