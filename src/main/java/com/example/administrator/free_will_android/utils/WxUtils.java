package com.example.administrator.free_will_android.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat helpers.
 */
public class WxUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * True when the WeChat app is installed on the device.
     */
    public static boolean isWeChatAppInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, APP_ID, false).isWXAppInstalled();
    }
}
