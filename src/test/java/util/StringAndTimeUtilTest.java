package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/**
 * Job 14: relative times, date formats and hex both ways.
 */
public class StringAndTimeUtilTest {
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void relativeTimes() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", StringUtil.dayToNow(now - 30 * 1000L));
        assertEquals("59分钟前", StringUtil.dayToNow(now - 59 * MINUTE - 1000));
        assertEquals("1小时前", StringUtil.dayToNow(now - 60 * MINUTE - 1000));
        assertEquals("2天前", StringUtil.dayToNow(now - 2 * 24 * 60 * MINUTE - 1000));
        long fourDays = now - 4 * 24 * 60 * MINUTE;
        assertEquals(new java.text.SimpleDateFormat("MM-dd").format(new Date(fourDays)), StringUtil.dayToNow(fourDays));
        assertEquals("29天前", StringUtil.dayToNow1(now - 29 * 24 * 60 * MINUTE - 1000));
        assertEquals("1个月前", StringUtil.dayToNow1(now - 30 * 24 * 60 * MINUTE - 1000));
        assertEquals("1年前", StringUtil.dayToNow1(now - 360 * 24 * 60 * MINUTE - 1000));
    }

    @Test
    public void hexBothWays() {
        byte[] bytes = {0, 15, (byte) 0xAB, 127, -1};
        assertEquals("000FAB7FFF", StringUtil.bytesToHexString(bytes));
        assertArrayEquals(bytes, StringUtil.StringToBytes("000fab7fff"));
        assertEquals("", StringUtil.bytesToHexString(new byte[0]));
        assertNull(StringUtil.StringToBytes("ABC"));
        assertNull(StringUtil.StringToBytes("0G"));
        assertTrue(StringUtil.isEmpty("") && StringUtil.isEmpty(null) && !StringUtil.isEmpty(" "));
    }

    @Test
    public void dateFormats() {
        assertEquals("2016-05-04", TimeUtil.convertToYMD("2016-05-04 13:14:15"));
        assertEquals("05-04 13:14", TimeUtil.convertToMDHM("2016-05-04 13:14:15"));
        assertEquals("13:14", TimeUtil.convertToHM("13:14:15"));
        String today = TimeUtil.getcurrentTimes();
        assertEquals("今天 " + today.substring(11, 16), TimeUtil.formatTime(today));
        String yesterday = TimeUtil.parseTime(TimeUtil.sDateFormat, System.currentTimeMillis() - 24 * 60 * MINUTE);
        assertEquals("昨天 " + yesterday.substring(11, 16), TimeUtil.formatTime(yesterday));
        assertEquals("2016-05-04 13:14", TimeUtil.formatTime("2016-05-04 13:14:15"));
        assertEquals(TimeUtil.parseTime(TimeUtil.YMD_HM, 1462338855000L), TimeUtil.getMyCallPhone("1462338855000"));
        assertEquals("08", TimeUtil.converToDoubleDigit(8));
        assertEquals("2", TimeUtil.millToPayWaitingMinute("61"));
    }
}
