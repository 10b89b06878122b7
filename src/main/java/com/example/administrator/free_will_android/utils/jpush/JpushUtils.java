package com.example.administrator.free_will_android.utils.jpush;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.free_will_android.FreewillApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The push messages received on this device, kept per user (a JSON list per user id in
 * SharedPreferences), oldest first. Every method returns a list, never null.
 */
public class JpushUtils {

    public static final String TYPE_SYSTEM = "1";
    public static final String TYPE_RED = "2";

    private static final String READ = "1";
    private static final String UNREAD = "0";

    /**
     * Stores a new message for the user. A message without a ReadType is stored unread, one
     * without a PushType as a system notice.
     */
    public static synchronized void SaveMessage(String userId, JpushMsgBean msg) {
        msg.setUserId(userId);
        if (msg.getReadType() == null) {
            msg.setReadType(UNREAD);
        }
        if (msg.getPushType() == null) {
            msg.setPushType(TYPE_SYSTEM);
        }
        List<JpushMsgBean> list = QueryUserMessage(userId);
        list.add(msg);
        save(userId, list);
    }

    /**
     * All messages of the user.
     */
    public static synchronized List<JpushMsgBean> QueryUserMessage(String userId) {
        String json = prefs().getString(key(userId), null);
        List<JpushMsgBean> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<List<JpushMsgBean>>() {
            }.getType());
        }
        return list == null ? new ArrayList<JpushMsgBean>() : list;
    }

    /**
     * The user's unread messages.
     */
    public static synchronized List<JpushMsgBean> UnreadMessage(String userId) {
        List<JpushMsgBean> result = new ArrayList<>();
        for (JpushMsgBean msg : QueryUserMessage(userId)) {
            if (!READ.equals(msg.getReadType())) {
                result.add(msg);
            }
        }
        return result;
    }

    public static List<JpushMsgBean> SystemMessage(List<JpushMsgBean> list) {
        List<JpushMsgBean> result = new ArrayList<>();
        if (list != null) {
            for (JpushMsgBean msg : list) {
                if (isSystem(msg)) {
                    result.add(msg);
                }
            }
        }
        return result;
    }

    public static List<JpushMsgBean> RedMessage(List<JpushMsgBean> list) {
        List<JpushMsgBean> result = new ArrayList<>();
        if (list != null) {
            for (JpushMsgBean msg : list) {
                if (isRed(msg)) {
                    result.add(msg);
                }
            }
        }
        return result;
    }

    public static List<JpushMsgBean> TradingMessage(List<JpushMsgBean> list) {
        List<JpushMsgBean> result = new ArrayList<>();
        if (list != null) {
            for (JpushMsgBean msg : list) {
                if (!isSystem(msg) && !isRed(msg)) {
                    result.add(msg);
                }
            }
        }
        return result;
    }

    /**
     * Marks the user's red-packet messages read.
     */
    public static synchronized void ReadRedMessage(String userId) {
        List<JpushMsgBean> list = QueryUserMessage(userId);
        for (JpushMsgBean msg : RedMessage(list)) {
            msg.setReadType(READ);
        }
        save(userId, list);
    }

    /**
     * Marks the user's system messages read.
     */
    public static synchronized void ReadSystemMessage(String userId) {
        List<JpushMsgBean> list = QueryUserMessage(userId);
        for (JpushMsgBean msg : SystemMessage(list)) {
            msg.setReadType(READ);
        }
        save(userId, list);
    }

    /**
     * Marks the user's trading messages read.
     */
    public static synchronized void ReadTradingMessage(String userId) {
        List<JpushMsgBean> list = QueryUserMessage(userId);
        for (JpushMsgBean msg : TradingMessage(list)) {
            msg.setReadType(READ);
        }
        save(userId, list);
    }

    private static boolean isSystem(JpushMsgBean msg) {
        return msg.getPushType() == null || TYPE_SYSTEM.equals(msg.getPushType());
    }

    private static boolean isRed(JpushMsgBean msg) {
        return TYPE_RED.equals(msg.getPushType());
    }

    private static void save(String userId, List<JpushMsgBean> list) {
        prefs().edit().putString(key(userId), new Gson().toJson(list)).apply();
    }

    private static String key(String userId) {
        return "msg_" + userId;
    }

    private static SharedPreferences prefs() {
        return FreewillApplication.getInstance().getSharedPreferences("JpushMessage", Context.MODE_PRIVATE);
    }
}
