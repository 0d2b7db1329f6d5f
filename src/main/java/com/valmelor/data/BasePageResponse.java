/*
 * A read-only page wrapper with paging values kept as strings, a VIP status and the page's items;
 * with no setters, fields keep their defaults unless written directly, for example by field-based
 * JSON parsing.
 */
package com.valmelor.data;

import java.util.List;

public class BasePageResponse<T> {

    private String pageNo;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String hasMore;
    private String pageSize;
    private int vipStatus;
    private List<T> items;

    public String getPageNo() {
        return pageNo;
    }


    public String getHasMore() {
        return hasMore;
    }


    public String getPageSize() {
        return pageSize;
    }


    public List<T> getItems() {
        return items;
    }


    public int getVipStatus() {
        return vipStatus;
    }

    @Override
    public String toString() {
        // Leaves out items, so logging a page does not print its contents.
        return "BasePageResponse{" +
                "pageNo=" + pageNo +
                ", hasMore=" + hasMore +
                ", pageSize=" + pageSize +
                ", vipStatus=" + vipStatus +
                '}';
    }
}
