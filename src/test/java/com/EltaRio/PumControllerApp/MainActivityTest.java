/*
 * Robolectric tests for the main screen, plus helpers the other test classes share. openMain seeds
 * the shared preferences and builds MainActivity at a given password level. lastSms reads and
 * clears the last text message the SMS shadow captured, and log reads the status text.
 */
package com.EltaRio.PumControllerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.SmsManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static ActivityController<MainActivity> openMain(int level, int pumps, boolean sendSMS) {
		// Written with commit before the activity is built, so MainActivity finds both stations,
		// the pump count and the SMS switch already stored when it is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE).edit()
				.putBoolean("sendSMS", sendSMS)
				.putString("quadro_1_phoneNumber", "+390000000001").putString("station1Name", "North")
				.putString("quadro_2_phoneNumber", "+390000000002").putString("station2Name", "South")
				.putInt("_number_pumps", pumps).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("password_result_level", level);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	static String lastSms(String expectedNumber) {
		ShadowSmsManager.TextSmsParams sms = Shadows.shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		// Returns null when nothing was sent, so lastSms(null) checks that no message went out. If
		// one did go out, the destination assert fails against null.
		if (sms == null) return null;
		assertEquals(expectedNumber, sms.getDestinationAddress());
		// Clearing means each call sees only what was sent since the previous call.
		Shadows.shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		return sms.getText();
	}

	static String log(MainActivity main) {
		return ((TextView) main.findViewById(R.id.pumpStatusTextView)).getText().toString();
	}

	@Test
	public void commandsGoToTheSelectedStationAndAreLogged() {
		MainActivity main = openMain(1, 3, true).get();
		((Spinner) main.findViewById(R.id.spinnerQuadri)).setSelection(1);

		// The second station is selected, so each command below goes to its number.
		main.findViewById(R.id.StatusReq).performClick();
		assertEquals("$QV?", lastSms("+390000000002"));
		assertTrue(log(main).contains("Request Status"));
		main.findViewById(R.id.PumpMan).performClick();
		assertEquals("$C1S/2", lastSms("+390000000002"));
		// A long press on a pump's on button sets that pump to AUTO, and the log records it.
		main.findViewById(R.id.Pump2On).performLongClick();
		assertEquals("$C2S/1", lastSms("+390000000002"));
		assertTrue(log(main).contains("Pump#2 Setting AUTO"));
		main.findViewById(R.id.Pump3Stop).performClick();
		assertEquals("$C3S/0", lastSms("+390000000002"));

		// A plain click on the first pump's on button sends nothing and only logs a hint to
		// long-press.
		main.findViewById(R.id.PumpOn).performClick();
		assertNull(lastSms(null));
		assertTrue(log(main).contains("Long-Press per AUTO"));

		// With sending off, a command is still logged but never sent.
		main.setSendSMS(false);
		main.findViewById(R.id.PumpStop).performClick();
		assertNull(lastSms(null));
		assertTrue(log(main).contains("Pump#1 Stop Pump"));
	}

	@Test
	public void layoutFollowsPasswordLevelAndPumpCount() {
		// Level 3 hides the pump buttons, and of levels 1 and 2 only level 1 shows the menu
		// button.
		MainActivity level3 = openMain(3, 3, false).get();
		assertEquals(View.GONE, level3.findViewById(R.id.PumpOn).getVisibility());
		assertEquals(View.GONE, level3.findViewById(R.id.Pump2Stop).getVisibility());
		assertEquals(View.VISIBLE, openMain(1, 3, false).get().findViewById(R.id.btnMenu).getVisibility());
		assertEquals(View.GONE, openMain(2, 3, false).get().findViewById(R.id.btnMenu).getVisibility());

		MainActivity onePump = openMain(1, 1, false).get();
		assertEquals(View.VISIBLE, onePump.findViewById(R.id.PumpOn).getVisibility());
		assertEquals(View.GONE, onePump.findViewById(R.id.tableRow3).getVisibility());
		assertEquals(View.GONE, onePump.findViewById(R.id.tableRowPowerP3).getVisibility());
	}

	@Test
	public void logSurvivesARestartAndShowsInTheLogScreen() {
		ActivityController<MainActivity> first = openMain(1, 2, false);
		first.get().findViewById(R.id.StatusReq).performClick();
		first.get().setTextPumpStatus("\nALARM: test");
		// Destroying the first instance forces the second to get the log from what was stored.
		first.pause().stop().destroy();

		MainActivity main = openMain(1, 2, false).get();
		assertTrue(main.pumpLogDataText.contains("Request Status"));
		LogView logView = Robolectric.buildActivity(LogView.class).setup().get();
		TextView text = logView.findViewById(R.id.textLogView);
		Spanned shown = (Spanned) text.getText();
		// The log screen colours alarm text: the five characters of ALARM carry a red foreground
		// span.
		int alarm = shown.toString().indexOf("ALARM");
		ForegroundColorSpan[] red = shown.getSpans(alarm, alarm + 5, ForegroundColorSpan.class);
		assertEquals(Color.RED, red[0].getForegroundColor());

		// Clearing resets both the log screen and the main activity's log text to a single space.
		logView.findViewById(R.id.button_clear_log).performClick();
		assertEquals(" ", text.getText().toString());
		assertEquals(" ", main.pumpLogDataText);
	}
}
