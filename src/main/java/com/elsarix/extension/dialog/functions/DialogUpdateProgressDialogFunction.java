/*
 * Sets the progress of the open progress dialog and returns true, false when none is open, or null
 * if reading an argument fails.
 */
package com.elsarix.extension.dialog.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;

public class DialogUpdateProgressDialogFunction implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogUpdateProgressDialogFunction.class.getSimpleName();


	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs)
	{
		Log.i( TAG, "call" );
		
		FREObject result = null;
		try
		{
			if (DialogShowProgressDialogFunction.myProgressDialog != null)
			{
				// The id is only logged; the update goes to whichever dialog is stored, whatever
				// id it was shown with.
				int id = passedArgs[0].getAsInt();
				double prog = passedArgs[1].getAsDouble();
				
				prog = prog * 100;
					
				// The fraction is scaled to percent and truncated: 0.456 becomes 45.6, then 45.
				int percentage = (int) prog;
					
				Log.i( TAG, Integer.toString( id ) + "::" + Integer.toString( percentage ) );
				DialogShowProgressDialogFunction.myProgressDialog.setProgress(percentage);
				result = FREObject.newObject( true );
			}
			else
			{
				result = FREObject.newObject( false );
			}
		}
		catch (Exception e)
		{
			Log.d( TAG, e.toString() );
		}
		
		return result;
	}


}//class
