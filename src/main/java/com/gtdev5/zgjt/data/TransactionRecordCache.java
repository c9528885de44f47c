/*
 * Keeps transaction records in the inherited items list, loaded from DbAccess when the singleton
 * is built. Each add, update, removal and clear is applied to the database as well.
 * getSortedRecords copies the list and orders it newest first by time. getGroupedPaylist walks
 * that order and bundles the records into one WxPaylistAdapterBean per month, with income and
 * expense totals.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.TransactionRecordBean;
import com.gtdev5.zgjt.bean.WxPaylistAdapterBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 交易记录缓存
 */
public class TransactionRecordCache extends LazyListBase<TransactionRecordBean> {
    private static TransactionRecordCache instance;

    private TransactionRecordCache(Context context) {
        this.context = context;
        loadData();
    }

    public static TransactionRecordCache getInstance(Context context) {
        if (instance == null) {
            synchronized (TransactionRecordCache.class) {
                if (instance == null) {
                    instance = new TransactionRecordCache(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        items = DbAccess.loadAllTransactionRecords();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void updateRecord(TransactionRecordBean recordBean) {
        if (recordBean != null) {
            for (TransactionRecordBean bean :
                    items){
                if (recordBean.get_id().equals(bean.get_id())){
                    int position = items.indexOf(bean);
                    items.set(position, recordBean);
                    DbAccess.updateEntity(recordBean);
                    return;
                }
            }
        }
    }

    public void removeRecord(Long id) {
        if (id != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).get_id().equals(id)) {
                    items.remove(i);
                    DbAccess.deleteTransactionRecord(id);
                }
            }
        }
    }

    public TransactionRecordBean findRecord(Long id) {
        for (TransactionRecordBean bean :
                items) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void addRecord(TransactionRecordBean recordBean) {
        if (recordBean != null) {
            items.add(recordBean);
            DbAccess.insertEntity(recordBean);
        }
    }

    public void clearRecords() {
        DbAccess.deleteAllTransactionRecords();
        items.clear();
    }

    /**
     * 通过交易详情列表中的时间，返回一个依据日期分组后的新List
     */
    public List<WxPaylistAdapterBean> getGroupedPaylist() {
        List<WxPaylistAdapterBean> wxPaylistAdapterBeans = new ArrayList<>();

        List<TransactionRecordBean> transactionRecordBeans = getSortedRecords();

        // Each record time must have the form yyyy-MM-dd HH:mm. It is parsed and reformatted into
        // a year-month label, so records from the same month share one label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String beanTime = "";
        WxPaylistAdapterBean adapterBean = null;

        // Because the input is sorted newest first, records from one month are adjacent. A bean is
        // closed and added only when the label changes. For example, two records from one month
        // followed by one from the month before give two beans, holding two records and one.
        for (TransactionRecordBean recordBean :
                transactionRecordBeans) {
            try {
                String time = sdf.format(sdfTime.parse(recordBean.getTime()));
                if (time.equals(beanTime) || beanTime.equals("")) {
                    if (adapterBean == null) {
                        adapterBean = new WxPaylistAdapterBean();
                        adapterBean.set_time(time);
                    }
                    beanTime = time;
                } else {
                    wxPaylistAdapterBeans.add(adapterBean);
                    adapterBean = new WxPaylistAdapterBean();
                    adapterBean.set_time(time);
                    beanTime = time;
                }
                adapterBean.addBean(recordBean);
                // getIsget picks the side: true adds the charge to income, false to expense. The
                // charge string must be a number that Float.valueOf accepts.
                if (recordBean.getIsget()) {
                    adapterBean.addIncome(Float.valueOf(recordBean.getCharge()));
                } else {
                    adapterBean.addExpense(Float.valueOf(recordBean.getCharge()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The last open bean is not added inside the loop, so it is added here; with no parsed
        // records the result stays empty.
        if (adapterBean != null) {
            wxPaylistAdapterBeans.add(adapterBean);
        }
        return wxPaylistAdapterBeans;
    }

    /**
     * 通过时间，降序排列TransactionRecordBean，并返回一个排序好的新List
     */
    public List<TransactionRecordBean> getSortedRecords() {
        // Sorts a copy, so items keeps its stored order.
        List<TransactionRecordBean> transactionRecordBeans = new ArrayList<>();
        transactionRecordBeans.clear();
        transactionRecordBeans.addAll(items);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // For each i, every later j that is newer is swapped into i, so after the inner loop
        // position i holds the newest of i to the end. This takes n(n-1)/2 comparisons. For
        // example, same-day times 09:00, 11:00, 10:00 become 11:00, 10:00, 09:00.
        for (int i = 0; i < items.size(); i++) {
            for (int j = i + 1; j < items.size(); j++) {
                try {
                    if (sdf.parse(transactionRecordBeans.get(i).getTime()).before(sdf.parse(transactionRecordBeans.get(j).getTime()))) {
                        Collections.swap(transactionRecordBeans, i, j);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return transactionRecordBeans;
    }

}
