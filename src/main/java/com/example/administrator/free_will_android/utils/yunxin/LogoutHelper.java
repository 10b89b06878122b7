package com.example.administrator.free_will_android.utils.yunxin;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Ends the IM session: afterwards NIMClient.getStatus() is no longer LOGINED.
 */
public class LogoutHelper {

    public static void logout() {
        NimUIKit.logout();
    }
}
