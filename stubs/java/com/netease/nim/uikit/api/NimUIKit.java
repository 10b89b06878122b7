// Stand-in for the NetEase IM UIKit (not served by any registry): only the members this app calls.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Login, logout and chat requests. There is no chat screen: a chat request is recorded and
 * announced with a toast.
 */
public final class NimUIKit {
    private static volatile String lastP2PAccount;

    private NimUIKit() {
    }

    public static void login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        NIMClient.login(info, callback);
    }

    public static void logout() {
        NIMClient.logout();
    }

    /** Records the chat request (see getLastP2PAccount) and shows "聊天：account". */
    public static void startP2PSession(Context context, String account) {
        lastP2PAccount = account;
        Toast.makeText(context, "聊天：" + account, Toast.LENGTH_SHORT).show();
    }

    /** The account of the last chat request, or null. */
    public static String getLastP2PAccount() {
        return lastP2PAccount;
    }
}
