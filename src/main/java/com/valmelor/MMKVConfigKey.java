/*
 * String keys for the key-value preference store; each value is the field's own name as written.
 * LocationTask uses the two coordinate keys with PreferenceHelper.
 */
package com.valmelor;

public class MMKVConfigKey {
    public static String localBuyVip = "localBuyVip";
    public static String myCuntry = "myCuntry";
    public static String device_id = "device_id";
    public static String adjust_network = "adjust_network";
    public static String pay_switch = "pay_switch";
    public static String robot_black_payInfo = "robot_black_payInfo";
    public static String needShowChooseGirlLike = "needShowChooseGirlLike";
    public static String isBackUser = "isBackUser";
    public static String gpdataInApp = "gpdataInApp";
    public static String gpdataSub = "gpdataSub";
    /**
     * LocationTask writes this key and its longitude partner together and reads them back when no
     * fix is available.
     */
    public static String SP_KEY_LATITUDE = "SP_KEY_LATITUDE";
    public static String SP_KEY_LONGITUDE = "SP_KEY_LONGITUDE";
    public static String userGold = "userGold";
    public static String showSlideGuideView = "showSlideGuideView";
    public static String mylanguage = "mylanguage";


}
