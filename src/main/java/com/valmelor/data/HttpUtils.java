package com.valmelor.data;

import com.valmelor.HttpInfoCatchInterceptor;

import g.i.d.k_2;
import g.m.a.f.f_2;
import g.m.a.f.g_2;
import g.m.a.f.h_2;

import h.a.d_2;
import h.a.l_2;
import h.a.r.e_2;
import h.a.s.b.b;
import h.a.s.e.b.m_2;
import h.a.s.e.b.s_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m.b.a;

import okhttp3.OkHttpClient;

import q.p_2;

public class HttpUtils {
    /**
     * Private and never assigned, so it is always 0. A negative value would throw in toSubscribe.
     */
    private static int RETRY_COUNT;

    /**
     * Builds a new client on every call. Interceptors run in the order added: capture, then
     * ResponseInterception, then body logging.
     */
    public static <T> T build(final Class<T> clazz) {
        final HttpInfoCatchInterceptor httpInfoCatchInterceptor = new HttpInfoCatchInterceptor();
        httpInfoCatchInterceptor.setCatchEnabled(true);
        httpInfoCatchInterceptor.setHttpInfoCatchListener(new f_2() {

            @Override
            public void onInfoCaught(g_2 httpInfo) {
                httpInfo.c();
            }
        });
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(httpInfoCatchInterceptor);
        builder.a(new ResponseInterception());
        //okhttp 拦截器 打印json 包
        a interceptor = new a();
        a.a_2 level = a.a_2.BODY;
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        interceptor.b_3 = level;
        builder.a(interceptor);

        // Sets one 30-second timeout, while downloadBuild sets three.
        builder.b(30L, TimeUnit.SECONDS);// 超时
        l_2 newScheduler = h_2.a_4;

        p_2.b retrofitBuilder = new p_2.b();

        retrofitBuilder.a("https://api.service.example");
        retrofitBuilder.c(new OkHttpClient(builder));
        retrofitBuilder.e.add(new q.s.a.g_2(null, false));
        k_2 retrofitJson = new k_2();
        q.t.a.a factory = new q.t.a.a(retrofitJson);
        retrofitBuilder.d.add(factory);
        return retrofitBuilder.b().b(clazz);
    }

    /**
     * Has no interceptors and no added factories, so its responses skip ResponseInterception and
     * code 402 does not clear the token.
     */
    public static <T> T downloadBuild(Class<T> clazz) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .b(30, TimeUnit.SECONDS)// 超时
                .d(30, TimeUnit.SECONDS)// 超时
                .e(30, TimeUnit.SECONDS);// 超时
        OkHttpClient okHttpClient = new OkHttpClient(builder);

        p_2.b retrofitBuilder = new p_2.b();
        retrofitBuilder.a("https://api.service.example");
        retrofitBuilder.c(okHttpClient);
        return retrofitBuilder.b().b(clazz);
    }

    /**
     * Subscribes upstream on the io scheduler and delivers results on the main scheduler, with
     * RETRY_COUNT passed as the retry count.
     */
    public static <T> void toSubscribe(h.a.h_2<T> o, h.a.u.a<T> s) {

        l_2 ioScheduler = h.a.v.a.c;
        h.a.h_2<T> upstream = o.c(ioScheduler);
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        s_2 unsubscribeOn = new s_2<>(upstream, ioScheduler);
        l_2 mainScheduler = h.a.o.a.a.a();
        int bufferSize = d_2.a_4;
        b.a(bufferSize, "bufferSize");
        h.a.s.e.b.i_2 observeOn = new h.a.s.e.b.i_2<>(unsubscribeOn, mainScheduler, false, bufferSize);
        long times = RETRY_COUNT;
        e_2 predicate = h.a.s.b.a.e;
        // Rejects a negative count before s.onSubscribe, so s gets no callback at all in that
        // case.
        if (times < 0L) {
            throw new IllegalArgumentException("times >= 0 required but it was " + times);
        }
        Objects.requireNonNull(s, "observer is null");
        try {

            h.a.s.a.f_2 disposable = new h.a.s.a.f_2();
            // s receives its disposable before the chain starts, so it can dispose early.
            s.onSubscribe(disposable);

            new m_2<>(s, times, predicate, disposable, observeOn).a();
        } catch (NullPointerException v) {
            throw v;
        } catch (Throwable r) {
            g.m.a.j.a.e_2.q0(r);
            g.m.a.j.a.e_2.Y(r);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(r);
            throw npe;
        }
    }
}
