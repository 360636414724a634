package com.adobe.fre;

/**
 * Stand-in for the app runtime's value wrapper; the runtime brings the real one. It holds an int,
 * a double, a boolean or a String, and reading it as another kind throws FRETypeMismatchException,
 * but for a whole number, which also reads as a double.
 */
public class FREObject
{
	private final Object value;

	private FREObject( Object value )
	{
		this.value = value;
	}

	public static FREObject newObject( int value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( double value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value ) throws FREWrongThreadException
	{
		return new FREObject( value );
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return (Integer) as( Integer.class );
	}

	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		if (value instanceof Integer)
		{
			return (Integer) value;
		}
		return (Double) as( Double.class );
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return (Boolean) as( Boolean.class );
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return (String) as( String.class );
	}

	private Object as( Class<?> type ) throws FRETypeMismatchException
	{
		if (!type.isInstance( value ))
		{
			throw new FRETypeMismatchException( "not a " + type.getSimpleName() + ": " + value );
		}
		return value;
	}

	@Override
	public String toString()
	{
		return String.valueOf( value );
	}
}
