/*
 * Converts between epoch milliseconds and date strings in the device's default time zone, and
 * turns a past instant into a relative label in Chinese. timeCompare ties these together: it
 * parses a timestamp string and, when it lies after today's local midnight, returns the relative
 * label from format, otherwise just the date. format picks a bucket by elapsed milliseconds and
 * counts units with the to* chain, where each step divides the result of the one before.
 */
package com.caldara.sytania.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";
    private static final String ONE_SECOND_AGO = "秒前";
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;


    public static String lont2str(Long time){
        // Created per call, so no formatter instance is shared between threads.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date(time);
        String format = sdf.format(date);
        return format;
    }

    public static String lont2strType2(Long time){
        SimpleDateFormat sdf =new SimpleDateFormat("MM-dd HH:mm");

        Date date = new Date(time);
        String format = sdf.format(date);
        return format;
    }

    public static long str2long(String day){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Stays -1 when the string does not match the pattern.
        long time = -1;
        try {
            time = sdf.parse(day).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static  String timeCompare(String day){
        SimpleDateFormat sdf2 =new SimpleDateFormat("yyyy-MM-dd");

        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm");

        SimpleDateFormat sdf4 =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar instance = Calendar.getInstance();
        // Clearing the time fields gives the start of today in local time, the cutoff between
        // relative and date output.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.MILLISECOND, 0);
        Date time = instance.getTime();
        long todayTime = time.getTime();

        // Stays 0 on a parse failure, which lies before today and so yields a date.
        long newsTime = 0;
        try {
             newsTime = sdf.parse(day).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String data = null;
        // Strictly later than midnight, so an item at exactly 00:00 today gets a date.
        if(newsTime > todayTime){

            long newsXs = 0;
            try {
                // This parse needs seconds. A value without them passes the first parse but fails
                // here, and the method then uses the time from the first parse.
                newsXs = sdf4.parse(day).getTime();
                data = TimeUtil.format(newsXs);
            } catch (ParseException e) {
                e.printStackTrace();
                data = TimeUtil.format(newsTime);
            }


        }else {
            data = sdf2.format(new Date(newsTime));
        }
        return data;
    }


    public static String format(long date) {

        // A future date gives a negative delta, which lands in the first branch and shows 1
        // second.
        long delta = new Date().getTime() - date;
        String s;
        // Each bucket raises a zero count to 1. Example: 150000 ms is 150 s, then 2 minutes,
        // giving 2分钟前.
        if (delta < 1L * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            s = (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        } else if (delta < 45L * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            s = (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        } else if (delta < 24L * ONE_HOUR) {
            long hours = toHours(delta);
            s = (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        } else if (delta < 48L * ONE_HOUR) {
            s = "昨天";
        } else if (delta < 30L * ONE_DAY) {
            long days = toDays(delta);
            s = (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        } else if (delta < 12L * 4L * ONE_WEEK) {
            // The month bucket ends at 48 weeks, which is 336 days. A delta of 340 days gives 11
            // months by days/30, then 0 years by months/12, which the clamp raises to 1年前.
            long months = toMonths(delta);
            s = (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            long years = toYears(delta);
            s = (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }
        return s;
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }
}
