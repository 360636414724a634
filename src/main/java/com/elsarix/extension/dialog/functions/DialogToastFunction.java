/*
 * Shows an Android toast with the message from the first argument, its length chosen by the second
 * argument, and always returns null.
 */
package com.elsarix.extension.dialog.functions;

import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;

import java.util.Locale;

public class DialogToastFunction implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogToastFunction.class.getSimpleName();

	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		try
		{
			String message = args[0].getAsString();
			int dur = args[1].getAsInt();
			
			// Any positive value gives Toast.LENGTH_LONG; zero or negative gives Toast.LENGTH_SHORT.
			int duration = Toast.LENGTH_SHORT;
			if (dur > 0)
			{
				duration = Toast.LENGTH_LONG;
			}
			
			// Locale.UK fixes how the number is formatted in the log line; the logged value is the
			// Toast constant, not the raw argument.
			Log.i( TAG, String.format( Locale.UK, "call(): %s [%d]", message, duration ) );
			Toast toast = Toast.makeText( context.getActivity(), message, duration);
			toast.show();
		}
		catch (Exception ex)
		{
			Log.e( TAG, ex.toString() );
		}
		return null;
	}
	

}//class
