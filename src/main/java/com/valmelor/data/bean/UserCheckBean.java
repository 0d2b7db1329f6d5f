/*
 * Three public display flags: home list, robot messages and third-party pay.
 */
package com.valmelor.data.bean;

public class UserCheckBean {
    public boolean showHomeList;
    public boolean showRobotMsg;
    public boolean showThirdPay;
}
