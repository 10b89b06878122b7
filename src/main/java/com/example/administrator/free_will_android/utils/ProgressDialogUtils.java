/*
 * Builds a spinner dialog with the message, shows it, and returns it.
 */
package com.example.administrator.free_will_android.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog. It is shown at once; the caller dismisses it.
 */
public class ProgressDialogUtils {

    public static ProgressDialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(msg);
        // Back presses and outside taps cannot close it, so the caller must dismiss() it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
