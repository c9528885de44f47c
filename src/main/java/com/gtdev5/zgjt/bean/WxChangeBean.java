/*
 * Mutable record of one entry with a Long key, a time, a title, a boolean flag and an amount kept
 * as text. It can be built empty and filled through setters, or filled at once through the
 * all-fields constructor, and it applies no checks or conversion.
 */
package com.gtdev5.zgjt.bean;

public class WxChangeBean {
	private Long _id;
	private String time;
	private String title;
	private boolean isget;
	private String charge;

	public WxChangeBean() {
	}

	/**
	 * Arguments are stored exactly as given, and _id may be null because it is a boxed Long.
	 */
	public WxChangeBean(Long _id, String time, String title, boolean isget,
			String charge) {
		this._id = _id;
		this.time = time;
		this.title = title;
		this.isget = isget;
		this.charge = charge;
	}

	public String getCharge() {
		return charge;
	}

	/**
	 * The boolean is read through getIsget and written through setIsget, not through an
	 * is-prefixed accessor.
	 */
	public boolean getIsget() {
		return isget;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public Long get_id() {
		return _id;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public void setIsget(boolean isget) {
		this.isget = isget;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

}
