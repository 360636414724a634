package com.elsarix.extension.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.functions.DialogShowProgressDialogFunction;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays the app runtime for the tests and the example: loads the extension, hands its context an
 * Activity that Robolectric builds, calls functions by the names the context registers and keeps
 * the status events as "CODE LEVEL".
 */
public class DialogHost
{
	public final DialogExtension				extension	= new DialogExtension();
	public final FREContext						context;
	public final Activity						activity;
	public final Map<String, FREFunction>		functions;
	public final List<String>					events		= new ArrayList<String>();

	public DialogHost()
	{
		// The progress dialog is kept in static fields that would outlive a test in the same JVM.
		DialogShowProgressDialogFunction.myProgressDialog = null;
		DialogShowProgressDialogFunction.id = -1;
		extension.initialize();
		context = extension.createContext( "" );
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		context.setActivity( activity );
		context.setStatusListener( (code, level) -> events.add( code + " " + level ) );
		functions = context.getFunctions();
	}

	/**
	 * Calls a function with each argument (Integer, Double, Boolean or String) as an FREObject, then
	 * lets the main looper run.
	 */
	public FREObject call( String name, Object... args ) throws Exception
	{
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; ++i)
		{
			Object arg = args[i];
			if (arg instanceof Integer)
				objects[i] = FREObject.newObject( (Integer) arg );
			else if (arg instanceof Double)
				objects[i] = FREObject.newObject( (Double) arg );
			else if (arg instanceof Boolean)
				objects[i] = FREObject.newObject( (Boolean) arg );
			else
				objects[i] = FREObject.newObject( (String) arg );
		}
		FREObject result = functions.get( name ).call( context, objects );
		idle();
		return result;
	}

	public void idle()
	{
		shadowOf( Looper.getMainLooper() ).idle();
	}

	/**
	 * The dialog on top: the last shown that is still showing, or null.
	 */
	public Dialog topDialog()
	{
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; --i)
		{
			Dialog dialog = shown.get( i );
			if (dialog.isShowing())
				return dialog;
		}
		return null;
	}

	/**
	 * The texts that the dialog on top shows, top to bottom: title, message, list rows, progress and
	 * button labels.
	 */
	public List<String> screen()
	{
		List<String> texts = new ArrayList<String>();
		for (TextView view : shownTexts())
			texts.add( view.getText().toString() );
		return texts;
	}

	/**
	 * The user tapping the button or list row that reads label on the dialog on top.
	 */
	public void tap( String label )
	{
		for (TextView view : shownTexts())
		{
			if (!view.getText().toString().equals( label ))
				continue;
			if (view.isClickable())
			{
				view.performClick();
			}
			else
			{
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				int position = list.getPositionForView( view );
				list.performItemClick( view, position, list.getItemIdAtPosition( position ) );
			}
			idle();
			return;
		}
		throw new IllegalArgumentException( "Nothing on screen reads " + label );
	}

	/**
	 * The user pressing back on the dialog on top.
	 */
	public void back()
	{
		topDialog().onBackPressed();
		idle();
	}

	private List<TextView> shownTexts()
	{
		List<TextView> found = new ArrayList<TextView>();
		Dialog dialog = topDialog();
		if (dialog != null)
			collectShownTexts( dialog.getWindow().getDecorView(), found );
		return found;
	}

	private static void collectShownTexts( View view, List<TextView> found )
	{
		if (view instanceof TextView && view.isShown())
			found.add( (TextView) view );
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); ++i)
				collectShownTexts( group.getChildAt( i ), found );
		}
	}
}
