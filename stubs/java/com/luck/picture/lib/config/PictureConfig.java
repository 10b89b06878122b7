// Stand-in for the PictureSelector library (not served by any registry): only the members this app calls.
package com.luck.picture.lib.config;

/** Selection modes and the request code the app uses. */
public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
