package com.gtdev5.zgjt.ui.activity.other.caculater;

import android.content.Intent;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Calculator (6): keys tapped in order are evaluated with precedence on "=".
 */
public class CalculatorJobTest extends AppTestBase {

    @Test
    public void keysTwelvePlusThreeTimesFourShowTwentyFour() throws Exception {
        CaculaterActivity calculator = start(CaculaterActivity.class, new Intent().putExtra("fun_id", 6L));
        for (int key : new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_add, R.id.tv_3, R.id.tv_x, R.id.tv_4, R.id.tv_equal}) {
            click(calculator, key);
        }
        shot(calculator, "calculator");
        assertEquals("24", text(calculator, R.id.tv_curent_number));
        assertEquals("12+3×4", text(calculator, R.id.tv_numberrecord));
    }

    @Test
    public void minusKeyIsTakenAndTheKeysShowWhatTheyInsert() throws Exception {
        CaculaterActivity calculator = start(CaculaterActivity.class, new Intent().putExtra("fun_id", 6L));
        for (int key : new int[]{R.id.tv_7, R.id.tv_x, R.id.tv_8, R.id.tv_reduce, R.id.tv_6, R.id.tv_c, R.id.tv_3, R.id.tv_equal}) {
            click(calculator, key);
        }
        assertEquals("54", text(calculator, R.id.tv_curent_number));
        assertEquals("7×8-6÷3", text(calculator, R.id.tv_numberrecord));
        assertEquals("π", text(calculator, R.id.tv_b));
    }
}
