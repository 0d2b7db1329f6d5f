package com.valmelor.data;

import android.content.SharedPreferences;

import com.valmelor.MYApplication;

import g.i.d.k_2;
import g.j.a.l_2;

import java.io.IOException;
import java.nio.charset.Charset;

import m.a.e_2;

import n.f_2;
import n.h_2;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Checks only 200 responses. When the body parses, the original response is returned unchanged.
 */
public class ResponseInterception implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Response originalResponse;

		Request headRequest = chain.request();

        originalResponse = chain.proceed(headRequest);
        if (originalResponse.code == 200) {
			h_2 source = originalResponse.body.source();
			// Buffers the whole body and reads a clone, so the original body stays readable
			// further down the chain.
			source.request(Long.MAX_VALUE);
			f_2 buffer = source.a().clone();
			if (buffer.l > Long.MAX_VALUE) {
				f_2 buffer2 = new f_2();
				buffer2.P(buffer, Long.MAX_VALUE);
				buffer.u();
				buffer = buffer2;
			}

			String response = ResponseBody.create(originalResponse.body.contentType(), buffer.l, buffer)
					.string();
			try {
                BaseResponse baseResponse = new k_2()
                        .d(response, BaseResponse.class);
                // Code 402 clears the stored userToken to "" and still passes the response on.
                if ((baseResponse).getCode() == 402) {
                    SharedPreferences.Editor editor = l_2.d(MYApplication.getAppContext()).a.edit();
                    editor.putString("userToken", "");
                    editor.apply();
                }

                return originalResponse;
            } catch (Exception e) {
				e.printStackTrace();
                MediaType mediaType = originalResponse.body.contentType();
                String r = "{\"code\":-1,\"message\":\"error\"}"  ;
                Response.Builder newBuilder = new Response.Builder(originalResponse);
                Charset charset = e_2.j;
                // Uses the content type's charset when it has one. Otherwise e_2.j is used and ";
                // charset=utf-8" is appended to the type.
                if (null != mediaType) {
                    Charset contentCharset = mediaType.charset(null);
					if (null == contentCharset){
						mediaType = MediaType.c(mediaType + "; charset=utf-8");
					}else{
						charset = contentCharset;
					}
                }
                f_2 errorBuffer = new f_2().M0(r, 0, r.length(), charset);
                newBuilder.body = ResponseBody.create(mediaType, errorBuffer.l, errorBuffer);
                Response errorResponse = newBuilder.build();
                return errorResponse;
            }
        }

        return originalResponse;

	}
}
