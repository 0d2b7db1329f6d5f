package com.valmelor.data.bean;

/**
 * Data of the charge award info response. No caller reads a field of it.
 */
public class QueryChargeAwardInfoBean {
}
