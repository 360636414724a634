package com.adobe.fre;

/**
 * Stand-in for the app runtime's exception of this name; the runtime brings the real one.
 */
public class FRETypeMismatchException extends Exception
{
	public FRETypeMismatchException( String message )
	{
		super( message );
	}
}
