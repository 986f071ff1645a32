/*
 * Date and time helpers that work in milliseconds since the epoch. They produce relative "time
 * ago" text, check for today by comparing "yyyy-MM-dd" strings, and wrap SimpleDateFormat and
 * Calendar for parsing, formatting and day offsets. Day comparisons use the device's default time
 * zone through the shared dateFormat.
 */
package com.zero.commonLibrary.util;

import android.content.Context;

import com.zero.commonLibrary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
	
	/**
	 * Equals 86,400,000 ms, which still fits in an int. The hour and minute constants are derived
	 * the same way.
	 */
	public final static int ONE_DAY = 1000*60*60*24;
	
	public final static int ONE_HOURS = 1000*60*60;
	
	public final static int ONE_MINUTES = 1000*60;
	
	/**
	 * Shared static formatter used by the same-day checks and by the date fallback in
	 * computeHowLongAgo.
	 */
	public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	
	public static String computeHowLongAgo(Context ctx,long lTime){
		String result = "";
		long currentTime = System.currentTimeMillis();
		// A future lTime gives a negative difference and falls through to the "just now" text.
		long subTime = currentTime - lTime;
		
		// Bounds are strict, so exactly 86,400,000 ms goes to the hours branch and shows 24 hours.
		if(subTime > ONE_DAY){
			result = dateFormat.format(new Date(lTime));
		}else if(subTime > ONE_HOURS){
			// Integer division truncates, so 9,000,000 ms (2.5 h) yields 2.
			int hours = (int)(subTime/ONE_HOURS);
			result = ctx.getString(R.string.hours_ago, hours) ;
		} else if (subTime > ONE_MINUTES){
			int minutes = (int)(subTime/ONE_MINUTES);
			result = ctx.getString(R.string.minutes_ago, minutes);
		} else {
			result = ctx.getString(R.string.just_now);
		}
		
		
		return result;
	}
		
	
	/**
	 * 当天返回“今天”，否则返回日期字符串
	 */
	public static String getTimeTitle(Context ctx,long time){
		String result = "";
		
		long currentTime = System.currentTimeMillis();
		String strCurrTime = dateFormat.format(new Date(currentTime));
		String strTime = dateFormat.format(new Date(time));
		
		// Equal date strings mean the same calendar day, however many hours apart the two times
		// are.
		if(strCurrTime.equals(strTime)){
			result = ctx.getString(R.string.today);
		}else{
			result = dateFormat.format(new Date(time));
		}
		return result;
	}
	
	/**
	 * 某个时间是否在当天，当天返回true，不在返回false
	 */
	public static boolean isTimeBetweenToday(long time){
		long currentTime = System.currentTimeMillis();
		String strCurrTime = dateFormat.format(new Date(currentTime));
		String strTime = dateFormat.format(new Date(time));
		if(strCurrTime.equals(strTime)){
			return true;
		}else{
			return false;
		}
	}
	
    /**
     * 将时间 time 转换成字符串，并在基础上加上一天
     */
    public static String getTomorrowStr(long time, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding to Calendar.DATE rolls over month and year ends, so Jan 31 becomes Feb 1.
        calendar.add(Calendar.DATE, 1);
        return format.format(calendar.getTime());
    }
    
    /**
     * 两个时间是否在同一天
     */
    public static boolean isTimeInOneday(long time,long compare){
    	String strTime = dateFormat.format(new Date(time));
    	String strCompare = dateFormat.format(new Date(compare));
    	if(strTime.equals(strCompare)){
    		return true;
    	}
    	return false;
    }
	

		/**
		 * On any parse failure, including a pattern that does not match, the error is printed and
		 * the current time is returned instead of null.
		 */
		public static Date parseTime(String date, String formatStr) {
		Date dateRet = null;
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		try {
			dateRet = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
			dateRet = new Date();
		}
		return dateRet;
	}

	/**
	 * 格式化时间到字符串
	 */
	public static String formatDate(Date date, String formatStr) {
		String dateRet = null;
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		// Returns null if formatting throws, for example when the date is null.
		try {
			dateRet = sdf.format(date);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return dateRet;
	}

	/**
	 * Uses the full date-time pattern, the same one that parseLongTime reads back.
	 */
	public static String formatDate(Date dDate) {
		return formatDate(dDate, "yyyy-MM-dd HH:mm:ss");

	}

	public static String formatDate2Short(Date dDate) {
		return formatDate(dDate, "yyyy-MM-dd");

	}

	/**
	 * 解析到短时间
	 */
	public static Date parseShortTime(String date) {
		return parseTime(date, "yyyy-MM-dd");

	}

	/**
	 * 解析至长时间
	 */
	public static Date parseLongTime(String date) {
		return parseTime(date, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 日期加 days 天
	 */
	public static Date addDay(Date date, int days) {

		// A negative days moves the date back. Month and year boundaries roll over.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_YEAR, days);
		return calendar.getTime();

	}
}
