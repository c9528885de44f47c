/*
 * Transfer details: an amount change, a note, send and receive times as strings, and a received
 * flag. It has no _id and only the default constructor, so it is filled through setters.
 */
package com.gtdev5.zgjt.bean;

public class TransferBean
{

	private String tran_change; // 金额变化
	private String tran_context; // 备注
	private String tran_sendtime; // 发送时间
	/**
	 * Nothing ties this time to tran_hasget, so a bean can be marked received while its receive
	 * time is null.
	 */
	private String tran_gettime ; // 接收时间
	private boolean tran_hasget; // 已接收
	public String getTran_change()
	{
		return tran_change;
	}
	public String getTran_context()
	{
		return tran_context;
	}
	public String getTran_gettime()
	{
		return tran_gettime;
	}
	public String getTran_sendtime()
	{
		return tran_sendtime;
	}
	public boolean isTran_hasget()
	{
		return tran_hasget;
	}
	public void setTran_change(String tran_change)
	{
		this.tran_change = tran_change;
	}
	public void setTran_context(String tran_context)
	{
		this.tran_context = tran_context;
	}
	public void setTran_gettime(String tran_gettime)
	{
		this.tran_gettime = tran_gettime;
	}
	public void setTran_hasget(boolean tran_hasget)
	{
		this.tran_hasget = tran_hasget;
	}
	public void setTran_sendtime(String tran_sendtime)
	{
		this.tran_sendtime = tran_sendtime;
	}
	/**
	 * Fields are concatenated as they are, so null strings print as "null".
	 */
	@Override
	public String
			toString()
	{
		return "TransferBean{tran_change='" + tran_change + "', tran_context='"
				+ tran_context + "', tran_sendtime='" + tran_sendtime
				+ "', tran_gettime='" + tran_gettime + "', tran_hasget="
				+ tran_hasget + "}";
	}

	

}
