package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.base.LazyListBase;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.ArrayList;
import java.util.Random;

/**
 * 银行卡缓存
 */
public class BankCardDao extends LazyListBase<BankCardBean> {
    private static BankCardDao instance;

    private BankCardDao(Context context) {
        // The application context outlives activities, so this singleton keeps no screen alive.
        this.context = context.getApplicationContext();
        loadData();
    }

    public static BankCardDao getInstance(Context context) {
        if (instance == null) {
            synchronized (BankCardDao.class) {
                if (instance == null) {
                    instance = new BankCardDao(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        // Read once per process; rows written past this class are not seen.
        items = DbAccess.loadAllBankCards();
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    /**
     * The cached card with this id, or null for a null or unknown id.
     */
    public BankCardBean queryById(Long id) {
        if (id != null) {
            for (BankCardBean bean : items) {
                if (id.equals(bean.get_id())) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Stores a new card (its id is still null) and keeps it in the cache.
     */
    public void insert(BankCardBean bean) {
        DbAccess.insertEntity(bean);
        // Cached only after the insert, so the cached bean carries its new id.
        items.add(bean);
    }

    /**
     * The card's label "name(last4)", or "" for an unknown id.
     */
    public String getCardInfo(long id) {
        // The long is boxed for queryById; an unknown id gives "".
        return labelOf(queryById(id));
    }

    /**
     * The label "name(last4)" of a random stored card, or "" when there is none.
     */
    public String getCardName() {
        if (items.size() == 0) {
            return "";
        }
        // Example: three cards give nextInt(3), an index from 0 to 2, each equally likely.
        return labelOf(items.get(new Random().nextInt(items.size())));
    }

    private String labelOf(BankCardBean card) {
        if (card == null) {
            return "";
        }
        // Example: name N and last4 "1234" give "N(1234)".
        return card.getName() + "(" + card.getLast4() + ")";
    }
}
