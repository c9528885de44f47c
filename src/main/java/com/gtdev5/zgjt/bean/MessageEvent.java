/*
 * Carries an int event type and an optional string. The one-argument constructor leaves
 * eventstring null, so receivers must handle that, and both fields stay mutable after
 * construction.
 */
package com.gtdev5.zgjt.bean;

public class MessageEvent
{
	private int eventType;
	private String eventstring;

	public MessageEvent(int eventType)
	{
		this.eventType = eventType;
	}

	public MessageEvent(int eventType, String eventstring)
	{
		this.eventType = eventType;
		this.eventstring = eventstring;
	}

	public int getEventType()
	{
		return eventType;
	}

	public String getEventstring()
	{
		return eventstring;
	}

	public void setEventType(int eventType)
	{
		this.eventType = eventType;
	}

	public void setEventstring(String eventstring)
	{
		this.eventstring = eventstring;
	}

}
