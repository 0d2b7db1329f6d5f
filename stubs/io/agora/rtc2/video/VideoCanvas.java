/* Stand-in for Agora's video canvas (io.agora.rtc2.video, native code that can't run here): the view a user's video is drawn into. */
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
