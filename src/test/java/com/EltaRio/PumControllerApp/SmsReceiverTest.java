/*
 * Checks that SMS broadcasts received by ServiceCommunicator show up on MainActivity's views and
 * log, in notifications, in the station list and in shared preferences. Each test opens the main
 * screen through openMainWithService, which also builds the service the screen asked to start. It
 * then feeds a hand-built GSM PDU through receive and checks the screen, the posted notification
 * or the intent that reopens the app. The service controller is kept in a field so stopService can
 * destroy it after each test, whether or not the activity is still alive.
 */
package com.EltaRio.PumControllerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Spinner;
import android.widget.TextView;

import com.EltaRio.PumpControllerApp.R;
import com.android.internal.telephony.GsmAlphabet;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** SMS from a controller, delivered as an SMS_RECEIVED broadcast while ServiceCommunicator runs. */
@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

	/**
	 * Robolectric application used for the broadcasts, the started-service lookup and the
	 * notification manager shadow.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Null until openMainWithService runs, which is why stopService checks it before destroying.
	 */
	private ServiceController<ServiceCommunicator> service;

	/** Opens the main screen and runs the service that it starts. */
	private ActivityController<MainActivity> openMainWithService() {
		ActivityController<MainActivity> main = MainActivityTest.openMain(1, 3, false);
		// The activity only asks to start the service and Robolectric does not run it, so the
		// recorded intent is taken here and passed to buildService.
		Intent started = Shadows.shadowOf(app).getNextStartedService();
		// Fails early if the next started service is not ServiceCommunicator.
		assertEquals(ServiceCommunicator.class.getName(), started.getComponent().getClassName());
		// Only create() is called, so the service's onCreate runs but onStartCommand is not called
		// with this intent.
		service = Robolectric.buildService(ServiceCommunicator.class, started).create();
		return main;
	}

	@After
	public void stopService() {
		// Runs the service's onDestroy after every test, and is skipped when a test never got as
		// far as building the service.
		if (service != null) service.destroy();
	}

	/** A GSM SMS-DELIVER PDU from an international number. */
	static byte[] pdu(String from, String text) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The sender must start with '+', since that character is cut off and the 0x91 type byte
		// below marks the number as international.
		String digits = from.substring(1);
		out.write(0x00); // no SMSC
		out.write(0x04); // SMS-DELIVER
		// The address length counts digits, not bytes, so an odd count reports the unpadded
		// length.
		out.write(digits.length());
		out.write(0x91);
		// An odd digit count gets an F filler nibble so the digits fill whole bytes.
		String padded = digits.length() % 2 == 0 ? digits : digits + "F";
		for (int i = 0; i < padded.length(); i += 2) {
			// Each byte holds two digits with the first in the low nibble: "39" is written as
			// 0x93, and a final "1F" as 0xF1.
			out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
		}
		out.write(0x00); // PID
		out.write(0x00); // DCS: GSM 7 bit
		// Fixed timestamp bytes that the assertions never read.
		byte[] timestamp = {0x62, 0x21, 0x61, 0x21, 0x43, 0x00, 0x00};
		out.write(timestamp, 0, timestamp.length);
		// Packs the text into GSM 7-bit septets; the packed array begins with the septet count
		// that serves as the user-data length.
		byte[] body = GsmAlphabet.stringToGsm7BitPacked(text);
		out.write(body, 0, body.length);
		return out.toByteArray();
	}

	private void receive(String from, String text) throws Exception {
		// Delivers a single PDU in the "pdus" extra, so each test message must fit in one SMS.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
				.putExtra("pdus", new Object[] {pdu(from, text)}));
		// Broadcast receivers run on the main looper, so idling it delivers the SMS and lets the
		// resulting UI updates finish before the asserts.
		ShadowLooper.idleMainLooper();
	}

	private int notifications() {
		// Counts the notifications currently posted, read through the shadow notification manager.
		return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	private Notification lastNotification() {
		List<Notification> all = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		// Needs at least one notification; on an empty list get(-1) throws.
		return all.get(all.size() - 1);
	}

	/** The intent that a tap on the notification sends. */
	private static Intent tap(Notification notification) {
		// Reads the intent stored in the PendingIntent instead of sending it, so a test can hand
		// it to an activity it builds itself.
		return Shadows.shadowOf(notification.contentIntent).getSavedIntent();
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void statusReplyFillsTheMainScreen() throws Exception {
		// The sender +390000000001 is handled as station 1 in these tests, while +390000000009 is
		// not among the stations.
		MainActivity main = openMainWithService().get();
		receive("+390000000001", "$QVR/2/1/0/1/1/0/400/50/1-2-3/G1100/12/0.85/10.5/120/33/02/0.80/9.5/100/20");

		assertEquals("DARK", text(main, R.id.textViewProgram));
		assertEquals("Empty", text(main, R.id.textViewLogicEmptyFill));
		assertEquals("400", text(main, R.id.textViewVRP1));
		assertEquals("1/2/3", text(main, R.id.textViewLv));
		assertEquals("ON ", text(main, R.id.textViewPump1Status));
		assertEquals("MAN", text(main, R.id.textViewPump1Mode));
		assertEquals("10.5", text(main, R.id.textViewIP1));
		assertEquals("6183.4", text(main, R.id.textViewPowerP1));
		assertEquals("OFF", text(main, R.id.textViewPump2Status));
		assertEquals(2, main.getNumberofPumps());
	}

	@Test
	public void alarmWithTheAppOpenIsLoggedInRedAndNotified() throws Exception {
		MainActivity main = openMainWithService().get();
		receive("+390000000009", "$AQR/43");

		// The log text is read as Spanned so the colour of the ALARM word can be checked, not just
		// its wording.
		Spanned log = (Spanned) ((TextView) main.findViewById(R.id.pumpStatusTextView)).getText();
		assertTrue(log.toString().contains("ALARM: Max Continuous Working Pump 1,P2"));
		int alarm = log.toString().indexOf("ALARM");
		// Takes the spans that cover the five characters of "ALARM" and checks the first
		// foreground colour span.
		assertEquals(Color.RED, log.getSpans(alarm, alarm + 5, ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(1, notifications());
		// an unknown sender becomes station 2
		assertEquals("+390000000009", main.phoneNumbers[1]);
		assertEquals("Unknown", ((Spinner) main.findViewById(R.id.spinnerQuadri)).getItemAtPosition(1));
		assertEquals("Unknown", main.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE)
				.getString("station2Name", null));
	}

	@Test
	public void alarmWithTheAppClosedNotifiesAndOpensTheMainScreen() throws Exception {
		// The main screen is fully destroyed before the SMS arrives, so the service handles the
		// alarm with the app closed; clearing started activities leaves only what the service
		// starts.
		openMainWithService().pause().stop().destroy();
		Shadows.shadowOf(app).clearNextStartedActivities();
		receive("+390000000001", "$AQR/43");

		assertEquals(1, notifications());
		Notification notification = lastNotification();
		assertEquals("AppClose: Max Continuous Working Pump 1,P2",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The service itself starts MainActivity and passes the raw SMS text, plus a trailing
		// newline, in the alarm_msg extra.
		Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("$AQR/43\n", opened.getStringExtra("alarm_msg"));

		// the reopened main screen logs the alarm from station 1 and keeps station 2
		ActivityController<MainActivity> reopened = Robolectric.buildActivity(MainActivity.class, opened).setup();
		MainActivity main = reopened.get();
		assertTrue(text(main, R.id.pumpStatusTextView).contains("ALARM: Max Continuous Working Pump 1,P2"));
		SharedPreferences prefs = main.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		assertEquals("South", prefs.getString("station2Name", null));
		assertEquals("+390000000002", prefs.getString("quadro_2_phoneNumber", null));

		// a tap on the notification, with the main screen closed again, logs the alarm
		reopened.pause().stop().destroy();
		MainActivity tapped = Robolectric.buildActivity(MainActivity.class, tap(notification)).setup().get();
		assertTrue(text(tapped, R.id.pumpStatusTextView).contains("ALARM: AppClose: Max Continuous Working Pump 1,P2"));
	}

	@Test
	public void tapOnAnAlarmBringsBackTheStoppedMainScreenWithIt() throws Exception {
		ActivityController<MainActivity> main = openMainWithService();
		// Stopped but not destroyed, so the tap arrives through newIntent and restart rather than
		// through a new onCreate.
		main.pause().stop();
		receive("+390000000001", "$AQR/43");
		main.newIntent(tap(lastNotification())).restart().resume();

		// With the screen brought back, the logged line names the station before the alarm text,
		// unlike the closed-app case.
		assertTrue(text(main.get(), R.id.pumpStatusTextView).contains("ALARM: North: ALARM: Max Continuous Working Pump 1,P2"));
		// The tap's intent must not change the password level of the screen it brings back.
		assertEquals(1, main.get()._password_result_level);
	}

	@Test
	public void stationStoredWithoutItsCountryCodeIsKnown() throws Exception {
		MainActivity main = openMainWithService().get();
		// Station 1 is stored without its country code, yet the sender with the code must still
		// match it, so station 2 is not replaced by an Unknown entry.
		main.phoneNumbers[0] = "3330000001";
		receive("+393330000001", "$AQR/43");

		assertTrue(text(main, R.id.pumpStatusTextView).contains("Quadro North (+393330000001)"));
		assertEquals("+390000000002", main.phoneNumbers[1]);
		assertEquals("South", main.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE)
				.getString("station2Name", null));
	}

	@Test
	public void fieldsThatAreNoNumbersAreSkipped() throws Exception {
		MainActivity main = openMainWithService().get();
		// A non-numeric alarm code is dropped, so nothing is logged as ALARM.
		receive("+390000000001", "$AQR/4x");
		// The second field "x" cannot be parsed, so the program view keeps its "---" placeholder
		// while the later fields still fill in.
		receive("+390000000001", "$QVR/2/x/0/1/1/0/400/50/1-2-3/G1100/12/0.85/10.5/120/33/1/0.80/9.5/100/20");

		assertEquals("---", text(main, R.id.textViewProgram));
		assertEquals("400", text(main, R.id.textViewVRP1));
		assertEquals("9.5", text(main, R.id.textViewIP2));
		assertFalse(text(main, R.id.pumpStatusTextView).contains("ALARM"));
	}

	@Test
	public void unknownAlarmCodeIsLoggedAsUnknown() throws Exception {
		MainActivity main = openMainWithService().get();
		// An alarm code with no known text is logged as "Unknown" followed by the number.
		receive("+390000000001", "$AQR/300");

		assertTrue(text(main, R.id.pumpStatusTextView).contains("ALARM: Unknown: 300"));
	}
}
