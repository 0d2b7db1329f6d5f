package com.valmelor.data.bean;

/**
 * Data of the album update response. No caller reads a field of it.
 */
public class AlbumUpdateBean {
}
