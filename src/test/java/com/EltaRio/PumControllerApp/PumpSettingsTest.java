/*
 * Robolectric tests for the three pump settings screens. They type the same eleven values and
 * check the message each send button builds. They also check the refusals for an empty field or a
 * short Imax delay, the service-hours reset, and the copy of pump 1's settings to pump 2.
 */
package com.EltaRio.PumControllerApp;

import static com.EltaRio.PumControllerApp.MenuSettingsTest.openFromMenu;
import static com.EltaRio.PumControllerApp.MenuSettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PumpSettingsTest {

	/**
	 * Pump 1's eleven field ids, paired by index with VALUES. The last three are the protection
	 * delays.
	 */
	private static final int[] FIELDS = {R.id.impostazioneImax_p1, R.id.impostazioneImin_p1, R.id.impostazioneMinCosFi_p1,
			R.id.maxFuncContinuo_p1, R.id.maxAvviamentiPerOra_p1, R.id.maxAvviamentiPerMin_p1, R.id.maxInterventiKlicson_p1,
			R.id.richiestaServizioOre_p1, R.id.ritardoProtezioneImax, R.id.ritardoProtezioneImin, R.id.ritardoProtezioneMinCosFi};
	private static final String[] VALUES = {"12.5", "2.0", "0.55", "0", "20", "3", "0", "500", "5", "10", "10"};

	/**
	 * Selects the second station, opens pump 1's screen from the menu and types every value,
	 * leaving the screen ready for a send or a copy.
	 */
	private static Pump1Settings filledPump1(MainActivity main) {
		((Spinner) main.findViewById(R.id.spinnerQuadri)).setSelection(1);
		Pump1Settings pump1 = openFromMenu(main, R.id.button_imp_pump1, Pump1Settings.class);
		for (int i = 0; i < FIELDS.length; i++) type(pump1, FIELDS[i], VALUES[i]);
		return pump1;
	}

	@Test
	public void pump1SettingsAreSentWithCosPhiInHundredths() {
		Pump1Settings pump1 = filledPump1(MainActivityTest.openMain(1, 2, true).get());
		// an entry out of the field's range is refused
		((EditText) pump1.findViewById(R.id.maxAvviamentiPerMin_p1)).append("9");
		// Appending 9 would make 39, which the field's range filter refuses. The filter returns
		// the empty replaced span, so the text stays 3.
		assertEquals("3", ((EditText) pump1.findViewById(R.id.maxAvviamentiPerMin_p1)).getText().toString());
		pump1.findViewById(R.id.button_send_p1).performClick();

		// The 0.55 typed for cos phi appears as 55, in hundredths.
		assertEquals("$P1S/5/10/10/0/0/1/3/1/20/0/0/1/500/125/20/55", MainActivityTest.lastSms("+390000000002"));
	}

	@Test
	public void pump2And3SettingsAreSentWithCosPhiInHundredths() {
		// No station is selected, so both sends go to the first station's number.
		MainActivity main = MainActivityTest.openMain(1, 3, true).get();
		Activity[] pumps = {openFromMenu(main, R.id.button_imp_pump2, Pump2Settings.class),
				openFromMenu(main, R.id.button_imp_pump3, Pump3Settings.class)};
		int[][] fields = {{R.id.impostazioneImax_p2, R.id.impostazioneImin_p2, R.id.impostazioneMinCosFi_p2,
				R.id.maxFuncContinuo_p2, R.id.maxAvviamentiPerOra_p2, R.id.maxAvviamentiPerMin_p2, R.id.maxInterventiKlicson_p2,
				R.id.richiestaServizioOre_p2}, {R.id.impostazioneImax_p3, R.id.impostazioneImin_p3, R.id.impostazioneMinCosFi_p3,
				R.id.maxFuncContinuo_p3, R.id.maxAvviamentiPerOra_p3, R.id.maxAvviamentiPerMin_p3, R.id.maxInterventiKlicson_p3,
				R.id.richiestaServizioOre_p3}};
		// The first eight ids differ per pump. From index 8 on, the loop reuses pump 1's delay
		// ids, which every pump screen shares.
		for (int pump = 0; pump < pumps.length; pump++) {
			// the three delays have the same ids on every pump screen
			for (int i = 0; i < FIELDS.length; i++) type(pumps[pump], i < 8 ? fields[pump][i] : FIELDS[i], VALUES[i]);
		}

		// Both screens hold the same values, so the two messages differ only in the pump number
		// after $P.
		pumps[0].findViewById(R.id.button_send_p2).performClick();
		assertEquals("$P2S/5/10/10/0/0/1/3/1/20/0/0/1/500/125/20/55", MainActivityTest.lastSms("+390000000001"));
		pumps[1].findViewById(R.id.button_send_p3).performClick();
		assertEquals("$P3S/5/10/10/0/0/1/3/1/20/0/0/1/500/125/20/55", MainActivityTest.lastSms("+390000000001"));
	}

	@Test
	public void emptyFieldOrShortImaxDelaySendsNothing() {
		Pump1Settings pump1 = filledPump1(MainActivityTest.openMain(1, 2, true).get());
		// An empty starts-per-hour field gives the error toast and no message.
		type(pump1, R.id.maxAvviamentiPerOra_p1, "");
		pump1.findViewById(R.id.button_send_p1).performClick();
		assertEquals(pump1.getString(R.string.MsgSentError), ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));

		type(pump1, R.id.maxAvviamentiPerOra_p1, "20");
		// An Imax delay of 3 is below the 5 that the toast names. The send is refused and the
		// screen stays open.
		type(pump1, R.id.ritardoProtezioneImax, "3");
		pump1.findViewById(R.id.button_send_p1).performClick();
		assertEquals("Range Error: Prot. Imax (3) < 5)", ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));
		assertFalse(pump1.isFinishing());
	}

	@Test
	public void resetServiceTimerSendsTheHoursOfItsPump() {
		MainActivity main = MainActivityTest.openMain(1, 2, true).get();
		Pump2Settings pump2 = openFromMenu(main, R.id.button_imp_pump2, Pump2Settings.class);
		// The reset sends the hours typed in pump 2's own field in a $C2M command.
		type(pump2, R.id.richiestaServizioOre_p2, "750");
		pump2.findViewById(R.id.button_reset_service_p2).performClick();

		assertEquals("$C2M/750", MainActivityTest.lastSms("+390000000001"));
	}

	@Test
	public void copyPump1ToPump2() {
		// SMS sending is off here, so the copy is checked only through the data model.
		MainActivity main = MainActivityTest.openMain(1, 2, false).get();
		Pump1Settings pump1 = filledPump1(main);
		// With two pumps, the copy to pump 3 is hidden.
		assertEquals(View.GONE, pump1.findViewById(R.id.button_copy_p1_p3).getVisibility());
		pump1.findViewById(R.id.button_copy_p1_p2).performClick();

		// The copy writes pump 1's eleven entries into currPump2Settings as the same strings, in
		// the same order as VALUES.
		QuadroData.PumpSettingData pump2 = main.myQuadroData.currPump2Settings;
		String[] copied = {pump2._impostazioneImax, pump2._impostazioneImin, pump2._impostazioneMinCosFi, pump2._maxFuncContinuo,
				pump2._maxAvviamentiPerOra, pump2._maxAvviamentiPerMin, pump2._maxInterventiKlicson, pump2._richiestaServizioOre,
				pump2._ritardoProtezioneImax, pump2._ritardoProtezioneImin, pump2._ritardoProtezioneMinCosFi};
		for (int i = 0; i < VALUES.length; i++) assertEquals(VALUES[i], copied[i]);
	}
}
