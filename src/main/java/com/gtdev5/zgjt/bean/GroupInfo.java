/*
 * Mutable group description made of a name, a member count, two display flags, a background path
 * and a member list. Nothing here keeps people_num equal to the size of users, so the two values
 * are set independently.
 */
package com.gtdev5.zgjt.bean;

import java.util.List;

public class GroupInfo
{

	private String name; // 群名称
	private int people_num; // 人数
	private boolean mian_da_rao;// 是否免打扰
	private boolean is_show_name; // 是否显示名称
	private String chat_background_path; // 聊天背景路径
	private List<GroupUserBean> users; // 用户列表

	public String getChat_background_path()
	{
		return chat_background_path;
	}

	public String getName()
	{
		return name;
	}

	public int getPeople_num()
	{
		return people_num;
	}

	public List<GroupUserBean> getUsers()
	{
		return users;
	}

	public boolean isIs_show_name()
	{
		return is_show_name;
	}

	public boolean isMian_da_rao()
	{
		return mian_da_rao;
	}

	public void setChat_background_path(String chat_background_path)
	{
		this.chat_background_path = chat_background_path;
	}

	public void setIs_show_name(boolean is_show_name)
	{
		this.is_show_name = is_show_name;
	}

	public void setMian_da_rao(boolean mian_da_rao)
	{
		this.mian_da_rao = mian_da_rao;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPeople_num(int people_num)
	{
		this.people_num = people_num;
	}

	/**
	 * The list reference is stored as given, so later changes made by the caller show through
	 * getUsers.
	 */
	public void setUsers(List<GroupUserBean> users)
	{
		this.users = users;
	}

}
