/* Stand-in for SVGAPlayer's SVGAImageView (an animation renderer, not served here): an image view that keeps which
   animation and frame it was given and, once handed a loaded animation, shows it as one plain solid shape over its
   bounds; nothing moves. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private int frame;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        this.frame = 0;
        setBackgroundColor(videoItem == null ? 0 : 0xFFB39DDB);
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
}
