/*
 * Date and time helpers for formatting and parsing with shared SimpleDateFormat patterns, finding
 * day boundaries and offsets, and showing countdowns in Chinese units. The getTime overloads all
 * funnel into the two DateFormat variants, with SDF_ALL as the default. getTimeLeft and
 * getTimeLeftStr both count the whole seconds until a deadline, rounded up, plus an extra acc. The
 * string form passes that total to formatSeconds, which picks a pair of units by size.
 */
package com.cyderia.ydt.library.common.util;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    // Used to construct symbolic durations
    public static final long SECOND_IN_MILLIS = (long) DateUtils.SECOND_IN_MILLIS;
    public static final long MINUTE_IN_MILLIS = (long) DateUtils.MINUTE_IN_MILLIS;
    public static final long HOUR_IN_MILLIS = (long) DateUtils.HOUR_IN_MILLIS;
    public static final long DAY_IN_MILLIS = (long) DateUtils.DAY_IN_MILLIS;
    public static final long WEEK_IN_MILLIS = (long) DateUtils.WEEK_IN_MILLIS;
    public static final int HOUR_IN_SECONDS = 3600;
    /**
     * This is 86,400 seconds; formatSeconds uses it as the threshold for switching to days.
     */
    public static final int DAY_IN_SECONDS = 3600 * 24;
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";

    public static final SimpleDateFormat SDF_ALL = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss);
    public static final SimpleDateFormat SDF_YMD = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat SDF_MD = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat SDF_YMD2 = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat SDF_YMD3 = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat SDF_MD3 = new SimpleDateFormat("MM月dd日");
    public static final SimpleDateFormat SDF_YMDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat SDF_YMDHM2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat SDF_MDHM2 = new SimpleDateFormat("MM-dd HH:mm");
    public static final SimpleDateFormat SDF_HM = new SimpleDateFormat("HH:mm");

    /**
     * 取当前时间
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return getTime(SDF_ALL, new Date());
    }

    /**
     * 取得日期时间
     * @param time
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(Date time) {
        return getTime(SDF_ALL, time);
    }

    /**
     * 取得日期时间
     * @param time
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(long time) {
        return getTime(SDF_ALL, time);
    }

    /**
     * 取得日期时间
     * @param sdf
     * @param time
     * @return format by sdf
     */
    public static String getTime(DateFormat sdf, Date time) {
        // A null date gives an empty string instead of reaching format.
        if (time == null) {
            return "";
        }
        return sdf.format(time);
    }

    /**
     * 取得日期时间
     * @param sdf
     * @param time
     * @return format by sdf
     */
    public static String getTime(DateFormat sdf, long time) {
        if (TextUtils.isEmpty(String.valueOf(time))) {
            return "";
        }
        return sdf.format(time);
    }

    public static Date parse(String dateStr, DateFormat sdf){
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e){
            // Text that can't be parsed yields null, so callers must check the result before use.
            return null;
        }
    }

    /**
     * 获取一天在开始
     *
     * @param theDay
     * @return
     */
    public static Date beginOfDay(Date theDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(theDay);
        // set() leaves the millisecond field untouched, so it is cleared separately.
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 获取一天在结束
     *
     * @param theDay
     * @return
     */
    public static Date endOfDay(Date theDay) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(theDay);
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        return cal.getTime();
    }

    /**
     * 日期加一天
     * @param date
     * @param day 天数，可以为小于0等
     * @return
     */
    public static Date offsetDay(Date date, int day){
        // Adds a fixed 86,400,000 ms per day rather than calendar days: a day of -1 moves back
        // exactly 24 hours.
        return new Date(date.getTime() + day*24*60*60*1000L);
    }

    public static long getDays(Date date) {
        // Dividing local midnight by the day length gives a whole day number. Dates on the same
        // local day share that number, so subtracting two results counts the days between them.
        return beginOfDay(date).getTime() / DateUtils.DAY_IN_MILLIS;
    }

    /**
     * 秒分时天计时
     * @param timeout
     * @return
     */
    public static int getTimeLeft(Date timeout, int acc) {
        if (timeout == null) {
            return 0;
        }
        // The ceiling rounds toward positive infinity: 1,500 ms left gives 2, and 2,500 ms past
        // gives -2. acc is added afterwards.
        double left = Math.ceil((timeout.getTime() - new Date().getTime()) / 1000D);
        return (int) left + acc;
    }

    /**
     * 秒分时天倒计时
     * @param timeout
     * @param acc
     * @return
     */
    public static String getTimeLeftStr(Date timeout, int acc) {
        if (timeout == null) {
            // With no deadline, only acc is shown.
            return formatSeconds(acc);
        }
        double left = Math.ceil((timeout.getTime() - new Date().getTime()) / 1000D) + acc;
        return formatSeconds(left);
    }

    private static String formatSeconds(double left) {
        int seconds = (int) left;

        // Any negative total is shown as zero.
        if (seconds < 0) {
            return "0分0秒";
        }

        if (seconds < 60) {
            return "0分" + (seconds) + "秒";
        }

        // Under an hour, minutes and seconds are shown: 125 gives 2分5秒.
        if (seconds < 3600) {
            int minute = seconds / 60;
            int second = seconds % 60;
            return minute + "分" + second + "秒";
        }

        // Under a day, the seconds are dropped: 3,725 gives 1小时2分.
        if (seconds < DAY_IN_SECONDS) {
            int hour = seconds / 3600;
            int second = seconds % 3600;
            int minute = second / 60;
            return hour + "小时" + minute + "分";
        }

        // From one day on, the minutes are dropped too: 90,061 gives 1天1小时.
        int day = seconds / DAY_IN_SECONDS;
        int second = seconds % DAY_IN_SECONDS;
        int hour = second / 3600;
        return day + "天" + hour + "小时";
    }

    /**
     * 普通时间换算时间戳
     *
     * @param time        "15:33:55"
     * @param originForm  "HH:mm:ss"
     * @return 返回时间戳
     */
    public static long getStringDateToTime(String time, String originForm) {
        // A new format is built on each call, so originForm can be any pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(originForm);
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, date keeps the current time and that time is returned. With only
        // "HH:mm:ss", the date fields default to 1 January 1970, so "15:33:55" in UTC gives
        // 56,035,000 ms.
        return date.getTime();
    }
}
