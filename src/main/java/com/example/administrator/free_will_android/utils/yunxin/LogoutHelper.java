package com.example.administrator.free_will_android.utils.yunxin;

import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Ends the IM session and forgets the stored login: afterwards NIMClient.getStatus() is no longer
 * LOGINED and Preferences holds no login record.
 */
public class LogoutHelper {

    public static void logout() {
        NimUIKit.logout();
        Preferences.saveLogiongBean("");
    }
}
