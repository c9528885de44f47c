/*
 * One balance-change entry: an int type plus time, reason and amount. All three are held as text,
 * so no parsing or arithmetic happens here.
 */
package com.gtdev5.zgjt.bean;

public class LooseChangeBean {

	private Long _id;
	private int type; // 类型
	private String charge_time; // 时间
	private String charge_renson; //  事由
	/**
	 * A String, so any sign or formatting is kept exactly as supplied.
	 */
	private String charge_sum; //  零钱变化

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCharge_time() {
		return charge_time;
	}

	public void setCharge_time(String charge_time) {
		this.charge_time = charge_time;
	}

	public String getCharge_renson() {
		return charge_renson;
	}

	public void setCharge_renson(String charge_renson) {
		this.charge_renson = charge_renson;
	}

	public String getCharge_sum() {
		return charge_sum;
	}

	public void setCharge_sum(String charge_sum) {
		this.charge_sum = charge_sum;
	}

	/**
	 * Assigns every column, including _id. The empty constructor instead leaves _id null, type 0
	 * and the strings null.
	 */
	public LooseChangeBean(Long _id, int type, String charge_time,
			String charge_renson, String charge_sum) {
		this._id = _id;
		this.type = type;
		this.charge_time = charge_time;
		this.charge_renson = charge_renson;
		this.charge_sum = charge_sum;
	}

	public LooseChangeBean() {
	}

	public Long get_id() {
		return this._id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

}
