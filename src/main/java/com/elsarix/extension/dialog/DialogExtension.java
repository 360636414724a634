/*
 * Creates the DialogContext and publishes it through the static context field, which the dialog
 * functions read; dispose sets that field back to null.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DialogExtension implements FREExtension
{
	public static String ID = "com.elsarix.Dialog";
	
	public static DialogContext				context = null;


	
	@Override
	public FREContext createContext(String id)
	{
		context = new DialogContext();
		return context;
	}
	
	

	@Override
	public void dispose()
	{
		context = null;
	}

	

	@Override
	public void initialize()
	{
	}

}
