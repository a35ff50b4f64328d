/*
 * Checks the sales label for each supply type and the sign of two date-difference methods.
 */
package qiso.czc.utils.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the goods lists and coupons show: the sales label by supply type, and server-time differences. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void theSalesLabelFollowsTheSupplyType() {
        assertEquals("已预订30件", SalesLabelUtils.getSalesText("2", "30", "件"));
        // Of the types shown, only 3 puts a space before the count.
        assertEquals("已订 30件", SalesLabelUtils.getSalesText("3", "30", "件"));
        assertEquals("已售30件", SalesLabelUtils.getSalesText("1", "30", "件"));
        // An empty count drops the number for the fixed hot-selling label.
        assertEquals("热销中", SalesLabelUtils.getSalesText("2", "", "件"));
    }

    @Test
    public void aLaterServerTimeGivesAPositiveDifference() {
        // One day is 24*60*60*1000 = 86400000 ms, positive when the first time is later.
        assertEquals(86400000L, DateDiffUtils.diff("2020-01-02 00:00:00", "2020-01-01 00:00:00"));
        // The same arguments give a negative result here, so the two methods differ in sign.
        assertTrue(DateDiffUtils.diffMillis("2020-01-02 00:00:00", "2020-01-01 00:00:00") < 0);
    }
}
