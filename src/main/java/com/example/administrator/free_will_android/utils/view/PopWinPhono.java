package com.example.administrator.free_will_android.utils.view;

import android.content.Context;
import android.content.res.Resources;
import android.widget.PopupWindow;

/**
 * Popup helpers.
 */
public class PopWinPhono extends PopupWindow {

    /**
     * Height of the system navigation bar in px, 0 when there is none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
