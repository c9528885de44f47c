/*
 * Holds one bill row with a type code, time, icon, charge and several text and flag fields, keyed
 * by _id and linked to a ZfbShopUserBean through uid and to a BankCardBean through cid. Once
 * __setDaoSession attaches a greenDAO DaoSession, delete, refresh and update go to this entity's
 * DAO, and getO_user and getBank_card load their targets on demand. Each getter caches its target
 * together with the key it was loaded for. Without a session those calls throw DaoException, while
 * the two link setters work either way and keep the key field and the cache in step.
 */
package com.gtdev5.zgjt.bean;

import com.greendao.gen.BankCardBeanDao;
import com.greendao.gen.DaoSession;
import com.greendao.gen.ZfbBillBeanDao;
import com.greendao.gen.ZfbShopUserBeanDao;

import org.greenrobot.greendao.DaoException;

public class ZfbBillBean {

	private Long _id;
	/**
	 * A primitive int, so it reads 0 on a bean made with the no-argument constructor, while the
	 * String and Long fields read null.
	 */
	private int bill_type;
	private String time;
	private String icon;
	private String charge;
	/**
	 * uid and cid are the keys behind getO_user and getBank_card; changing either through setUid
	 * or setCid makes the matching getter load again on its next call.
	 */
	private Long uid;
	private Long cid;
	private String other_type;
	private String deal_state;
	private String pingtai_type;
	private String deal_title;
	private boolean is_friend;

	/**
	 * Cached target of getO_user, current only while o_user__resolvedKey equals uid.
	 */
	private ZfbShopUserBean o_user;

	/**
	 * Holds the uid that o_user was loaded for, and null forces a query on the next getO_user.
	 */
	private transient Long o_user__resolvedKey;

	private BankCardBean bank_card;

	/**
	 * Holds the cid that bank_card was loaded for, and it is checked the same way against cid.
	 */
	private transient Long bank_card__resolvedKey;

	public ZfbBillBean(Long _id, int bill_type, String time, String icon,
			String charge, Long uid, Long cid, String other_type,
			String deal_state, String pingtai_type, String deal_title,
			boolean is_friend) {
		this._id = _id;
		this.bill_type = bill_type;
		this.time = time;
		this.icon = icon;
		this.charge = charge;
		this.uid = uid;
		this.cid = cid;
		this.other_type = other_type;
		this.deal_state = deal_state;
		this.pingtai_type = pingtai_type;
		this.deal_title = deal_title;
		this.is_friend = is_friend;
	}

	public ZfbBillBean() {
	}

	public int getBill_type() {
		return bill_type;
	}

	public void setBill_type(int bill_type) {
		this.bill_type = bill_type;
	}

	public String getCharge() {
		return charge;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public Long getCid() {
		return cid;
	}

	public void setCid(Long cid) {
		this.cid = cid;
	}

	public String getDeal_state() {
		return deal_state;
	}

	public void setDeal_state(String deal_state) {
		this.deal_state = deal_state;
	}

	public String getDeal_title() {
		return deal_title;
	}

	public void setDeal_title(String deal_title) {
		this.deal_title = deal_title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public boolean getIs_friend() {
		return is_friend;
	}

	public void setIs_friend(boolean is_friend) {
		this.is_friend = is_friend;
	}

	public String getOther_type() {
		return other_type;
	}

	public void setOther_type(String other_type) {
		this.other_type = other_type;
	}

	public String getPingtai_type() {
		return pingtai_type;
	}

	public void setPingtai_type(String pingtai_type) {
		this.pingtai_type = pingtai_type;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Long get_id() {
		return _id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	/**
	 * myDao and daoSession are set only by __setDaoSession, and a null value means the entity is
	 * detached.
	 */
	private transient ZfbBillBeanDao myDao;

	private transient DaoSession daoSession;

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void delete() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	/** To-one relationship, resolved on first access. */
	public BankCardBean getBank_card() {
		Long __key = this.cid;
		// A load happens when nothing is cached or cid differs from the last loaded key; for
		// example, if card 3 is cached and cid is now 4, card 4 is loaded, while equal keys return
		// the cached card with no query.
		if (bank_card__resolvedKey == null
				|| !bank_card__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			BankCardBeanDao targetDao = daoSession.getBankCardBeanDao();
			BankCardBean bank_cardNew = targetDao.load(__key);
			// The load runs outside the lock, and only the card and its key are written under it,
			// so they are always stored as a matching pair.
			synchronized (this) {
				bank_card = bank_cardNew;
				bank_card__resolvedKey = __key;
			}
		}
		return bank_card;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setBank_card(BankCardBean bank_card) {
		// Unlike WxMomentBean.setUser, this setter accepts null.
		synchronized (this) {
			this.bank_card = bank_card;
			// Clearing with null sets both cid and the resolved key to null, so the next
			// getBank_card goes to the DAO with a null key instead of returning the cached null.
			cid = bank_card == null ? null : bank_card.get_id();
			bank_card__resolvedKey = cid;
		}
	}

	/** To-one relationship, resolved on first access. */
	public ZfbShopUserBean getO_user() {
		Long __key = this.uid;
		// Applies the same reload rule as getBank_card, keyed on uid and o_user__resolvedKey.
		if (o_user__resolvedKey == null || !o_user__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ZfbShopUserBeanDao targetDao = daoSession.getZfbShopUserBeanDao();
			ZfbShopUserBean o_userNew = targetDao.load(__key);
			synchronized (this) {
				o_user = o_userNew;
				o_user__resolvedKey = __key;
			}
		}
		return o_user;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setO_user(ZfbShopUserBean o_user) {
		synchronized (this) {
			this.o_user = o_user;
			// A null user clears uid, and a user whose _id is null also leaves uid and the
			// resolved key null, so getO_user will query again.
			uid = o_user == null ? null : o_user.get_id();
			o_user__resolvedKey = uid;
		}
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Null detaches the entity, but the getters still return cached objects whose key matches,
		// because they look at the session only when a load is needed.
		myDao = daoSession != null ? daoSession.getZfbBillBeanDao() : null;
	}

}
