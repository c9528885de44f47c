/*
 * Mutable record of one entry with a Long key, an int type code, an amount kept as text, two time
 * strings and three extra string slots. It can be built empty or all at once, and it applies no
 * checks or parsing. Amounts and times stay strings, so any formatting or arithmetic is left to
 * callers.
 */
package com.gtdev5.zgjt.bean;

public class WxPayBean {
	
	/**
	 * A boxed Long, so it can stay null, unlike p_type.
	 */
	private Long _id;
	/**
	 * A primitive int, so a bean made with the no-argument constructor reads 0 here while its
	 * String fields read null.
	 */
	private int p_type;
	private String p_charge;
	private String p_time;
	private String msg_time;
	/**
	 * The three p_str fields are free-form strings that are only stored and returned.
	 */
	private String p_str_a;
	private String p_str_b;
	private String p_str_c;
	public WxPayBean() {
	}
	public WxPayBean(Long _id, int p_type, String p_charge, String p_time,
			String msg_time, String p_str_a, String p_str_b, String p_str_c) {
		this._id = _id;
		this.p_type = p_type;
		this.p_charge = p_charge;
		this.p_time = p_time;
		this.msg_time = msg_time;
		this.p_str_a = p_str_a;
		this.p_str_b = p_str_b;
		this.p_str_c = p_str_c;
	}
	public String getMsg_time() {
		return msg_time;
	}
	public String getP_charge() {
		return p_charge;
	}
	public String getP_str_a() {
		return p_str_a;
	}
	public String getP_str_b() {
		return p_str_b;
	}
	public String getP_str_c() {
		return p_str_c;
	}
	public String getP_time() {
		return p_time;
	}
	public int getP_type() {
		return p_type;
	}
	public Long get_id() {
		return _id;
	}
	public void setMsg_time(String msg_time) {
		this.msg_time = msg_time;
	}
	public void setP_charge(String p_charge) {
		this.p_charge = p_charge;
	}
	public void setP_str_a(String p_str_a) {
		this.p_str_a = p_str_a;
	}
	public void setP_str_b(String p_str_b) {
		this.p_str_b = p_str_b;
	}
	public void setP_str_c(String p_str_c) {
		this.p_str_c = p_str_c;
	}
	public void setP_time(String p_time) {
		this.p_time = p_time;
	}
	public void setP_type(int p_type) {
		this.p_type = p_type;
	}
	public void set_id(Long _id) {
		this._id = _id;
	}

}
