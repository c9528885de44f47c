/*
 * Types 1234.5 into the amount field and reads the result label. The .5 becomes 伍角, and since
 * there is no fen digit nothing follows it.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.content.Intent;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Upper-case money (7): an amount typed in shows as Chinese upper-case money.
 */
public class UpperCaseMoneyJobTest extends AppTestBase {

    @Test
    public void typedAmountShowsInUpperCase() throws Exception {
        UpperCaseTransfromActivity screen = start(UpperCaseTransfromActivity.class, new Intent().putExtra("fun_id", 7L));
        type(screen, R.id.et_uppercase_amount, "1234.5");
        shot(screen, "upper_case_money");
        assertEquals("壹仟贰佰叁拾肆元伍角", text(screen, R.id.tv_uppercase_result));
    }
}
