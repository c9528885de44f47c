package com.gtdev5.zgjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.MsgGroupBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity for one group message. senduser is looked up by uid through the session set in
 * __setDaoSession.
 */
public class MsgGroupBean
{
	private Long _id;
	private int num; // 来源
	private String mold;
	private String text;
	private Long uid;
	private boolean hasread; // 是否已读
	private String other; // 其他内容

	private ShopUserBean senduser;

	public boolean getHasread()
	{
		return hasread;
	}

	public String getMold()
	{
		return mold;
	}

	public int getNum()
	{
		return num;
	}

	public String getOther()
	{
		return other;
	}

	public String getText()
	{
		return text;
	}

	public Long get_id()
	{
		return _id;
	}

	public void setHasread(boolean hasread)
	{
		this.hasread = hasread;
	}

	public void setMold(String mold)
	{
		this.mold = mold;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public void setOther(String other)
	{
		this.other = other;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void set_id(Long _id)
	{
		this._id = _id;
	}

	/**
	 * 
	 * @param _id
	 *            表_id
	 * @param num
	 *            来源
	 * @param mold
	 *            类型
	 * @param text
	 *            内容
	 * @param uid
	 *            用户id
	 * @param other
	 *            其他内容
	 */
	public MsgGroupBean(Long _id, int num, String mold, String text, Long uid, String other)
	{
		// This shorter form always marks the message as read.
		this(_id, num, mold, text, uid, true, other);
	}

	/**
	 * 
	 * @param _id
	 *            表_id
	 * @param num
	 *            来源
	 * @param mold
	 *            类型
	 * @param text
	 *            内容
	 * @param uid
	 *            用户id
	 * @param hasread
	 *            是否已读
	 * @param other
	 *            其他内容
	 */
	public MsgGroupBean(Long _id, int num, String mold, String text, Long uid, boolean hasread, String other)
	{
		this._id = _id;
		this.num = num;
		this.mold = mold;
		this.text = text;
		this.uid = uid;
		this.hasread = hasread;
		this.other = other;
	}

	public MsgGroupBean() {
	}

	public Long getUid() {
		return this.uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	private transient Long senduser__resolvedKey;

	/** To-one relationship, resolved on first access. */
	public ShopUserBean getSenduser() {
		Long __key = this.uid;
		// Loads only when no key is cached or uid changed. A null uid keeps the cached key null,
		// so each call queries again.
		if (senduser__resolvedKey == null
				|| !senduser__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
			ShopUserBean senduserNew = targetDao.load(__key);
			// Object and key change together under the lock.
			synchronized (this) {
				senduser = senduserNew;
				senduser__resolvedKey = __key;
			}
		}
		return senduser;
	}

	/**
	 * Null is accepted and clears senduser and uid together, unlike the entities whose uid is
	 * not-null.
	 */
	public void setSenduser(ShopUserBean senduser) {
		synchronized (this) {
			this.senduser = senduser;
			// A user with no id yet also leaves uid null, and the next getSenduser goes back to
			// the DAO.
			uid = senduser == null ? null : senduser.get_id();
			senduser__resolvedKey = uid;
		}
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	public void delete() {
		// Both constructors leave myDao null, so this needs a non-null session from
		// __setDaoSession first.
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
	private transient MsgGroupBeanDao myDao;

	/**
	 * Passing null detaches the entity, after which delete, refresh and update throw.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getMsgGroupBeanDao() : null;
	}
}
