/*
 * Mutable holder for one item's number, amount, text, send time and receive time, all kept as
 * strings, plus a boolean flag. It offers only field access and a toString, with no validation or
 * conversion.
 */
package com.gtdev5.zgjt.bean;

public class WxRedBagBean {

	private String bag_num;

	private String bag_change;

	private String bag_context;

	/**
	 * Both time fields are plain strings, and no format is enforced on them.
	 */
	private String bag_sendtime;

	private String bag_gettime;

	private boolean hasget;

	public String getBag_change() {
		return bag_change;
	}

	public String getBag_context() {
		return bag_context;
	}

	public String getBag_gettime() {
		return bag_gettime;
	}

	public String getBag_num() {
		return bag_num;
	}

	public String getBag_sendtime() {
		return bag_sendtime;
	}

	public void setBag_change(String bag_change) {
		this.bag_change = bag_change;
	}

	public void setBag_context(String bag_context) {
		this.bag_context = bag_context;
	}

	public void setBag_gettime(String bag_gettime) {
		this.bag_gettime = bag_gettime;
	}

	public void setBag_num(String bag_num) {
		this.bag_num = bag_num;
	}

	public void setBag_sendtime(String bag_sendtime) {
		this.bag_sendtime = bag_sendtime;
	}

	/**
	 * Prints the five string fields in declaration order, each in quotes, and a null field shows
	 * as null.
	 */
	@Override
	public String toString() {
		return "WxRedBagBean{" +
				"bag_num='" + bag_num + '\'' +
				", bag_change='" + bag_change + '\'' +
				", bag_context='" + bag_context + '\'' +
				", bag_sendtime='" + bag_sendtime + '\'' +
				", bag_gettime='" + bag_gettime + '\'' +
				'}';
	}
}
