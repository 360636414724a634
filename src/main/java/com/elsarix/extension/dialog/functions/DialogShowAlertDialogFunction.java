/*
 * Builds and shows an Android alert dialog from five arguments: id, title, message, cancel label
 * and comma-separated other labels. It stores the dialog in the shared list under that id and
 * reports the outcome only through status events. Each button sends DIALOG_CLOSED with data
 * "id:index", where the cancel button is 0, the first other label 1 and the second 2. Cancelling
 * the dialog sends DIALOG_CANCELLED and then DIALOG_CLOSED with index -1. Every listener removes
 * the reference, so the id is free again afterwards.
 */
package com.elsarix.extension.dialog.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.DialogReference;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogShowAlertDialogFunction implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogShowAlertDialogFunction.class.getSimpleName();

		
	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
		try
		{
			final int id = passedArgs[0].getAsInt();
			final String title = passedArgs[1].getAsString();
			final String message = passedArgs[2].getAsString();
			final String cancelButton = passedArgs[3].getAsString();
			final String otherButton= passedArgs[4].getAsString();
			
			//Add Title and text
			if (title.length() > 0)
			{
				builder.setTitle(title);
			}
			
			// An empty title or message is left unset rather than shown as blank text.
			if (message.length() > 0)
			{
				builder.setMessage(message);
			}
			
			//Add buttons
			builder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface dialog)
				{
					// The extension may have been disposed while the dialog was open, so the
					// listeners check the static context before using it.
					if ( DialogExtension.context != null )
					{
						DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CANCELLED, Integer.toString( id ) + ":-1" );
						DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":-1" );
						DialogExtension.context.removeDialogReference( id );
					}	
				}
			});
			
			// An empty label means the dialog has no negative button.
			if ( cancelButton.length() > 0 )
			{
				builder.setNegativeButton(cancelButton, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int item)
					{
						if ( DialogExtension.context != null )
						{
							DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":0" );
							DialogExtension.context.removeDialogReference( id );
						}	
					}
				});
			}
			
			if ( otherButton.length() > 0 )
			{
				// Labels can't contain commas; "Later,Skip,Never" yields three parts, but only
				// "Later" and "Skip" become buttons.
				String[] otherButtons = otherButton.split(",");
				if (otherButtons.length > 0) 
				{
					builder.setPositiveButton( otherButtons[0], new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int item)
						{
							if ( DialogExtension.context != null )
							{
								DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":1" );
								DialogExtension.context.removeDialogReference( id );
							}
						}
					});
				}
	
				if (otherButtons.length > 1) 
				{
					builder.setNeutralButton( otherButtons[1], new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int item)
						{
							if ( DialogExtension.context != null )
							{
								DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":2" );
								DialogExtension.context.removeDialogReference( id );
							}	
						}
					});
				}
			}
			
			DialogReference ref = new DialogReference();
			ref.id = id;
			ref.dialog = builder.create();
			
			// Added before show() so a dismissDialog call arriving right after finds the
			// reference.
			DialogExtension.context.dialogs.add( ref );
			
			ref.dialog.show();
			// Always returns null; the caller learns the result only from the events.
			return null;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
}//class
