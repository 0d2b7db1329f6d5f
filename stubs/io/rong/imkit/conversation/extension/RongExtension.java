/* Stand-in for RongCloud IMKit's RongExtension input bar (IM SDK, not served here): a plain view so that the app's layouts inflate. */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
