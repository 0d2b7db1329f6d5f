package app.upload.sls;

import android.content.Context;

/**
 * The request payload a token provider sends when it asks the server for SLS credentials.
 */
public interface SlsToken {

    Object getBusiness(Context context);
}
