package com.example.administrator.free_will_android.utils.yunxin;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Ends the IM session and forgets the stored login: afterwards NIMClient.getStatus() is no longer
 * LOGINED, Preferences holds no login record and the unread badge count is 0.
 */
public class LogoutHelper {

    public static void logout() {
        NimUIKit.logout();
        Preferences.saveLogiongBean("");
        FreewillApplication.JpushCount = 0;
    }
}
