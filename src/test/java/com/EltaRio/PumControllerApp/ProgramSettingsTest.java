/*
 * Robolectric tests for the program settings screen. One test fills the Digi program and checks
 * both the message sent and the values kept for the next opening. Another checks which table each
 * program and pump count shows. Two more check that a missing or malformed level stops the send
 * with an error.
 */
package com.EltaRio.PumControllerApp;

import static com.EltaRio.PumControllerApp.MenuSettingsTest.openFromMenu;
import static com.EltaRio.PumControllerApp.MenuSettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.EltaRio.PumpControllerApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgramSettingsTest {

	private static ProgramSettings open(MainActivity main) {
		return openFromMenu(main, R.id.button_imp_program, ProgramSettings.class);
	}

	@Test
	public void digiProgramIsSentRoundedToHundredths() {
		MainActivity main = MainActivityTest.openMain(1, 2, true).get();
		((Spinner) main.findViewById(R.id.spinnerQuadri)).setSelection(1);
		// The second station is selected first, so the message goes to its number.
		ProgramSettings program = open(main);
		// Choosing a program shows its table. The option clicks and typed levels below all belong
		// to the Digi table.
		program.findViewById(R.id.programDigi).performClick();
		program.findViewById(R.id.opzione_livello_digi).performClick();
		program.findViewById(R.id.opzione_svuota_digi).performClick();
		program.findViewById(R.id.opzione_start_pump_sensore_Yes_Digi).performClick();
		program.findViewById(R.id.opzione_start_pump_gall_No_Digi).performClick();
		type(program, R.id.fondoScalaSensoreDigi, "5");
		// Levels are sent as hundredths. For example, 0.29 becomes 29, 2.30 becomes 230, and 5 in
		// fondoScalaSensoreDigi becomes 500.
		type(program, R.id.livelloMinAllarmeDigi, "0.29");
		type(program, R.id.livelloMaxAllarmeDigi, "1.15");
		type(program, R.id.livelloStartPompa1Digi, "0.80");
		type(program, R.id.livelloStopPompa1Digi, "0.30");
		type(program, R.id.livelloStartPompa2Digi, "2.30");
		type(program, R.id.livelloStopPompa2Digi, "0.40");
		program.findViewById(R.id.button_send).performClick();

		assertEquals("$CPS/3/0/1/1/500/1/0/29/80/30/230/40/0/0/115/3/3/3/2", MainActivityTest.lastSms("+390000000002"));

		// the values come back when the screen opens again
		assertEquals("0.29", main.myQuadroData.currProgramSettings._livelloMinAllarmeDigi);
		// Settings are kept as the typed strings, so the reopened screen shows 1.15 exactly and
		// shows the Digi table again.
		ProgramSettings again = open(main);
		assertEquals("1.15", ((EditText) again.findViewById(R.id.livelloMaxAllarmeDigi)).getText().toString());
		assertEquals(View.VISIBLE, again.findViewById(R.id.tableLayoutProgDigi).getVisibility());
	}

	@Test
	public void eachProgramShowsOnlyItsTable() {
		ProgramSettings program = open(MainActivityTest.openMain(1, 3, false).get());
		// The two arrays are paired by index. Each program shown must hide the other four tables.
		int[] choices = {R.id.programClean, R.id.programDigi, R.id.programMultiTank, R.id.programPauseWork, R.id.programDark};
		int[] tables = {R.id.tableLayoutProgClean, R.id.tableLayoutProgDigi, R.id.tableLayoutProgMultiTank,
				R.id.tableLayoutProgPauseWork, R.id.tableLayoutProgDark};
		for (int choice = 0; choice < choices.length; choice++) {
			program.findViewById(choices[choice]).performClick();
			for (int table = 0; table < tables.length; table++) {
				assertEquals(choice == table ? View.VISIBLE : View.GONE, program.findViewById(tables[table]).getVisibility());
			}
		}

		// With one pump the multi-tank program is hidden. In the Digi table, tableRow8 stays while
		// tableRow10 goes.
		ProgramSettings onePump = open(MainActivityTest.openMain(1, 1, false).get());
		assertEquals(View.GONE, onePump.findViewById(R.id.programMultiTank).getVisibility());
		onePump.findViewById(R.id.programDigi).performClick();
		assertEquals(View.VISIBLE, onePump.findViewById(R.id.tableRow8).getVisibility());
		assertEquals(View.GONE, onePump.findViewById(R.id.tableRow10).getVisibility());
	}

	@Test
	public void darkLevelAlarmWithoutMinimumSendsNothing() {
		ProgramSettings program = open(MainActivityTest.openMain(1, 2, true).get());
		program.findViewById(R.id.programDark).performClick();
		// With the level alarm option on, the minimum level is required. Leaving it empty gives
		// the error toast and no message.
		program.findViewById(R.id.opzione_allarm_livelli_dark).performClick();
		type(program, R.id.fondoScalaSensoreDark, "5");
		type(program, R.id.livelloMaxAllarmeDark, "2");
		type(program, R.id.livelloMinAllarmeDark, "");
		program.findViewById(R.id.button_send).performClick();

		assertEquals(program.getString(R.string.MsgSentError), ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));
		assertFalse(program.isFinishing());
	}

	@Test
	public void multiTankAlarmThatIsNoNumberSendsNothingAndSaysSo() {
		ProgramSettings program = open(MainActivityTest.openMain(1, 2, true).get());
		program.findViewById(R.id.programMultiTank).performClick();
		type(program, R.id.fondoScalaSensoreMultiTank, "5");
		// A lone dot is no number, so the level check fails and nothing is sent.
		type(program, R.id.livelloMinAllarme_MT_P1, ".");
		type(program, R.id.livelloMaxAllarme_MT_P1, "2");
		type(program, R.id.livelloStartPompa1_MT_P1, "1");
		type(program, R.id.livelloStopPompa1_MT_P1, "0.5");
		program.findViewById(R.id.button_send).performClick();

		assertEquals(program.getString(R.string.MsgSentError), ShadowToast.getTextOfLatestToast());
		assertNull(MainActivityTest.lastSms(null));
		// A refused send leaves the screen open so the entries can be corrected.
		assertFalse(program.isFinishing());
	}
}
