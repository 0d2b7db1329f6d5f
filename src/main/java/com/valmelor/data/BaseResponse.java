/*
 * A generic reply envelope: a numeric code and message, a single data value of type T, and a list
 * of T items with paging numbers. OnSuccessAndFaultListener checks code against its accepted list
 * and passes message on faults, and ResponseInterception reacts to code 402.
 */
package com.valmelor.data;

import java.util.List;

public class BaseResponse<T> {

	private int code;
    private String message;
    private T data;
    private List<T> items;
    private int totalCount;
    private int pageSize;
    private int page;

    public int getCode() {
        return code;
    }

    
    /**
     * Exposes the message field under the shorter name getMsg.
     */
    public String getMsg() {
        return message;
    }

    public T getData() {
        return data;
    }

	public List<T> getItems() {
		return items;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPage() {
		return page;
	}

	@Override
	public String toString() {
		return "BaseResponse{" +
				"code=" + code +
				", message='" + message + '\'' +
				", data=" + data + '\'' +
				", items=" + items + '\'' +
				", totalCount=" + totalCount + '\'' +
				", pageSize=" + pageSize + '\'' +
				", page=" + page +
				'}';
	}
}
