/*
 * The body of a report on a user. It names the reporter by userId and appId, names the reported
 * user by reportUserId and reportAppId, and adds a type and a description, all set through
 * setters.
 */
package com.valmelor.data.bean;

public class ReportUserBody {
    private String userId;
    private String appId;
    private String reportUserId;
    private String reportAppId;
    /**
     * A primitive int, so the type is 0 if setType is never called.
     */
    private int type;
    private String description;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setReportAppId(String reportAppId) {
        this.reportAppId = reportAppId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
