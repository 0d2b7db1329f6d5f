/* Stand-in for SVGAPlayer's SVGAVideoEntity (not served here): holds the bytes of a loaded .svga file; nothing is decoded. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
