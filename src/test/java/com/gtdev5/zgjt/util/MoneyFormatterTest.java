/*
 * Tests that MoneyFormatter turns amount strings into plain numbers with exactly two decimals and
 * returns text that is not a number unchanged. They also check that deal numbers have 28 digits:
 * the digits of a time in order, then random digits.
 */
package com.gtdev5.zgjt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoneyFormatterTest {

    @Test
    public void formatPadsToTwoDecimals() {
        assertEquals("12.00", MoneyFormatter.format("12"));
        assertEquals("12.00", MoneyFormatter.format("12."));
        assertEquals("12.50", MoneyFormatter.format("12.5"));
        assertEquals("0.50", MoneyFormatter.format(".5"));
        assertEquals("12.34", MoneyFormatter.format("12.34"));
    }

    @Test
    public void formatRoundsOddInputsToPlainNumbers() {
        // 12.345 rounds up to 12.35, and scientific notation such as 1.0E-4 or 1.2345678E7 comes
        // out as plain digits.
        assertEquals("12.35", MoneyFormatter.format("12.345"));
        assertEquals("0.00", MoneyFormatter.format(String.valueOf(1.0E-4f)));
        assertEquals("12345678.00", MoneyFormatter.format("1.2345678E7"));
        // The output must read back as the same amount.
        assertEquals(0.15f, Float.valueOf(MoneyFormatter.format(String.valueOf(150 * 0.001f))), 0f);
        // A string that is not a number is returned exactly as given.
        assertEquals("abc", MoneyFormatter.format("abc"));
    }

    @Test
    public void dealNumberIsTheTimeDigitsPaddedTo28RandomDigits() {
        // The 14 digits of the time are followed by 14 random digits, giving 28 in all.
        String number = MoneyFormatter.createDealNumber("2018-01-02 03:04:05");
        assertEquals(28, number.length());
        assertTrue(number, number.matches("20180102030405\\d{14}"));
        // A label or null has no digits: the whole number is random.
        assertTrue(MoneyFormatter.createDealNumber("支付时间").matches("\\d{28}"));
        assertTrue(MoneyFormatter.createDealNumber(null).matches("\\d{28}"));
        assertTrue(MoneyFormatter.randomDigits(8).matches("\\d{8}"));
    }
}
