/*
 * isChina returns true as soon as any check matches. The checks are the stored country preference
 * (cn, tw, hk), the stored language (zh), the SIM country, and finally the network operator code
 * and network country. The TelephonyManager is fetched when the class loads, so the application
 * context must be available before first use.
 */
package com.valmelor.helper;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valmelor.MMKVConfigKey;
import com.valmelor.MYApplication;

import app.storage.prefs.PreferenceHelper;

public class PhoneUtil {

    static private TelephonyManager telephonyManager = (TelephonyManager) MYApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    static private String networkOperator = "";

    private static String getISOBySim() {
        String simNum = telephonyManager.getSimCountryIso();
        // An empty SIM country becomes null; the caller compares against the literal first, so a
        // null simply fails to match.
        if (!TextUtils.isEmpty(simNum)) {
            return simNum;
        }
        return null;
    }

    public static boolean isChina() {
        String country = PreferenceHelper.getInstance().getString(MMKVConfigKey.myCuntry, "");
        String language = PreferenceHelper.getInstance().getString(MMKVConfigKey.mylanguage, "");
        boolean isChina = country.equalsIgnoreCase("cn") || country.equalsIgnoreCase("tw") || country.equalsIgnoreCase("hk");
        if (language.equalsIgnoreCase("zh")) {
            isChina = true;
        }
        String simIso = getISOBySim();
        if ("cn".equalsIgnoreCase(simIso) || "tw".equalsIgnoreCase(simIso) || "hk".equalsIgnoreCase(simIso)) {
            isChina = true;
        }
        // The network check runs only when no earlier check matched, and each run stores the
        // operator code in the static networkOperator field.
        if (!isChina) {
            isChina = isChinaNetWorkLWChat();
        }
        return isChina;
    }

    private static boolean isChinaNetWorkLWChat() {

        String countryIso = telephonyManager.getNetworkCountryIso();
        networkOperator = telephonyManager.getNetworkOperator();
        //按运营商代码分类
        String operatorType;
        // The operator codes are sorted into three groups, but the result only uses whether any
        // group matched.
        if (networkOperator.equals("46000") || networkOperator.equals("46002") || networkOperator.equals("46011")) {
            operatorType = "1";
        } else if (networkOperator.equals("46001") || networkOperator.equals("46006")) {
            operatorType = "2";
        } else if (networkOperator.equals("46003") || networkOperator.equals("46005")) {
            operatorType = "3";
        } else {
            operatorType = "";
        }
        return !TextUtils.isEmpty(operatorType) || countryIso.equalsIgnoreCase("CN");
    }
}
