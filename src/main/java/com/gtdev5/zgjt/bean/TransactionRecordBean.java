/*
 * One transaction line: an icon, an isget flag, a time, a title, a changed amount and extra text,
 * all strings except the flag, plus an optional _id.
 */
package com.gtdev5.zgjt.bean;

public class TransactionRecordBean
{
	private Long _id;
	private String icon; // 图标
	/**
	 * Exposed as getIsget and setIsget; the empty constructor leaves it false.
	 */
	private boolean isget;
	private String time; // 时间
	private String title; // 标题
	/**
	 * Kept as text, so no sign or number format is enforced here.
	 */
	private String charge; // 改变金额
	private String other; // 其他

	public String getCharge()
	{
		return charge;
	}

	public String getIcon()
	{
		return icon;
	}

	public boolean getIsget()
	{
		return isget;
	}

	public String getOther()
	{
		return other;
	}

	public String getTime()
	{
		return time;
	}

	public String getTitle()
	{
		return title;
	}

	public Long get_id()
	{
		return _id;
	}

	public void setCharge(String charge)
	{
		this.charge = charge;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public void setIsget(boolean isget)
	{
		this.isget = isget;
	}

	public void setOther(String other)
	{
		this.other = other;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void set_id(Long _id)
	{
		this._id = _id;
	}

	/**
	 * Assigns all seven fields in the order given; a null _id passes straight through.
	 */
	public TransactionRecordBean(Long _id, String icon, boolean isget,
			String time, String title, String charge, String other) {
		this._id = _id;
		this.icon = icon;
		this.isget = isget;
		this.time = time;
		this.title = title;
		this.charge = charge;
		this.other = other;
	}

	public TransactionRecordBean() {
	}

}
