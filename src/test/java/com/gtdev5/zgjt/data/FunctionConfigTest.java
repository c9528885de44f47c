/*
 * Pins down FunctionConfig's parsing of "&"-separated id lists, its set of VIP ids and its
 * id-to-screen table, each on a fresh instance because AppTestBase clears the singleton before
 * every test. ids turns parsed functions into plain ints so lists can be compared with
 * Arrays.asList.
 */
package com.gtdev5.zgjt.data;

import com.gtdev5.zgjt.AppTestBase;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.ui.activity.main.OtherShotListActivity;
import com.gtdev5.zgjt.ui.activity.other.SoftKitsActivity;
import com.gtdev5.zgjt.ui.activity.zfbsetactivity.ZfbTransactionBillSetActivity;
import com.gtdev5.zgjt.util.PreferenceHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * FunctionConfig's rules: the "&" id lists, which ids need VIP, and which screen an id opens.
 */
public class FunctionConfigTest extends AppTestBase {

    @Test
    public void idListsKeepOrderAndDuplicatesAndDropEmptyBadAndUnknownIds() {
        FunctionConfig config = FunctionConfig.getInstance(app);
        // Empty pieces between or after separators are dropped: the doubled and the trailing "&"
        // leave six ids, in input order.
        assertEquals(Arrays.asList(1001, 1042, 1043, 1045, 1008, 1044),
                ids(config.parseFunctions("1001&1042&1043&&1045&1008&1044&")));
        // "abc" does not parse and 0 and 99 are not accepted, so all three go; 9 is kept twice, so
        // duplicates are not merged.
        assertEquals(Arrays.asList(9, 11, 9), ids(config.parseFunctions("9&abc&0&99&11&9")));
        assertTrue(config.parseFunctions("").isEmpty());
    }

    @Test
    public void defaultVipIds() {
        FunctionConfig config = FunctionConfig.getInstance(app);
        // The built-in VIP set, used while no list is stored under fun_vip_name.
        for (int id : new int[]{19, 20, 21, 22, 23, 24, 25, 29, 30, 31, 32, 33, 34, 41}) {
            assertTrue(String.valueOf(id), config.isVipFunction(id));
        }
        // Ids lying between VIP ids, such as 26 to 28 and 40, are still free.
        for (int id : new int[]{3, 9, 18, 26, 27, 28, 40, 1008}) {
            assertFalse(String.valueOf(id), config.isVipFunction(id));
        }
    }

    @Test
    public void storedVipListReplacesTheDefaultAndSkipsBadEntries() {
        // The preference is written before getInstance, so the new instance reads this list in
        // place of the default; "x" and the empty piece after the last "&" are skipped.
        PreferenceHelper.putValue(app, "fun_vip_name", "27&x&28&");
        FunctionConfig config = FunctionConfig.getInstance(app);
        assertTrue(config.isVipFunction(27));
        assertTrue(config.isVipFunction(28));
        // Id 20 is VIP by default but absent from the stored list, so the stored list replaces the
        // default rather than adding to it.
        assertFalse(config.isVipFunction(20));
    }

    @Test
    public void idsOpenTheirScreensAndUnknownIdsNone() {
        FunctionConfig config = FunctionConfig.getInstance(app);
        // Two ids may open the same screen.
        assertEquals(OtherShotListActivity.class, config.getActivityClass(1042L));
        assertEquals(OtherShotListActivity.class, config.getActivityClass(1043L));
        assertEquals(SoftKitsActivity.class, config.getActivityClass(1045L));
        assertEquals(ZfbTransactionBillSetActivity.class, config.getActivityClass(41L));
        // Ids with no screen, negative ones included, give null.
        assertNull(config.getActivityClass(10L));
        assertNull(config.getActivityClass(-1L));
    }

    private static List<Integer> ids(List<FunctionBean> functions) {
        List<Integer> ids = new ArrayList<>();
        for (FunctionBean function : functions) {
            // Narrowing to int keeps the value for ids as small as the ones in these tests.
            ids.add((int) function.getF_id());
        }
        return ids;
    }
}
