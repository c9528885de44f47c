package com.gtdev5.zgjt.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps at most a set number of digits after the "." of an amount field (2 unless changed).
 * Extra digits are cut as they are typed; the cursor stays within the text.
 */
public class DecimalInputWatcher<T extends EditText> implements TextWatcher {

    private int decimalDigits = 2;

    /**
     * The watcher edits the field's own Editable, so it keeps no reference to the field.
     */
    public DecimalInputWatcher(T editText) {
    }

    public DecimalInputWatcher<T> setDecimalDigits(int digits) {
        this.decimalDigits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A leading "." becomes "0." so the text stays a number. The edits re-enter this method,
     * which then finds nothing more to change.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            // The insert re-enters this method with the new text; returning here stops work on the
            // old text string.
            return;
        }
        // Only the first "." counts; everything after it, a second "." included, counts toward the
        // limit.
        int point = text.indexOf('.');
        // The count is the characters after the point: "1.2345" with 2 digits has 4, so the delete
        // keeps "1.23".
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            s.delete(point + decimalDigits + 1, text.length());
        }
    }
}
