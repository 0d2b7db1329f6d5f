/*
 * An Rx observer that hands each item to an OnSuccessAndFaultListener's onFilter and turns stream
 * errors into short fault messages for the same listener. Two static helpers parse JSON into
 * BaseResponse against a generic type built at run time.
 */
package com.valmelor.data;

import com.google.gson.Gson;

import lib.logger.core.Logger;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub<T> extends DisposableObserver<T> {

	/**
	 * onNext calls it with no guard, while every call in onError sits inside the try.
	 */
	public OnSuccessAndFaultListener<T> listener;


	public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> listener) {
		this.listener = listener;
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(Throwable e) {
		try {
			if (e instanceof SocketTimeoutException) {

				listener.onFault("Network request timeout");

			} else if (e instanceof ConnectException) {

				listener.onFault("Network request timeout");

			} else if (e instanceof SSLHandshakeException) {

				listener.onFault("Security certificate exception");

			} else if (e instanceof HttpException) {
				// The status of a non-2xx reply; 504 and 404 get their own texts, and any other,
				// such as 500, gets "Request was aborted".
				int code = ((HttpException) e).code();
				if (code == 504) {
					listener.onFault("Network exception");
				} else if (code == 404){
					listener.onFault("The requested address does not exist");
				} else {
					listener.onFault("Request was aborted");
				}
			} else if (e instanceof UnknownHostException){
				listener.onFault("Network error");
			} else {
				listener.onFault("error:" + e.getMessage());
				Logger.error("onFault", e);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onNext(T t) {
		listener.onFilter(t);
	}

	/**
	 * Nests clazz in List and that in BaseResponse for Gson, so data is read as a list of clazz
	 * and items as a list of such lists.
	 */
	public static <T> BaseResponse<List<T>> fromJsonArray(String json, Class<T> clazz) {
		ParameterizedTypeImpl type = new ParameterizedTypeImpl(List.class, new Class[]{clazz});
		ParameterizedTypeImpl resultType = new ParameterizedTypeImpl(BaseResponse.class, new Type[]{type});
		Gson gson = new Gson();
		return (BaseResponse<List<T>>) gson.fromJson(json, resultType);
	}

	/**
	 * Here data is read as one clazz object and items as a list of clazz.
	 */
	public static <T> BaseResponse<T> fromJsonObject(String json, Class<T> clazz) {
		ParameterizedTypeImpl type = new ParameterizedTypeImpl(BaseResponse.class, new Class[]{clazz});
		Gson gson = new Gson();
		return (BaseResponse<T>) gson.fromJson(json, type);
	}
}
