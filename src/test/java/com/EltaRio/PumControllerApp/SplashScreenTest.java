/*
 * Tests the password screen. logIn builds a fresh SplashScreen, types a password, presses the
 * button and returns the activity it started, or null when none was started. A correct password
 * opens MainActivity with its level in the password_result_level extra, and the first login stores
 * the three level passwords in shared preferences. Once those preferences hold other values, the
 * built-in passwords no longer work and only the stored ones are accepted.
 */
package com.EltaRio.PumControllerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/**
	 * Screen from the latest logIn, kept so tests can read its preferences, toast and password
	 * field.
	 */
	private SplashScreen screen;

	private Intent logIn(String password) {
		screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
		((EditText) screen.findViewById(R.id.passwd)).setText(password);
		// Calls the button handler directly, with no view passed.
		screen.onPasswordButton(null);
		// Null when the password is rejected, because nothing was started.
		return Shadows.shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void passwordsOpenTheMainScreenAtTheirLevel() {
		assertEquals(1, logIn("4g1").getIntExtra("password_result_level", 0));
		SharedPreferences prefs = screen.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		assertEquals("4g1", prefs.getString("passwdLevel1", null));
		// Level 2 is stored as an empty string, so an empty password opens level 2, as checked
		// next.
		assertEquals("", prefs.getString("passwdLevel2", null));
		assertEquals("4g3", prefs.getString("passwdLevel3", null));

		Intent level2 = logIn("");
		assertEquals(MainActivity.class.getName(), level2.getComponent().getClassName());
		assertEquals(2, level2.getIntExtra("password_result_level", 0));
		assertEquals(3, logIn("4g3").getIntExtra("password_result_level", 0));

		assertNull(logIn("wrong"));
		assertEquals(screen.getString(R.string.IncorrectPassword), ShadowToast.getTextOfLatestToast());
		// A rejected password also clears the field.
		assertEquals("", ((EditText) screen.findViewById(R.id.passwd)).getText().toString());
	}

	@Test
	public void changedPasswordsReplaceTheBuiltInOnes() {
		logIn("4g1");
		SharedPreferences prefs = screen.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		// commit writes synchronously, so the next logIn's fresh screen reads the new values.
		prefs.edit().putString("passwdLevel1", "pump1").putString("passwdLevel2", "pump2")
				.putString("passwdLevel3", "pump3").commit();

		// Each built-in password, the empty one included, must now be refused; the password is the
		// assert message, so a failure names it.
		for (String builtIn : new String[] {"4g1", "RECOVERY_PASSWORD_A", "", "4g3"}) {
			assertNull(builtIn, logIn(builtIn));
		}
		// Refused logins must leave the stored passwords unchanged.
		assertEquals("pump1", prefs.getString("passwdLevel1", null));
		assertEquals("pump2", prefs.getString("passwdLevel2", null));
		assertEquals("pump3", prefs.getString("passwdLevel3", null));
		assertEquals(2, logIn("pump2").getIntExtra("password_result_level", 0));
	}
}
