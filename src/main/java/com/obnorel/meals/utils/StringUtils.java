/*
 * Collects static string helpers. These cover resource lookup through the application context,
 * null-tolerant formatting and joining, digit and ASCII filters, phone masking, countdown
 * arithmetic between two timestamps, number parsing with defaults, and a list of the next seven
 * dates. The three countdown methods compute the same remaining-seconds value, so their results
 * agree for the same inputs.
 */
package com.obnorel.meals.utils;

import android.text.TextUtils;

import com.obnorel.meals.app.MyApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 封装的String 常用操作
 **/
public class StringUtils {

    /**
     * Resolves through MyApplication.mContext, so the application must be created before any call;
     * an unknown id throws Resources.NotFoundException.
     */
    public static String getResString(int r_string) {
        return MyApplication.mContext.getResources().getString(r_string);
    }

    public static String[] getResStringAyyay(int r_string) {
        return MyApplication.mContext.getResources().getStringArray(r_string);
    }

    /**
     * 字符串替换 处理
     *
     * @param r_string
     * @param args
     * @return
     */
    public static String format(int r_string, Object... args) {
        Object arg;

        // Null arguments and those whose text is "null" in any case become empty strings, written
        // back into the args array itself. For example, (null, "NULL", 5) formats as "", "", 5.
        // Locale.ENGLISH keeps number formatting independent of the device language.
        for (int i = 0; i < args.length; i++) {
            arg = args[i];
            if (null == arg || "null".equals(arg.toString().toLowerCase())) {
                args[i] = "";
            }
        }
        return String.format(Locale.ENGLISH, getResString(r_string), args);
    }

    /**
     * String 拼接
     *
     * @param args
     * @return
     */
    public static String join(Object... args) {
        // Null elements are skipped rather than printed as "null": join("a", null, 3) gives "a3".
        if (args == null) return "";
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null)
                continue;
            buf.append(args[i]);
        }
        return buf.toString();
    }

    /**
     * 去除字串中所有的字符(除开数字)
     *
     * @param src
     * @return
     */
    public static String formatDigitals(String src) {
        // TextUtils.isDigitsOnly uses Character.isDigit, so a string of non-ASCII digits is
        // returned unchanged. Otherwise only ASCII 0–9 are kept, for example "a1-2b3" gives "123".
        if (TextUtils.isEmpty(src) || TextUtils.isDigitsOnly(src)) {
            return src;
        }
        char[] array = src.toCharArray();
        StringBuilder buf = new StringBuilder();
        for (char value : array) {
            if (value >= '0' && value <= '9') {
                buf.append(value);
            }
        }
        return buf.toString();
    }

    /**
     * 判断字符串是否只含可打印的 ASCII 字符及回车换行
     *
     * @param str
     * @return
     */
    public static boolean isAsciiOnly(String str) {
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            char c = str.charAt(i);
            // Accepts printable ASCII from space to '~' plus CR and LF; a tab or any non-ASCII
            // character returns false. A null str throws.
            if ((c < ' ' || c > '~') && c != '\r' && c != '\n')
                return false;
        }
        return true;
    }

    //拼接手机号
    public static String encryptionPhoneNum(String phone) {
        // Null, empty or strings of up to 8 characters come back unchanged. Longer ones keep the
        // first three characters, insert "****" and resume at index 7, so "12345678901" gives
        // "123****8901" and "123456789" gives "123****89".
        return TextUtils.isEmpty(phone) || phone.length() <= 8 ? phone : join(phone.substring(0, 3), "****", phone.substring(7, phone.length()));
    }


    /**
     * totalTime is in seconds, since it is reduced by the gap between from and to in seconds. A
     * remaining 125 gives "2:5" with no zero padding, 7 gives "00:7", and zero or less gives "".
     * If either string fails to parse, the result is "".
     */
    public static String compareDateTime(long totalTime, String from, String to) {
        String time = "";
        //String=>Date
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(from);
            Date d2 = df.parse(to);
            //相差秒
            long interval = (d2.getTime() - d1.getTime()) / (1000);

            long remaining = totalTime - interval;
            if (remaining >= 60) {
                long miunte = remaining / 60;
                long second = remaining % 60;
                time = miunte + ":" + second;
            } else if (remaining < 60 && remaining > 0) {
                time = "00:" + remaining;
            } else if (remaining <= 0) {
                time = "";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Uses the same remaining seconds as compareDateTime, with integer division that truncates
     * toward zero: 125 gives 2, -30 gives 0 and -90 gives -1. A parse failure returns 0.
     */
    public static long callBackMinutes(long totalTime, String from, String to) {
        long miunte = 0;
        //String=>Date
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(from);
            Date d2 = df.parse(to);
            //相差秒
            long interval = (d2.getTime() - d1.getTime()) / (1000);
            long remaining = totalTime - interval;
            miunte = remaining / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return miunte;
    }

    /**
     * Java's remainder keeps the sign, so a remaining 125 gives 5 but -90 gives -30. A parse
     * failure returns 0.
     */
    public static long callBackSecond(long totalTime, String from, String to) {
        long second = 0;
        //String=>Date
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(from);
            Date d2 = df.parse(to);
            //相差秒
            long interval = (d2.getTime() - d1.getTime()) / (1000);
            long remaining = totalTime - interval;
            second = remaining % 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * Null, empty or unparsable text yields defaultValue; Float.parseFloat trims surrounding
     * whitespace and also accepts "NaN" and "Infinity".
     */
    public static float convertToFloat(String numberString, float defaultValue) {
        float returnValue = defaultValue;

        if (!TextUtils.isEmpty(numberString)) {
            try {
                returnValue = Float.parseFloat(numberString);
            } catch (Exception ignore) {
            }
        }
        return returnValue;
    }

    /**
     * Same rule as convertToFloat: any parse failure falls back to defaultValue.
     */
    public static double convertToDouble(String numberString, double defaultValue) {
        double returnValue = defaultValue;
        if (!TextUtils.isEmpty(numberString)) {
            try {
                returnValue = Double.parseDouble(numberString);
            } catch (Exception ignore) {
            }
        }
        return returnValue;
    }

    /**
     * Integer.parseInt rejects "1.0", surrounding spaces and values outside the int range, and
     * each of these yields defaultValue.
     */
    public static int convertToInt(String src, int defaultValue) {
        int returnVule = defaultValue;
        if (!TextUtils.isEmpty(src)) {
            try {
                returnVule = Integer.parseInt(src);
            } catch (Exception ignore) {
            }
        }
        return returnVule;
    }

    /**
     * 去掉最后一位字符
     *
     * @return
     */
    public static String subString(StringBuffer stringBuffer) {
        // Drops only the last character and leaves the buffer itself unchanged; an empty buffer
        // gives "".
        return stringBuffer.length() == 0 ? "" : stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    //获取预定时间
    public static List<String> getDateReservedTime() {
        List<String> titles = new ArrayList<>();
        String mYear, mMonth, mDay, date;
        // 获取当前年，月，日
        Calendar c = Calendar.getInstance();
        // Today's date is read in GMT+8 regardless of the device zone, and the calendar keeps that
        // zone through the loop.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int current_day = c.get(Calendar.DATE);
        int current_month = c.get(Calendar.MONTH);
        int current_year = c.get(Calendar.YEAR);
        // 取从今天起的七天
        for (int i = 0; i < 7; i++) {
            // clear() resets the time fields, so each pass rebuilds the start date at midnight
            // before adding i days.
            c.clear();
            c.set(Calendar.MONTH, current_month);
            c.set(Calendar.DATE, current_day);
            c.set(Calendar.YEAR, current_year);
            // Calendar.add rolls months and years over: starting on December 30 the list runs
            // through December 31 and January 1 of the next year.
            c.add(Calendar.DATE, i);
            mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份数值；
            mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期数值
            mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
            // Month is zero-based in Calendar, hence the +1 above; parts are not padded, giving
            // text like "2024年3月5日".
            date = mYear + "年" + mMonth + "月" + mDay + "日";
            titles.add(date);
        }
        return titles;
    }

}
