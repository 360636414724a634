package com.elsarix.extension.dialog;

import android.app.AlertDialog;

/**
 * An alert or choice dialog that is showing, under the ID its caller gave it.
 */
public class DialogReference
{
	public int					id;
	public AlertDialog			dialog;
}
