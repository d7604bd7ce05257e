/*
 * Robolectric tests for the admin setup screen and the station list. The setup tests open the
 * screen from the main screen's button, as the app does, and drive its fields and buttons. They
 * then check the shared preferences, the main screen after it comes back, or the views themselves.
 * The contact pick runs against a small contacts provider that the test registers.
 */
package com.EltaRio.PumControllerApp;

import static com.EltaRio.PumControllerApp.MenuSettingsTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdminSetupTest {

	/** Stands in for the phone's contacts provider: one contact, Ada, with one number. */
	public static class PhoneContacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * Answers two kinds of query. The phone-number URI gets a number only when the first
		 * selection argument is 7, the id of the single contact. Any other URI gets that one
		 * contact row, flagged as having a phone.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
				MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
				// args[0] carries the contact id being looked up, so any id other than 7 yields an
				// empty cursor.
				if ("7".equals(args[0])) phones.addRow(new Object[] {"+390000000077"});
				return phones;
			}
			MatrixCursor contact = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
			contact.addRow(new Object[] {"7", "Ada", "1"});
			return contact;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Clicks the main screen's admin button and builds AdminSetup from the very intent that click
	 * started. setup() then takes the screen through create, start and resume.
	 */
	private static AdminSetup openSetup(MainActivity main) {
		main.findViewById(R.id.buttonAdminSetup).performClick();
		Intent setup = Shadows.shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(AdminSetup.class, setup).setup().get();
	}

	@Test
	public void saveStoresTheStationsAndUpdatesTheMainScreen() {
		ActivityController<MainActivity> mainController = MainActivityTest.openMain(1, 2, true);
		MainActivity main = mainController.get();
		// Main is paused and stopped, as it would be behind the setup screen. The restart later in
		// the test then runs the path that has to read the saved settings again.
		mainController.pause().stop();
		AdminSetup setup = openSetup(main);
		type(setup, R.id.quadro1Name, "Lake");
		type(setup, R.id.quadro1Phone, "+390000000011");
		// An empty name is stored as the default station2Name, and the spinner later shows that
		// default.
		type(setup, R.id.quadro2Name, "");
		type(setup, R.id.quadro2Phone, "+390000000022");
		setup.findViewById(R.id.sendSMS_no).performClick();
		setup.findViewById(R.id.pumps_3).performClick();
		setup.findViewById(R.id.button_save_setup).performClick();

		SharedPreferences prefs = main.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		assertEquals("+390000000011", prefs.getString("quadro_1_phoneNumber", null));
		assertEquals("station2Name", prefs.getString("station2Name", null));
		assertEquals(false, prefs.getBoolean("sendSMS", true));
		assertEquals(3, prefs.getInt("_number_pumps", 0));
		assertEquals(true, setup.isFinishing());

		// Restart, start and resume bring the main screen back. The spinner, the phone numbers,
		// the SMS switch and the third pump's row must all show what was just saved.
		mainController.restart().start().resume();
		Spinner stations = main.findViewById(R.id.spinnerQuadri);
		assertEquals("Lake", stations.getItemAtPosition(0));
		assertEquals("station2Name", stations.getItemAtPosition(1));
		assertEquals("+390000000022", main.phoneNumbers[1]);
		assertEquals(false, main.getSendSMS());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tableRow33).getVisibility());
	}

	@Test
	public void editsSurviveARotationBeforeSave() {
		MainActivity main = MainActivityTest.openMain(1, 2, false).get();
		main.findViewById(R.id.buttonAdminSetup).performClick();
		ActivityController<AdminSetup> setup =
				Robolectric.buildActivity(AdminSetup.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
		type(setup.get(), R.id.quadro1Name, "Lake");
		type(setup.get(), R.id.quadro1Phone, "+390000000011");
		// recreate destroys and rebuilds the activity as a rotation would. The typed name and
		// phone must reappear in the new instance without any save.
		setup.recreate();

		assertEquals("Lake", ((EditText) setup.get().findViewById(R.id.quadro1Name)).getText().toString());
		assertEquals("+390000000011", ((EditText) setup.get().findViewById(R.id.quadro1Phone)).getText().toString());
	}

	@Test
	public void onlyThePasswordOfTheCurrentLevelShows() {
		// At level 2 only the level-2 password field shows, and the use-password checkbox is
		// hidden as well.
		AdminSetup setup = openSetup(MainActivityTest.openMain(2, 2, false).get());
		assertEquals(View.GONE, setup.findViewById(R.id.passwdLevel1).getVisibility());
		assertEquals(View.VISIBLE, setup.findViewById(R.id.passwdLevel2).getVisibility());
		assertEquals(View.GONE, setup.findViewById(R.id.passwdLevel3).getVisibility());
		assertEquals(View.GONE, setup.findViewById(R.id.usePasswordCheckBox).getVisibility());
	}

	@Test
	public void pickedContactFillsStationOne() {
		// Registering under the contacts authority sends the screen's contact queries to
		// PhoneContacts.
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
		AdminSetup setup = openSetup(MainActivityTest.openMain(1, 2, false).get());
		setup.findViewById(R.id.button_search).performClick();
		// The search button must start a pick for a result. Its intent is passed back below as the
		// request being answered.
		Intent pick = Shadows.shadowOf(setup).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// The returned URI ends in 7, so the screen's lookups find the contact's name and, through
		// the phone query, its number.
		Shadows.shadowOf(setup).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("Ada", ((EditText) setup.findViewById(R.id.quadro1Name)).getText().toString());
		assertEquals("+390000000077", ((EditText) setup.findViewById(R.id.quadro1Phone)).getText().toString());
	}

	@Test
	public void stationListAddsAStationOrCancels() {
		AdminDynamicSetup list = Robolectric.buildActivity(AdminDynamicSetup.class).setup().get();
		// The list starts with two rows, and adding then cancelling must leave it at two.
		list.findViewById(R.id.button_add).performClick();
		list.findViewById(R.id.button_cancel_add).performClick();
		assertEquals(2, ((ListView) list.findViewById(R.id.listView_items)).getAdapter().getCount());

		list.findViewById(R.id.button_add).performClick();
		type(list, R.id.quadroName, "Well");
		type(list, R.id.quadroPhone, "+390000000033");
		// Saving appends the new station at position 2. The view inflated there must show the
		// typed name and number.
		list.findViewById(R.id.button_save_add).performClick();
		ListView rows = list.findViewById(R.id.listView_items);
		assertEquals(3, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(2, null, rows);
		assertEquals("Well", ((TextView) row.findViewById(R.id.quadro_name)).getText().toString());
		assertEquals("+390000000033", ((TextView) row.findViewById(R.id.quadro_number)).getText().toString());
	}
}
