/*
 * Builds Retrofit service proxies and runs Rx calls. build makes a client that chains a capture
 * interceptor, ResponseInterception and body logging, with Gson conversion and Rx call adapters.
 * downloadBuild makes a bare client with read and write timeouts and neither. toSubscribe runs an
 * Observable on the IO scheduler and delivers results on the Android main thread. The API base URL
 * is read from System properties on each build.
 */
package com.valmelor.data;

import com.valmelor.HttpInfoCatchInterceptor;

import com.google.gson.Gson;

import g.common.lib.net.HttpInfo;
import g.common.lib.net.HttpInfoCatchListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtils {
    /**
     * Never assigned in this class, so it stays 0 and retry(0) resubscribes no times on error.
     */
    private static int RETRY_COUNT;

    /**
     * Settings (System properties) for the API and media hosts; the defaults are the hosts the
     * app ships with.
     */
    public static String apiBaseUrl() {
        return System.getProperty("api.base.url", "https://api.service.example");
    }

    public static String mediaBaseUrl() {
        return System.getProperty("api.media.url", "https://api.mediaserver.example");
    }

    /**
     * Each call makes a new OkHttpClient and Retrofit, so services built by separate calls share
     * no connection pool or interceptors.
     */
    public static <T> T build(final Class<T> clazz) {
        final HttpInfoCatchInterceptor httpInfoCatchInterceptor = new HttpInfoCatchInterceptor();
        httpInfoCatchInterceptor.setCatchEnabled(true);
        httpInfoCatchInterceptor.setHttpInfoCatchListener(new HttpInfoCatchListener() {

            @Override
            public void onInfoCaught(HttpInfo httpInfo) {
                // Every captured exchange is reported as soon as it is caught.
                httpInfo.report();
            }
        });
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order added: the request passes capture, ResponseInterception,
        // then logging, and the reply comes back in reverse, so logging prints the raw body before
        // ResponseInterception may replace it, and capture sees the replaced one.
        builder.addInterceptor(httpInfoCatchInterceptor);
        builder.addInterceptor(new ResponseInterception());
        //okhttp 拦截器 打印json 包
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);

        // Only the connect timeout is set; read and write keep OkHttp's 10-second default.
        builder.connectTimeout(30L, TimeUnit.SECONDS);// 超时

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        // A property value with a path must end in "/", or Retrofit's baseUrl throws.
        retrofitBuilder.baseUrl(apiBaseUrl());
        retrofitBuilder.client(builder.build());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Gson retrofitJson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(retrofitJson);
        retrofitBuilder.addConverterFactory(factory);
        return retrofitBuilder.build().create(clazz);
    }

    /**
     * No converter is added, so service methods can only use types Retrofit handles itself, such
     * as ResponseBody; with no Rx adapter, they return Call.
     */
    public static <T> T downloadBuild(Class<T> clazz) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)// 超时
                .readTimeout(30, TimeUnit.SECONDS)// 超时
                .writeTimeout(30, TimeUnit.SECONDS);// 超时
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(apiBaseUrl());
        retrofitBuilder.client(okHttpClient);
        return retrofitBuilder.build().create(clazz);
    }

    /**
     * unsubscribeOn keeps disposal work off the main thread.
     */
    public static <T> void toSubscribe(Observable<T> o, DisposableObserver<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(RETRY_COUNT)
                .subscribe(s);
    }
}
