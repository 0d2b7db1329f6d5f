/*
 * Turns analytics events into string maps, serializes them to JSON with Gson and hands them to the
 * shared SlsClient. Several entry points add the class and method names found at two fixed stack
 * depths, so what they record depends on how many frames sit between the traced code and this
 * class. send drops any event whose id is empty.
 */
package app.stats;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.upload.sls.SlsClient;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    /**
     * Pairs keyValues as key, value, key, value. With an odd count the map stays empty but the
     * event is still sent, so ("a","1","b") sends {}. A repeated key keeps its last value, and any
     * exception, such as one from null keyValues, is printed rather than thrown.
     */
    public synchronized void recordKv(String strKey, String... keyValues) {
        try {
            HashMap<String, String> values = new HashMap<>();
            if (keyValues.length % 2 == 0) {
                for (int i = 0; i < keyValues.length; i += 2) {
                    values.put(keyValues[i], keyValues[i + 1]);
                }
            }
            send(strKey, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordCallerInfo() {

        HashMap<String, String> infos = new HashMap<>();
        String className = Thread.currentThread().getStackTrace()[3].getClassName();
        String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        String lastClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        String lastMethodName = Thread.currentThread().getStackTrace()[4].getMethodName();

        infos.put("MyclassName", className);
        infos.put("MymethodName", methodName);
        infos.put("lastClassName", lastClassName);
        infos.put("lastMethodName", lastMethodName);
        // Uses the fixed event id onKVEventWitchClassInfo, while recordEventWithCaller sends the
        // same fields under an id chosen by the caller.
        send("onKVEventWitchClassInfo", infos);
    }

    public void recordEventWithCaller(String eventID) {

        HashMap<String, String> infos = new HashMap<>();
        String className = Thread.currentThread().getStackTrace()[3].getClassName();
        String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        String lastClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        String lastMethodName = Thread.currentThread().getStackTrace()[4].getMethodName();

        infos.put("MyclassName", className);
        infos.put("MymethodName", methodName);
        infos.put("lastClassName", lastClassName);
        infos.put("lastMethodName", lastMethodName);
        send(eventID, infos);
    }

    public void recordEventWithMap(String eventID, HashMap<String, String> infos) {

        String className = Thread.currentThread().getStackTrace()[3].getClassName();
        String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        String lastClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        String lastMethodName = Thread.currentThread().getStackTrace()[4].getMethodName();

        // The caller's map is changed in place, and these four keys overwrite any entries it
        // already has under the same names.
        infos.put("MyclassName", className);
        infos.put("MymethodName", methodName);
        infos.put("lastClassName", lastClassName);
        infos.put("lastMethodName", lastMethodName);
        send(eventID, infos);
    }


    public void recordCallerInfoMap(Map<String, String> infos) {

        String className = Thread.currentThread().getStackTrace()[3].getClassName();
        String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
        String lastClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        String lastMethodName = Thread.currentThread().getStackTrace()[4].getMethodName();

        infos.put("MyclassName", className);
        infos.put("MymethodName", methodName);
        infos.put("lastClassName", lastClassName);
        infos.put("lastMethodName", lastMethodName);
        send("onKVEventWitchClassInfo", infos);
    }

    public final void send(String eventID, Map<String, String> values) {
        // A null map is sent as {}, and a null or empty eventID returns before anything is
        // serialized.
        if (values == null) {
            values = new HashMap<>();
        }
        if (TextUtils.isEmpty(eventID)) {
            return;
        }

        // A new Gson is built for each call, and {page=home} becomes the JSON text
        // {"page":"home"}, which is passed as the log content.
        SlsClient.Holder.INSTANCE.log(eventID, new Gson().toJson(values));
    }
}
