/*
 * A write-only holder of a packageAppId, appId and userId, a linkAppId/linkUserId pair and a
 * cname, each filled by its own setter with no getter.
 */
package com.valmelor.data.bean;

public class FainLinkBody {
    private String packageAppId;
    private String appId;
    private String userId;
    private String linkAppId;
    private String linkUserId;
    /**
     * cname shares its name with the cname of AcceptLinkBean and AppCallBackAo, but nothing in
     * this class links them.
     */
    private String cname;

    public void setPackageAppId(String packageAppId) {
        this.packageAppId = packageAppId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLinkAppId(String linkAppId) {
        this.linkAppId = linkAppId;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
