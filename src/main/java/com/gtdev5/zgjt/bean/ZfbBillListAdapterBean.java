/*
 * Has the same shape as WxPaylistAdapterBean but groups ZfbBillBean rows: a time label, a list of
 * bills and two float running totals. addIncome and addExpense raise those totals independently of
 * what addBean puts in the list.
 */
package com.gtdev5.zgjt.bean;

import java.util.ArrayList;
import java.util.List;

public class ZfbBillListAdapterBean {
	private float _add = 0.0f;

	private float _rdu = 0.0f;

	private String _time = "";

	/**
	 * Starts empty; after set_datainfos(null), get_datainfos returns null until addBean recreates
	 * the list.
	 */
	private List<ZfbBillBean> _datainfos = new ArrayList<>();

	public float get_add() {
		return _add;
	}

	public float get_rdu() {
		return _rdu;
	}

	public void set_rdu(float _rdu) {
		this._rdu = _rdu;
	}

	public void set_add(float _add) {
		this._add = _add;
	}

	public List<ZfbBillBean> get_datainfos() {
		return _datainfos;
	}

	public void set_datainfos(List<ZfbBillBean> _datainfos) {
		this._datainfos = _datainfos;
	}

	/**
	 * Accumulates, so calling addIncome(10f) twice gives 20f.
	 */
	public void addIncome(float amount) {
		this._add += amount;
	}

	/**
	 * Adds into _rdu, and float sums round, so adding 0.1f ten times may not give exactly 1.0f.
	 */
	public void addExpense(float amount) {
		this._rdu += amount;
	}

	public void addBean(ZfbBillBean bean) {
		if (this._datainfos == null) {
			this._datainfos = new ArrayList<>();
		}
		this._datainfos.add(bean);

	}

	public String get_time() {
		return _time;
	}

	public void set_time(String _time) {
		this._time = _time;
	}
}
