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
    private static final String TYPE_TRADING = "trading";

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
        return ofKind(list, TYPE_SYSTEM);
    }

    public static List<JpushMsgBean> RedMessage(List<JpushMsgBean> list) {
        return ofKind(list, TYPE_RED);
    }

    public static List<JpushMsgBean> TradingMessage(List<JpushMsgBean> list) {
        return ofKind(list, TYPE_TRADING);
    }

    /**
     * Marks the user's red-packet messages read.
     */
    public static void ReadRedMessage(String userId) {
        markRead(userId, TYPE_RED);
    }

    /**
     * Marks the user's system messages read.
     */
    public static void ReadSystemMessage(String userId) {
        markRead(userId, TYPE_SYSTEM);
    }

    /**
     * Marks the user's trading messages read.
     */
    public static void ReadTradingMessage(String userId) {
        markRead(userId, TYPE_TRADING);
    }

    private static synchronized void markRead(String userId, String kind) {
        List<JpushMsgBean> list = QueryUserMessage(userId);
        for (JpushMsgBean msg : ofKind(list, kind)) {
            msg.setReadType(READ);
        }
        save(userId, list);
    }

    private static List<JpushMsgBean> ofKind(List<JpushMsgBean> list, String kind) {
        List<JpushMsgBean> result = new ArrayList<>();
        if (list != null) {
            for (JpushMsgBean msg : list) {
                if (kind.equals(kindOf(msg))) {
                    result.add(msg);
                }
            }
        }
        return result;
    }

    /** System ("1", also when unset), red packet ("2"), anything else a trading notice. */
    private static String kindOf(JpushMsgBean msg) {
        String type = msg.getPushType();
        if (type == null || TYPE_SYSTEM.equals(type)) {
            return TYPE_SYSTEM;
        }
        return TYPE_RED.equals(type) ? TYPE_RED : TYPE_TRADING;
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
