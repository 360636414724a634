/*
 * Checks the edge cases of the dialog jobs through a DialogHost per test. Where the effect is
 * internal, it also checks through DialogExtension.context: its dialogs list and its get and
 * remove calls by ID. The cases cover empty labels, extra buttons that get dropped, cancel and
 * pick paths that must drop a reference, and dismissing unknown IDs. They also cover the rule of
 * one progress dialog at a time, toast durations, a repeated ID, and what reaches the host after
 * both context and extension are disposed.
 */
package com.elsarix.extension.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.elsarix.extension.dialog.events.DialogEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The rules, branches and error paths that the dialog jobs rest on, one case a branch.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest
{
	private final DialogHost host = new DialogHost();

	/**
	 * The pair that every cancel sends, CANCELLED then CLOSED, each with button -1, for the given
	 * ID.
	 */
	private List<String> cancelledAndClosed( int id )
	{
		return Arrays.asList( DialogEvents.DIALOG_CANCELLED + " " + id + ":-1", DialogEvents.DIALOG_CLOSED + " " + id + ":-1" );
	}

	@Test
	public void alertLabelsAndButtons() throws Exception
	{
		// No title, message or cancel button; only the first two other labels.
		host.call( "showAlertDialog", 1, "", "", "", "OK,Later,More" );
		assertEquals( Arrays.asList( "Later", "OK" ), host.screen() );
		// "OK" is first in the comma list, so it reports index 1 even though no cancel button is
		// shown.
		host.tap( "OK" );

		// A lone comma gives only empty labels, which add no buttons, so "No" is the only button
		// left.
		host.call( "showAlertDialog", 2, "Title", "Message", "No", "," );
		assertEquals( Arrays.asList( "Title", "Message", "No" ), host.screen() );
		host.tap( "No" );
		// Events keep their order, the first dialog's before the second's.
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CLOSED + " 1:1", DialogEvents.DIALOG_CLOSED + " 2:0" ), host.events );
		// Each tap closed its dialog and removed its reference, so nothing is left in the list.
		assertTrue( DialogExtension.context.dialogs.isEmpty() );
	}

	@Test
	public void backCancelsAlertAndChoice() throws Exception
	{
		host.call( "showAlertDialog", 4, "Title", "Message", "No", "Yes" );
		host.back();
		assertEquals( cancelledAndClosed( 4 ), host.events );
		// Once a cancel has run, lookup by the ID returns null.
		assertNull( DialogExtension.context.getDialogReference( 4 ) );

		host.events.clear();
		host.call( "showMultipleChoiceDialog", 5, "Colour", "", "Red,Green" );
		host.back();
		assertEquals( cancelledAndClosed( 5 ), host.events );
		assertNull( DialogExtension.context.getDialogReference( 5 ) );
	}

	@Test
	public void choicePickDropsReference() throws Exception
	{
		host.call( "showMultipleChoiceDialog", 6, "Colour", "", "Red,Green" );
		host.tap( "Red" );
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CLOSED + " 6:0" ), host.events );
		// Picking a row drops the reference just as a button tap does.
		assertNull( DialogExtension.context.getDialogReference( 6 ) );
	}

	@Test
	public void dismissUnknownOrDismissedDialog() throws Exception
	{
		// An ID that was never shown gives false.
		assertFalse( host.call( "dismissDialog", 99 ).getAsBool() );

		host.call( "showAlertDialog", 7, "Title", "Message", "No", "Yes" );
		assertTrue( host.call( "dismissDialog", 7 ).getAsBool() );
		// The first dismiss removed the reference, so a second dismiss by the same ID finds
		// nothing and gives false.
		assertFalse( host.call( "dismissDialog", 7 ).getAsBool() );
	}

	@Test
	public void progressDialogRules() throws Exception
	{
		// With no progress dialog open, update and dismiss each give false.
		assertFalse( host.call( "updateProgressDialog", 1, 0.5 ).getAsBool() );
		assertFalse( host.call( "dismissProgressDialog" ).getAsBool() );

		// "annular" gives a bar; a second show while one is open changes nothing.
		host.call( "showProgressDialog", 1, "annular", "First", "Wait", true, "light" );
		ProgressDialog first = (ProgressDialog) host.topDialog();
		assertFalse( first.isIndeterminate() );
		// The refused show returns false and leaves the first dialog, with its title, on top.
		assertFalse( host.call( "showProgressDialog", 2, "", "Second", "Wait", true, "light" ).getAsBool() );
		assertSame( first, host.topDialog() );
		assertEquals( "First", host.screen().get( 0 ) );
		host.call( "dismissProgressDialog" );
		// Only ID 1 appears, because the refused show recorded no ID of its own.
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CLOSED + " 1:-1" ), host.events );

		// Any other style gives a spinner; one shown not cancelable stays open on back.
		host.call( "showProgressDialog", 3, "", "Third", "Wait", false, "light" );
		ProgressDialog third = (ProgressDialog) host.topDialog();
		assertTrue( third.isIndeterminate() );
		host.back();
		assertTrue( third.isShowing() );
	}

	@Test
	public void toastDuration() throws Exception
	{
		// Duration 0 maps to LENGTH_SHORT and 1 to LENGTH_LONG.
		host.call( "toast", "Short", 0 );
		assertEquals( Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration() );
		host.call( "toast", "Long", 1 );
		assertEquals( Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration() );
	}

	@Test
	public void contextReferences() throws Exception
	{
		host.call( "showAlertDialog", 9, "First", "", "", "OK" );
		// Showing the same ID twice keeps two entries; the second does not replace the first.
		host.call( "showAlertDialog", 9, "Second", "", "", "OK" );
		DialogContext context = DialogExtension.context;
		DialogReference first = context.dialogs.get( 0 );
		DialogReference second = context.dialogs.get( 1 );

		// Lookup returns the earliest entry with the ID, and the remove that follows takes out
		// only that entry and returns true.
		assertSame( first, context.getDialogReference( 9 ) );
		assertTrue( context.removeDialogReference( 9 ) );
		assertEquals( Arrays.asList( second ), context.dialogs );

		// Disposing the context empties the list, while the second dialog stays on screen.
		context.dispose();
		assertTrue( context.dialogs.isEmpty() );

		// A dialog cancelled after the extension is disposed reports nothing.
		host.extension.dispose();
		Dialog open = host.topDialog();
		// Cancelling the dialog directly still closes it, and the event list stays empty.
		open.cancel();
		host.idle();
		assertFalse( open.isShowing() );
		assertTrue( host.events.isEmpty() );
	}
}
