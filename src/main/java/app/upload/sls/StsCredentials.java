/*
 * Serializable holder for temporary upload credentials, together with where the upload goes and
 * how long the credentials last; every field is public and may be null.
 */
package app.upload.sls;

import java.io.Serializable;

public class StsCredentials implements Serializable {

    public String filePath;
    public Long expirySeconds;
    public String region;
    public String bucket;
    public String accessKey;
    public String accessSecret;
    public String securityToken;
    public Long configId;
    public String accessUrl;
    public String domain;
    public String ossType;
    public String uploadHost;

}
