package com.valmelor.data.bean;

public class IMStateResponse {
    public String ids;
    public String time;
    public String userId;
}
