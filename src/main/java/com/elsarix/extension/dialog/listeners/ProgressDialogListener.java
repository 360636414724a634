package com.elsarix.extension.dialog.listeners;

import android.content.DialogInterface;

import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.events.DialogEvents;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;

/**
 * Set on a cancelable progress dialog: cancelling it, for example with the back key, sends
 * CANCELLED and then CLOSED with button -1, and clears the progress dialog so a new one can be
 * shown.
 */
public class ProgressDialogListener implements DialogInterface.OnCancelListener
{
	@Override
	public void onCancel( DialogInterface dialog )
	{
		int id = DialogShowProgressDialogFunction.id;
		if ( DialogExtension.context != null )
		{
			DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CANCELLED, Integer.toString( id ) + ":-1" );
			DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":-1" );
		}
		DialogShowProgressDialogFunction.myProgressDialog = null;
		DialogShowProgressDialogFunction.id = -1;
	}
}
