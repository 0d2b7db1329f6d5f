package com.valmelor.data.bean;

// Serializable: EditInfoActivity hands the list to AlbumActivity as an intent extra.
public class AlbumPrivateListBean implements java.io.Serializable {
    private String address;

    public String getAddress() {
        return address;
    }
}
