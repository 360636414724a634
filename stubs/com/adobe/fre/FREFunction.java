package com.adobe.fre;

/**
 * Stand-in for the app runtime's function interface; the runtime brings the real one.
 */
public interface FREFunction
{
	FREObject call( FREContext context, FREObject[] args );
}
