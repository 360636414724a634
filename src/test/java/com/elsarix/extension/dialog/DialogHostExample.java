package com.elsarix.extension.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The extension's start: plays the app runtime, with Robolectric as the device, on the steps in the
 * file that -Dcalls names, one a line: "NAME|arg|...", "tap|LABEL" or "back". Its name keeps it out
 * of the test run; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogHostExample
{
	@Test
	public void run() throws Exception
	{
		DialogHost host = new DialogHost();
		for (String line : Files.readAllLines( Paths.get( System.getProperty( "calls" ) ) ))
		{
			if (line.isEmpty())
				continue;
			String[] fields = line.split( "\\|", -1 );
			int toasts = ShadowToast.shownToastCount();
			if (fields[0].equals( "tap" ))
			{
				host.tap( fields[1] );
			}
			else if (fields[0].equals( "back" ))
			{
				host.back();
			}
			else
			{
				Object[] args = new Object[fields.length - 1];
				for (int i = 1; i < fields.length; ++i)
					args[i - 1] = toArg( fields[i] );
				System.out.println( fields[0] + " -> " + host.call( fields[0], args ) );
			}
			for (String event : host.events)
				System.out.println( "event " + event );
			host.events.clear();
			String screen = host.topDialog() == null ? "screen: no dialog" : "screen: " + host.screen();
			if (ShadowToast.shownToastCount() > toasts)
				screen += ", toast: " + ShadowToast.getTextOfLatestToast();
			System.out.println( screen );
		}
		host.context.dispose();
		host.extension.dispose();
	}

	private static Object toArg( String field )
	{
		if (field.matches( "-?\\d+" ))
			return Integer.parseInt( field );
		if (field.matches( "-?\\d*\\.\\d+" ))
			return Double.parseDouble( field );
		if (field.equals( "true" ) || field.equals( "false" ))
			return Boolean.parseBoolean( field );
		return field;
	}
}
