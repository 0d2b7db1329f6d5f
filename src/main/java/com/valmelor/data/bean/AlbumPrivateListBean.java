package com.valmelor.data.bean;

public class AlbumPrivateListBean {
    private String address;

    public String getAddress() {
        return address;
    }
}
