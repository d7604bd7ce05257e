/*
 * Robolectric tests for the settings menu and the general settings screen, plus the navigation
 * helpers that other test classes import. openFromMenu walks from the main screen to the menu to
 * the target screen, checking each target on the way. The general tests fill all sixteen fields
 * and check either the message sent or the error shown.
 */
package com.EltaRio.PumControllerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {

	/** Opens the settings menu from the main screen, then the screen that one of its buttons opens. */
	static <T extends Activity> T openFromMenu(MainActivity main, int buttonId, Class<T> screen) {
		// The menu is reached through the main screen's menu button, so main must be at a level
		// that shows it.
		OverviewSettings menu = openMenu(main);
		menu.findViewById(buttonId).performClick();
		Intent opened = Shadows.shadowOf(menu).getNextStartedActivity();
		// Fails if the button opened any screen other than the one asked for.
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		return Robolectric.buildActivity(screen, opened).setup().get();
	}

	private static OverviewSettings openMenu(MainActivity main) {
		main.findViewById(R.id.btnMenu).performClick();
		return Robolectric.buildActivity(OverviewSettings.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Replaces the field's whole text in one step.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void settingsMenuOpensEachScreen() {
		OverviewSettings menu = openMenu(MainActivityTest.openMain(1, 2, false).get());
		// The third pump's button is hidden with two pumps. performClick still runs its listener,
		// so the loop below checks its target too.
		assertEquals(View.GONE, menu.findViewById(R.id.button_imp_pump3).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.button_imp_pump2).getVisibility());

		int[] buttons = {R.id.button_imp_general, R.id.button_imp_program, R.id.button_imp_alarms,
				R.id.button_imp_pump1, R.id.button_imp_pump2, R.id.button_imp_pump3, R.id.LogView};
		Class<?>[] screens = {MenuSettings.class, ProgramSettings.class, AlarmsSettings.class,
				Pump1Settings.class, Pump2Settings.class, Pump3Settings.class, LogView.class};
		// buttons and screens are paired by index.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		menu.findViewById(R.id.button_cancel_setup).performClick();
		assertTrue(menu.isFinishing());
	}

	/**
	 * Sixteen field ids, paired by index with the values that filledGeneralSettings types.
	 */
	private static final int[] FIELDS = {R.id.ritardoRientroRete, R.id.ritardoPartenza, R.id.ritardoArresto,
			R.id.impostazioneVmax, R.id.impostazioneVmin, R.id.ritardoProtezioneVmaxVmin, R.id.hzStopLimit,
			R.id.ritardoProtezioneHz, R.id.autoTestOgniOre, R.id.autoTestDurationSec, R.id.timeoutStable,
			R.id.alternanzaTimer, R.id.restartTime1, R.id.restartTime2, R.id.restartTime3, R.id.restartTime4};

	private static MenuSettings filledGeneralSettings(MainActivity main) {
		((Spinner) main.findViewById(R.id.spinnerQuadri)).setSelection(1);
		MenuSettings general = openFromMenu(main, R.id.button_imp_general, MenuSettings.class);
		String[] values = {"5", "10", "3", "250", "180", "5", "2", "5", "24", "10", "30", "60", "5", "30", "60", "90"};
		for (int i = 0; i < FIELDS.length; i++) type(general, FIELDS[i], values[i]);
		// The option clicks after the typing fix every choice on the screen, so the expected
		// message is fully determined.
		general.findViewById(R.id.pumps_110).performClick();
		general.findViewById(R.id.pumps_alt_timer).performClick();
		general.findViewById(R.id.opzione_enable_alarm_V_yes).performClick();
		general.findViewById(R.id.opzione_infinite_restart_Yes).performClick();
		return general;
	}

	@Test
	public void generalSettingsAreSentToTheSelectedStation() {
		MenuSettings general = filledGeneralSettings(MainActivityTest.openMain(1, 2, true).get());
		general.findViewById(R.id.button_send).performClick();

		// The sixteen typed values appear in field order, with the option choices placed between
		// them.
		assertEquals("$GQS/2/5/10/3/1/250/180/5/2/5/24/10/30/2/4/60/5/30/60/90/0", MainActivityTest.lastSms("+390000000002"));
		assertTrue(general.isFinishing());
	}

	@Test
	public void emptyFieldsOrOutOfRangeVmaxSendNothing() {
		MenuSettings general = filledGeneralSettings(MainActivityTest.openMain(1, 2, true).get());
		// One empty field stops the send: an error toast appears and no message goes out.
		type(general, R.id.ritardoPartenza, "");
		general.findViewById(R.id.button_send).performClick();
		assertEquals(general.getString(R.string.MsgSentError), ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));

		type(general, R.id.ritardoPartenza, "10");
		type(general, R.id.impostazioneVmax, "");
		general.findViewById(R.id.button_send).performClick();
		assertEquals(general.getString(R.string.MsgSentError), ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));

		// A Vmax of 100 is below the 120 that the toast names as its limit. The send is refused
		// and the screen stays open.
		type(general, R.id.impostazioneVmax, "100");
		general.findViewById(R.id.button_send).performClick();
		assertEquals("Range Error: Vmax (100) < 120)", ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));
		assertFalse(general.isFinishing());
	}
}
