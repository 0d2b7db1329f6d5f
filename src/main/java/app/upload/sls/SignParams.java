/*
 * Serializable holder of the string values that make up a signed request; every field is public
 * and may be null.
 */
package app.upload.sls;

import java.io.Serializable;

public class SignParams implements Serializable {

    public String countryCode;
    public String timestamp;
    public String appId;
    public String productId;
    public String privatelyStore;
    public String fileName;
    public String sign;
    public String configId;
    public String appKey;

}
