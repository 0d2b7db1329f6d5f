/* Stand-in for IMKit's own copy of SmartRefreshLayout (IM SDK, not served here); it hands on to the served SmartRefreshLayout: a plain view so that the app's layouts inflate. */
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
