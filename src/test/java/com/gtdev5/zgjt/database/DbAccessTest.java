/*
 * Checks that entities saved through DbAccess and BillDao survive a round trip through a greenDAO
 * database: columns, list fields and links to other rows, the monthly bill grouping with its
 * totals, and deletes. setUp swaps BaseActivity's static session for one on a new in-memory
 * database and clears BillDao's singleton, so no test sees another's rows or another's DAO.
 */
package com.gtdev5.zgjt.database;

import com.greendao.gen.DaoMaster;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbBillListAdapterBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.data.BillDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Rows written through DbAccess and BillDao, read back from a fresh in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
public class DbAccessTest {

    @Before
    public void setUp() throws Exception {
        // A new in-memory database for each test, in place of the one BaseActivity opens, and a
        // BillDao that loads from it.
        setStatic(BaseActivity.class, "daoSession", new DaoMaster(
                new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).getWritableDb()).newSession());
        // Without this, getInstance would hand back a BillDao that loaded from an earlier test's
        // session.
        setStatic(BillDao.class, "instance", null);
    }

    /**
     * Writes a private static field by reflection; null stands for the missing instance, as
     * Field.set expects for a static field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Builds a bill varying only type, time, charge and deal state; the links to a Zfb user and to
     * a bank card are null, so these rows stand alone.
     */
    private static ZfbBillBean bill(int type, String time, String charge, String state) {
        return new ZfbBillBean(null, type, time, "1", charge, null, null, "other", state, null, "title", false);
    }

    @Test
    public void insertedRowsReadBackWithColumnsListsAndLinks() {
        ShopUserBean user = new ShopUserBean(null, "Amy", "/sdcard/a.png");
        // The key is null until the save; after it user.get_id() holds the new row's key, which
        // the moment and the group message use as their link.
        DbAccess.saveShopUser(user);
        // The image and message lists are stored with the moment row and must come back as equal
        // lists, in order.
        DbAccess.insertEntity(new WxMomentBean(null, user.get_id(), "hello", "2023-05-01 10:00", "Here",
                Arrays.asList("a.png", "b.png"), "Bob", Arrays.asList("m1", "m2")));
        MsgGroupBean group = new MsgGroupBean(null, 3, "text", "hi", user.get_id(), false, "x");
        DbAccess.insertEntity(group);
        MsgAloneBean alone = new MsgAloneBean(null, 2, "voice", "5", false, 7, "other");
        DbAccess.insertMsgAlone(alone);
        ZfbShopUserBean zfbUser = new ZfbShopUserBean(null, "Cat", "2", 3, "13800000000", "Cathy", true);
        DbAccess.insertEntity(zfbUser);
        BankCardBean card = new BankCardBean(null, "4", "Bank", "1234", "tip");
        DbAccess.insertEntity(card);
        // The bill links to the Zfb user and the bank card by the keys their inserts just filled
        // in.
        ZfbBillBean bill = new ZfbBillBean(null, 5, "2023-05-02 11:00", "9", "8.00", zfbUser.get_id(),
                card.get_id(), "shop", "交易成功", "Taobao", "Cake", true);
        DbAccess.insertEntity(bill);
        // Forget the cached instances, so everything below is read from the database.
        BaseActivity.getDaoSession().clear();

        // get(0) is the only moment stored, so no order is relied on.
        WxMomentBean moment = DbAccess.loadAllWxMoments().get(0);
        assertEquals("hello", moment.getWm_text());
        assertEquals("2023-05-01 10:00", moment.getWm_sendtime());
        assertEquals("Here", moment.getWm_address());
        assertEquals("Bob", moment.getWm_zan());
        assertEquals(Arrays.asList("a.png", "b.png"), moment.getWm_images());
        assertEquals(Arrays.asList("m1", "m2"), moment.getWm_msgs());
        // The image path is reached through the stored user key, so this checks the link and not
        // only the moment's own columns.
        assertEquals("/sdcard/a.png", moment.getUser().getImage());

        MsgGroupBean readGroup = DbAccess.findMsgGroup(group.get_id());
        assertEquals(3, readGroup.getNum());
        assertEquals("hi", readGroup.getText());
        assertFalse(readGroup.getHasread());
        assertEquals("x", readGroup.getOther());
        assertEquals("Amy", readGroup.getSenduser().getName());

        MsgAloneBean readAlone = DbAccess.findMsgAlone(alone.get_id());
        assertFalse(readAlone.getHasread());
        assertEquals(7, readAlone.getMsg_State());
        assertEquals("voice", readAlone.getMold());
        assertEquals("other", readAlone.getOtherString());

        // Only one bill exists in this test, so get(0) is that bill.
        ZfbBillBean readBill = DbAccess.loadAllZfbBills().get(0);
        assertEquals(5, readBill.getBill_type());
        assertEquals("8.00", readBill.getCharge());
        assertEquals("交易成功", readBill.getDeal_state());
        assertEquals("Taobao", readBill.getPingtai_type());
        assertTrue(readBill.getIs_friend());
        // Fields of both linked rows are read through the bill, which works only if both keys were
        // stored.
        assertEquals("13800000000", readBill.getO_user().getPhone_num());
        assertEquals(3, readBill.getO_user().getLevel());
        assertTrue(readBill.getO_user().getIs_show_allname());
        assertEquals("1234", readBill.getBank_card().getLast4());
        assertEquals("tip", readBill.getBank_card().getTip());
    }

    @Test
    public void billItemsGroupByMonthNewestFirstAndTotalAsTheRowsAreSigned() {
        BillDao dao = BillDao.getInstance(RuntimeEnvironment.getApplication());
        // Five bills over three months: type 0 adds, types 2 and 3 reduce, a closed deal counts in
        // no total, and type 1 is only checked to net to zero.
        dao.insert(bill(0, "2023-05-10 10:00", "10.00", ""));
        ZfbBillBean spent = bill(2, "2023-05-20 09:00", "3.50", "交易成功");
        dao.insert(spent);
        dao.insert(bill(0, "2023-05-01 08:00", "100.00", "交易关闭"));
        dao.insert(bill(1, "2023-04-03 12:00", "7.00", ""));
        // A null deal state still counts: June's reduction is this 2.00.
        dao.insert(bill(3, "2023-06-01 00:00", "2.00", null));

        List<ZfbBillListAdapterBean> items = dao.getBillItems();
        assertEquals(3, items.size());
        // Months are labelled year年month月 without a leading zero and listed newest first.
        assertEquals("2023年6月", items.get(0).get_time());
        assertEquals(2f, items.get(0).get_rdu(), 0.001f);
        ZfbBillListAdapterBean may = items.get(1);
        assertEquals("2023年5月", may.get_time());
        // Worked May totals: add is the 10.00 of type 0, rdu the 3.50 of type 2, while the closed
        // 100.00 row is left out of both yet still listed, giving three rows.
        assertEquals(10f, may.get_add(), 0.001f);
        assertEquals(3.5f, may.get_rdu(), 0.001f);
        assertEquals(3, may.get_datainfos().size());
        // Within a month rows run newest first, so the 20 May bill leads, and assertSame shows the
        // list holds the inserted instance itself.
        assertSame(spent, may.get_datainfos().get(0));
        assertEquals(0f, items.get(2).get_add() + items.get(2).get_rdu(), 0.001f);
    }

    @Test
    public void billDeletesReachTheDatabase() {
        BillDao dao = BillDao.getInstance(RuntimeEnvironment.getApplication());
        ZfbBillBean first = bill(0, "2023-05-10 10:00", "1.00", "");
        dao.insert(first);
        dao.insert(bill(0, "2023-05-11 10:00", "2.00", ""));

        // The bill list screen removes the row from the live list before asking for the delete.
        List<ZfbBillBean> shown = dao.getAll();
        shown.remove(first);
        // delete takes only the key; the row is already gone from the list, and the table must
        // lose it as well.
        dao.delete(first.get_id());
        // Reading through DbAccess checks the table itself rather than BillDao's list.
        assertEquals(1, DbAccess.loadAllZfbBills().size());

        dao.deleteAll();
        // shown is BillDao's own list, not a copy: deleteAll empties it along with the table.
        assertTrue(shown.isEmpty());
        assertTrue(DbAccess.loadAllZfbBills().isEmpty());
    }
}
