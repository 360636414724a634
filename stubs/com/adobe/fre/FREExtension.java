package com.adobe.fre;

/**
 * Stand-in for the app runtime's extension interface; the runtime brings the real one. The runtime
 * calls initialize, then createContext, and dispose when the app quits.
 */
public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
