// Stand-in for the PictureSelector library (not served by any registry): only the members this app calls.
package com.luck.picture.lib.config;

/** What the gallery lists, and the output format name the app passes. */
public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
