/*
 * A single chat message made of _id, num, mold, text, a read flag, a state and an extra string.
 * The two shorter constructors delegate to the seven-argument one and always pass hasread as true
 * and otherString as null.
 */
package com.gtdev5.zgjt.bean;

public class MsgAloneBean
{
	private Long _id;
	/** 来源 */
	private int num;
	/** 信息类型 */
	private String mold;
	/** 信息内容 */
	private String text;
	/** 是否已读 */
	private boolean hasread;
	/** 消息状态 */
	private int msg_State;
	/**
	 * Set only by the seven-argument constructor or by setOtherString.
	 */
	private String otherString;

	/**
	 * Returns the primitive flag, so a message built with the empty constructor reads as unread,
	 * with msg_State 0.
	 */
	public boolean getHasread()
	{
		return hasread;
	}

	public String getMold()
	{
		return mold;
	}

	public int getMsg_State()
	{
		return msg_State;
	}

	public int getNum()
	{
		return num;
	}

	public String getOtherString()
	{
		return otherString;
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

	public void setMsg_State(int msg_State)
	{
		this.msg_State = msg_State;
	}

	public void setNum(int num)
	{
		this.num = num;
	}

	public void setOtherString(String otherString)
	{
		this.otherString = otherString;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void set_id(Long _id)
	{
		this._id = _id;
	}

	public MsgAloneBean() {
	}

	/**
	 * 已读，消息状态为 1
	 * 
	 * @param text
	 *            消息内容
	 */
	public MsgAloneBean(Long _id, int num, String mold, String text)
	{
		// Example: new MsgAloneBean(null, 2, m, "hi") ends with hasread true, msg_State 1 and
		// otherString null.
		this(_id, num, mold, text, true, 1, null);
	}

	/**
	 * 已读
	 * 
	 * @param text
	 *            消息内容
	 * @param msg_State
	 *            消息状态
	 */
	public MsgAloneBean(Long _id, int num, String mold, String text, int msg_State)
	{
		this(_id, num, mold, text, true, msg_State, null);
	}

	public MsgAloneBean(Long _id, int num, String mold, String text, boolean hasread, int msg_State, String otherString)
	{
		this._id = _id;
		this.num = num;
		this.mold = mold;
		this.text = text;
		this.hasread = hasread;
		this.msg_State = msg_State;
		this.otherString = otherString;
	}
}
