// Stand-in for the Umeng common SDK (not served by any registry): only the members this app calls.
// There is no Umeng service here, so setting it up does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
