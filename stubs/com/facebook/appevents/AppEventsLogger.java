/* Stand-in for the Facebook SDK's app event logger (com.facebook.appevents; an analytics service that can't be had here, and the real one needs FacebookSdk set up): the two members the app calls; events go to android.util.Log. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    private final String packageName;

    private AppEventsLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Log.i("AppEventsLogger", packageName + " " + eventName + " " + valueToSum + " " + parameters);
    }
}
