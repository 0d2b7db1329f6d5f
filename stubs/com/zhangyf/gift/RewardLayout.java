/* Stand-in for RewardLayout (a gift animation layout library, not served here): a plain view so that the app's layouts inflate. */
package com.zhangyf.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RewardLayout extends LinearLayout {

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
