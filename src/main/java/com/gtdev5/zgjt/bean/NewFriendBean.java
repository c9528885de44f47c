/*
 * Entity for a friend request: a row _id, a not-null uid pointing at a ShopUserBean, an is_wait
 * flag and add_tip text. getUser loads the user through the session's ShopUserBeanDao and caches
 * it against the key it came from, reloading only when uid changes. setUser fills the object, uid
 * and the cached key at once. __setDaoSession must be given a session first; otherwise getUser
 * throws DaoException when it needs a load, and delete, refresh and update always throw.
 */
package com.gtdev5.zgjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.NewFriendBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;

public class NewFriendBean
{
	private Long _id;

	private Long uid;

	private ShopUserBean user;

	private boolean is_wait;

	private String add_tip;

	public String getAdd_tip()
	{
		return add_tip;
	}

	public boolean getIs_wait()
	{
		return is_wait;
	}

	public Long getUid()
	{
		return uid;
	}

	public Long get_id()
	{
		return _id;
	}

	public void setAdd_tip(String add_tip)
	{
		this.add_tip = add_tip;
	}

	public void setIs_wait(boolean is_wait)
	{
		this.is_wait = is_wait;
	}

	public void setUid(Long uid)
	{
		this.uid = uid;
	}

	public void set_id(Long _id)
	{
		this._id = _id;
	}

	public NewFriendBean(Long _id, Long uid, boolean is_wait, String add_tip) {
		this._id = _id;
		this.uid = uid;
		this.is_wait = is_wait;
		this.add_tip = add_tip;
	}

	public NewFriendBean() {
	}

	/**
	 * Null until the first load or setUser call, so the first getUser always queries.
	 */
	private transient Long user__resolvedKey;

	/** To-one relationship, resolved on first access. */
	public ShopUserBean getUser() {
		Long __key = this.uid;
		// If uid itself is null, the cached key stays null and every call reloads.
		if (user__resolvedKey == null
				|| !user__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
			ShopUserBean userNew = targetDao.load(__key);
			synchronized (this) {
				user = userNew;
				user__resolvedKey = __key;
			}
		}
		return user;
	}

	public void setUser(ShopUserBean user) {
		// Rejects null because uid is treated as not-null, whereas setUid accepts null without any
		// check.
		if (user == null) {
			throw new DaoException(
					"To-one property 'uid' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.user = user;
			// Example: setUser with a user whose _id is 12 sets both uid and the cached key to 12,
			// so getUser returns that object without a query.
			uid = user.get_id();
			user__resolvedKey = uid;
		}
	}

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

	/** Used to resolve relations. */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient NewFriendBeanDao myDao;

	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getNewFriendBeanDao() : null;
	}

}
