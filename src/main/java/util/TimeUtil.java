/*
 * Converts between millisecond timestamps, date strings in several fixed patterns, and display
 * labels. The static SimpleDateFormat fields are the patterns most methods share.
 * getTime(SimpleDateFormat, String) parses a string to milliseconds, and parseTime formats
 * milliseconds back to text. The convertTo methods chain the two, parsing with one pattern and
 * formatting with another. formatTime, isExpried and durating build day-level comparisons by
 * truncating times to the start of a day.
 */
package util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	public static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final SimpleDateFormat sDateFormatForPromotion = new SimpleDateFormat("yyyy.MM.dd HH:mm");
	public static final SimpleDateFormat YMD_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static final SimpleDateFormat YMD_HM2 = new SimpleDateFormat("yy/MM/dd HH:mm");
	public static final SimpleDateFormat sDateFormatYMD = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat sDateFormatMD = new SimpleDateFormat("MM-dd HH:mm");
	public static final SimpleDateFormat sDateFormatHM = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat sDateFormatHMS = new SimpleDateFormat("HH:mm:ss");
	/**
	 *
	 * 将毫秒时间字符串格式化为yyyy-MM-dd HH:mm，无法解析时使用当前时间
	 * */
	public static String  getMyCallPhone(String time){
		long longTime;
		try {
			longTime = Long.parseLong(time);
		} catch (NumberFormatException e) {
			// Any value Long.parseLong rejects, null included, falls back to the current time
			// instead of failing.
			longTime = System.currentTimeMillis();
		}
		return parseTime(YMD_HM, longTime);
	}

	public static String convertToYMD(String dateTime){
		// An empty or unparseable input gives 0 from getTime, so the result is the epoch's date in
		// the default time zone rather than an error.
		return sDateFormatYMD.format(getTime(sDateFormat, dateTime));
	}

	public static String convertToHM(String dateTime){
		// Unlike the neighbouring converters, this one expects a time-only HH:mm:ss input.
		return sDateFormatHM.format(getTime(sDateFormatHMS, dateTime));
	}

	public static String convertToHM2(String dateTime){
		return sDateFormatHM.format(getTime(sDateFormat, dateTime));
	}

	public static String convertToYMDHM(String dateTime){
		return YMD_HM.format(getTime(sDateFormat, dateTime));
	}

	public static String convertToMDHM(String dateTime){
		return sDateFormatMD.format(getTime(sDateFormat, dateTime));
	}

	public static String convertToMDHM(long dateTime){
		return sDateFormatMD.format(dateTime);
	}


	/**
	 * Each time is formatted to yyyy-MM-dd and parsed back, which gives the start of the scheduled
	 * day and the start of today. A difference of 0 days gives the today label, 1 gives yesterday
	 * and -1 gives tomorrow, each followed by HH:mm. Any other difference, or any exception, falls
	 * through to the full yyyy-MM-dd HH:mm form.
	 */
	public static String formatTime(String psecheduledTime){
		try {
			String time2 = convertToYMD(psecheduledTime);
			Date d1 = parseTimeFromString(time2, sDateFormatYMD);
			String time4 = getStringWithFormat(new Date(), "yyyy-MM-dd");
			Date d2 = parseTimeFromString(time4, sDateFormatYMD);
			// Both values are day starts, so the difference divides into whole days. Example:
			// 86,400,000 ms gives 1.
			long timel=(d2.getTime()-d1.getTime())/(1000*60*60*24);
			if(timel==0){
				return "今天"+" "+convertToHM2(psecheduledTime);
			}else if(timel==1){
				return "昨天"+" "+convertToHM2(psecheduledTime);
			}else if(timel==-1){
				return "明天"+" "+convertToHM2(psecheduledTime);
			}
		} catch (Exception e) {
			return convertToYMDHM(psecheduledTime);
		}
		return convertToYMDHM(psecheduledTime);


	}

	/**
	 * 返回当前系统的时间,格式为:yyyy-MM-dd HH:mm:ss
	 * @return 返回当前系统的时间
	 */
	public static String getcurrentTimes() {
		return parseTime(sDateFormat, System.currentTimeMillis());
	}
	
	public static String parserTimeYMDHM(long time){
		return parseTime(sDateFormatForPromotion,time);
	}

	public static String parserTimeYMDHM2(String time){
		// Long.valueOf throws NumberFormatException for non-numeric input; unlike getMyCallPhone,
		// these string overloads have no fallback.
		return parseTime(YMD_HM2, Long.valueOf(time));
	}
	public static String parserTimeYMDHM3(Long time){
		return parseTime(YMD_HM2, time);
	}
	public static String parserTime(String time){
		return parseTime(sDateFormatMD, Long.valueOf(time));
	}
	public static String parsetDetailTime(String time){
		return parseTime(sDateFormat, Long.valueOf(time));
	}

	/**
	 * Returns 0 for an empty string or a string the pattern cannot parse, so callers cannot tell a
	 * failure from the epoch.
	 */
	public static long getTime(SimpleDateFormat format, String strDate){
		long result = 0L;
		if(!TextUtils.isEmpty(strDate)){
			try {
				Date date = format.parse(strDate);
				result =  date.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String getTime(SimpleDateFormat format, long time){
		return format.format(new Date(time));
	}

	public static String getTime( String format ,long time){
		return new SimpleDateFormat(format).format(new Date(time));
	}

	/**
	 * 返回时间是否过期
	 */
	public static boolean isExpried(long savedExprieTime){
		// A saved time of 0 always counts as expired.
		boolean flag = true;
		if(savedExprieTime != 0L){
			// The current yyyy-MM-dd HH:mm:ss string is parsed with the date-only pattern, which
			// reads the leading date and ignores the rest. That gives the start of today, so a
			// saved time anywhere within today or later is not expired.
			long lastExprieTime = TimeUtil.getTime(sDateFormatYMD, TimeUtil.getcurrentTimes());
			if(savedExprieTime >= lastExprieTime){
				flag = false;
			}
		}
		return flag;
	}


    /**
     * Both bounds and today are truncated to day starts and compared inclusively. A range that
     * starts and ends on the same day therefore holds for that whole day. Empty or unparseable
     * bounds become 0.
     */
    public static boolean durating(String startAt,String endAt) {
        long begin = TimeUtil.getTime(sDateFormatYMD,startAt);
        long end = TimeUtil.getTime(sDateFormatYMD,endAt);
        long cur = TimeUtil.getTime(sDateFormatYMD,TimeUtil.parseTime(sDateFormatYMD, System.currentTimeMillis()));
		return cur >= begin && cur <= end;
	}

	public static String parseTime(SimpleDateFormat format, long time){
		return format.format(new Date(time));
	}

	public static String getDate(String orderTime,String from_now_on) {
		int ordertime = Integer.valueOf(orderTime);
		int fromnowon = Integer.valueOf(from_now_on);
		// Both values are seconds, and their sum is converted to milliseconds as a long. Example:
		// "100" and "20" give 120000 ms after the epoch.
		long timestamp = (ordertime+fromnowon) * 1000L;
		return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(timestamp));
	}



	@SuppressLint("SimpleDateFormat")
	public static Date parseTimeFromString(String dateTime,String format) {
		SimpleDateFormat formatDate = new SimpleDateFormat(format);
		try {
			return formatDate.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
		
	}
	@SuppressLint("SimpleDateFormat")
	public static Date parseTimeFromString(String dateTime,SimpleDateFormat format){
		try {
			return format.parse(dateTime);
		} catch (ParseException e) {
			e.printStackTrace();			
		}
		return null;		
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String getStringWithFormat(Date dateTime,String format)
	{
		SimpleDateFormat f = new SimpleDateFormat(format);
		return f.format(dateTime);
	}
	
	public static long getTimestamp(Date date1) throws ParseException {
        // The reference string is parsed in the default time zone, so it equals the epoch only in
        // a zone eight hours ahead of UTC. The result is the absolute distance from that reference
        // in milliseconds.
        Date date2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse("1970/01/01 08:00:00");
        return (date1.getTime() - date2.getTime()) > 0 ? (date1.getTime() - date2.getTime()) : (date2.getTime() - date1.getTime());
    }
	
	public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives indexes 0 to
        // 6 into weekDays.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }
	
	public static String converToDoubleDigit(int num)
	{
		// Numbers below 10 get a leading zero: 7 gives "07" and 12 gives "12".
		if(num < 10)
			return "0" + num;
		return String.valueOf(num);
	}

	public static String millToPayWaitingMinute(String mill){
		int mi = Integer.parseInt(mill);
		// Adding 59 before the integer division rounds up to whole sixties. 1 to 60 give "1", 61
		// gives "2", 0 gives "0", and negative input gives "1".
		return   mi< 0 ? "1" : (60-1+mi)/60+"";
	}
}
