/*
 * Both loaders build an SVGAParser on the view's context and hand it a completion from play, which
 * sets the decoded animation on the view and starts it; decode failures are only logged, and the
 * view keeps what it showed.
 */
package com.valmelor.util;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import lib.logger.core.Logger;

/**
 * Loads an SVGA animation into a view and plays it from its first frame.
 */
public class SVGUtils {

    public static void loadAssetsImage(String assetName, SVGAImageView view) {
        new SVGAParser(view.getContext()).decodeFromAssets(assetName, play(view));
    }

    public static void loadUrl(String url, SVGAImageView view) {
        try {
            // A malformed URL throws here, before any decoding starts, and is logged together with
            // the URL.
            new SVGAParser(view.getContext()).decodeFromURL(new URL(url), play(view));
        } catch (Exception e) {
            Logger.e("SVGUtils", url + ": " + e.getMessage());
        }
    }

    /**
     * Each call gets its own completion bound to its own view.
     */
    private static SVGAParser.ParseCompletion play(SVGAImageView view) {
        return new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
                Logger.e("SVGUtils", "svga not loaded");
            }
        };
    }
}
