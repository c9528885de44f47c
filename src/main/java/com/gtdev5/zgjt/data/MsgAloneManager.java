/*
 * Adds and edits one-to-one chat message records, keeping a list loaded from the database at
 * creation and writing each change through DbAccess. Inserts and updates work on the cached list.
 * Lookups by id, made through findMessage and the getters built on it, query the database
 * directly, so reads reflect stored rows rather than the cache.
 */
package com.gtdev5.zgjt.data;

import android.content.Context;

import com.gtdev5.zgjt.bean.MsgAloneBean;
import com.gtdev5.zgjt.database.DbAccess;

import java.util.List;

public class MsgAloneManager {
    private Context context;

    private MsgAloneManager(Context context) {
        this.context = context;
        loadMessages();
    }

    private static MsgAloneManager instance;

    public static MsgAloneManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (MsgAloneManager.class) {
                if (instance == null)
                    instance = new MsgAloneManager(ctx);
            }
        }
        return instance;
    }

    /**
     * Loaded once in the constructor. Inserts append to it, and updates modify its entries in
     * place.
     */
    private List<MsgAloneBean> messages;

    private void loadMessages() {
        messages = DbAccess.loadAllMsgAlone();
    }


    /**
     * Returns "" when no row has this id.
     */
    public String getMessageText(Long msgId) {
        MsgAloneBean mab = findMessage(msgId);
        return mab != null ? mab.getText() : "";
    }

    /**
     * The id is passed as null, and source, mold and text are stored as given.
     */
    public void addMessage(int source, String mold, String text) {
        MsgAloneBean mab = new MsgAloneBean(null, source, mold, text);
        insertMessage(mab);
    }

    public void addMessageWithExtra(int source, String mold, String text, String otherString) {
        MsgAloneBean mab = new MsgAloneBean(null, source, mold, text, true, 1, otherString);
        insertMessage(mab);
    }

    /**
     * The message is appended to the cache first and then inserted into the database.
     */
    public void insertMessage(MsgAloneBean mab) {
        this.messages.add(mab);
        DbAccess.insertEntity(mab);
    }

    /**
     * There is no break, so every cached entry with this id is updated. source is stored through
     * setNum. Each cached entry needs a non-null _id, because get_id().equals is called on it.
     */
    public void updateMessage(Long msgId, int source, String text) {
        for (MsgAloneBean mab : messages) {
            if (mab.get_id().equals(msgId)) {
                mab.setNum(source);
                mab.setText(text);
                DbAccess.updateEntity(mab);
            }
        }
    }

    public void updateMessageWithMold(Long msgId, int source, String mold, String text) {
        for (MsgAloneBean mab : messages) {
            if (mab.get_id().equals(msgId)) {
                mab.setNum(source);
                mab.setText(text);
                mab.setMold(mold);
                DbAccess.updateEntity(mab);
            }
        }
    }

    public void updateMessageFull(Long msgId, int source, String mold, String text, String otherString) {
        for (MsgAloneBean mab : messages) {
            if (mab.get_id().equals(msgId)) {
                mab.setNum(source);
                mab.setText(text);
                mab.setMold(mold);
                mab.setOtherString(otherString);
                DbAccess.updateEntity(mab);
            }
        }
    }


    /**
     * The passed object is written once for each cached entry with the same id. The cached entry
     * itself is not replaced or changed.
     */
    public void saveMessage(MsgAloneBean messageItem) {
        for (MsgAloneBean mi : messages) {
            if (mi.get_id().equals(messageItem.get_id())) {
                DbAccess.updateEntity(messageItem);
            }
        }
    }

    /**
     * An id with no stored row counts as read.
     */
    public boolean isRead(Long itemId) {
        MsgAloneBean mab = findMessage(itemId);
        return mab != null ? mab.getHasread() : true;
    }

    public String getMold(Long itemId) {
        MsgAloneBean mab = findMessage(itemId);
        return mab != null ? mab.getMold() : "";
    }

    /**
     * Reads from the database, not from the cached list.
     */
    public MsgAloneBean findMessage(Long itemId) {
        return DbAccess.findMsgAlone(itemId);
    }

    public String getOtherString(Long itemId) {
        MsgAloneBean mab = findMessage(itemId);
        return mab != null ? mab.getOtherString() : "";
    }
}
