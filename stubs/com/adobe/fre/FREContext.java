package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the app runtime's extension context; the runtime brings the real one. The host
 * hands it the Activity that the app runs in and a listener for its status events.
 */
public abstract class FREContext
{
	private Activity						activity;
	private BiConsumer<String, String>		statusListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity( Activity activity )
	{
		this.activity = activity;
	}

	public void setStatusListener( BiConsumer<String, String> statusListener )
	{
		this.statusListener = statusListener;
	}

	/**
	 * Hands the event to the host's listener, in the order dispatched; dropped while none is set.
	 */
	public void dispatchStatusEventAsync( String code, String level )
	{
		if (statusListener != null)
		{
			statusListener.accept( code, level );
		}
	}
}
