package com.elsarix.extension.dialog.events;

/**
 * Status event codes; each event's level is "id:button", with button -1 when none was chosen.
 */
public class DialogEvents
{
	public static final String		DIALOG_CLOSED		= "dialog:closed";
	public static final String		DIALOG_CANCELLED	= "dialog:cancelled";
}
