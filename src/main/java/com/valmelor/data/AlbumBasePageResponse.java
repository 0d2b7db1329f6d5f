/*
 * Holds one page of a paged reply: a status code, a success flag, a request id and a message, plus
 * paging values (page, page size, total count, whether more pages follow) and that page's items of
 * type T. Every field has a plain getter and setter, and nothing links them, so hasMore is not
 * derived from page, pageSize or totalCount; each value is exactly what was last set.
 */
package com.valmelor.data;

import java.util.List;

public class AlbumBasePageResponse<T> {

    private int code;
    private String requestId;
    private boolean success;
    private boolean hasMore;
    private int pageSize;
    private int page;
    private int totalCount;
    private String message;
    /**
     * Stays null until setItems is called; toString prints it through the list's own toString, so
     * each item's toString shows up in the output.
     */
    private List<T> items;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints every field, with requestId and message unquoted, so a null value shows as the
        // word null.
        return "AlbumBasePageResponse{" +
                "code=" + code +
                ", requestId=" + requestId +
                ", success=" + success +
                ", hasMore=" + hasMore +
                ", pageSize=" + pageSize +
                ", page=" + page +
                ", totalCount=" + totalCount +
                ", message=" + message +
                ", items=" + items +
                '}';
    }
}
