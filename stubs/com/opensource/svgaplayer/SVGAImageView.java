/* Stand-in for SVGAPlayer's SVGAImageView (an animation renderer, not served here): an image view that keeps which
   animation and frame it was given and, once handed a loaded animation, shows it as one plain solid shape over its
   bounds; nothing moves. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Paint placeholder = new Paint();
    private SVGAVideoEntity videoItem;
    private int frame;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder.setColor(0xFFB39DDB);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        this.frame = 0;
        invalidate();
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void startAnimation() {
        frame = 0;
    }

    public void stepToFrame(int frame, boolean andPlay) {
        this.frame = frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (videoItem != null) canvas.drawRect(0, 0, getWidth(), getHeight(), placeholder);
        super.onDraw(canvas);
    }
}
