/*
 * Stand-in for the SLS log producer's configuration (com.aliyun.sls.android.producer; the real producer is
 * native and not served): checks the target store is named, and holds the credentials and the file the
 * records are kept in.
 */
package com.aliyun.sls.android.producer;

import android.content.Context;
import android.text.TextUtils;

public class LogProducerConfig {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String persistentFilePath;

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
            String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(project) || TextUtils.isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /** File the records are appended to, one JSON line each, before they are sent. */
    public synchronized void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    /** Replaces the credentials; records still waiting go out with the new ones. */
    public synchronized void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    synchronized String getPersistentFilePath() {
        return persistentFilePath;
    }

    synchronized boolean hasCredentials() {
        return !TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(accessKeySecret);
    }
}
