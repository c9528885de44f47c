package com.gtdev5.zgjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.MsgWxMainBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity; msg_senduer is resolved from uid through the session set by __setDaoSession.
 */
public class MsgWxMainBean
{
	/**
	 * msg_name and msg_icon are stored here as well as reachable through msg_senduer. Nothing
	 * keeps them in step.
	 */
	private Long _id;
	private int msg_type; // 消息类型
	private String msg_icon; // 消息头像
	private Long uid;
	private String msg_name; // 消息用户名
	private String msg_text; // 消息内容
	private String msg_sendtime; // 消息时间
	/**
	 * Primitive, so 0 when built with the empty constructor.
	 */
	private int msg_num; // 消息接收条数

	private ShopUserBean msg_senduer;

	public String getMsg_icon()
	{
		return msg_icon;
	}

	public String getMsg_name()
	{
		return msg_name;
	}

	public int getMsg_num()
	{
		return msg_num;
	}

	public String getMsg_sendtime()
	{
		return msg_sendtime;
	}

	public String getMsg_text()
	{
		return msg_text;
	}

	public int getMsg_type()
	{
		return msg_type;
	}

	public Long get_id()
	{
		return _id;
	}

	public void setMsg_icon(String msg_icon)
	{
		this.msg_icon = msg_icon;
	}

	public void setMsg_name(String msg_name)
	{
		this.msg_name = msg_name;
	}

	public void setMsg_num(int msg_num)
	{
		this.msg_num = msg_num;
	}

	public void setMsg_sendtime(String msg_sendtime)
	{
		this.msg_sendtime = msg_sendtime;
	}

	public void setMsg_text(String msg_text)
	{
		this.msg_text = msg_text;
	}

	public void setMsg_type(int msg_type)
	{
		this.msg_type = msg_type;
	}

	public void set_id(Long _id)
	{
		this._id = _id;
	}

	/**
	 * 
	 * @param _id
	 *            表_id
	 * @param msg_type
	 *            消息类型
	 * @param msg_icon
	 *            消息头像
	 * @param uid
	 *            用户id
	 * @param msg_name
	 *            消息用户名
	 * @param msg_text
	 *            消息内容
	 * @param msg_sendtime
	 *            消息时间
	 * @param msg_num
	 *            消息接收条数
	 */
	public MsgWxMainBean(Long _id, int msg_type, String msg_icon, Long uid, String msg_name, String msg_text, String msg_sendtime, int msg_num)
	{
		this._id = _id;
		this.msg_type = msg_type;
		this.msg_icon = msg_icon;
		this.uid = uid;
		this.msg_name = msg_name;
		this.msg_text = msg_text;
		this.msg_sendtime = msg_sendtime;
		this.msg_num = msg_num;
	}

	public MsgWxMainBean() {
	}

	public Long getUid() {
		return this.uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	private transient Long msg_senduer__resolvedKey;

	/** To-one relationship, resolved on first access. */
	public ShopUserBean getMsg_senduer() {
		Long __key = this.uid;
		// Loads only on first access or after uid changed. A null uid leaves the cached key null,
		// so every call reloads.
		if (msg_senduer__resolvedKey == null
				|| !msg_senduer__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
			ShopUserBean msg_senduerNew = targetDao.load(__key);
			synchronized (this) {
				msg_senduer = msg_senduerNew;
				msg_senduer__resolvedKey = __key;
			}
		}
		return msg_senduer;
	}

	public void setMsg_senduer(ShopUserBean msg_senduer) {
		// uid is not-null, so null throws instead of clearing the link.
		if (msg_senduer == null) {
			throw new DaoException(
					"To-one property 'uid' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.msg_senduer = msg_senduer;
			// uid now follows the user's id. The cached key lets the next getMsg_senduer return
			// this object without a load.
			uid = msg_senduer.get_id();
			msg_senduer__resolvedKey = uid;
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
	private transient MsgWxMainBeanDao myDao;

	/**
	 * Passing null detaches the entity; delete, refresh and update then throw.
	 */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getMsgWxMainBeanDao() : null;
	}

}
