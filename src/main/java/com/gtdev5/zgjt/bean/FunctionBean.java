/*
 * Mutable record of f_ne, f_id, f_im and a need_vip flag, read and written only through getters
 * and setters.
 */
package com.gtdev5.zgjt.bean;

public class FunctionBean
{
	protected String f_ne;
	protected int f_id;
	protected int f_im;
	protected boolean need_vip;
	
	public int getF_id()
	{
		return f_id;
	}
	public int getF_im()
	{
		return f_im;
	}
	public String getF_ne()
	{
		return f_ne;
	}
	public boolean isNeed_vip()
	{
		return need_vip;
	}
	public void setF_id(int f_id)
	{
		this.f_id = f_id;
	}
	public void setF_im(int f_im)
	{
		this.f_im = f_im;
	}
	public void setF_ne(String f_ne)
	{
		this.f_ne = f_ne;
	}
	public void setNeed_vip(boolean need_vip)
	{
		this.need_vip = need_vip;
	}
	/**
	 * need_vip is not part of the text, so beans that differ only in that flag print identically.
	 */
	@Override
	public String toString()
	{
		return "FunctionBean{f_ne='" + f_ne + "', f_id=" + f_id + ", f_im="
				+ f_im + "}";
	}
	
	
}
