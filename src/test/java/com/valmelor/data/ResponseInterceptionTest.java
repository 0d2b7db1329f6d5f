/*
 * Checks two client-side rules with no server involved. ResponseInterception is run inside an
 * OkHttpClient whose last interceptor fabricates the HTTP response.
 * OnSuccessAndFaultListener.onFilter is fed parsed BaseResponse objects, and the test records
 * whether each reaches onSuccess or onFault.
 */
package com.valmelor.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.storage.prefs.PreferenceHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The client-side rules every call rests on: the response filter and the success codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseInterceptionTest {

    /**
     * Interceptors run in the order they are added. ResponseInterception therefore wraps the
     * second interceptor, which builds a 200 response around serverBody and never opens a
     * connection. The return value is the body as the caller would finally see it.
     */
    private static String through(String serverBody) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseInterception())
                .addInterceptor(chain -> new Response.Builder().request(chain.request())
                        .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), serverBody)).build())
                .build();
        // try-with-resources closes the response after its body is read.
        try (Response r = client.newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void code402ClearsTheStoredTokenAndAnUnparsableBodyBecomesCodeMinusOne() throws Exception {
        // Seeds a token, then checks that a 200 body leaves it in place. After the 402 body, the
        // read with default "x" still returns "", so the key holds an empty string rather than
        // being removed.
        PreferenceHelper.getInstance().putString("userToken", "t1");
        through("{\"code\":200}");
        assertEquals("t1", PreferenceHelper.getStore().getString("userToken", ""));
        through("{\"code\":402,\"message\":\"token invalid\"}");
        assertEquals("", PreferenceHelper.getStore().getString("userToken", "x"));

        // A body that is not JSON is replaced whole by this fixed JSON with code -1.
        assertEquals("{\"code\":-1,\"message\":\"error\"}", through("<html>gateway error</html>"));
    }

    @Test
    public void onlyTheListedCodesCountAsSuccess() {
        List<String> seen = new ArrayList<>();
        OnSuccessAndFaultListener<BaseResponse<Object>> listener = new OnSuccessAndFaultListener<BaseResponse<Object>>() {
            @Override
            public void onFault(String errorMsg) {
                seen.add("fault " + errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse<Object> r) {
                seen.add("ok " + r.getCode());
            }
        };
        // The four cases: 3002009 and 30090014 reach onSuccess, 500 reaches onFault with its own
        // message "busy", and 401, which has no message, reaches onFault with "failed".
        for (String json : new String[]{"{\"code\":3002009}", "{\"code\":30090014}", "{\"code\":500,\"message\":\"busy\"}", "{\"code\":401}"}) {
            // Gson parses into the raw BaseResponse class, so only code and message matter here.
            listener.onFilter(new com.google.gson.Gson().fromJson(json, BaseResponse.class));
        }
        assertEquals(List.of("ok 3002009", "ok 30090014", "fault busy", "fault failed"), seen);
    }
}
