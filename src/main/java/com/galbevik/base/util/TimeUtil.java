package com.galbevik.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Comment times: the server's "yyyy-MM-dd HH:mm:ss" form, and how a comment shows it.
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** The time now, in the server's form. */
    public static String getCurrentTime() {
        // A new formatter on each call because SimpleDateFormat is not thread-safe. The device's
        // default time zone applies.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /** 刚刚, N分钟前, N小时前, 昨天 HH:mm, MM-dd (this year) or yyyy-MM-dd; the text itself when it is no time. */
    public static String getCommentDateTime(String time) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            // Null text gives "", and unparseable text is returned as it is.
            return time == null ? "" : time;
        }
        // A time in the future gives a negative diff and shows as 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60_000L) {
            return "刚刚";
        }
        if (diff < 3_600_000L) {
            // Whole minutes, truncated: 119 seconds shows as 1分钟前.
            return diff / 60_000L + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // Under a day and on the same day of year means the same calendar day. For example, 23:00
        // seen at 01:00 falls through to 昨天.
        if (diff < 86_400_000L && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return diff / 3_600_000L + "小时前";
        }
        // now is moved back one day, so the checks below compare against yesterday, also across a
        // year boundary.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // A fresh Calendar is used here because now was moved back a day.
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
