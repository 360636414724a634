/*
 * Registers the ten native functions the AIR runtime can call by name and keeps the list of open
 * alert and multiple-choice dialogs, keyed by an integer id. The show functions add to this list,
 * and the dismiss function and each button or cancel listener remove from it. Lookup and removal
 * both scan the list from the start and act on the first entry whose id matches. If two dialogs
 * share an id, the later one can't be reached until the earlier one is removed. The progress
 * dialog is not kept here.
 */
package com.elsarix.extension.dialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.dialog.functions.DialogDismissDialogFunction;
import com.elsarix.extension.dialog.functions.DialogDismissProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogImplementationFunction;
import com.elsarix.extension.dialog.functions.DialogIsSupportedFunction;
import com.elsarix.extension.dialog.functions.DialogShowAlertDialogFunction;
import com.elsarix.extension.dialog.functions.DialogShowMultipleChoiceDialog;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogToastFunction;
import com.elsarix.extension.dialog.functions.DialogUpdateProgressDialogFunction;
import com.elsarix.extension.dialog.functions.DialogVersionFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogContext extends FREContext
{
	public static String			VERSION			= "1.5";
	public static String			IMPLEMENTATION	= "Android";
	
	/**
	 * Read and changed by the function classes through the static DialogExtension.context, not
	 * through the context argument they receive.
	 */
	public ArrayList<DialogReference>		dialogs = new ArrayList<DialogReference>();
	
	@Override
	public void dispose() 
	{
		// Only drops the references; any dialog still on screen is not dismissed here.
		dialogs.clear();
	}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// A new map and new function objects are built on each call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
				
		functionMap.put( "isSupported", 				new DialogIsSupportedFunction() );
		functionMap.put( "version",						new DialogVersionFunction() );
		functionMap.put( "implementation",				new DialogImplementationFunction() );
		functionMap.put( "showAlertDialog", 			new DialogShowAlertDialogFunction() );
		functionMap.put( "showMultipleChoiceDialog", 	new DialogShowMultipleChoiceDialog() );
		functionMap.put( "dismissDialog", 				new DialogDismissDialogFunction() );
		
		functionMap.put( "showProgressDialog", 			new DialogShowProgressDialogFunction() );
		functionMap.put( "updateProgressDialog", 		new DialogUpdateProgressDialogFunction() );
		functionMap.put( "dismissProgressDialog", 		new DialogDismissProgressDialogFunction() );
		
		functionMap.put( "toast", 						new DialogToastFunction() );
		
		return functionMap;
	}
	
	
	
	/**
	 * Retrieves a DialogReference for a given ID
	 * @param id
	 * @return Reference to dialog, or null if one not found
	 */
	public DialogReference getDialogReference( int id )
	{
		// Linear scan, so the cost grows with the number of open dialogs; the first match wins.
		for (int i = 0; i < dialogs.size(); ++i) 
		{
			DialogReference dialog = dialogs.get(i);
			if (dialog.id == id)
			{
				return dialog;
			}
		}
		return null;
	}
	
	
	
	/**
	 * Removes a dialog
	 * @param id
	 * @return Whether the reference was found and removed
	 */
	public Boolean removeDialogReference( int id )
	{
		for (int i = 0; i < dialogs.size(); ++i) 
		{
			DialogReference dialog = dialogs.get(i);
			if (dialog.id == id)
			{
				// Removing by index and returning at once means the shifted elements are never
				// skipped; only one entry is removed per call.
				dialogs.remove(i);
				return true;
			}
		}
		return false;
	}
	
}
