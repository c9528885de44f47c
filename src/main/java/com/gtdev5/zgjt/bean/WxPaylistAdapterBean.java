/*
 * Groups TransactionRecordBean items under one time label and keeps two running float totals
 * beside them, one raised by addIncome and one by addExpense. The totals are not computed from the
 * list, so callers must add each amount and its bean separately for the two to agree.
 */
package com.gtdev5.zgjt.bean;

import java.util.ArrayList;
import java.util.List;

public class WxPaylistAdapterBean {
	
	private float _add = 0.0f;
	
	private float _rdu = 0.0f;
	
	private String _time = "";
	
	private List<TransactionRecordBean> _datainfos = new ArrayList<>();
	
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

	public List<TransactionRecordBean> get_datainfos() {
		return _datainfos;
	}

	public void set_datainfos(List<TransactionRecordBean> _datainfos) {
		this._datainfos = _datainfos;
	}
	
	/**
	 * Accumulates. addIncome(1.5f) then addIncome(2.25f) leaves get_add at 3.75f. Large float sums may round.
	 */
	public void addIncome(float amount){
		this._add += amount;
	}
	
	/**
	 * Accumulates into _rdu in the same way that addIncome accumulates into _add; a negative
	 * amount lowers the total.
	 */
	public void addExpense(float amount){
		this._rdu += amount;
	}
	
	/**
	 * Recreates the list if set_datainfos(null) cleared it, so an add never hits a null list.
	 */
	public void addBean(TransactionRecordBean bean ){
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
