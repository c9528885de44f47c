/*
 * Entity that links a row (_id) to a ShopUserBean through the key Uid and keeps an int call state.
 * The user is loaded lazily: getUserBean compares Uid with the key it last resolved and loads
 * through the session's ShopUserBeanDao only when they differ. __setDaoSession must first be given
 * a non-null session. Until then, getUserBean throws DaoException whenever it needs a load, and
 * delete, refresh and update always throw DaoException.
 */
package com.gtdev5.zgjt.bean;

import com.greendao.gen.DaoSession;
import com.greendao.gen.GroupCallUserBeanDao;
import com.greendao.gen.ShopUserBeanDao;

import org.greenrobot.greendao.DaoException;

public class GroupCallUserBean
{
	private Long _id;
	private Long Uid;
    private ShopUserBean userBean;
	
	private int calls_tate;   // 通话状态

	
	public int getCalls_tate() {
		return calls_tate;
	}

	public void setCalls_tate(int calls_tate) {
		this.calls_tate = calls_tate;
	}

	public Long getUid()
	{
		return Uid;
	}

	public void setUid(Long uid)
	{
		Uid = uid;
	}

    /**
     * Sets only the stored columns; userBean stays null until getUserBean resolves it or
     * setUserBean assigns it.
     */
    public GroupCallUserBean(Long _id, Long Uid, int calls_tate) {
        this._id = _id;
        this.Uid = Uid;
        this.calls_tate = calls_tate;
    }

    public GroupCallUserBean() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Key that userBean was last loaded or set for; null means nothing has been resolved yet, so
     * the first getUserBean call always goes to the DAO.
     */
    private transient Long userBean__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public ShopUserBean getUserBean() {
        Long __key = this.Uid;
        // Example: after setUid changes Uid from 3 to 7 while the resolved key is still 3, the
        // user for 7 is loaded. If Uid is null, the stored key becomes null again, so each call
        // goes back to the DAO.
        if (userBean__resolvedKey == null || !userBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopUserBeanDao targetDao = daoSession.getShopUserBeanDao();
            ShopUserBean userBeanNew = targetDao.load(__key);
            // The object and its key are assigned together inside the lock, as in setUserBean.
            synchronized (this) {
                userBean = userBeanNew;
                userBean__resolvedKey = __key;
            }
        }
        return userBean;
    }

    public void setUserBean(ShopUserBean userBean) {
        // Null is refused because Uid is treated as not-null, and clearing the user would need a
        // null key.
        if (userBean == null) {
            throw new DaoException(
                    "To-one property 'Uid' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.userBean = userBean;
            // Uid follows the new user's _id and the key is marked resolved, so the next
            // getUserBean returns this object without a load.
            Uid = userBean.get_id();
            userBean__resolvedKey = Uid;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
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
    private transient GroupCallUserBeanDao myDao;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, refresh and update throw again.
        myDao = daoSession != null ? daoSession.getGroupCallUserBeanDao() : null;
    }
}
