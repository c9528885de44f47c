/*
 * Holds one post (text, send time, address, an image list, a like string and a message list) keyed
 * by _id and linked to a ShopUserBean through uid. Once __setDaoSession has attached a greenDAO
 * DaoSession, delete, refresh and update go to this entity's DAO, and getUser loads the related
 * user by uid. Without a session each of these throws DaoException. getUser caches the user
 * together with the key it was loaded for, so changing uid makes the next call load again.
 */
package com.gtdev5.zgjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.ShopUserBeanDao;
import com.greendao.gen.WxMomentBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class WxMomentBean {

	private Long _id;

	private Long uid;
	private String wm_text;
	private String wm_sendtime;
	private String wm_address;

	/**
	 * The constructor and setters keep the caller's list reference, so later changes to that list
	 * show through this bean.
	 */
	private List<String> wm_images;

	private String wm_zan;

	private List<String> wm_msgs;


	/**
	 * Cached result of getUser, current only while user__resolvedKey equals uid.
	 */
	private ShopUserBean user;

	/**
	 * Holds the uid the cached user was loaded for, and null forces a load on the next getUser;
	 * transient keeps it out of Java serialization.
	 */
	private transient Long user__resolvedKey;

	public WxMomentBean(Long _id, Long uid, String wm_text,
			String wm_sendtime, String wm_address,
			List<String> wm_images, String wm_zan,
			List<String> wm_msgs) {
		this._id = _id;
		this.uid = uid;
		this.wm_text = wm_text;
		this.wm_sendtime = wm_sendtime;
		this.wm_address = wm_address;
		this.wm_images = wm_images;
		this.wm_zan = wm_zan;
		this.wm_msgs = wm_msgs;
	}

	public WxMomentBean() {
	}

	public Long getUid() {
		return this.uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getWm_address() {
		return this.wm_address;
	}

	public void setWm_address(String wm_address) {
		this.wm_address = wm_address;
	}

	public List<String> getWm_images() {
		return this.wm_images;
	}

	public void setWm_images(List<String> wm_images) {
		this.wm_images = wm_images;
	}

	public List<String> getWm_msgs() {
		return this.wm_msgs;
	}

	public void setWm_msgs(List<String> wm_msgs) {
		this.wm_msgs = wm_msgs;
	}

	public String getWm_sendtime() {
		return this.wm_sendtime;
	}

	public void setWm_sendtime(String wm_sendtime) {
		this.wm_sendtime = wm_sendtime;
	}

	public String getWm_text() {
		return this.wm_text;
	}

	public void setWm_text(String wm_text) {
		this.wm_text = wm_text;
	}

	public String getWm_zan() {
		return this.wm_zan;
	}

	public void setWm_zan(String wm_zan) {
		this.wm_zan = wm_zan;
	}

	public Long get_id() {
		return this._id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	/**
	 * myDao and daoSession are set only by __setDaoSession, and a null value means the entity is
	 * detached.
	 */
	private transient WxMomentBeanDao myDao;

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

	/**
	 * To-one relationship, resolved on first access.
	 */
	public ShopUserBean getUser() {
		// uid is read once so that the comparison and the load use the same key.
		Long __key = this.uid;
		// A load happens when nothing is cached or uid has changed since the last load; for
		// example, if user 5 is cached and uid is now 7, user 7 is loaded, while an unchanged uid
		// returns the cache with no query.
		if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
			ShopUserBean userNew = targetDao.load(__key);
			// Only the cache write is locked, and the load runs outside the lock, so the user and
			// its key are always stored together as a pair.
			synchronized (this) {
				user = userNew;
				user__resolvedKey = __key;
			}
		}
		return user;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void setUser(ShopUserBean user) {
		// Null is rejected because of the not-null rule on uid, and the existing link and key are
		// left untouched.
		if (user == null) {
			throw new DaoException(
					"To-one property 'uid' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.user = user;
			// uid and the resolved key both take the user's _id, so the next getUser returns this
			// user without a query; if that _id is null, both become null and the next getUser
			// loads again.
			uid = user.get_id();
			user__resolvedKey = uid;
		}
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Passing null detaches the entity, and delete, refresh, update and uncached getUser calls
		// then throw.
		myDao = daoSession != null ? daoSession.getWxMomentBeanDao() : null;
	}

}
