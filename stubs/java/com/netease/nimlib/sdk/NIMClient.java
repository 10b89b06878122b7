// Stand-in for the NetEase IM SDK (not served by any registry): only the members this app calls.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * The IM session, kept in memory: there is no IM server. A login with a non-empty account and token
 * succeeds; logout ends it.
 */
public final class NIMClient {
    /** Answered to a login without an account or token. */
    public static final int CODE_BAD_LOGIN_INFO = 400;

    private static volatile StatusCode status = StatusCode.UNLOGIN;

    private NIMClient() {
    }

    /** Starts the SDK; a saved login (may be null) logs in at once. The options are not used. */
    public static void init(Context context, LoginInfo autoLogin, Object options) {
        status = isValid(autoLogin) ? StatusCode.LOGINED : StatusCode.UNLOGIN;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Logs in; the callback (may be null) is answered later on the main thread. */
    public static void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isValid(info)) {
                    if (callback != null) {
                        callback.onFailed(CODE_BAD_LOGIN_INFO);
                    }
                    return;
                }
                status = StatusCode.LOGINED;
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }
        });
    }

    public static void logout() {
        status = StatusCode.UNLOGIN;
    }

    private static boolean isValid(LoginInfo info) {
        return info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
    }
}
