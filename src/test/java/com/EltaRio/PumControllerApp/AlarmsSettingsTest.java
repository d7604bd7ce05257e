/*
 * Robolectric tests for the alarms screen opened from the settings menu. One test ticks events and
 * outputs across several alarm types. It then checks the message sent to the chosen station and
 * the state kept for the next opening. The others check which panel and which pump choices each
 * type and pump count shows.
 */
package com.EltaRio.PumControllerApp;

import static com.EltaRio.PumControllerApp.MenuSettingsTest.openFromMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmsSettingsTest {

	private static AlarmsSettings open(MainActivity main) {
		return openFromMenu(main, R.id.button_imp_alarms, AlarmsSettings.class);
	}

	/**
	 * Sets the state directly instead of clicking. Each call therefore leaves a known state,
	 * whatever the box showed before.
	 */
	private static void tick(AlarmsSettings screen, int id, boolean checked) {
		((CheckBox) screen.findViewById(id)).setChecked(checked);
	}

	@Test
	public void saveSendsTheTickedEventsAndModes() {
		MainActivity main = MainActivityTest.openMain(1, 3, true).get();
		((Spinner) main.findViewById(R.id.spinnerQuadri)).setSelection(1);
		// With the second station selected, the save goes to that station's number.
		AlarmsSettings alarms = open(main);
		// Clicking a type switches the visible panel. The ticks that follow fill the sound, relay
		// 1 and GSM panels in turn.
		alarms.findViewById(R.id.alarmSonoro).performClick();
		tick(alarms, R.id.eventMinMaxV_Sonoro, true);
		tick(alarms, R.id.eventMaxFunzCont_Sonoro, true);
		alarms.findViewById(R.id.alarmSignalInt_Sonoro).performClick();
		alarms.findViewById(R.id.alarmRelay1).performClick();
		tick(alarms, R.id.eventAllarmePump2_Relay1, true);
		alarms.findViewById(R.id.alarmRelay_NC_Flash_Relay1).performClick();
		alarms.findViewById(R.id.alarmGSM).performClick();
		tick(alarms, R.id.eventMinLivello_GSM, true);
		tick(alarms, R.id.alarmCellNumber1_GSM, true);
		// Unticked explicitly, so the second GSM number is known to be off when the screen
		// reopens.
		tick(alarms, R.id.alarmCellNumber2_GSM, false);
		tick(alarms, R.id.alarmCellNumber3_GSM, true);
		alarms.findViewById(R.id.button_save_setup).performClick();

		assertEquals("$IAS/100000000000001/2/000000000000000/0/000000100000000/4/000000000000000/0/"
				+ "000000000000000/0/000100000000000/5", MainActivityTest.lastSms("+390000000002"));
		assertTrue(alarms.isFinishing());

		// the ticks are kept and come back on the next opening
		assertEquals(1, main.myQuadroData.currAlarmSettings._alarmEventPump2_Relay1);
		// The new instance reads the kept settings, so the panel of the last chosen type, GSM, is
		// the one showing.
		AlarmsSettings again = open(main);
		assertTrue(((CheckBox) again.findViewById(R.id.eventMaxFunzCont_Sonoro)).isChecked());
		assertEquals(false, ((CheckBox) again.findViewById(R.id.alarmCellNumber2_GSM)).isChecked());
		assertEquals(View.VISIBLE, again.findViewById(R.id.linearLayoutGSM).getVisibility());
	}

	@Test
	public void eachTypeShowsOnlyItsPanel() {
		AlarmsSettings alarms = open(MainActivityTest.openMain(1, 3, false).get());
		// The two arrays run in parallel. Clicking the type at an index must show the panel at
		// that index and hide the other five.
		int[] types = {R.id.alarmVisivo, R.id.alarmGSM, R.id.alarmRelay1, R.id.alarmRelay2, R.id.alarmRelay3, R.id.alarmSonoro};
		int[] panels = {R.id.linearLayoutVisivo, R.id.linearLayoutGSM, R.id.linearLayoutRelay1, R.id.linearLayoutRelay2,
				R.id.linearLayoutRelay3, R.id.linearLayoutSonoro};
		for (int type = 0; type < types.length; type++) {
			alarms.findViewById(types[type]).performClick();
			for (int panel = 0; panel < panels.length; panel++) {
				assertEquals(type == panel ? View.VISIBLE : View.GONE, alarms.findViewById(panels[panel]).getVisibility());
			}
		}
	}

	@Test
	public void onePumpHidesTheOtherPumpsChoices() {
		// With one pump, relays 2 and 3 and the pump 2 and 3 events are hidden, while pump 1's
		// stay.
		AlarmsSettings alarms = open(MainActivityTest.openMain(1, 1, false).get());
		assertEquals(View.GONE, alarms.findViewById(R.id.alarmRelay2).getVisibility());
		assertEquals(View.GONE, alarms.findViewById(R.id.alarmRelay3).getVisibility());
		assertEquals(View.GONE, alarms.findViewById(R.id.eventAllarmePump2_Sonoro).getVisibility());
		assertEquals(View.GONE, alarms.findViewById(R.id.eventAllarmePump3_GSM).getVisibility());
		assertEquals(View.VISIBLE, alarms.findViewById(R.id.eventAllarmePump1_Sonoro).getVisibility());
	}
}
