package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.ZfbBillBean;
import com.gtdev5.zgjt.bean.ZfbBillListAdapterBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝账单缓存. getAll hands out the live list: the bill list screen shows it and removes rows
 * from it itself.
 */
public class BillDao extends LazyListBase<ZfbBillBean> {
    private static BillDao instance;

    private BillDao(Context context) {
        // The application context outlives activities, so this singleton keeps no screen alive.
        this.context = context.getApplicationContext();
        loadData();
    }

    public static BillDao getInstance(Context context) {
        if (instance == null) {
            synchronized (BillDao.class) {
                if (instance == null) {
                    instance = new BillDao(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        // Read once per process; later changes must go through this class to show in the cache.
        items = DbAccess.loadAllZfbBills();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public List<ZfbBillBean> getAll() {
        // Not a copy: removing from it changes only the cache, so delete(id) is still needed for
        // the database.
        return items;
    }

    /**
     * The cached (session-attached) bill with this id, or null.
     */
    public ZfbBillBean queryById(Long id) {
        if (id != null) {
            for (ZfbBillBean bean : items) {
                if (id.equals(bean.get_id())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Inserted into the database first (which assigns the id and attaches it), then cached.
     */
    public void insert(ZfbBillBean bill) {
        DbAccess.insertEntity(bill);
        items.add(bill);
    }

    public void update(ZfbBillBean bill) {
        // Database first; then the cached entry with the same id is replaced by this object. An id
        // not in the cache changes only the database.
        DbAccess.updateEntity(bill);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).get_id().equals(bill.get_id())) {
                items.set(i, bill);
                break;
            }
        }
    }

    /**
     * The row is deleted from the database even when the list screen already took it out of the
     * live list.
     */
    public void delete(Long id) {
        // For an id already gone from the list, remove(null) changes nothing and the database
        // delete still runs.
        items.remove(queryById(id));
        DbAccess.deleteZfbBill(id);
    }

    /**
     * Clears the live list in place, so a screen showing it needs no re-fetch.
     */
    public void deleteAll() {
        items.clear();
        DbAccess.deleteAllZfbBills();
    }

    /**
     * Bills grouped by month ("yyyy年M月"), newest month and newest bill first; bills with the same
     * time keep their stored order, so every call gives the same order. A bill counts as income
     * (_add) or spending (_rdu) as its list row signs it: type 0 is income, types 2 to 5 are
     * spending, type 1 (withdrawal to the own card) and closed trades of types 0, 2 and 5 count
     * as neither. A bill whose time does not parse as "yyyy-MM-dd HH:mm" is left out.
     */
    public List<ZfbBillListAdapterBean> getBillItems() {
        // New formats on each call, because SimpleDateFormat is not thread-safe and cannot be
        // shared.
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy年M月", Locale.CHINA);
        // Each time is parsed once here; the sort and the grouping reuse it.
        final Map<ZfbBillBean, Date> dates = new HashMap<>();
        List<ZfbBillBean> bills = new ArrayList<>();
        for (ZfbBillBean bill : items) {
            try {
                // A time in another pattern throws here, so the bill never reaches bills.
                dates.put(bill, sdfTime.parse(bill.getTime()));
                bills.add(bill);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Arguments reversed for newest first; Collections.sort is stable, so equal times keep the
        // stored order.
        Collections.sort(bills, (a, b) -> dates.get(b).compareTo(dates.get(a)));

        List<ZfbBillListAdapterBean> groups = new ArrayList<>();
        ZfbBillListAdapterBean group = null;
        for (ZfbBillBean bill : bills) {
            // Bills arrive sorted, so one month's bills are next to each other and form a single
            // group.
            String month = sdfMonth.format(dates.get(bill));
            // A new group starts only when the month differs from the previous bill's.
            if (group == null || !group.get_time().equals(month)) {
                group = new ZfbBillListAdapterBean();
                group.set_time(month);
                groups.add(group);
            }
            group.addBean(bill);
            // Exact text match; any other state counts as open.
            boolean closed = "交易关闭".equals(bill.getDeal_state());
            // Types not listed, such as 1, add the bill to the group without touching either sum.
            switch (bill.getBill_type()) {
                case 0:
                    if (!closed) {
                        // charge is text; Float.valueOf parses it, so "12.50" adds 12.5.
                        group.addIncome(Float.valueOf(bill.getCharge()));
                    }
                    break;
                case 2:
                case 5:
                    if (!closed) {
                        group.addExpense(Float.valueOf(bill.getCharge()));
                    }
                    break;
                case 3:
                case 4:
                    // Types 3 and 4 count as spending even when the trade is closed.
                    group.addExpense(Float.valueOf(bill.getCharge()));
                    break;
            }
        }
        return groups;
    }
}
