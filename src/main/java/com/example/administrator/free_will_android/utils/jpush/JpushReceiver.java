package com.example.administrator.free_will_android.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.TimeUtils;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;

/**
 * Receives the messages the push service delivers (action ACTION_MESSAGE, the message JSON in the
 * extra EXTRA_MESSAGE, shaped as JpushMsgBean), stores each for the logged-in user through
 * JpushUtils, counts it into FreewillApplication.JpushCount and asks MainActivity to redraw the
 * badge ("refresh"). Without a logged-in user the message is dropped.
 */
public class JpushReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.example.administrator.free_will_android.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra(EXTRA_MESSAGE);
        LogingBean logingBean = new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
        if (TextUtils.isEmpty(json) || logingBean == null || logingBean.getBodyContent() == null
                || TextUtils.isEmpty(logingBean.getBodyContent().getId())) {
            return;
        }
        JpushMsgBean msg = new Gson().fromJson(json, JpushMsgBean.class);
        if (TextUtils.isEmpty(msg.getCreateDateTime())) {
            msg.setCreateDateTime(TimeUtils.getTime());
        }
        JpushUtils.SaveMessage(logingBean.getBodyContent().getId(), msg);
        FreewillApplication.JpushCount++;
        context.sendBroadcast(new Intent("refresh").setPackage(context.getPackageName()));
    }
}
