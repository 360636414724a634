package com.adobe.fre;

/**
 * Stand-in for the app runtime's exception of this name; the runtime brings the real one.
 */
public class FREWrongThreadException extends Exception
{
}
