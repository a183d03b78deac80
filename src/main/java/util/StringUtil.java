/*
 * Text helpers: two relative-time formatters that turn a millisecond timestamp into a short "how
 * long ago" label, a null-or-empty check, and a pair of converters between bytes and uppercase hex
 * strings. PreferencesUtils uses the hex converters to store serialized objects as strings.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StringUtil {

    /**
     * Elapsed time is floored to whole minutes, then hours, then days. 0 minutes gives the
     * just-now label, 1 to 59 minutes a minute count, 1 to 23 hours an hour count, and 1 or 2 days
     * a day count. 3 days or more gives the month-day of the original time. Example: 150 minutes
     * ago gives hour 2, so the hour label.
     */
    public static String dayToNow(long time){
        Calendar ca=Calendar.getInstance();//得到当前日历
        long stime=ca.getTimeInMillis()-time;

        String str="";
        long minute=stime/(60*1000);  //转换成分钟
        if(minute >= 60){
            long hour=minute /60;  //3小时前

            if (hour >= 24) {
                long day=hour/24;
                if (day >= 3) {
                    Date date = new Date(time);
                    str = mmdd.format(date);

                }else {
                    str = day+"天前";
                }
            }else {
                str = hour+"小时前";
            }
        }else if(minute ==0){
            str="刚刚";
        }else {
            str=minute+"分钟前";

        }
        return str;
    }

    /**
     * Shared formatter for the month-day fallback in dayToNow; it is initialised with the class,
     * before either method can run.
     */
    static  SimpleDateFormat mmdd= new SimpleDateFormat("MM-dd");

    /**
     * Same ladder as dayToNow, but instead of a date fallback it counts months as 30 days and
     * years as 12 such months. Example: 400 days gives month 13, so year 1.
     */
    public static String dayToNow1(long time){
        Calendar ca=Calendar.getInstance();//得到当前日历
        long stime=ca.getTimeInMillis()-time;

        String str="";
        long minute=stime/(60*1000);  //转换成分钟
        if(minute >= 60){
            long hour=minute /60;  //3小时前
            if (hour>=24) {
                long day=hour/24;
                if(day >= 30){
                    long month=day/30;
                    if (month >= 12) {
                        long year=month/12;

                        str = year+"年前";
                    }else {
                        str = month+"个月前";
                    }
                }else {
                    str = day+"天前";
                }

            }else {
                str = hour+"小时前";
            }

        }else if(minute ==0){
            str="刚刚";
        }else {
            str=minute+"分钟前";

        }
        return str;
    }

    /**
     * 判断字符序列是否为空
     */
    public static boolean isEmpty(Object object) {
        // Only null and zero-length CharSequences count as empty. Any other non-null object,
        // including a blank string such as " ", returns false.
        boolean res = false;
        if (object != null) {
            if (object instanceof CharSequence) {
                res = (((CharSequence) object).length() == 0);
            }
        } else {
            res = true;
        }
        return res;
    }

    /**
     * <P>将byte数组转换成十六进制显示</P>
     *
     * @param bArray	需要转换的byte数组
     * @return			转换后的字符串
     */
    public static String bytesToHexString(byte[] bArray) {
        if(bArray == null) {
            return null;
        }
        if(bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for(int i=0; i<bArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, and single digits are padded
            // with a zero. Example: -1 becomes "FF" and 10 becomes "0A".
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if(sTemp.length()<2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }
    /**
     * Reverses bytesToHexString and accepts either letter case and surrounding whitespace. An odd
     * length or any non-hex character returns null. Example: "0a" becomes "0A"; the high digit
     * gives 0*16 and the low digit A gives 65-55 = 10, so the byte is 10.
     */
    public static byte[] StringToBytes(String data) {
        String hexString=data.toUpperCase().trim();
        if (hexString.length()%2!=0) {
            return null;
        }
        byte[] retData=new byte[hexString.length()/2];
        for(int i=0;i<hexString.length();i++)
        {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch1;
            if(hex_char1 >= '0' && hex_char1 <='9')
                int_ch1 = (hex_char1-48)*16;   //// 0 的Ascll - 48
            else if(hex_char1 >= 'A' && hex_char1 <='F')
                int_ch1 = (hex_char1-55)*16; //// A 的Ascll - 65
            else
                return null;
            // i moves here to the low digit, so it is odd when the byte is stored and i/2 is the
            // pair's index; the loop's own increment then moves on to the next pair.
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch2;
            if(hex_char2 >= '0' && hex_char2 <='9')
                int_ch2 = (hex_char2-48); //// 0 的Ascll - 48
            else if(hex_char2 >= 'A' && hex_char2 <='F')
                int_ch2 = hex_char2-55; //// A 的Ascll - 65
            else
                return null;
            int_ch = int_ch1+int_ch2;
            retData[i/2]=(byte)int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }
}
