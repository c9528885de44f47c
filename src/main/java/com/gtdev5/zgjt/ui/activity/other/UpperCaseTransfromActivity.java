/*
 * Shows the typed amount as Chinese upper-case money on every edit, and the copy button puts the
 * shown text on the clipboard. toUpperCaseMoney truncates the amount to two decimals and splits it
 * into yuan and cents. integerPart builds the yuan in 亿 and 万 groups, with each group of up to
 * four digits written by fourDigits. Then 角 and 分 follow, or 整 when there are no cents.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.util.DecimalInputWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 大小写转换: shows the typed amount as Chinese upper-case money and copies it.
 */
public class UpperCaseTransfromActivity extends BaseActivity {

    /**
     * DIGITS is indexed by digit value; UNITS and POWERS share the index i, the digit's place
     * within a four-digit group, counted from the right.
     */
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final int[] POWERS = {1, 10, 100, 1000};

    private EditText amountInput;
    private TextView resultText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upper_case_transfrom;
    }

    @Override
    protected void initView() {
        setDefaultStatusBar();
        setTitleWithBack(getString(R.string.exchange_num));
        amountInput = (EditText) findViewById(R.id.et_uppercase_amount);
        resultText = (TextView) findViewById(R.id.tv_uppercase_result);
        amountInput.addTextChangedListener(new DecimalInputWatcher<>(amountInput));
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is converted again on each change, so an emptied field shows "".
                resultText.setText(toUpperCaseMoney(s.toString()));
            }
        });
        findViewById(R.id.tv_uppercase_copy).setOnClickListener(v -> copyResult());
    }

    @Override
    protected void initData() {
    }

    private void copyResult() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(resultText.getText());
        showToast("复制成功");
    }

    /**
     * Chinese upper-case money for a decimal amount, e.g. "1001.5" gives 壹仟零壹元伍角, "100" gives
     * 壹佰元整 and "0.05" gives 伍分. Digits after the second decimal are dropped. Text that is not a
     * number (also "" and ".") gives "".
     */
    public static String toUpperCaseMoney(String amount) {
        BigDecimal value;
        try {
            // RoundingMode.DOWN truncates, so "1.239" becomes 1.23 and never 1.24.
            value = new BigDecimal(amount).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return "";
        }
        long yuan = value.longValue();
        // For "1001.5": value 1001.50, yuan 1001, remainder 0.50, moved two places to 50, so jiao
        // 5 and fen 0.
        int cents = value.subtract(BigDecimal.valueOf(yuan)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;
        StringBuilder builder = new StringBuilder();
        if (yuan > 0) {
            builder.append(integerPart(yuan)).append("元");
        }
        if (jiao == 0 && fen == 0) {
            if (yuan == 0) {
                builder.append("零元");
            }
            return builder.append("整").toString();
        }
        if (jiao > 0) {
            builder.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            builder.append("零");
        }
        if (fen > 0) {
            builder.append(DIGITS[fen]).append("分");
        }
        return builder.toString();
    }

    /**
     * n > 0. Splits off 亿 and then 万 groups; a group below that starts with zeros gets one 零.
     */
    private static String integerPart(long n) {
        if (n >= 100000000L) {
            // 100000001 splits into 1 and 1. lowerPart(1, 10000000) adds 零 because 1 is below
            // 10000000, giving 壹亿零壹.
            long low = n % 100000000L;
            return integerPart(n / 100000000L) + "亿" + lowerPart(low, 10000000L);
        }
        if (n >= 10000L) {
            // 10005 gives 壹万 and then lowerPart(5, 1000), which is 零伍, so the result is 壹万零伍.
            long low = n % 10000L;
            return fourDigits((int) (n / 10000L)) + "万" + lowerPart(low, 1000L);
        }
        return fourDigits((int) n);
    }

    private static String lowerPart(long low, long fullStart) {
        if (low == 0) {
            return "";
        }
        // fullStart is the smallest low part whose group has no leading zero, so 零 is added only
        // when the group starts with zeros.
        return (low < fullStart ? "零" : "") + integerPart(low);
    }

    /**
     * 1..9999: inner zeros become one 零, trailing zeros are left out.
     */
    private static String fourDigits(int n) {
        StringBuilder builder = new StringBuilder();
        boolean zeroPending = false;
        // Digits run from thousands down. zeroPending is only set after a nonzero digit, so
        // leading zeros add nothing. A pending zero is written only before a later nonzero digit,
        // so 1001 gives 壹仟零壹 and 1000 gives 壹仟.
        for (int i = 3; i >= 0; i--) {
            int digit = n / POWERS[i] % 10;
            if (digit == 0) {
                zeroPending = builder.length() > 0;
            } else {
                if (zeroPending) {
                    builder.append("零");
                    zeroPending = false;
                }
                builder.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return builder.toString();
    }
}
