/*
 * Calls the static toUpperCaseMoney on plain strings under the Robolectric runner, with no screen
 * started. The cases pin down four rules. Zeros inside and across 万 and 亿 groups collapse to one
 * 零. Extra decimals are cut, not rounded: 1.239 gives 叁分. 整 appears only on whole amounts. Text
 * that is no number gives an empty string.
 */
package com.gtdev5.zgjt.ui.activity.other;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.gtdev5.zgjt.ui.activity.other.UpperCaseTransfromActivity.toUpperCaseMoney;
import static org.junit.Assert.assertEquals;

/**
 * The Chinese upper-case money rules of the 大小写转换 screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpperCaseTransfromActivityTest {

    @Test
    public void zerosInsideAGroupBecomeOneLing() {
        assertEquals("壹仟零壹元伍角", toUpperCaseMoney("1001.5"));
        assertEquals("贰仟零伍元整", toUpperCaseMoney("2005"));
        assertEquals("叁佰零陆元整", toUpperCaseMoney("306"));
        assertEquals("壹拾元整", toUpperCaseMoney("10"));
    }

    @Test
    public void wanAndYiGroups() {
        assertEquals("壹拾万零壹佰元整", toUpperCaseMoney("100100"));
        assertEquals("壹万贰仟叁佰肆拾伍元整", toUpperCaseMoney("12345"));
        assertEquals("壹亿贰仟万元整", toUpperCaseMoney("120000000"));
        assertEquals("壹亿零壹万元整", toUpperCaseMoney("100010000"));
        // 1000100000000 splits as 1 0001 0000 0000: the 亿 group reads 壹万零壹, and the two empty
        // lower groups add nothing before 元整.
        assertEquals("壹万零壹亿元整", toUpperCaseMoney("1000100000000"));
    }

    @Test
    public void jiaoAndFen() {
        assertEquals("伍分", toUpperCaseMoney("0.05"));
        assertEquals("伍角", toUpperCaseMoney("0.5"));
        assertEquals("壹元零伍分", toUpperCaseMoney("1.05"));
        assertEquals("壹元贰角叁分", toUpperCaseMoney("1.239"));
    }

    @Test
    public void wholeAmountsEndWithZheng() {
        assertEquals("壹佰元整", toUpperCaseMoney("100"));
        assertEquals("零元整", toUpperCaseMoney("0"));
    }

    @Test
    public void textThatIsNoNumberShowsNothing() {
        assertEquals("", toUpperCaseMoney(""));
        assertEquals("", toUpperCaseMoney("."));
    }
}
