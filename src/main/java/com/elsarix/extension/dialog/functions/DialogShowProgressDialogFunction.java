/*
 * Shows at most one progress dialog at a time and keeps it and its id in static fields that the
 * update and dismiss functions read and clear. It takes id, style, title and message, plus an
 * optional cancelable flag and theme name. It returns true when it shows a dialog and false when
 * one is already open. The styles "determinate", "horizontal" and "annular" give a horizontal bar,
 * and any other style gives a spinner.
 */
package com.elsarix.extension.dialog.functions;

import android.app.ProgressDialog;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogExtension;
import com.elsarix.extension.dialog.listeners.ProgressDialogListener;

public class DialogShowProgressDialogFunction implements FREFunction
{
	public static String TAG = DialogExtension.ID + "::" + DialogShowProgressDialogFunction.class.getSimpleName();
	
	/**
	 * Null means no progress dialog is open; the show, update and dismiss functions all test this
	 * field.
	 */
	public static ProgressDialog myProgressDialog			= null;
	/**
	 * Holds -1 whenever no progress dialog is open.
	 */
	public static int id									= -1;
	
	/**
	 * Theme names the caller may pass; getThemeId maps each to a ProgressDialog theme constant.
	 */
	public static String THEME_DEVICE_DEFAULT_DARK			= "default:dark";
	public static String THEME_DEVICE_DEFAULT_LIGHT			= "default:light";
	public static String THEME_DARK							= "dark";
	public static String THEME_LIGHT						= "light";
	public static String THEME_TRADITIONAL					= "traditional";

	
	
	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs)
	{
		FREObject result = null;
		try
		{
			if (myProgressDialog == null)
			{
				// Stored before the remaining arguments are read; if a later step throws, the
				// catch block resets it.
				id = passedArgs[0].getAsInt();
				final String style = passedArgs[1].getAsString();
				final String title = passedArgs[2].getAsString();
				final String message = passedArgs[3].getAsString();
				// With only four arguments the dialog is cancelable.
				Boolean cancelable = true;
				if ( passedArgs.length > 4 )
				{
					cancelable = passedArgs[4].getAsBool();
				}
				// Without a sixth argument the traditional theme is used.
				String theme = passedArgs.length > 5 ? passedArgs[5].getAsString() : THEME_TRADITIONAL;
				
				
				int themeId = getThemeId( theme );
				
				myProgressDialog = new ProgressDialog( context.getActivity(), themeId );
				myProgressDialog.setTitle( title );
				myProgressDialog.setMessage( message );
				myProgressDialog.setCancelable( cancelable );
		
				if (style.equals("determinate") || style.equals("horizontal") || style.equals("annular" ))
					myProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				else
					myProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		            
				if (cancelable)
				{
					myProgressDialog.setOnCancelListener( new ProgressDialogListener() );
				}
				
				
			    myProgressDialog.show();
				
				result = FREObject.newObject( true );
			}
			else
			{
				result = FREObject.newObject( false );
			}
		}
		catch (Exception e)
		{
			// result stays null on failure, not false.
			Log.d( TAG, e.toString() );
			// A dialog that failed to show is dropped, so later shows and updates do not take it as open.
			if ( myProgressDialog == null || !myProgressDialog.isShowing() )
			{
				myProgressDialog = null;
				id = -1;
			}
		}
		
		return result;
	}



	/**
	 * Matching is exact and case-sensitive, so "Dark" or any unknown name falls back to
	 * THEME_TRADITIONAL, the same as "traditional".
	 */
	private int getThemeId( String theme ) 
	{
		if ( theme.equals( THEME_DEVICE_DEFAULT_DARK ) ) 
		{
			return ProgressDialog.THEME_DEVICE_DEFAULT_DARK;
		}
			
		if (theme.equals( THEME_DEVICE_DEFAULT_LIGHT ) ) 
		{
			return ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT;
		}
			
		if ( theme.equals( THEME_DARK ) ) 
		{
			return ProgressDialog.THEME_HOLO_DARK;
		}
			
		if (theme.equals( THEME_LIGHT ) ) 
		{
			return ProgressDialog.THEME_HOLO_LIGHT;
		}
			
		if ( theme.equals( THEME_TRADITIONAL ) ) 
		{
			return ProgressDialog.THEME_TRADITIONAL;
		}
		
		return ProgressDialog.THEME_TRADITIONAL;
	}
	
	
}//class
