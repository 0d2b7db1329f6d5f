/*
 * Supplies a guide overlay whose layout plays the clickseegirl.svga asset animation and forwards a
 * tap anywhere on it to an optional listener. The guide library reads the anchor, fit position and
 * zero offsets to place the view, then calls getView for its content. The listener field is read
 * only when a tap happens, so setClickListener may be called before or after getView.
 */
package com.valmelor.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.valmelor.sefgk.R;
import com.valmelor.util.SVGUtils;

import com.blog.www.guideview.Component;

public class AnchorPopularClickComponent implements Component {

    /**
     * Typed as the slide component's listener, so one listener implementation can be passed to
     * either guide component; while it is null, taps do nothing.
     */
    private AnchorPopularSlideComponent.ClickListener clickListener;

    @Override
    public int getAnchor() {
        return 5;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layer_anchorpopularclickguide, null);
        SVGAImageView svgImageView = layout.findViewById(R.id.svga_popular);
        SVGUtils.loadAssetsImage("clickseegirl.svga", svgImageView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        });
        return layout;
    }

    public void setClickListener(AnchorPopularSlideComponent.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClick();
    }

}
