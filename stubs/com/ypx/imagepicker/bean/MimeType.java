/*
 * Stand-in for YImagePicker (com.ypx.imagepicker, not served here): the image types the app lets
 * the user pick, with the leading bytes by which a picked file is known as one of them.
 */
package com.ypx.imagepicker.bean;

public enum MimeType {
    JPEG("image/jpeg", new int[]{0xFF, 0xD8, 0xFF}),
    PNG("image/png", new int[]{0x89, 'P', 'N', 'G'});

    private final String mimeTypeName;
    private final int[] magic;

    MimeType(String mimeTypeName, int[] magic) {
        this.mimeTypeName = mimeTypeName;
        this.magic = magic;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    /** Whether a file starting with these bytes is of this type. */
    public boolean matches(byte[] head, int length) {
        if (length < magic.length) return false;
        for (int i = 0; i < magic.length; i++) {
            if ((head[i] & 0xFF) != magic[i]) return false;
        }
        return true;
    }
}
