/*
 * Dismisses the single progress dialog held in DialogShowProgressDialogFunction's static fields
 * and sends a closed event with index -1. It then resets those fields so that a new progress
 * dialog can be shown, and returns false when no progress dialog is open.
 */
package com.elsarix.extension.dialog.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogDismissProgressDialogFunction implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogDismissProgressDialogFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			if ( DialogShowProgressDialogFunction.myProgressDialog != null )
			{
				DialogShowProgressDialogFunction.myProgressDialog.dismiss();
				int id = DialogShowProgressDialogFunction.id;
				// Event data is "id:-1", e.g. id 7 gives "7:-1"; the id is read before the reset
				// below clears it.
				DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":-1" );
				DialogShowProgressDialogFunction.myProgressDialog = null;
				DialogShowProgressDialogFunction.id = -1;
				result = FREObject.newObject( true );
			}
			else
				result = FREObject.newObject( false );
		}
		catch (Exception e)
		{
		}
		
		// Any exception is swallowed and leaves the result null.
		return result;
	}

}
