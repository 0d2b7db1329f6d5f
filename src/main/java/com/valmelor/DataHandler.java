/*
 * Process-wide state held in static fields: card counters, purchase item strings, a goods list, a
 * string list, a string-to-integer map and several flags. Three flags are private behind static
 * getters and setters; the other fields are read and written directly. Nothing synchronizes
 * access, and the values last only as long as the process.
 */
package com.valmelor;

import com.valmelor.data.bean.QueryGoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataHandler {
    /**
     * Starts true, unlike the other flags, which default to false.
     */
    public static boolean hadApplicationStart=true;
    public static int matchCardNum;
    public static int linkCardNum;
    public static String buyProductItemsInAppBeans;
    public static String buyProductItemsSubVip;
    /**
     * Starts null until something assigns it, unlike the list and map below, which start empty.
     */
    public static List<QueryGoodsBean> goodsBeans;
    public static boolean shorRecListDialog;
    public static boolean userFreeCard;
    public static List<String> list2006=new ArrayList<>();
    private static boolean showHomeList;
    private static boolean showRobotMsg;
    private static boolean showThirdPay;
    /**
     * Starts at -1 until something assigns a value.
     */
    public static int channelType = -1;
    public static HashMap<String, Integer> hashMap2012Bean=new HashMap<>();

    public static boolean isShowHomeList() {
        return showHomeList;
    }

    public static boolean isShowRobotMsg() {
        return showRobotMsg;
    }

    public static boolean isShowThirdPay() {
        return showThirdPay;
    }

    public static void setShowHomeList(boolean showHomeList) {
        DataHandler.showHomeList = showHomeList;

    }

    public static void setShowRobotMsg(boolean showRobotMsg) {
        DataHandler.showRobotMsg = showRobotMsg;

    }


    public static void setShowThirdPay(boolean showThirdPay) {
        DataHandler.showThirdPay = showThirdPay;
    }
}
