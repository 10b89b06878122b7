// Stand-in for the Umeng share/sign-in library (not served by any registry): only the members this app
// calls. It answers that the platform is not available.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image from the app's resources, used as a share thumbnail.
 */
public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
