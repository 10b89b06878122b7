package com.example.administrator.free_will_android;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The application object: holds the app-wide flags and the OSS client used for file uploads.
 */
public class FreewillApplication extends Application {

    private static FreewillApplication instance;

    /** Unread push messages, shown as the badge count. */
    public static int JpushCount;
    /** True while a WeChat authorisation is held (removed on logout). */
    public static boolean isAuth;

    private OSS oss;

    public static FreewillApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Preferences.init(this);
        // IM: a saved account and token log in again at start.
        NIMClient.init(this, loginInfo(), null);
    }

    private LoginInfo loginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new LoginInfo(account, token);
    }

    /**
     * The OSS client, built on first use. The endpoint is the setting "freewill.oss"; the keys are
     * placeholders.
     */
    public synchronized OSS getOss() {
        if (oss == null) {
            String endpoint = System.getProperty("freewill.oss", "http://oss-cn-hangzhou.aliyuncs.com");
            oss = new OSSClient(getApplicationContext(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"));
        }
        return oss;
    }
}
