package com.gtdev5.zgjt.bean;

/**
 * Event with a type code and optional text; the one-argument constructor leaves eventstring null.
 */
public class MessageEvent
{
	private int EventType;
	private String eventstring;

	public MessageEvent(int eventType)
	{
		EventType = eventType;
	}

	public MessageEvent(int ev, String str)
	{
		EventType = ev;
		eventstring = str;
	}

	public int getEventType()
	{
		return EventType;
	}

	public String getEventstring()
	{
		return eventstring;
	}

	public void setEventType(int eventType)
	{
		EventType = eventType;
	}

	public void setEventstring(String eventstring)
	{
		this.eventstring = eventstring;
	}

}
