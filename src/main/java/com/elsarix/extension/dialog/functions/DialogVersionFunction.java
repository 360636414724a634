/*
 * Hands the runtime DialogContext.VERSION wrapped as an FREObject, reading neither the context nor
 * any argument.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.DialogExtension;

public class DialogVersionFunction implements FREFunction
{
	/**
	 * Joins DialogExtension.ID and this class's simple name with "::".
	 */
	public static String TAG = DialogExtension.ID + "::" + DialogVersionFunction.class.getSimpleName();

	
	
	/**
	 * No argument is read, so a call with an empty array works and extra arguments change nothing.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs)
	{
		// Stays null if the runtime rejects the calling thread.
		FREObject result = null;
		try 
		{
			// The newObject overload that runs is picked by VERSION's declared type.
			result = FREObject.newObject( DialogContext.VERSION );
		} 
		catch (FREWrongThreadException e) {}

		return result;
	}

}//class
