package qiso.czc.utils.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Prices are shown with two decimals; what the server sends empty or broken shows as 0.00. */
@RunWith(RobolectricTestRunner.class)
public class NumberUtilsTest {

    @Test
    public void pricesShowTwoDecimalsAndBrokenOnesShowZero() {
        assertEquals("12.50", NumberUtils.formatDecimalString("12.5"));
        assertEquals("0.00", NumberUtils.formatDecimalString(""));
        assertEquals("0.00", NumberUtils.formatDecimalString("abc"));
        assertEquals(0, NumberUtils.parseIntOrZero("12.5"));
    }
}
