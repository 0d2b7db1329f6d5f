package com.valmelor.data.upload;

import com.valmelor.HttpInfoCatchInterceptor;
import com.valmelor.data.VideoCookiesAddInterception;

import g.common.lib.net.HttpInfo;
import g.common.lib.net.HttpInfoCatchListener;
import g.i.d.k_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import q.p_2;
import q.t.a.a;

/**
 * Shares one OkHttpClient across calls; buildRetrofit swaps the retrofit instance bound to a base
 * address.
 */
public class UploadVideoHelper {
    private static UploadVideoHelper mInstance;
    private static final String TAG = "ApiHelper";

    private p_2 mRetrofit;
    private OkHttpClient mHttpClient;

    /**
     * Default connect, read and write timeouts are 30 seconds each.
     */
    private UploadVideoHelper() {
        this(30, 30, 30);
    }

    /**
     * Timeouts are in seconds. Every captured HTTP exchange is reported through HttpInfo.report.
     */
    public UploadVideoHelper(int connectTimeout, int readTimeout, int writeTimeout) {
        HttpInfoCatchInterceptor httpInfoCatchInterceptor = new HttpInfoCatchInterceptor();
        httpInfoCatchInterceptor.setCatchEnabled(true);
        httpInfoCatchInterceptor.setHttpInfoCatchListener(new HttpInfoCatchListener() {
            @Override
            public void onInfoCaught(HttpInfo httpInfo) {
                httpInfo.report();
            }
        });
        m.b.a httpLoggingInterceptor = new m.b.a();
        //日志等级
        m.b.a.a_2 level = m.b.a.a_2.HEADERS;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        httpLoggingInterceptor.b_3 = level;

        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
        //连接超时, 单位秒
        mBuilder.b(connectTimeout, TimeUnit.SECONDS);
        //读取超时, 单位秒
        mBuilder.d(readTimeout, TimeUnit.SECONDS);
        //写入超时, 单位秒
        mBuilder.e(writeTimeout, TimeUnit.SECONDS);
        //日志拦截器
        mBuilder.a(httpLoggingInterceptor);
        mBuilder.a(new VideoCookiesAddInterception());

        mHttpClient = new OkHttpClient(mBuilder);
    }

    /**
     * Created on first call with the default timeouts; the instance and its client are reused
     * afterwards.
     */
    public static UploadVideoHelper getInstance() {
        if (mInstance == null) {
            mInstance = new UploadVideoHelper();
        }
        return mInstance;
    }

    //根据 API 地址组装
    public UploadVideoHelper buildRetrofit(String apiBaseUrl) {
        p_2.b builder = new p_2.b();
        builder.a(apiBaseUrl);
        builder.c(mHttpClient);
        builder.d.add(new a(new k_2()));
        // Each call overwrites mRetrofit, so createService uses the most recently built base
        // address.
        mRetrofit = builder.b();
        return this;
    }

    //创建Service
    public <T> T createService(Class<T> service) {
        // buildRetrofit must run first; mRetrofit is null until then.
        return mRetrofit.b(service);
    }
}
