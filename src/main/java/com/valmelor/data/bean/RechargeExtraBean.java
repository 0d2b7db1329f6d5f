/*
 * Extra recharge data: upi and subUpGrade are public fields without accessors, and thirdPayUrl has
 * only a getter.
 */
package com.valmelor.data.bean;

public class RechargeExtraBean {
    public String upi;
    public Integer subUpGrade;
    private String thirdPayUrl;

    public String getThirdPayUrl() {
        return thirdPayUrl;
    }
}
