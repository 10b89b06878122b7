// Stand-in for the Umeng share/sign-in library (not served by any registry): only the members this app
// calls. It answers that the platform is not available.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * The platforms the app can name.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The platform as a share board entry, with its display name. */
    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, showWord);
    }
}
