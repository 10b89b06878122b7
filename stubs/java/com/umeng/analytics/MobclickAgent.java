// Stand-in for the Umeng analytics library (its served jar fails bytecode verification under
// Robolectric): only the members this app calls. Nothing is reported, since nothing reads it back.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
