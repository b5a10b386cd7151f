/*
 * Checks that BirthdayUtils.getAdultBirthdayMillis falls eighteen years before today.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class BirthdayUtilsTest {

    @Test
    public void latestAdultBirthdayIsEighteenYearsBack() {
        Calendar now = Calendar.getInstance();
        Calendar limit = Calendar.getInstance();
        limit.setTimeInMillis(BirthdayUtils.getAdultBirthdayMillis());
        assertEquals(now.get(Calendar.YEAR) - 18, limit.get(Calendar.YEAR));
        // Passing 1 as the delta allows a one-day shift, as between leap and common years after
        // February.
        assertEquals(now.get(Calendar.DAY_OF_YEAR), limit.get(Calendar.DAY_OF_YEAR), 1);
    }
}
