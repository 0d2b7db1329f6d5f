package com.valmelor.data.bean;

/**
 * One uploaded object in the OSS batch callback. No caller reads a field of it.
 */
public class OssAddBean {
}
