/*
 * Shows a list dialog whose rows come from the comma-separated fourth argument and stores it under
 * its id, the same way the alert dialog is stored. It reports the tapped row through a
 * DIALOG_CLOSED event. It reads arguments 0, 1 and 3 only.
 */
package com.elsarix.extension.dialog.functions;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.DialogReference;
import com.elsarix.extension.dialog.events.DialogEvents;

public class DialogShowMultipleChoiceDialog implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogShowMultipleChoiceDialog.class.getSimpleName();
	

	@Override
	public FREObject call( FREContext context, FREObject[] passedArgs )
	{
		try 
		{
			final AlertDialog.Builder builder = new AlertDialog.Builder(context.getActivity());
			
			final int id = passedArgs[0].getAsInt();
			final String title = passedArgs[1].getAsString();
			final String items = passedArgs[3].getAsString();
			
			// "Red,Green,Blue" gives three rows at indexes 0 to 2; tapping Green sends "id:1".
			final String[] all = items.split(",");
		
			//Add Title and text
			if (title.length() > 0)
			{
				builder.setTitle(title);
			}
	
			//Add buttons
			builder.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface dialog)
				{
					if ( DialogExtension.context != null )
					{
						// Same cancel sequence as the alert dialog: cancelled then closed, both
						// with index -1, then the reference is dropped.
						DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CANCELLED, Integer.toString( id ) + ":-1" );
						DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":-1" );
						DialogExtension.context.removeDialogReference( id );
					}	
				}
			});
	
			//Add the list of items to the dialog.
			builder.setItems(all, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int item)
				{
					if ( DialogExtension.context != null )
					{
						DialogExtension.context.dispatchStatusEventAsync( DialogEvents.DIALOG_CLOSED, Integer.toString( id ) + ":" + Integer.toString( item ) );
						DialogExtension.context.removeDialogReference( id );
					}
				}
			});
				
			DialogReference ref = new DialogReference();
			ref.id = id;
			ref.dialog = builder.create();
			
			// Stored before show() so dismissDialog can reach it at once.
			DialogExtension.context.dialogs.add( ref );
				
			ref.dialog.show();
		} 
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (FRETypeMismatchException e) 
		{
			e.printStackTrace();
		} 
		catch (FREInvalidObjectException e)
		{
			e.printStackTrace();
		}
		catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}
		
		// Returns null in every case; unchecked exceptions other than IllegalStateException, such
		// as a missing argument index, are not caught and leave call.
		return null;
	}
	

}//class
