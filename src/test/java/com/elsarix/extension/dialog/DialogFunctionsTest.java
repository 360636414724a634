/*
 * Runs each extension job end to end through its own DialogHost, much as a user would. Each dialog
 * test shows something, reads the top dialog's texts in layout order, then taps or presses back.
 * It then compares the exact ordered list of "CODE LEVEL" events, whose level ends in the chosen
 * button index or -1.
 */
package com.elsarix.extension.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import com.elsarix.extension.dialog.events.DialogEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * One test a job: each calls the function that the context registers under the job's name, as the
 * app runtime does, and checks what the user sees and the status events.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogFunctionsTest
{
	/**
	 * JUnit builds a new instance for each test, so every test gets its own host, activity and
	 * empty event list.
	 */
	private final DialogHost host = new DialogHost();

	@Test
	public void isSupported() throws Exception
	{
		assertTrue( host.call( "isSupported" ).getAsBool() );
	}

	@Test
	public void version() throws Exception
	{
		assertEquals( "1.5", host.call( "version" ).getAsString() );
	}

	@Test
	public void implementation() throws Exception
	{
		assertEquals( "Android", host.call( "implementation" ).getAsString() );
	}

	@Test
	public void showAlertDialog() throws Exception
	{
		host.call( "showAlertDialog", 7, "Delete", "Delete the file?", "No", "Yes,Later" );
		// Texts after the message follow the dialog's button layout, not the order of the
		// arguments, which pass the cancel label alone and the other labels as a comma list.
		assertEquals( Arrays.asList( "Delete", "Delete the file?", "Later", "No", "Yes" ), host.screen() );

		host.tap( "Later" );
		// The cancel label counts as button 0 and the comma list from 1, so "Later", second in
		// "Yes,Later", reports 7:2.
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CLOSED + " 7:2" ), host.events );
		assertNull( host.topDialog() );
	}

	@Test
	public void showMultipleChoiceDialog() throws Exception
	{
		host.call( "showMultipleChoiceDialog", 3, "Colour", "", "Red,Green,Blue" );
		// The empty message adds no text, so the list rows follow the title directly.
		assertEquals( Arrays.asList( "Colour", "Red", "Green", "Blue" ), host.screen() );

		host.tap( "Green" );
		// A row reports its zero-based position, so "Green" gives 3:1.
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CLOSED + " 3:1" ), host.events );
		assertNull( host.topDialog() );
	}

	@Test
	public void dismissDialog() throws Exception
	{
		host.call( "showAlertDialog", 7, "Delete", "Delete the file?", "No", "Yes" );

		assertTrue( host.call( "dismissDialog", 7 ).getAsBool() );
		assertNull( host.topDialog() );
		// Dismissing by ID reports CANCELLED before CLOSED, both with button -1, the same pair the
		// back key gives.
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CANCELLED + " 7:-1", DialogEvents.DIALOG_CLOSED + " 7:-1" ), host.events );
	}

	@Test
	public void progressDialog() throws Exception
	{
		assertTrue( host.call( "showProgressDialog", 5, "horizontal", "Saving", "Please wait", true, "dark" ).getAsBool() );
		ProgressDialog dialog = (ProgressDialog) host.topDialog();
		assertEquals( Arrays.asList( "Saving", "Please wait", "0%", "0/100" ), host.screen() );

		assertTrue( host.call( "updateProgressDialog", 5, 0.456 ).getAsBool() );
		// 0.456 gives 45, so the fraction is scaled by 100 and cut down to a whole number (45.6
		// becomes 45), not rounded.
		assertEquals( 45, dialog.getProgress() );
		assertEquals( Arrays.asList( "Saving", "Please wait", "45%", "45/100" ), host.screen() );

		assertTrue( host.call( "dismissProgressDialog" ).getAsBool() );
		assertFalse( dialog.isShowing() );
		// A dismiss sends only CLOSED, unlike a cancel, which sends CANCELLED first.
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CLOSED + " 5:-1" ), host.events );
	}

	@Test
	public void backCancelsProgressDialog() throws Exception
	{
		host.call( "showProgressDialog", 5, "", "Saving", "Please wait", true, "dark" );

		host.back();
		assertNull( host.topDialog() );
		assertEquals( Arrays.asList( DialogEvents.DIALOG_CANCELLED + " 5:-1", DialogEvents.DIALOG_CLOSED + " 5:-1" ), host.events );
		// Back cleared the stored progress dialog, so this second show is accepted instead of
		// being refused as one too many.
		assertTrue( host.call( "showProgressDialog", 6, "", "Saving", "Please wait", true, "dark" ).getAsBool() );
	}

	@Test
	public void toast() throws Exception
	{
		host.call( "toast", "Saved", 1 );
		assertEquals( 1, ShadowToast.shownToastCount() );
		assertEquals( "Saved", ShadowToast.getTextOfLatestToast() );
	}
}
