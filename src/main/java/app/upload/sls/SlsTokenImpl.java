package app.upload.sls;

import android.content.Context;

import java.util.Locale;

/**
 * Builds the business part of the SLS token request: the device country and the request time.
 */
public class SlsTokenImpl implements SlsToken {

    @Override
    public Object getBusiness(Context context) {
        SignParams params = new SignParams();
        Locale locale = context != null
                ? context.getResources().getConfiguration().locale : Locale.getDefault();
        params.countryCode = locale.getCountry();
        params.timestamp = String.valueOf(System.currentTimeMillis());
        return params;
    }
}
