package com.example.administrator.free_will_android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for forms.
 */
public class CheckUtil {

    //手机号码：1开头的11位数字
    private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");
    //昵称：1到16位的中文、字母、数字或下划线
    private static final Pattern USER_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$");

    /**
     * True when the text is present (not null and not blank).
     */
    public static boolean isValidate(String text) {
        return !TextUtils.isEmpty(text) && text.trim().length() > 0;
    }

    public static boolean checkTelNumRule(String tel) {
        return tel != null && TEL.matcher(tel.trim()).matches();
    }

    /**
     * A null name is not valid.
     */
    public static boolean checkUserNameRule(String name) {
        return name != null && USER_NAME.matcher(name.trim()).matches();
    }
}
