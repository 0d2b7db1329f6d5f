package com.valmelor.dialog;

/** One UPI app of the config entry "upi_app": its package (pageName), name and icon url. */
public class PayConfigBean {
    private String pageName;
    private String appName;
    private String url;

    public String getPageName() {
        return pageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getUrl() {
        return url;
    }
}
