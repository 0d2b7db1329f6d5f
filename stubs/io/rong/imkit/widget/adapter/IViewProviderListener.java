/* Stand-in for RongCloud IMKit's listener a list row provider may tell of clicks (io.rong.imkit.widget.adapter; IM SDK, not served here). */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {

    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
