package com.example.administrator.free_will_android.utils.yunxin;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens IM chats.
 */
public class SessionHelper {

    /**
     * Starts a one-to-one chat with the user whose IM account (the user Id) is given.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
