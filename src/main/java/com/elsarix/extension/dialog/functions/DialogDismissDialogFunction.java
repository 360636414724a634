/*
 * Closes a stored alert or multiple-choice dialog by id and returns true if it was found, false if
 * not, or null if an argument could not be read.
 */
package com.elsarix.extension.dialog.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.DialogReference;

public class DialogDismissDialogFunction implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogDismissDialogFunction.class.getSimpleName();

	
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject resultOBJ = null;
		try
		{
			int id = args[0].getAsInt();
			
			Log.i( TAG, String.format( "Closing dialog id=%d", id ) );
			
			DialogReference d = DialogExtension.context.getDialogReference( id );
			if (d != null)
			{
				Log.i( TAG, "Found Dialog and calling cancel" );
				// cancel() rather than dismiss() makes the OnCancelListener set at build time send
				// the cancelled and closed events; that listener also removes the reference, so
				// the removal below may find nothing.
				d.dialog.cancel();
				DialogExtension.context.removeDialogReference( id );
				resultOBJ = FREObject.newObject( true );
			}
			else
			{
				Log.e( TAG, "Dialog not found" );
				resultOBJ = FREObject.newObject( false );
			}
		}
		catch (Exception ex)
		{
			// resultOBJ stays null here, so the caller gets null instead of false.
			Log.e( TAG, ex.toString() );
		}
		return resultOBJ;
	}
	

}//class
