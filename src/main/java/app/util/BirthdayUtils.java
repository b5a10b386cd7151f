/*
 * Returns, in epoch milliseconds, the latest birth moment that makes someone eighteen right now.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class BirthdayUtils {


    //计算当前用户的最大可选的日期毫秒时间戳（18岁以上用户最大出生日期）
    public static long getAdultBirthdayMillis(){
        long maxDate = -1;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        GregorianCalendar c = new GregorianCalendar();
        // Only the year moves; the month, day and time of day stay as they are now.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 18);
        maxDate = c.getTime().getTime();
        return maxDate;
    }
}
