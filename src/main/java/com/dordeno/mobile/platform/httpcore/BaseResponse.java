/*
 * Gson-mapped envelope of a server reply: a success flag, a numeric status code and a message
 * text.
 */
package com.dordeno.mobile.platform.httpcore;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponse {
    @SerializedName("success")
    public boolean success;
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
}
