package com.gtdev5.zgjt.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Amount texts and the random numbers shown on receipts.
 */
public class MoneyFormatter {

    /**
     * One generator shared by all calls.
     */
    private static final Random random = new Random();

    /**
     * An amount with exactly two decimals and nothing else, so Float.valueOf reads it back:
     * "12" gives "12.00", "12." gives "12.00", ".5" gives "0.50" and "1.0E-4" gives "0.00".
     * More than two decimals round half up. Text that is not a number comes back unchanged.
     */
    public static String format(String amount) {
        try {
            // amount must not be null: trim would throw NullPointerException, which is not caught
            // here.
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * A 28-digit transaction number: the digits of time (a date such as "yyyy-MM-dd HH:mm:ss"
     * gives its 14 digits first), then random digits. Text without digits, or null, gives 28
     * random digits.
     */
    public static String createDealNumber(String time) {
        String digits = time == null ? "" : time.replaceAll("\\D", "");
        // If time holds more than 28 digits, the count is negative, no random digits are added and
        // the result is longer than 28.
        return digits + randomDigits(28 - digits.length());
    }

    /**
     * count random decimal digits; leading zeros included.
     */
    public static String randomDigits(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }
}
