/*
 * Rewrites outgoing requests before they are sent. A GET has all its query parameters merged into
 * one JSON object, which replaces the query as a single parameter. A POST has its form fields or
 * JSON body collected into a map; a non-form body is re-sent as JSON, and a sign built from sorted
 * values plus the app key is attached with other headers, some of them AES-encrypted. Any failure
 * is only printed and the request still goes on with what the builder held by then; other methods
 * pass unchanged.
 */
package com.valmelor.data;

import android.os.Build;

import com.valmelor.util.AESUtil;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.sign.SignParamFilter;
import app.sign.SignUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okio.Buffer;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CookiesAddInterception implements Interceptor {
	 
    /**
     * Media type of the rebuilt POST body.
     */
    public final static MediaType JSON =
            MediaType.parse("application/json; charset=utf-8");
    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Gson gson = new Gson();
    	Request oldRequest = chain.request();
    	// The encoded path, later used with slashes removed for the appId and method headers;
    	// "/auth/login" becomes "authlogin".
    	String method = oldRequest.url().encodedPath();
    	System.out.println("CookiesAddInterception>>" + method);
		Request.Builder builder;
		Request request = chain.request();
		builder = request.newBuilder();

        String requestMethod = request.method();
        try{
	        if (requestMethod.equals("GET")) {
	            HttpUrl changedHttpUrl = request.url();
	            Map<String, Object> params = new HashMap<>();
	            // Every query parameter is copied into params, except the one named after the
	            // service URL: it holds JSON, and its entries are merged in flat instead.
	            for (String str : changedHttpUrl.queryParameterNames()) {
	                if ("https://api.service.example".equals(str)) {
	                    // 获取json数据
	                    String contentJson = changedHttpUrl.queryParameter("https://api.service.example");
	                    if (contentJson != null) {
	                        // Parsed into a raw HashMap, so Gson reads numbers as Double; a value
	                        // 1 comes back out as 1.0 when params is serialised.
	                        HashMap<String, Object> map = gson.fromJson(contentJson, HashMap.class);
	                        if (null != map) {
	                            for (Map.Entry<String, Object> entry : map.entrySet()) {
	                                params.put(entry.getKey(), entry.getValue());
	                            }
	                        }
	                    }
	                } else {
	                    // A repeated name keeps only its first value, since queryParameter returns
	                    // the first.
	                    params.put(str, changedHttpUrl.queryParameter(str));
	                }
	            }
	
	            String query = gson.toJson(params);
	            String path = changedHttpUrl.toString();
	            int firstQuery = path.indexOf("?");
	            if (firstQuery > 0) {
	                path = path.substring(0, firstQuery);
	            }
	
	            String newUrl = path + "?https://api.service.example=" + query;
	            builder.url(newUrl);
	
	        } else if (requestMethod.equals("POST")) {
	
	            RequestBody body = request.body();
	            HashMap<String, Object> paramsMap = new HashMap<>();
	            // Form fields are read in encoded form, so percent-escapes stay in the values; the
	            // form body itself is sent unchanged.
	            if (body instanceof FormBody) {

	                for (int i = 0; i < ((FormBody) body).size(); i++) {
	                    paramsMap.put(((FormBody) body).encodedName(i), ((FormBody) body).encodedValue(i));
	                }

	            } else {
	                // Any other body is drained and parsed as a JSON object; a body that is not
	                // JSON throws JsonSyntaxException, caught below, and the request then goes on
	                // with its original body and no signing headers.
	                Buffer buffer = new Buffer();
	                body.writeTo(buffer);

	                paramsMap = gson.fromJson(buffer.readUtf8(), HashMap.class);
	                String params = gson.toJson(paramsMap);
	                // request body
	                RequestBody requestBody = RequestBody.create(JSON, params);
	                builder.method("POST", requestBody);

	            }

	            System.out.println("CookiesAddInterception>>" + gson.toJson(paramsMap));
	            // One timestamp feeds both the sign source and the timestamp header, so the two
	            // always match.
	            long time = new Date().getTime();
	            HashMap<String, String> signParams = new HashMap<>();
	            signParams.put("timestamp", "" + time);
	            signParams.put("module", "user");
	            signParams.put("method", "thirdAuth");
	            signParams.put("rpcType", "dubbo");
	            // Uses the map's toString, such as {a=1}, not its JSON, so the sign covers that
	            // form.
	            signParams.put("content", paramsMap.toString());
	            List<String> sortedKeys = Arrays.stream(signParams.keySet().toArray(new String[0]))
	                    .sorted(Comparator.naturalOrder()).collect(Collectors.toList());
	            // sign source: sorted keys joined with their values, followed by the app key
	            String signSource;
	            // Each key that passes SignParamFilter is joined directly to its value, then the
	            // app key is appended. For example content {a=1}, method thirdAuth, module user,
	            // rpcType dubbo and timestamp 1000 give
	            // "content{a=1}methodthirdAuthmoduleuserrpcTypedubbotimestamp1000YOUR_APP_KEY".
	            if (Build.VERSION.SDK_INT >= 24) {
	                signSource = sortedKeys.stream().filter(SignParamFilter.INSTANCE)
	                        .map(key -> key + signParams.get(key))
	                        .collect(Collectors.joining()).trim().concat("YOUR_APP_KEY");
	            } else {
	                signSource = null;
	            }
	            String sign = SignUtils.encode(signSource, 0);
	            System.out.println("CookiesAddInterception>>" + sign);
	            // Headers are added, not set, so a header of the same name already on the request
	            // stays alongside the new one.
	            builder.addHeader("Content-Type", "application/json");
	            builder.addHeader("appVersion", "1");
	            // For path "/auth/login" the value encrypted is "v.u.authlogin".
	            builder.addHeader("appId", AESUtil.aesEncrypt("v.u." + method.replace("/", "")));
	            builder.addHeader("module", AESUtil.aesEncrypt("user"));
	            builder.addHeader("method", AESUtil.aesEncrypt(method.replace("/", "")));
	            builder.addHeader("rpcType", "dubbo");
	            builder.addHeader("appKey", "YOUR_APP_KEY");
	            builder.addHeader("timestamp", "" + time);
	            builder.addHeader("publicKey", "YOUR_PUBLIC_KEY");
	            builder.addHeader("sign", SignUtils.encode(signSource, 0));
	        }
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Response response = chain.proceed(builder.build());

        return response;
    }

}
