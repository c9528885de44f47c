/*
 * Mutable record of one user with a Long key, a name, an image string, an int level, a phone
 * number, a true_name string and the is_show_allname flag. ZfbBillBean links to it by copying this
 * _id into its uid through setO_user, and getO_user loads it back by that key. No validation is
 * applied to any field.
 */
package com.gtdev5.zgjt.bean;

public class ZfbShopUserBean {
	/**
	 * This is the value ZfbBillBean.setO_user copies into uid, so a null here leaves that bill's
	 * link key unset.
	 */
	private Long _id;
	private String name;
	private String image;
	/**
	 * A primitive int, so a bean from the no-argument constructor reads 0 until it is set.
	 */
	private int level;
	private String phone_num;
	private String true_name;
	private boolean is_show_allname;
	public ZfbShopUserBean() {
	}
	public ZfbShopUserBean(Long _id, String name, String image, int level,
			String phone_num, String true_name, boolean is_show_allname) {
		this._id = _id;
		this.name = name;
		this.image = image;
		this.level = level;
		this.phone_num = phone_num;
		this.true_name = true_name;
		this.is_show_allname = is_show_allname;
	}

	public String getImage() {
		return image;
	}
	public boolean getIs_show_allname() {
		return is_show_allname;
	}
	public int getLevel() {
		return level;
	}
	public String getName() {
		return name;
	}
	public String getPhone_num() {
		return phone_num;
	}
	public String getTrue_name() {
		return true_name;
	}
	public Long get_id() {
		return _id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setIs_show_allname(boolean is_show_allname) {
		this.is_show_allname = is_show_allname;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone_num(String phone_num) {
		this.phone_num = phone_num;
	}
	public void setTrue_name(String true_name) {
		this.true_name = true_name;
	}
	public void set_id(Long _id) {
		this._id = _id;
	}

}
