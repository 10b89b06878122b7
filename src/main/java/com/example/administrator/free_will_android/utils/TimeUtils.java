package com.example.administrator.free_will_android.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date, duration and amount formatting.
 */
public class TimeUtils {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /**
     * Amounts with two decimals, e.g. 12.5 → "12.50".
     */
    public static String getNumberFormat(double number) {
        return new DecimalFormat("#0.00").format(number);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String DateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd"
     */
    public static String DateToString1(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Now, in the form the server uses for CreateDateTimeText ("yyyy-MM-dd HH:mm").
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * True while now has not passed the expiry. Both are compared field by field (year, month,
     * day, ...) as far as both go, so "2019-05-01" stays valid through that whole day. An empty
     * expiry never expires.
     */
    public static boolean compareTwoTime(String now, String expiry) {
        List<Long> a = fields(now);
        List<Long> b = fields(expiry);
        if (b.isEmpty()) {
            return true;
        }
        return compare(a, b) <= 0;
    }

    /**
     * True when start is not after end. Dates may be "yyyy-M" (no zero padding) or longer; an end
     * of "至今" (or any text without a date) is always later.
     */
    public static boolean compareStartEndTime1(String start, String end) {
        List<Long> a = fields(start);
        List<Long> b = fields(end);
        if (b.isEmpty()) {
            return true;
        }
        return compare(a, b) <= 0;
    }

    /**
     * A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    private static List<Long> fields(String text) {
        List<Long> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        Matcher m = NUMBER.matcher(text);
        while (m.find()) {
            list.add(Long.parseLong(m.group()));
        }
        return list;
    }

    private static int compare(List<Long> a, List<Long> b) {
        int n = Math.min(a.size(), b.size());
        for (int i = 0; i < n; i++) {
            int c = a.get(i).compareTo(b.get(i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
