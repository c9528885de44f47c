package com.gtdev5.zgjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.GroupUserBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;

// 群成员列表
public class GroupUserBean
{
	/**
	 * greenDAO entity for one group member; get_user and the DAO methods need __setDaoSession
	 * first.
	 */
	private Long _id;

	private Long uid;

	private ShopUserBean _user;

	public Long getUid()
	{
		return uid;
	}

	public Long get_id()
	{
		return _id;
	}

	public void setUid(Long uid)
	{
		this.uid = uid;
	}

	public void set_id(Long _id)
	{
		this._id = _id;
	}

	public GroupUserBean(Long _id, Long uid) {
		this._id = _id;
		this.uid = uid;
	}

	public GroupUserBean() {
	}

	private transient Long _user__resolvedKey;

	/** To-one relationship, resolved on first access. */
	public ShopUserBean get_user() {
		Long __key = this.uid;
		// Loads only on first access or after uid changed. With a null uid the cached key stays
		// null, so each call queries again.
		if (_user__resolvedKey == null || !_user__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
			ShopUserBean userNew = targetDao.load(__key);
			synchronized (this) {
				_user = userNew;
				_user__resolvedKey = __key;
			}
		}
		return _user;
	}

	/**
	 * Null is allowed here. It clears both _user and uid.
	 */
	public void set_user(ShopUserBean _user) {
		synchronized (this) {
			this._user = _user;
			// A user whose id is still null also leaves uid null.
			uid = _user == null ? null : _user.get_id();
			_user__resolvedKey = uid;
		}
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void delete() {
		// Throws until __setDaoSession has supplied a non-null session.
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
	private transient GroupUserBeanDao myDao;

	/**
	 * Null detaches the entity. delete, refresh and update then throw, and get_user throws
	 * whenever it must load.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getGroupUserBeanDao() : null;
	}
}
