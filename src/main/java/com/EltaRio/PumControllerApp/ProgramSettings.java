/*
 * Edits the pump controller's program settings by moving the same values between three places: the
 * shared settings object reached through MainActivity.activity, this activity's fields, and the
 * widgets. onCreate loads the shared object into the fields, inflates the layout, pushes the
 * fields into the widgets, and only then attaches the change listeners, so the check calls made
 * while filling the screen reach no listener. The send button, the cancel button and onDestroy
 * each read the widgets back into the shared object. Because saving ends by reloading the fields,
 * the message built afterwards reflects what the widgets held. The pump count from MainActivity
 * decides which per-pump rows are shown, and which pump values are checked and sent.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

/*
 * Settings screen for the pump programs: Dark, Clean, Digi, MultiTank and PauseWork. A top radio
 * group picks which of five program tables is visible, and nested radio groups show or hide rows
 * inside those tables. Every view is fetched by id and cast, so the layout must contain each id
 * with the matching widget type, or the listeners throw.
 *
 * The int fields hold choice codes that map to radio buttons. The String fields hold the text for
 * the matching EditText. copyLatestAllProgramSettingInput copies the latest settings in,
 * setInputValues copies these fields into the views and decides which tables and rows are visible,
 * saveInputValues copies the current state of the widgets into
 * mainActivity.myQuadroData.currProgramSettings, and sendInputValues turns the fields into a
 * single "$CPS/" SMS command.
 */
public class ProgramSettings extends Activity {

	/**
	 * Program code: 0 and 1 select Dark, 2 Clean, 3 Digi, 7 MultiTank, 8 PauseWork. setInputValues
	 * turns 7 into 1 when there is at most one pump.
	 */
	// Acquisisco il programma
	// Initial values
	int _sceltaProgram=0;
	//Dark
	int _sceltaSensoreAllarmeDark=0;
	/**
	 * These defaults are overwritten in onCreate by copyLatestAllProgramSettingInput before
	 * setInputValues reads them. They matter only if a field is used before onCreate runs. The
	 * Dark and PauseWork threshold strings start empty, while Clean, Digi and MultiTank start at
	 * "0".
	 */
	String _livelloMinAllarmeDark="";
	String _livelloMaxAllarmeDark="";
	String _pressioneMinAllarmeDark="";
	String _pressioneMaxAllarmeDark="";
	/**
	 * Code 0 checks opzione_svuota_dark and code 1 checks opzione_riempi_dark. saveInputValues
	 * writes back the same two codes. sendInputValues sends the value unchanged as the first field
	 * of the Dark block.
	 */
	int _sceltaSvuotaDark=0;
	/**
	 * Text of the fondoScalaSensoreDark field. sendInputValues requires it to be non-empty in
	 * every Dark sensor mode, including the no-sensor mode, and sends it as integer hundredths.
	 */
	String _fondoScalaSensoreDark="0";
	/**
	 * 0 selects the No option and 1 the Yes option. The value is copied unchanged into the
	 * enSensore slot of the Dark block.
	 */
	int _sceltaEnPumpSensoreDark=0;
	/**
	 * Same 0/1 coding as the sensor flag. It goes into the enGall slot, right after enSensore.
	 */
	int _sceltaEnPumpGallDark=0;
	//Clean
	int _sceltaSensoreAllarmeClean=0;
	/**
	 * Clean mirrors Dark field for field. sendInputValues builds the Clean block with the same
	 * fourteen-slot layout, reading these fields instead.
	 */
	String _livelloMinAllarmeClean="0";
	String _livelloMaxAllarmeClean="0";
	String _pressioneMinAllarmeClean="0";
	String _pressioneMaxAllarmeClean="0";
	/**
	 * 0 checks opzione_svuota_clean and 1 checks opzione_riempi_clean. A code other than 0 or 1
	 * leaves the group with no selection on screen.
	 */
	int _sceltaSvuotaClean=0;
	String _fondoScalaSensoreClean="0";
	int _sceltaEnPumpSensoreClean=0;
	int _sceltaEnPumpGallClean=0;
	//Digi
	int _sceltaSvuotaDigi=0;
	/**
	 * 0 shows level rows tableRow1 to 12, and 1 shows pressure rows tableRow13 to 24. In
	 * sendInputValues it also chooses which string set is validated and sent: tipoSegnale is 1 for
	 * level and 0 for pressure. setNumberOfPumpsDigi reads this field, not the radio group, when
	 * it picks the third-pump rows.
	 */
	int _sceltaLivelloPressioneDigi=0;
	String _fondoScalaSensoreDigi="0";
	int _sceltaEnPumpSensoreDigi=0;
	int _sceltaEnPumpGallDigi=0;		
	/**
	 * Level strings for Digi. sendInputValues requires the pump 2 pair only when getNumberofPumps
	 * returns at least 2, and the pump 3 pair only when it returns at least 3. Pairs that are not
	 * required go out as zeros.
	 */
	String _livelloMinAllarmeDigi="0";
	String _livelloMaxAllarmeDigi="0";
	String _livelloStartPompa1Digi="0";
	String _livelloStopPompa1Digi="0";
	String _livelloStartPompa2Digi="0";
	String _livelloStopPompa2Digi="0";
	String _livelloStartPompa3Digi="0";
	String _livelloStopPompa3Digi="0";
	/**
	 * Pressure counterparts of the level strings above. They are validated and sent the same way
	 * when _sceltaLivelloPressioneDigi is 1.
	 */
	String _pressioneMinAllarmeDigi="0";
	String _pressioneMaxAllarmeDigi="0";
	String _pressioneStartPompa1Digi="0";
	String _pressioneStopPompa1Digi="0";
	String _pressioneStartPompa2Digi="0";
	String _pressioneStopPompa2Digi="0";
	String _pressioneStartPompa3Digi="0";
	String _pressioneStopPompa3Digi="0";
	//MultiTank
	int _sceltaSensoreMultiTank=0;
	/**
	 * Only the value 1 selects the pressure branch in sendInputValues. Any other value takes the
	 * level branch. The same field also decides which rows the pump 1 Digi option shows.
	 */
	int _sceltaLivelloPressioneMultiTank=0;
	/**
	 * Full-scale text for MultiTank. Its field is the only MultiTank numeric field that
	 * setInputValues gives an input filter.
	 */
	String _fondoScalaSensoreMultiTank="0";
	int _sceltaEnPumpSensoreMultiTank=0;
	int _sceltaEnPumpGallMultiTank=0;
	/**
	 * Labelled MultiTank, but these strings are shown in and saved from the widgets with the
	 * _MT_P1 suffix. sendInputValues requires the pair matching the level/pressure choice even
	 * when the MultiTank sensor option is off.
	 */
	String _livelloMinAllarmeMultiTank="0";
	String _livelloMaxAllarmeMultiTank="0";
	String _pressioneMinAllarmeMultiTank="0";
	String _pressioneMaxAllarmeMultiTank="0";	
	//Pompa 1
	int _sceltaProgram_MT_P1=0;
	/**
	 * Combined with _sceltaProgram_MT_P1 into ee_mode_P1 in sendInputValues. The value 1 moves
	 * each program's mode up by one, for example 3 to 4.
	 */
	int _sceltaSvuota_MT_P1=0;
	/**
	 * Pump 1 start/stop strings. sendInputValues sends either the level pair or the pressure pair
	 * in the MultiTank block, whatever program pump 1 has.
	 */
	String _livelloStart_MT_P1="0";
	String _livelloStop_MT_P1="0";
	String _pressioneStart_MT_P1="0";
	String _pressioneStop_MT_P1="0";
	//Pompa 2
	int _sceltaProgram_MT_P2=0;
	/**
	 * Pumps 2 and 3 store only a program code and this svuota code. Both reach the message only
	 * through ee_mode_P2 and ee_mode_P3.
	 */
	int _sceltaSvuota_MT_P2=0;
	//Pompa 3
	int _sceltaProgram_MT_P3=0;
	int _sceltaSvuota_MT_P3=0;	
	//PauseWork
	int _sceltaStartPauseWork=0;
	/**
	 * Full-scale text for PauseWork. Like the other full-scale fields, it must be non-empty before
	 * a PauseWork message can be built.
	 */
	String _fondoScalaSensorePauseWork="0";
	int _sceltaEnPumpSensorePauseWork=0;
	int _sceltaEnPumpGallPauseWork=0;
	/**
	 * The PauseWork strings start empty, so unless the loaded settings provide values,
	 * sendInputValues rejects PauseWork until they are filled in.
	 */
	String _livelloMinAllarmePauseWork="";
	String _livelloMaxAllarmePauseWork="";
	/**
	 * Pause and work times get a 1 to 999 filter in setInputValues. They are sent as whole numbers
	 * truncated toward zero, with no scaling by 100.
	 */
	String _pauseTimePompa1PauseWork="";
	String _workTimePompa1PauseWork="";
	String _pauseTimePompa2PauseWork="";
	String _workTimePompa2PauseWork="";
	String _pauseTimePompa3PauseWork="";
	String _workTimePompa3PauseWork="";	

	/**
	 * Copies every setting from mainActivity.myQuadroData.currProgramSettings into the field of
	 * the same name, one assignment per field, and touches no view. It runs in onCreate before
	 * setContentView and at the end of saveInputValues, so after a save the fields and the shared
	 * object agree. The cast assumes MainActivity.activity holds a MainActivity. If it is null,
	 * the first field access throws NullPointerException.
	 */
	void copyLatestAllProgramSettingInput()
	{
		MainActivity activityMain;
		activityMain = (MainActivity)MainActivity.activity;
		
		// The program code is copied as stored. Turning 7 into 1 for a single pump happens later
		// in setInputValues, and only on this field.
		_sceltaProgram=activityMain.myQuadroData.currProgramSettings._sceltaProgram; 
		
		_sceltaSensoreAllarmeDark=activityMain.myQuadroData.currProgramSettings._sceltaSensoreAllarmeDark;
		_livelloMinAllarmeDark=activityMain.myQuadroData.currProgramSettings._livelloMinAllarmeDark;
		_livelloMaxAllarmeDark=activityMain.myQuadroData.currProgramSettings._livelloMaxAllarmeDark;
		_pressioneMinAllarmeDark=activityMain.myQuadroData.currProgramSettings._pressioneMinAllarmeDark;
		_pressioneMaxAllarmeDark=activityMain.myQuadroData.currProgramSettings._pressioneMaxAllarmeDark;
		_sceltaSvuotaDark=activityMain.myQuadroData.currProgramSettings._sceltaSvuotaDark;
		_fondoScalaSensoreDark=activityMain.myQuadroData.currProgramSettings._fondoScalaSensoreDark;
		_sceltaEnPumpSensoreDark=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpSensoreDark;
		_sceltaEnPumpGallDark=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpGallDark;
				
		_sceltaSensoreAllarmeClean=activityMain.myQuadroData.currProgramSettings._sceltaSensoreAllarmeClean;
		_livelloMinAllarmeClean=activityMain.myQuadroData.currProgramSettings._livelloMinAllarmeClean;
		_livelloMaxAllarmeClean=activityMain.myQuadroData.currProgramSettings._livelloMaxAllarmeClean;
		_pressioneMinAllarmeClean=activityMain.myQuadroData.currProgramSettings._pressioneMinAllarmeClean;
		_pressioneMaxAllarmeClean=activityMain.myQuadroData.currProgramSettings._pressioneMaxAllarmeClean;
		_sceltaSvuotaClean=activityMain.myQuadroData.currProgramSettings._sceltaSvuotaClean;
		_fondoScalaSensoreClean=activityMain.myQuadroData.currProgramSettings._fondoScalaSensoreClean;
		_sceltaEnPumpSensoreClean=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpSensoreClean;
		_sceltaEnPumpGallClean=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpGallClean;
				
		// Both the level set and the pressure set of Digi strings are copied whatever program is
		// active. Values for a program that is not selected survive a round trip through the
		// screen.
		_sceltaSvuotaDigi=activityMain.myQuadroData.currProgramSettings._sceltaSvuotaDigi;
		_sceltaLivelloPressioneDigi=activityMain.myQuadroData.currProgramSettings._sceltaLivelloPressioneDigi;
		_fondoScalaSensoreDigi=activityMain.myQuadroData.currProgramSettings._fondoScalaSensoreDigi;
		_sceltaEnPumpSensoreDigi=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpSensoreDigi;
		_sceltaEnPumpGallDigi=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpGallDigi;		
		_livelloMinAllarmeDigi=activityMain.myQuadroData.currProgramSettings._livelloMinAllarmeDigi;
		_livelloMaxAllarmeDigi=activityMain.myQuadroData.currProgramSettings._livelloMaxAllarmeDigi;
		_livelloStartPompa1Digi=activityMain.myQuadroData.currProgramSettings._livelloStartPompa1Digi;
		_livelloStopPompa1Digi=activityMain.myQuadroData.currProgramSettings._livelloStopPompa1Digi;
		_livelloStartPompa2Digi=activityMain.myQuadroData.currProgramSettings._livelloStartPompa2Digi;
		_livelloStopPompa2Digi=activityMain.myQuadroData.currProgramSettings._livelloStopPompa2Digi;
		_livelloStartPompa3Digi=activityMain.myQuadroData.currProgramSettings._livelloStartPompa3Digi;
		_livelloStopPompa3Digi=activityMain.myQuadroData.currProgramSettings._livelloStopPompa3Digi;
		_pressioneMinAllarmeDigi=activityMain.myQuadroData.currProgramSettings._pressioneMinAllarmeDigi;
		_pressioneMaxAllarmeDigi=activityMain.myQuadroData.currProgramSettings._pressioneMaxAllarmeDigi;
		_pressioneStartPompa1Digi=activityMain.myQuadroData.currProgramSettings._pressioneStartPompa1Digi;
		_pressioneStopPompa1Digi=activityMain.myQuadroData.currProgramSettings._pressioneStopPompa1Digi;
		_pressioneStartPompa2Digi=activityMain.myQuadroData.currProgramSettings._pressioneStartPompa2Digi;
		_pressioneStopPompa2Digi=activityMain.myQuadroData.currProgramSettings._pressioneStopPompa2Digi;
		_pressioneStartPompa3Digi=activityMain.myQuadroData.currProgramSettings._pressioneStartPompa3Digi;
		_pressioneStopPompa3Digi=activityMain.myQuadroData.currProgramSettings._pressioneStopPompa3Digi;
				
		// The MultiTank block copies the shared sensor, level/pressure and full-scale choices
		// before the pump-specific ones below.
		_sceltaSensoreMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaSensoreMultiTank;
		_sceltaLivelloPressioneMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaLivelloPressioneMultiTank;
		_fondoScalaSensoreMultiTank=activityMain.myQuadroData.currProgramSettings._fondoScalaSensoreMultiTank;
		_sceltaEnPumpSensoreMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpSensoreMultiTank;
		_sceltaEnPumpGallMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpGallMultiTank;
		_livelloMinAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._livelloMinAllarmeMultiTank;
		_livelloMaxAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._livelloMaxAllarmeMultiTank;
		_pressioneMinAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._pressioneMinAllarmeMultiTank;
		_pressioneMaxAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._pressioneMaxAllarmeMultiTank;
		
		// Pump 1 is the only MultiTank pump with thresholds of its own. The six assignments here
		// match the six pump 1 fields read back in saveInputValues.
		_sceltaProgram_MT_P1=activityMain.myQuadroData.currProgramSettings._sceltaProgram_MT_P1;
		_sceltaSvuota_MT_P1=activityMain.myQuadroData.currProgramSettings._sceltaSvuota_MT_P1;
		_livelloStart_MT_P1=activityMain.myQuadroData.currProgramSettings._livelloStart_MT_P1;
		_livelloStop_MT_P1=activityMain.myQuadroData.currProgramSettings._livelloStop_MT_P1;
		_pressioneStart_MT_P1=activityMain.myQuadroData.currProgramSettings._pressioneStart_MT_P1;
		_pressioneStop_MT_P1=activityMain.myQuadroData.currProgramSettings._pressioneStop_MT_P1;
		
		_sceltaProgram_MT_P2=activityMain.myQuadroData.currProgramSettings._sceltaProgram_MT_P2;
		_sceltaSvuota_MT_P2=activityMain.myQuadroData.currProgramSettings._sceltaSvuota_MT_P2;
		
		_sceltaProgram_MT_P3=activityMain.myQuadroData.currProgramSettings._sceltaProgram_MT_P3;
		_sceltaSvuota_MT_P3=activityMain.myQuadroData.currProgramSettings._sceltaSvuota_MT_P3;
		
		// PauseWork fields come last, in the same order saveInputValues writes them.
		_sceltaStartPauseWork=activityMain.myQuadroData.currProgramSettings._sceltaStartPauseWork;
		_fondoScalaSensorePauseWork=activityMain.myQuadroData.currProgramSettings._fondoScalaSensorePauseWork;
		_sceltaEnPumpSensorePauseWork=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpSensorePauseWork;
		_sceltaEnPumpGallPauseWork=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpGallPauseWork;
		_livelloMinAllarmePauseWork=activityMain.myQuadroData.currProgramSettings._livelloMinAllarmePauseWork;
		_livelloMaxAllarmePauseWork=activityMain.myQuadroData.currProgramSettings._livelloMaxAllarmePauseWork;
		_pauseTimePompa1PauseWork=activityMain.myQuadroData.currProgramSettings._pauseTimePompa1PauseWork;
		_workTimePompa1PauseWork=activityMain.myQuadroData.currProgramSettings._workTimePompa1PauseWork;
		_pauseTimePompa2PauseWork=activityMain.myQuadroData.currProgramSettings._pauseTimePompa2PauseWork;
		_workTimePompa2PauseWork=activityMain.myQuadroData.currProgramSettings._workTimePompa2PauseWork;
		_pauseTimePompa3PauseWork=activityMain.myQuadroData.currProgramSettings._pauseTimePompa3PauseWork;
		_workTimePompa3PauseWork=activityMain.myQuadroData.currProgramSettings._workTimePompa3PauseWork;
	}
	
	
	/**
	 * Hides or shows the Digi per-pump rows according to MainActivity.getNumberofPumps. Only rows
	 * tableRow9 to 12, 21 to 24, and their a-suffixed twins are touched. setInputValues calls it
	 * after its level/pressure switch, and the programGroup listener calls it when Digi is picked.
	 * Each call looks every row up again with findViewById and casts it to TableRow.
	 */
	void setNumberOfPumpsDigi()
	{
		MainActivity myActivity;
		myActivity = (MainActivity)MainActivity.activity;
		
		
		// For a count of 0 or below, no branch matches and every row keeps its current visibility.
		int numPompe = myActivity.getNumberofPumps();
		
		// With three or more pumps, the choice between the two a-row sets comes from the field: 0
		// shows tableRow9a to 12a and hides 21a to 24a, and any other value does the reverse. Rows
		// without the a suffix are left as the caller set them.
		if(numPompe >= 3)
		{
			
			if(_sceltaLivelloPressioneDigi==0){
				TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9a);
				tableRaw.setVisibility(TableRow.VISIBLE);
				tableRaw = (TableRow)findViewById(R.id.tableRow10a);
				tableRaw.setVisibility(TableRow.VISIBLE);
				tableRaw = (TableRow)findViewById(R.id.tableRow11a);
				tableRaw.setVisibility(TableRow.VISIBLE);
				tableRaw = (TableRow)findViewById(R.id.tableRow12a);
				tableRaw.setVisibility(TableRow.VISIBLE);
				
				tableRaw = (TableRow)findViewById(R.id.tableRow21a);
				tableRaw.setVisibility(TableRow.GONE);
				tableRaw = (TableRow)findViewById(R.id.tableRow22a);
				tableRaw.setVisibility(TableRow.GONE);
				tableRaw = (TableRow)findViewById(R.id.tableRow23a);
				tableRaw.setVisibility(TableRow.GONE);
				tableRaw = (TableRow)findViewById(R.id.tableRow24a);
				tableRaw.setVisibility(TableRow.GONE);
			}
			else
				{
					TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9a);
					tableRaw.setVisibility(TableRow.GONE);
					tableRaw = (TableRow)findViewById(R.id.tableRow10a);
					tableRaw.setVisibility(TableRow.GONE);
					tableRaw = (TableRow)findViewById(R.id.tableRow11a);
					tableRaw.setVisibility(TableRow.GONE);
					tableRaw = (TableRow)findViewById(R.id.tableRow12a);
					tableRaw.setVisibility(TableRow.GONE);
					
					tableRaw = (TableRow)findViewById(R.id.tableRow21a);
					tableRaw.setVisibility(TableRow.VISIBLE);
					tableRaw = (TableRow)findViewById(R.id.tableRow22a);
					tableRaw.setVisibility(TableRow.VISIBLE);
					tableRaw = (TableRow)findViewById(R.id.tableRow23a);
					tableRaw.setVisibility(TableRow.VISIBLE);
					tableRaw = (TableRow)findViewById(R.id.tableRow24a);
					tableRaw.setVisibility(TableRow.VISIBLE);
				}
		}
		else if(numPompe == 2)
		{
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow12a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow21a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow22a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow23a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow24a);
			tableRaw.setVisibility(TableRow.GONE);
		}
		else if(numPompe == 1) //uno
		{
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow12);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow21);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow22);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow23);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow24);
			tableRaw.setVisibility(TableRow.GONE);
			
			tableRaw = (TableRow)findViewById(R.id.tableRow9a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow12a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow21a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow22a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow23a);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow24a);
			tableRaw.setVisibility(TableRow.GONE);
		}
		
		
	}

	
	/**
	 * Shows the three pump 3 rows of the MultiTank table only when there are at least three pumps.
	 * Unlike the Digi and PauseWork versions, any smaller count, including 0, hides them through
	 * the else branch.
	 */
	void setNumberOfPumpsMultiTank()
	{
		MainActivity myActivity;
		myActivity = (MainActivity)MainActivity.activity;
		
		
		int numPompe = myActivity.getNumberofPumps();
		
		if(numPompe >= 3)
		{					
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow1_MT_P3);
			tableRaw.setVisibility(TableRow.VISIBLE);
			tableRaw = (TableRow)findViewById(R.id.tableRow2_MT_P3);
			tableRaw.setVisibility(TableRow.VISIBLE);
			tableRaw = (TableRow)findViewById(R.id.tableRow3_MT_P3);
			tableRaw.setVisibility(TableRow.VISIBLE);			
		}
		else 
		{
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow1_MT_P3);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow2_MT_P3);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow3_MT_P3);
			tableRaw.setVisibility(TableRow.GONE);
		}
		
	}
	
	/**
	 * PauseWork version of the pump-count logic. It has a single set of rows: tableRow9PW to 12PW
	 * and their a twins.
	 */
	void setNumberOfPumpsPauseWork()
	{
		MainActivity myActivity;
		myActivity = (MainActivity)MainActivity.activity;
		
		int numPompe = myActivity.getNumberofPumps();
		
		// Three or more pumps show the a rows. The plain 9PW to 12PW rows are not re-shown here,
		// so they keep whatever visibility they already have.
		if(numPompe >= 3)
		{			
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9aPW);
			tableRaw.setVisibility(TableRow.VISIBLE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10aPW);
			tableRaw.setVisibility(TableRow.VISIBLE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11aPW);
			tableRaw.setVisibility(TableRow.VISIBLE);			
			tableRaw = (TableRow)findViewById(R.id.tableRow12aPW);
			tableRaw.setVisibility(TableRow.VISIBLE);
		}
		else if(numPompe == 2)
		{
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9aPW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10aPW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11aPW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow12aPW);
			tableRaw.setVisibility(TableRow.GONE);
		}
		else if(numPompe == 1)
		{
			TableRow tableRaw = (TableRow)findViewById(R.id.tableRow9PW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10PW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11PW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow12PW);
			tableRaw.setVisibility(TableRow.GONE);
			
			tableRaw = (TableRow)findViewById(R.id.tableRow9aPW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow10aPW);
			tableRaw.setVisibility(TableRow.GONE);
			tableRaw = (TableRow)findViewById(R.id.tableRow11aPW);
			tableRaw.setVisibility(TableRow.GONE);			
			tableRaw = (TableRow)findViewById(R.id.tableRow12aPW);
			tableRaw.setVisibility(TableRow.GONE);
		}
				
	}

	/**
	 * Inizializza i parametri nella finestra
	 */
	void setInputValues()
	{
		//verifico numero di pompe
		MainActivity mainActivity = (MainActivity)MainActivity.activity;
		// Fills every widget from the fields and sets which tables and rows are visible, for all
		// five programs, not just the selected one. The pump count read here is used only for the
		// MultiTank option below. The helper methods query the pump count again on their own.
		int numPumps=mainActivity.getNumberofPumps();

		//Reperisco il gruppo dei pulsanti
		RadioGroup tmpRadioGroup = (RadioGroup)findViewById(R.id.programGroup);

		// The five tables are fetched once. Each branch of the switch below makes exactly one of
		// them visible.
		TableLayout programSetupTableDark = (TableLayout)findViewById(R.id.tableLayoutProgDark);
		TableLayout programSetupTableClean = (TableLayout)findViewById(R.id.tableLayoutProgClean);
		TableLayout programSetupTableDigi = (TableLayout)findViewById(R.id.tableLayoutProgDigi);
		TableLayout programSetupTableMultiTank = (TableLayout)findViewById(R.id.tableLayoutProgMultiTank);
		TableLayout programSetupTablePauseWork = (TableLayout)findViewById(R.id.tableLayoutProgPauseWork);

		//disabilito MultiTank se c'e' una sola pompa
		if(numPumps<=1){
			RadioButton tmpRadioButton = (RadioButton)findViewById(R.id.programMultiTank);
			tmpRadioButton.setVisibility(View.GONE);
			// Only the field changes. The shared settings keep 7 until the next save writes the
			// Dark selection back as 1.
			if(_sceltaProgram==7)  _sceltaProgram = 1;
		}

		// A code with no case, such as 4, 5, 6 or anything above 8, checks no program button and
		// leaves all five tables at their layout visibility.
		switch(_sceltaProgram)
		{
    		// Codes 0 and 1 both show Dark. saveInputValues writes Dark back as 1, so a stored 0
    		// becomes 1 after the next save.
    		case 0:
    		case 1:
    			// check runs before onCreate attaches the programGroup listener, so the listener
    			// does not set the tables here. The tables are switched by hand in each case
    			// instead.
    			tmpRadioGroup.check(R.id.programDark);
    			programSetupTableClean.setVisibility(View.GONE);
    			programSetupTableDigi.setVisibility(View.GONE);
    			programSetupTableDark.setVisibility(View.VISIBLE);
    			programSetupTableMultiTank.setVisibility(View.GONE);
    			programSetupTablePauseWork.setVisibility(View.GONE);
    			break;

    		case 2:
    			tmpRadioGroup.check(R.id.programClean);
    			programSetupTableDark.setVisibility(View.GONE);
    			programSetupTableDigi.setVisibility(View.GONE);
    			programSetupTableClean.setVisibility(View.VISIBLE);
    			programSetupTableMultiTank.setVisibility(View.GONE);
    			programSetupTablePauseWork.setVisibility(View.GONE);
    			break;

    		case 3:
    			tmpRadioGroup.check(R.id.programDigi);
    			programSetupTableDark.setVisibility(View.GONE);
    			programSetupTableClean.setVisibility(View.GONE);
    			programSetupTableDigi.setVisibility(View.VISIBLE);
    			programSetupTableMultiTank.setVisibility(View.GONE);
    			programSetupTablePauseWork.setVisibility(View.GONE);
    			break;

    		// This case is reached only when there are more than one pump, because the block above
    		// turns 7 into 1 otherwise.
    		case 7:
    			tmpRadioGroup.check(R.id.programMultiTank);
    			programSetupTableDark.setVisibility(View.GONE);
    			programSetupTableClean.setVisibility(View.GONE);
    			programSetupTableDigi.setVisibility(View.GONE);
    			programSetupTableMultiTank.setVisibility(View.VISIBLE);
    			programSetupTablePauseWork.setVisibility(View.GONE);
    			break;

    		case 8:
    			tmpRadioGroup.check(R.id.programPauseWork);
    			programSetupTableDark.setVisibility(View.GONE);
    			programSetupTableClean.setVisibility(View.GONE);
    			programSetupTableDigi.setVisibility(View.GONE);
    			programSetupTableMultiTank.setVisibility(View.GONE);
    			programSetupTablePauseWork.setVisibility(View.VISIBLE);
    			break;

		} //switch

		//DARK
		//disabilito la soglia di livello minimo quando il sensore e' off
		//Stabilisco se svuotare o riempire
		RadioGroup tmpRadioGroupDark = (RadioGroup)findViewById(R.id.radioButtonSensoreDark);
		// tableRow3D to 6D belong to opzione_allarm_livelli_dark, and 7D to 10D to
		// opzione_allarm_pressione_dark. Code 0 hides all eight rows.
		TableRow tableRawSensore1 = (TableRow) findViewById(R.id.tableRow3D);
		TableRow tableRawSensore2 = (TableRow) findViewById(R.id.tableRow4D);
		TableRow tableRawSensore3 = (TableRow) findViewById(R.id.tableRow5D);
		TableRow tableRawSensore4 = (TableRow) findViewById(R.id.tableRow6D);
		TableRow tableRawSensore5 = (TableRow) findViewById(R.id.tableRow7D);
		TableRow tableRawSensore6 = (TableRow) findViewById(R.id.tableRow8D);
		TableRow tableRawSensore7 = (TableRow) findViewById(R.id.tableRow9D);
		TableRow tableRawSensore8 = (TableRow) findViewById(R.id.tableRow10D);
		// A code other than 0, 1 or 2 checks no sensor option and leaves the eight rows at their
		// layout visibility.
		switch(_sceltaSensoreAllarmeDark){
			case 0:
				tmpRadioGroupDark.check(R.id.opzione_no_sensore_dark);
				tableRawSensore1.setVisibility(View.GONE);
				tableRawSensore2.setVisibility(View.GONE);
				tableRawSensore3.setVisibility(View.GONE);
				tableRawSensore4.setVisibility(View.GONE);
				tableRawSensore5.setVisibility(View.GONE);
				tableRawSensore6.setVisibility(View.GONE);
				tableRawSensore7.setVisibility(View.GONE);
				tableRawSensore8.setVisibility(View.GONE);
        		break;

            case 1:
            	tmpRadioGroupDark.check(R.id.opzione_allarm_livelli_dark);
				tableRawSensore1.setVisibility(View.VISIBLE);
				tableRawSensore2.setVisibility(View.VISIBLE);
				tableRawSensore3.setVisibility(View.VISIBLE);
				tableRawSensore4.setVisibility(View.VISIBLE);
				tableRawSensore5.setVisibility(View.GONE);
				tableRawSensore6.setVisibility(View.GONE);
				tableRawSensore7.setVisibility(View.GONE);
				tableRawSensore8.setVisibility(View.GONE);
        		break;

            case 2:
            	tmpRadioGroupDark.check(R.id.opzione_allarm_pressione_dark);
            	tableRawSensore1.setVisibility(View.GONE);
				tableRawSensore2.setVisibility(View.GONE);
				tableRawSensore3.setVisibility(View.GONE);
				tableRawSensore4.setVisibility(View.GONE);
				tableRawSensore5.setVisibility(View.VISIBLE);
				tableRawSensore6.setVisibility(View.VISIBLE);
				tableRawSensore7.setVisibility(View.VISIBLE);
				tableRawSensore8.setVisibility(View.VISIBLE);
        		break;
		} //switch

		// setFilters replaces any filters the layout declared for the field. The filter goes on
		// before setText, and TextView runs its input filters on text set this way, so the stored
		// string also passes through InputFilterMinMax.
		EditText tmpEditValue = (EditText)findViewById(R.id.livelloMinAllarmeDark);
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue.setText(_livelloMinAllarmeDark);

		tmpEditValue = (EditText)findViewById(R.id.livelloMaxAllarmeDark);
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue.setText(_livelloMaxAllarmeDark);

		tmpEditValue = (EditText)findViewById(R.id.pressioneMinAllarmeDark);
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue.setText(_pressioneMinAllarmeDark);

		tmpEditValue = (EditText)findViewById(R.id.pressioneMaxAllarmeDark);
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue.setText(_pressioneMaxAllarmeDark);

		// 0 checks opzione_svuota_dark and 1 checks opzione_riempi_dark. Other codes leave the
		// group unchecked, and saveInputValues then keeps the stored code.
		RadioGroup tmpRadioGroupSvuotaRiempiDark = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempiDark);
		switch(_sceltaSvuotaDark)
		{
			case 0:
				tmpRadioGroupSvuotaRiempiDark.check(R.id.opzione_svuota_dark);
				break;

            case 1:
            	tmpRadioGroupSvuotaRiempiDark.check(R.id.opzione_riempi_dark);
				break;
		}

		//Visualizzo il fondo scala dei sensori
		tmpEditValue = (EditText)findViewById(R.id.fondoScalaSensoreDark);
		// Every full-scale field uses the same 0 to 99.99 bounds as the thresholds.
		// sendInputValues sends it multiplied by 100.
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});

		tmpEditValue.setText(_fondoScalaSensoreDark);

		// The two 0/1 flags below use the same coding in every program: 0 checks the No option and
		// 1 the Yes option.
		RadioGroup tmpRadioGroupStartPumpOnSensoreDark = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnSensoreDark);
		switch(_sceltaEnPumpSensoreDark)
		{
		case 0:
			tmpRadioGroupStartPumpOnSensoreDark.check(R.id.opzione_start_pump_sensore_No_Dark);
			break;

		case 1:
			tmpRadioGroupStartPumpOnSensoreDark.check(R.id.opzione_start_pump_sensore_Yes_Dark);
			break;
		}

		RadioGroup tmpRadioGroupStartPumpOnGallDark = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnGallDark);
		switch(_sceltaEnPumpGallDark)
		{
		case 0:
			tmpRadioGroupStartPumpOnGallDark.check(R.id.opzione_start_pump_gall_No_Dark);
			break;

		case 1:
			tmpRadioGroupStartPumpOnGallDark.check(R.id.opzione_start_pump_gall_Yes_Dark);
			break;
		}
		//END Dark

		//CLEAN
		//disabilito la soglia di livello minimo quando il sensore e' off
		//Stabilisco se svuotare o riempire
		RadioGroup tmpRadioGroupClean = (RadioGroup)findViewById(R.id.radioButtonSensoreClean);
		// The eight row variables declared for Dark are reused for Clean's rows 3C to 10C. The
		// mapping is the same: 0 hides all, 1 shows 3C to 6C, and 2 shows 7C to 10C.
		tableRawSensore1 = (TableRow) findViewById(R.id.tableRow3C);
		tableRawSensore2 = (TableRow) findViewById(R.id.tableRow4C);
		tableRawSensore3 = (TableRow) findViewById(R.id.tableRow5C);
		tableRawSensore4 = (TableRow) findViewById(R.id.tableRow6C);
		tableRawSensore5 = (TableRow) findViewById(R.id.tableRow7C);
		tableRawSensore6 = (TableRow) findViewById(R.id.tableRow8C);
		tableRawSensore7 = (TableRow) findViewById(R.id.tableRow9C);
		tableRawSensore8 = (TableRow) findViewById(R.id.tableRow10C);
		// A Clean code outside 0 to 2 checks nothing and leaves the rows as they were.
		switch(_sceltaSensoreAllarmeClean){
	        case 0:
	        	tmpRadioGroupClean.check(R.id.opzione_no_sensore_clean);
				tableRawSensore1.setVisibility(View.GONE);
				tableRawSensore2.setVisibility(View.GONE);
				tableRawSensore3.setVisibility(View.GONE);
				tableRawSensore4.setVisibility(View.GONE);
				tableRawSensore5.setVisibility(View.GONE);
				tableRawSensore6.setVisibility(View.GONE);
				tableRawSensore7.setVisibility(View.GONE);
				tableRawSensore8.setVisibility(View.GONE);
	        	break;

	        case 1:
	        	tmpRadioGroupClean.check(R.id.opzione_allarm_livelli_clean);
				tableRawSensore1.setVisibility(View.VISIBLE);
				tableRawSensore2.setVisibility(View.VISIBLE);
				tableRawSensore3.setVisibility(View.VISIBLE);
				tableRawSensore4.setVisibility(View.VISIBLE);
				tableRawSensore5.setVisibility(View.GONE);
				tableRawSensore6.setVisibility(View.GONE);
				tableRawSensore7.setVisibility(View.GONE);
				tableRawSensore8.setVisibility(View.GONE);
	        	break;

	        case 2:
	        	tmpRadioGroupClean.check(R.id.opzione_allarm_pressione_clean);
				tableRawSensore1.setVisibility(View.GONE);
				tableRawSensore2.setVisibility(View.GONE);
				tableRawSensore3.setVisibility(View.GONE);
				tableRawSensore4.setVisibility(View.GONE);
				tableRawSensore5.setVisibility(View.VISIBLE);
				tableRawSensore6.setVisibility(View.VISIBLE);
				tableRawSensore7.setVisibility(View.VISIBLE);
				tableRawSensore8.setVisibility(View.VISIBLE);
	        	break;
		}

		// Separate variables are used for the Clean fields, but the filter and setText pattern is
		// the same as for Dark.
		EditText tmpEditValue5 = (EditText)findViewById(R.id.livelloMinAllarmeClean);
		tmpEditValue5.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue5.setText(_livelloMinAllarmeClean);

		EditText tmpEditValue6 = (EditText)findViewById(R.id.livelloMaxAllarmeClean);
		tmpEditValue6.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue6.setText(_livelloMaxAllarmeClean);

		EditText tmpEditValue7 = (EditText)findViewById(R.id.pressioneMinAllarmeClean);
		tmpEditValue7.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue7.setText(_pressioneMinAllarmeClean);

		EditText tmpEditValue8 = (EditText)findViewById(R.id.pressioneMaxAllarmeClean);
		tmpEditValue8.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue8.setText(_pressioneMaxAllarmeClean);

		// Clean's svuota group uses the same 0/1 mapping as Dark's.
		RadioGroup tmpRadioGroupSvuotaRiempiClean = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempiClean);
		switch(_sceltaSvuotaClean)
		{
	        case 0:
	        	tmpRadioGroupSvuotaRiempiClean.check(R.id.opzione_svuota_clean);
	        	break;

	        case 1:
	        	tmpRadioGroupSvuotaRiempiClean.check(R.id.opzione_riempi_clean);
	        	break;
		}

		//visualizzo il fondo scala del sensore
		tmpEditValue = (EditText)findViewById(R.id.fondoScalaSensoreClean);
		// The field value is set after the filter, so it passes through InputFilterMinMax like the
		// thresholds do.
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});

		tmpEditValue.setText(_fondoScalaSensoreClean);

		// The Clean flags are restored here. Their values reach the message in the enSensore and
		// enGall slots of the Clean block.
		RadioGroup tmpRadioGroupStartPumpOnSensoreClean = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnSensoreClean);
		switch(_sceltaEnPumpSensoreClean)
		{
		case 0:
			tmpRadioGroupStartPumpOnSensoreClean.check(R.id.opzione_start_pump_sensore_No_Clean);
			break;

		case 1:
			tmpRadioGroupStartPumpOnSensoreClean.check(R.id.opzione_start_pump_sensore_Yes_Clean);
			break;
		}

		RadioGroup tmpRadioGroupStartPumpOnGallClean = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnGallClean);
		switch(_sceltaEnPumpGallClean)
		{
		case 0:
			tmpRadioGroupStartPumpOnGallClean.check(R.id.opzione_start_pump_gall_No_Clean);
			break;

		case 1:
			tmpRadioGroupStartPumpOnGallClean.check(R.id.opzione_start_pump_gall_Yes_Clean);
			break;
		}
		//END Clean

		//DIGI
		//Stabilisco se usare il sensore livello o pressione
		RadioGroup tmpRadioGroupDigi = (RadioGroup)findViewById(R.id.radioButtonLivelloPressioneDigi);
		// Code 0 shows tableRow1 to 12 and hides 13 to 24. Code 1 does the reverse. Any other code
		// checks nothing and leaves all 24 rows at their layout visibility.
		switch(_sceltaLivelloPressioneDigi)
		{
			//Livello
			case 0:
				tmpRadioGroupDigi.check(R.id.opzione_livello_digi);
				TableRow tableRawSensore11 = (TableRow) findViewById(R.id.tableRow1);
				tableRawSensore11.setVisibility(View.VISIBLE);
				TableRow tableRawSensore12 = (TableRow) findViewById(R.id.tableRow2);
				tableRawSensore12.setVisibility(View.VISIBLE);
				TableRow tableRawSensore13 = (TableRow) findViewById(R.id.tableRow3);
				tableRawSensore13.setVisibility(View.VISIBLE);
				TableRow tableRawSensore14 = (TableRow) findViewById(R.id.tableRow4);
				tableRawSensore14.setVisibility(View.VISIBLE);
				TableRow tableRawSensore15 = (TableRow) findViewById(R.id.tableRow5);
				tableRawSensore15.setVisibility(View.VISIBLE);
				TableRow tableRawSensore16 = (TableRow) findViewById(R.id.tableRow6);
				tableRawSensore16.setVisibility(View.VISIBLE);
				TableRow tableRawSensore17 = (TableRow) findViewById(R.id.tableRow7);
				tableRawSensore17.setVisibility(View.VISIBLE);
				TableRow tableRawSensore18 = (TableRow) findViewById(R.id.tableRow8);
				tableRawSensore18.setVisibility(View.VISIBLE);
				TableRow tableRawSensore19 = (TableRow) findViewById(R.id.tableRow9);
				tableRawSensore19.setVisibility(View.VISIBLE);
				TableRow tableRawSensore110 = (TableRow) findViewById(R.id.tableRow10);
				tableRawSensore110.setVisibility(View.VISIBLE);
				TableRow tableRawSensore111 = (TableRow) findViewById(R.id.tableRow11);
				tableRawSensore111.setVisibility(View.VISIBLE);
				TableRow tableRawSensore112 = (TableRow) findViewById(R.id.tableRow12);
				tableRawSensore112.setVisibility(View.VISIBLE);
				TableRow tableRawSensore113 = (TableRow) findViewById(R.id.tableRow13);
				tableRawSensore113.setVisibility(View.GONE);
				TableRow tableRawSensore114 = (TableRow) findViewById(R.id.tableRow14);
				tableRawSensore114.setVisibility(View.GONE);
				TableRow tableRawSensore115 = (TableRow) findViewById(R.id.tableRow15);
				tableRawSensore115.setVisibility(View.GONE);
				TableRow tableRawSensore116 = (TableRow) findViewById(R.id.tableRow16);
				tableRawSensore116.setVisibility(View.GONE);
				TableRow tableRawSensore117 = (TableRow) findViewById(R.id.tableRow17);
				tableRawSensore117.setVisibility(View.GONE);
				TableRow tableRawSensore118 = (TableRow) findViewById(R.id.tableRow18);
				tableRawSensore118.setVisibility(View.GONE);
				TableRow tableRawSensore119 = (TableRow) findViewById(R.id.tableRow19);
				tableRawSensore119.setVisibility(View.GONE);
				TableRow tableRawSensore120 = (TableRow) findViewById(R.id.tableRow20);
				tableRawSensore120.setVisibility(View.GONE);
				TableRow tableRawSensore121 = (TableRow) findViewById(R.id.tableRow21);
				tableRawSensore121.setVisibility(View.GONE);
				TableRow tableRawSensore122 = (TableRow) findViewById(R.id.tableRow22);
				tableRawSensore122.setVisibility(View.GONE);
				TableRow tableRawSensore123 = (TableRow) findViewById(R.id.tableRow23);
				tableRawSensore123.setVisibility(View.GONE);
				TableRow tableRawSensore124 = (TableRow) findViewById(R.id.tableRow24);
				tableRawSensore124.setVisibility(View.GONE);
				break;

			// Each row is fetched again under a second variable name. The rows are the same as in
			// the level case, with visibility inverted.
			case 1:
				tmpRadioGroupDigi.check(R.id.opzione_pressione_digi);
				TableRow tableRawSensore11B = (TableRow) findViewById(R.id.tableRow1);
				tableRawSensore11B.setVisibility(View.GONE);
				TableRow tableRawSensore12B = (TableRow) findViewById(R.id.tableRow2);
				tableRawSensore12B.setVisibility(View.GONE);
				TableRow tableRawSensore13B = (TableRow) findViewById(R.id.tableRow3);
				tableRawSensore13B.setVisibility(View.GONE);
				TableRow tableRawSensore14B = (TableRow) findViewById(R.id.tableRow4);
				tableRawSensore14B.setVisibility(View.GONE);
				TableRow tableRawSensore15B = (TableRow) findViewById(R.id.tableRow5);
				tableRawSensore15B.setVisibility(View.GONE);
				TableRow tableRawSensore16B = (TableRow) findViewById(R.id.tableRow6);
				tableRawSensore16B.setVisibility(View.GONE);
				TableRow tableRawSensore17B = (TableRow) findViewById(R.id.tableRow7);
				tableRawSensore17B.setVisibility(View.GONE);
				TableRow tableRawSensore18B = (TableRow) findViewById(R.id.tableRow8);
				tableRawSensore18B.setVisibility(View.GONE);
				TableRow tableRawSensore19B = (TableRow) findViewById(R.id.tableRow9);
				tableRawSensore19B.setVisibility(View.GONE);
				TableRow tableRawSensore110B = (TableRow) findViewById(R.id.tableRow10);
				tableRawSensore110B.setVisibility(View.GONE);
				TableRow tableRawSensore111B = (TableRow) findViewById(R.id.tableRow11);
				tableRawSensore111B.setVisibility(View.GONE);
				TableRow tableRawSensore112B = (TableRow) findViewById(R.id.tableRow12);
				tableRawSensore112B.setVisibility(View.GONE);
				TableRow tableRawSensore113B = (TableRow) findViewById(R.id.tableRow13);
				tableRawSensore113B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore114B = (TableRow) findViewById(R.id.tableRow14);
				tableRawSensore114B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore115B = (TableRow) findViewById(R.id.tableRow15);
				tableRawSensore115B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore116B = (TableRow) findViewById(R.id.tableRow16);
				tableRawSensore116B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore117B = (TableRow) findViewById(R.id.tableRow17);
				tableRawSensore117B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore118B = (TableRow) findViewById(R.id.tableRow18);
				tableRawSensore118B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore119B = (TableRow) findViewById(R.id.tableRow19);
				tableRawSensore119B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore120B = (TableRow) findViewById(R.id.tableRow20);
				tableRawSensore120B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore121B = (TableRow) findViewById(R.id.tableRow21);
				tableRawSensore121B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore122B = (TableRow) findViewById(R.id.tableRow22);
				tableRawSensore122B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore123B = (TableRow) findViewById(R.id.tableRow23);
				tableRawSensore123B.setVisibility(View.VISIBLE);
				TableRow tableRawSensore124B = (TableRow) findViewById(R.id.tableRow24);
				tableRawSensore124B.setVisibility(View.VISIBLE);

				break;
		} //switch

		// Called after the switch so it can hide the per-pump rows the switch has just made
		// visible. In the other order, a one-pump setup would still show tableRow9 to 12 or 21 to
		// 24.
		setNumberOfPumpsDigi();

		// Digi alarm and per-pump thresholds all share the 0 to 99.99 bounds, whether or not their
		// rows are currently visible.
		EditText tmpEditValue10 = (EditText)findViewById(R.id.livelloMinAllarmeDigi);
		tmpEditValue10.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue10.setText(_livelloMinAllarmeDigi);

		EditText tmpEditValue11 = (EditText)findViewById(R.id.livelloMaxAllarmeDigi);
		tmpEditValue11.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue11.setText(_livelloMaxAllarmeDigi);

		// Pump 1 to 3 start/stop levels are filled even for pumps hidden by the pump count, so
		// their stored text survives a save.
		EditText tmpEditValue12 = (EditText)findViewById(R.id.livelloStartPompa1Digi);
		tmpEditValue12.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue12.setText(_livelloStartPompa1Digi);

		EditText tmpEditValue13 = (EditText)findViewById(R.id.livelloStopPompa1Digi);
		tmpEditValue13.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue13.setText(_livelloStopPompa1Digi);

		EditText tmpEditValue14 = (EditText)findViewById(R.id.livelloStartPompa2Digi);
		tmpEditValue14.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue14.setText(_livelloStartPompa2Digi);

		EditText tmpEditValue15 = (EditText)findViewById(R.id.livelloStopPompa2Digi);
		tmpEditValue15.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue15.setText(_livelloStopPompa2Digi);

		EditText tmpEditValue16 = (EditText)findViewById(R.id.livelloStartPompa3Digi);
		tmpEditValue16.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue16.setText(_livelloStartPompa3Digi);

		EditText tmpEditValue17 = (EditText)findViewById(R.id.livelloStopPompa3Digi);
		tmpEditValue17.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue17.setText(_livelloStopPompa3Digi);

		// The pressure set is filled in the same way. Only the set chosen by
		// _sceltaLivelloPressioneDigi is visible.
		EditText tmpEditValue18 = (EditText)findViewById(R.id.pressioneMinAllarmeDigi);
		tmpEditValue18.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue18.setText(_pressioneMinAllarmeDigi);

		EditText tmpEditValue19 = (EditText)findViewById(R.id.pressioneMaxAllarmeDigi);
		tmpEditValue19.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue19.setText(_pressioneMaxAllarmeDigi);

		EditText tmpEditValue20 = (EditText)findViewById(R.id.pressioneStartPompa1Digi);
		tmpEditValue20.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue20.setText(_pressioneStartPompa1Digi);

		EditText tmpEditValue21 = (EditText)findViewById(R.id.pressioneStopPompa1Digi);
		tmpEditValue21.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue21.setText(_pressioneStopPompa1Digi);

		EditText tmpEditValue22 = (EditText)findViewById(R.id.pressioneStartPompa2Digi);
		tmpEditValue22.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue22.setText(_pressioneStartPompa2Digi);

		EditText tmpEditValue23 = (EditText)findViewById(R.id.pressioneStopPompa2Digi);
		tmpEditValue23.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue23.setText(_pressioneStopPompa2Digi);

		EditText tmpEditValue24 = (EditText)findViewById(R.id.pressioneStartPompa3Digi);
		tmpEditValue24.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue24.setText(_pressioneStartPompa3Digi);

		EditText tmpEditValue25 = (EditText)findViewById(R.id.pressioneStopPompa3Digi);
		tmpEditValue25.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue25.setText(_pressioneStopPompa3Digi);

		//Stabilisco se inizializzare in svuotatura o in riempimento
		RadioGroup tmpRadioGroupSvuotaRiempiDigi = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempiDigi);
		// 0 checks opzione_svuota_digi and 1 checks opzione_riempi_digi. The code becomes the
		// first field of the Digi block in sendInputValues.
		switch(_sceltaSvuotaDigi)
		{
	        case 0:
	        	tmpRadioGroupSvuotaRiempiDigi.check(R.id.opzione_svuota_digi);
	        	break;

	        case 1:
	        	tmpRadioGroupSvuotaRiempiDigi.check(R.id.opzione_riempi_digi);
	        	break;
		}

		// The Digi full-scale field is required by both Digi branches of sendInputValues.
		EditText tmpEditValue26 = (EditText)findViewById(R.id.fondoScalaSensoreDigi);
		tmpEditValue26.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue26.setText(_fondoScalaSensoreDigi);

		// The Digi flags use the same 0/1 coding as the other programs.
		RadioGroup tmpRadioGroupStartPumpOnSensoreDigi = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnSensoreDigi);
		switch(_sceltaEnPumpSensoreDigi)
		{
		case 0:
			tmpRadioGroupStartPumpOnSensoreDigi.check(R.id.opzione_start_pump_sensore_No_Digi);
			break;

		case 1:
			tmpRadioGroupStartPumpOnSensoreDigi.check(R.id.opzione_start_pump_sensore_Yes_Digi);
			break;
		}

		RadioGroup tmpRadioGroupStartPumpOnGallDigi = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnGallDigi);
		switch(_sceltaEnPumpGallDigi)
		{
		case 0:
			tmpRadioGroupStartPumpOnGallDigi.check(R.id.opzione_start_pump_gall_No_Digi);
			break;

		case 1:
			tmpRadioGroupStartPumpOnGallDigi.check(R.id.opzione_start_pump_gall_Yes_Digi);
			break;
		}
		//END Digi

		//MULTITANK
		//disabilito la soglia di livello minimo quando il sensore e' off
		//Stabilisco se prendere il sensore come livello o pressione
		RadioGroup tmpRadioGroupSensore_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonSensore_MT_P1);
		// The MultiTank sensor and level/pressure groups carry the _MT_P1 suffix, but their values
		// are stored in the MultiTank-wide fields.
		RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonLivelloPressione_MT_P1);
		// The pump 1 Digi program button is offered only when the sensor is on. Sensor code 0
		// hides it and code 1 shows it.
		RadioButton tmpRadioButtonDigit_MT_P1 = (RadioButton)findViewById(R.id.programDigi_MT_P1);

		// Code 0 hides row 0B and rows 1 to 8. Code 1 shows row 0B and then picks rows 1 to 4 or 5
		// to 8 from the level/pressure field. Any other code touches nothing.
		switch(_sceltaSensoreMultiTank){
	        // The braces give this case its own scope. This lets the nested switch in case 1
	        // declare row variables with the same names.
	        case 0:
	        {
	        	tmpRadioGroupSensore_MT_P1.check(R.id.opzione_sensore_MT_P1_No);
				TableRow tableRawSensore11 = (TableRow) findViewById(R.id.tableRow0B_MT_P1);
				tableRawSensore11.setVisibility(View.GONE);
				TableRow tableRawSensore12 = (TableRow) findViewById(R.id.tableRow1_MT_P1);
				tableRawSensore12.setVisibility(View.GONE);
				TableRow tableRawSensore13 = (TableRow) findViewById(R.id.tableRow2_MT_P1);
				tableRawSensore13.setVisibility(View.GONE);
				TableRow tableRawSensore14 = (TableRow) findViewById(R.id.tableRow3_MT_P1);
				tableRawSensore14.setVisibility(View.GONE);
				TableRow tableRawSensore15 = (TableRow) findViewById(R.id.tableRow4_MT_P1);
				tableRawSensore15.setVisibility(View.GONE);
				TableRow tableRawSensore16 = (TableRow) findViewById(R.id.tableRow5_MT_P1);
				tableRawSensore16.setVisibility(View.GONE);
				TableRow tableRawSensore17 = (TableRow) findViewById(R.id.tableRow6_MT_P1);
				tableRawSensore17.setVisibility(View.GONE);
				TableRow tableRawSensore18 = (TableRow) findViewById(R.id.tableRow7_MT_P1);
				tableRawSensore18.setVisibility(View.GONE);
				TableRow tableRawSensore19 = (TableRow) findViewById(R.id.tableRow8_MT_P1);
				tableRawSensore19.setVisibility(View.GONE);
				tmpRadioButtonDigit_MT_P1.setVisibility(View.GONE);
	        	break;
	        }

	        case 1:
	        	tmpRadioGroupSensore_MT_P1.check(R.id.opzione_sensore_MT_P1_Yes);
				TableRow tableRawSensore11B = (TableRow) findViewById(R.id.tableRow0B_MT_P1);
				tableRawSensore11B.setVisibility(View.VISIBLE);
	            tmpRadioButtonDigit_MT_P1.setVisibility(View.VISIBLE);

	            // With the sensor on, level code 0 shows rows 1 to 4 and pressure code 1 shows
	            // rows 5 to 8. The level/pressure group is checked only inside this branch, so
	            // with the sensor off it keeps its layout state.
	            switch(_sceltaLivelloPressioneMultiTank){
		            case 0:
			        	tmpRadioGroupLivelloPressione_MT_P1.check(R.id.opzione_livello_MT_P1);
		            	TableRow tableRawSensore12 = (TableRow) findViewById(R.id.tableRow1_MT_P1);
						tableRawSensore12.setVisibility(View.VISIBLE);
						TableRow tableRawSensore13 = (TableRow) findViewById(R.id.tableRow2_MT_P1);
						tableRawSensore13.setVisibility(View.VISIBLE);
						TableRow tableRawSensore14 = (TableRow) findViewById(R.id.tableRow3_MT_P1);
						tableRawSensore14.setVisibility(View.VISIBLE);
						TableRow tableRawSensore15 = (TableRow) findViewById(R.id.tableRow4_MT_P1);
						tableRawSensore15.setVisibility(View.VISIBLE);
						TableRow tableRawSensore16 = (TableRow) findViewById(R.id.tableRow5_MT_P1);
						tableRawSensore16.setVisibility(View.GONE);
						TableRow tableRawSensore17 = (TableRow) findViewById(R.id.tableRow6_MT_P1);
						tableRawSensore17.setVisibility(View.GONE);
						TableRow tableRawSensore18 = (TableRow) findViewById(R.id.tableRow7_MT_P1);
						tableRawSensore18.setVisibility(View.GONE);
						TableRow tableRawSensore19 = (TableRow) findViewById(R.id.tableRow8_MT_P1);
						tableRawSensore19.setVisibility(View.GONE);
					break;

					case 1:
						tmpRadioGroupLivelloPressione_MT_P1.check(R.id.opzione_pressione_MT_P1);
				    	TableRow tableRawSensore12B = (TableRow) findViewById(R.id.tableRow1_MT_P1);
						tableRawSensore12B.setVisibility(View.GONE);
						TableRow tableRawSensore13B = (TableRow) findViewById(R.id.tableRow2_MT_P1);
						tableRawSensore13B.setVisibility(View.GONE);
						TableRow tableRawSensore14B = (TableRow) findViewById(R.id.tableRow3_MT_P1);
						tableRawSensore14B.setVisibility(View.GONE);
						TableRow tableRawSensore15B = (TableRow) findViewById(R.id.tableRow4_MT_P1);
						tableRawSensore15B.setVisibility(View.GONE);
						TableRow tableRawSensore16B = (TableRow) findViewById(R.id.tableRow5_MT_P1);
						tableRawSensore16B.setVisibility(View.VISIBLE);
						TableRow tableRawSensore17B = (TableRow) findViewById(R.id.tableRow6_MT_P1);
						tableRawSensore17B.setVisibility(View.VISIBLE);
						TableRow tableRawSensore18B = (TableRow) findViewById(R.id.tableRow7_MT_P1);
						tableRawSensore18B.setVisibility(View.VISIBLE);
						TableRow tableRawSensore19B = (TableRow) findViewById(R.id.tableRow8_MT_P1);
						tableRawSensore19B.setVisibility(View.VISIBLE);
					break;

	            } //sceltaLivelloPressioneMultiTank
	        	// This break ends the sensor case 1. The inner switch's breaks only leave the
	        	// inner switch.
	        	break;
		} //sceltaSensoreMultiTank


		// Unlike the other programs, the MultiTank alarm and pump 1 threshold fields get no input
		// filter here. They keep whatever filters the layout declares.
		EditText tmpEditValue27 = (EditText)findViewById(R.id.livelloMinAllarme_MT_P1);
		tmpEditValue27.setText(_livelloMinAllarmeMultiTank);

		EditText tmpEditValue28 = (EditText)findViewById(R.id.livelloMaxAllarme_MT_P1);
		tmpEditValue28.setText(_livelloMaxAllarmeMultiTank);

		EditText tmpEditValue29 = (EditText)findViewById(R.id.pressioneMinAllarme_MT_P1);
		tmpEditValue29.setText(_pressioneMinAllarmeMultiTank);

		EditText tmpEditValue30 = (EditText)findViewById(R.id.pressioneMaxAllarme_MT_P1);
		tmpEditValue30.setText(_pressioneMaxAllarmeMultiTank);

		EditText tmpEditValue31 = (EditText)findViewById(R.id.livelloStartPompa1_MT_P1);
		tmpEditValue31.setText(_livelloStart_MT_P1);

		EditText tmpEditValue32 = (EditText)findViewById(R.id.livelloStopPompa1_MT_P1);
		tmpEditValue32.setText(_livelloStop_MT_P1);

		EditText tmpEditValue33 = (EditText)findViewById(R.id.pressioneStartPompa1_MT_P1);
		tmpEditValue33.setText(_pressioneStart_MT_P1);

		EditText tmpEditValue34 = (EditText)findViewById(R.id.pressioneStopPompa1_MT_P1);
		tmpEditValue34.setText(_pressioneStop_MT_P1);

       	//Reperisco il gruppo dei pulsanti di Programma
		RadioGroup tmpRadioGroupProgram_MT_P1 = (RadioGroup)findViewById(R.id.programGroup_MT_P1);

		TableRow row = (TableRow) findViewById(R.id.tableRow10_MT_P1);

		// Codes 0 and 1 check Dark and code 2 checks Clean. All three show only tableRow10_MT_P1
		// and hide rows 11 to 18. Code 3 checks Digi and adds rows 11 to 14 or 15 to 18. Any other
		// code changes nothing.
		switch(_sceltaProgram_MT_P1)
		{
			case 0:
			case 1:
				tmpRadioGroupProgram_MT_P1.check(R.id.programDark_MT_P1);
	    		TableRow tableRaw1 = (TableRow) findViewById(R.id.tableRow10_MT_P1);
	    		tableRaw1.setVisibility(View.VISIBLE);
	    		TableRow tableRaw11 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
	    		tableRaw11.setVisibility(View.GONE);
	    		TableRow tableRaw12 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
	    		tableRaw12.setVisibility(View.GONE);
	    		TableRow tableRaw13 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
	    		tableRaw13.setVisibility(View.GONE);
	    		TableRow tableRaw14 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
	    		tableRaw14.setVisibility(View.GONE);
	    		TableRow tableRaw15 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
	    		tableRaw15.setVisibility(View.GONE);
	    		TableRow tableRaw16 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
	    		tableRaw16.setVisibility(View.GONE);
	    		TableRow tableRaw17 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
	    		tableRaw17.setVisibility(View.GONE);
	    		TableRow tableRaw18 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
	    		tableRaw18.setVisibility(View.GONE);
	    		break;

			case 2:
				tmpRadioGroupProgram_MT_P1.check(R.id.programClean_MT_P1);
	    		TableRow tableRaw2 = (TableRow) findViewById(R.id.tableRow10_MT_P1);
	    		tableRaw2.setVisibility(View.VISIBLE);
	    		TableRow tableRaw21 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
	    		tableRaw21.setVisibility(View.GONE);
	    		TableRow tableRaw22 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
	    		tableRaw22.setVisibility(View.GONE);
	    		TableRow tableRaw23 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
	    		tableRaw23.setVisibility(View.GONE);
	    		TableRow tableRaw24 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
	    		tableRaw24.setVisibility(View.GONE);
	    		TableRow tableRaw25 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
	    		tableRaw25.setVisibility(View.GONE);
	    		TableRow tableRaw26 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
	    		tableRaw26.setVisibility(View.GONE);
	    		TableRow tableRaw27 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
	    		tableRaw27.setVisibility(View.GONE);
	    		TableRow tableRaw28 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
	    		tableRaw28.setVisibility(View.GONE);
	    		break;

			// The Digi rows follow _sceltaLivelloPressioneMultiTank: 0 shows the level rows 11 to
			// 14 and 1 shows the pressure rows 15 to 18. Another value leaves rows 11 to 18 at
			// their layout visibility.
			case 3:
				tmpRadioGroupProgram_MT_P1.check(R.id.programDigi_MT_P1);
	    		TableRow tableRaw3 = (TableRow) findViewById(R.id.tableRow10_MT_P1);
	    		tableRaw3.setVisibility(View.VISIBLE);

	   			switch(_sceltaLivelloPressioneMultiTank)
				{
					//Livello
					case 0:
			    		TableRow tableRaw31 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
			    		tableRaw31.setVisibility(View.VISIBLE);
			    		TableRow tableRaw32 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
			    		tableRaw32.setVisibility(View.VISIBLE);
			    		TableRow tableRaw33 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
			    		tableRaw33.setVisibility(View.VISIBLE);
			    		TableRow tableRaw34 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
			    		tableRaw34.setVisibility(View.VISIBLE);
			    		TableRow tableRaw35 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
			    		tableRaw35.setVisibility(View.GONE);
			    		TableRow tableRaw36 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
			    		tableRaw36.setVisibility(View.GONE);
			    		TableRow tableRaw37 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
			    		tableRaw37.setVisibility(View.GONE);
			    		TableRow tableRaw38 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
			    		tableRaw38.setVisibility(View.GONE);
						break;

					case 1:
			    		TableRow tableRaw31B = (TableRow) findViewById(R.id.tableRow11_MT_P1);
			    		tableRaw31B.setVisibility(View.GONE);
			    		TableRow tableRaw32B = (TableRow) findViewById(R.id.tableRow12_MT_P1);
			    		tableRaw32B.setVisibility(View.GONE);
			    		TableRow tableRaw33B = (TableRow) findViewById(R.id.tableRow13_MT_P1);
			    		tableRaw33B.setVisibility(View.GONE);
			    		TableRow tableRaw34B = (TableRow) findViewById(R.id.tableRow14_MT_P1);
			    		tableRaw34B.setVisibility(View.GONE);
			    		TableRow tableRaw35B = (TableRow) findViewById(R.id.tableRow15_MT_P1);
			    		tableRaw35B.setVisibility(View.VISIBLE);
			    		TableRow tableRaw36B = (TableRow) findViewById(R.id.tableRow16_MT_P1);
			    		tableRaw36B.setVisibility(View.VISIBLE);
			    		TableRow tableRaw37B = (TableRow) findViewById(R.id.tableRow17_MT_P1);
			    		tableRaw37B.setVisibility(View.VISIBLE);
			    		TableRow tableRaw38B = (TableRow) findViewById(R.id.tableRow18_MT_P1);
			    		tableRaw38B.setVisibility(View.VISIBLE);
						break;

				}

				break;
		}

		// Pump 1's svuota choice uses the same 0/1 mapping as the single-tank programs. It later
		// affects only ee_mode_P1.
		RadioGroup tmpRadioGroupSceltaSvuota_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempi_MT_P1);
		switch(_sceltaSvuota_MT_P1)
		{
	        case 0:
	        	tmpRadioGroupSceltaSvuota_MT_P1.check(R.id.opzione_svuota_MT_P1);
	        	break;

	        case 1:
	        	tmpRadioGroupSceltaSvuota_MT_P1.check(R.id.opzione_riempi_MT_P1);
	        	break;
		}

		//visualizzo il fondo scala del sensore
		EditText tmpEditValue35 = (EditText)findViewById(R.id.fondoScalaSensoreMultiTank);
		// The full-scale field is the only MultiTank numeric field filtered in this method.
		tmpEditValue35.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});

		tmpEditValue35.setText(_fondoScalaSensoreMultiTank);

		// The MultiTank flags are filled like the other programs' flags. sendInputValues sends
		// them in the enSensore and enGall slots of the MultiTank block.
		RadioGroup tmpRadioGroupStartPumpOnSensoreMultiTank = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnSensoreMultiTank);
		switch(_sceltaEnPumpSensoreMultiTank)
		{
		case 0:
			tmpRadioGroupStartPumpOnSensoreMultiTank.check(R.id.opzione_start_pump_sensore_No_MultiTank);
			break;

		case 1:
			tmpRadioGroupStartPumpOnSensoreMultiTank.check(R.id.opzione_start_pump_sensore_Yes_MultiTank);
			break;
		}

		RadioGroup tmpRadioGroupStartPumpOnGallMultiTank = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnGallMultiTank);
		switch(_sceltaEnPumpGallMultiTank)
		{
		case 0:
			tmpRadioGroupStartPumpOnGallMultiTank.check(R.id.opzione_start_pump_gall_No_MultiTank);
			break;

		case 1:
			tmpRadioGroupStartPumpOnGallMultiTank.check(R.id.opzione_start_pump_gall_Yes_MultiTank);
			break;
		}

       	//Reperisco il gruppo dei pulsanti di Programma
		RadioGroup tmpRadioGroupProgram_MT_P2 = (RadioGroup)findViewById(R.id.programGroup_MT_P2);

		// Pump 2 offers only Dark and Clean. Codes 0 and 1 both check Dark and 2 checks Clean. Any
		// other code, including 3, checks nothing, and saveInputValues then keeps the stored code.
		switch(_sceltaProgram_MT_P2)
		{
			case 0:
				tmpRadioGroupProgram_MT_P2.check(R.id.programDark_MT_P2);
	    		break;

			case 1:
				tmpRadioGroupProgram_MT_P2.check(R.id.programDark_MT_P2);
	    		break;

			case 2:
				tmpRadioGroupProgram_MT_P2.check(R.id.programClean_MT_P2);
	    		break;
		}

		// Pump 2's svuota code changes only ee_mode_P2 in sendInputValues.
		RadioGroup tmpRadioGroupSceltaSvuota_MT_P2 = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempi_MT_P2);
		switch(_sceltaSvuota_MT_P2)
		{
	        case 0:
	        	tmpRadioGroupSceltaSvuota_MT_P2.check(R.id.opzione_svuota_MT_P2);
	        	break;

	        case 1:
	        	tmpRadioGroupSceltaSvuota_MT_P2.check(R.id.opzione_riempi_MT_P2);
	        	break;
		}


       	//Reperisco il gruppo dei pulsanti di Programma
		RadioGroup tmpRadioGroupProgram_MT_P3 = (RadioGroup)findViewById(R.id.programGroup_MT_P3);

		// Pump 3 follows the same mapping as pump 2. Its rows are hidden when there are fewer than
		// three pumps, but its values are still filled in.
		switch(_sceltaProgram_MT_P3)
		{
			case 0:
				tmpRadioGroupProgram_MT_P3.check(R.id.programDark_MT_P3);
	    		break;

			case 1:
				tmpRadioGroupProgram_MT_P3.check(R.id.programDark_MT_P3);
	    		break;

			case 2:
				tmpRadioGroupProgram_MT_P3.check(R.id.programClean_MT_P3);
	    		break;
		}

		RadioGroup tmpRadioGroupSceltaSvuota_MT_P3 = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempi_MT_P3);
		switch(_sceltaSvuota_MT_P3)
		{
	        case 0:
	        	tmpRadioGroupSceltaSvuota_MT_P3.check(R.id.opzione_svuota_MT_P3);
	        	break;

	        case 1:
	        	tmpRadioGroupSceltaSvuota_MT_P3.check(R.id.opzione_riempi_MT_P3);
	        	break;
		}

		//END MultiTank

		setNumberOfPumpsMultiTank();

		//PauseWork
		setNumberOfPumpsPauseWork();

		// The PauseWork alarm fields use the 0 to 99.99 bounds and are sent as hundredths, like
		// the other programs' alarms.
		EditText tmpEditValue36 = (EditText)findViewById(R.id.livelloMinAllarmePauseWork);
		tmpEditValue36.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue36.setText(_livelloMinAllarmePauseWork);

		EditText tmpEditValue37 = (EditText)findViewById(R.id.livelloMaxAllarmePauseWork);
		tmpEditValue37.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue37.setText(_livelloMaxAllarmePauseWork);

		EditText tmpEditValue38 = (EditText)findViewById(R.id.pauseTimePompa1PauseWork);
		// Pause and work times use 1 to 999 bounds instead of 0 to 99.99. sendInputValues
		// truncates them to whole numbers without scaling.
		tmpEditValue38.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
		tmpEditValue38.setText(_pauseTimePompa1PauseWork);

		EditText tmpEditValue39 = (EditText)findViewById(R.id.workTimePompa1PauseWork);
		tmpEditValue39.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
		tmpEditValue39.setText(_workTimePompa1PauseWork);

		EditText tmpEditValue40 = (EditText)findViewById(R.id.pauseTimePompa2PauseWork);
		tmpEditValue40.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
		tmpEditValue40.setText(_pauseTimePompa2PauseWork);

		EditText tmpEditValue41 = (EditText)findViewById(R.id.workTimePompa2PauseWork);
		tmpEditValue41.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
		tmpEditValue41.setText(_workTimePompa2PauseWork);

		EditText tmpEditValue42 = (EditText)findViewById(R.id.pauseTimePompa3PauseWork);
		tmpEditValue42.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
		tmpEditValue42.setText(_pauseTimePompa3PauseWork);

		EditText tmpEditValue43 = (EditText)findViewById(R.id.workTimePompa3PauseWork);
		tmpEditValue43.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999)});
		tmpEditValue43.setText(_workTimePompa3PauseWork);

        //Stabilisco se partire da pausa o lavoro
		RadioGroup tmpRadioGroupStartPauseWork = (RadioGroup)findViewById(R.id.radioButtonPartenzaCicloPauseWork);
		// Code 0 checks opzione_pausa_PauseWork and 1 checks opzione_lavoro_PauseWork. The code is
		// the first field of the PauseWork block.
		switch(_sceltaStartPauseWork)
		{
		case 0:
			tmpRadioGroupStartPauseWork.check(R.id.opzione_pausa_PauseWork);
			break;

		case 1:
			tmpRadioGroupStartPauseWork.check(R.id.opzione_lavoro_PauseWork);
			break;
		}

		// PauseWork requires its own full-scale value, even though it has no sensor option to turn
		// off.
		EditText tmpEditValue44 = (EditText)findViewById(R.id.fondoScalaSensorePauseWork);
		tmpEditValue44.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue44.setText(_fondoScalaSensorePauseWork);

		// The PauseWork flags end the method. Nothing after them changes visibility.
		RadioGroup tmpRadioGroupStartPumpOnSensorePauseWork = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnSensorePauseWork);
		switch(_sceltaEnPumpSensorePauseWork)
		{
		case 0:
			tmpRadioGroupStartPumpOnSensorePauseWork.check(R.id.opzione_start_pump_sensore_No_PauseWork);
			break;

		case 1:
			tmpRadioGroupStartPumpOnSensorePauseWork.check(R.id.opzione_start_pump_sensore_Yes_PauseWork);
			break;
		}

		RadioGroup tmpRadioGroupStartPumpOnGallPauseWork = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnGallPauseWork);
		switch(_sceltaEnPumpGallPauseWork)
		{
		case 0:
			tmpRadioGroupStartPumpOnGallPauseWork.check(R.id.opzione_start_pump_gall_No_PauseWork);
			break;

		case 1:
			tmpRadioGroupStartPumpOnGallPauseWork.check(R.id.opzione_start_pump_gall_Yes_PauseWork);
			break;
		}
		//END PauseWork

	}

		/**
		 * Reads every widget, visible or hidden, into
		 * mainActivity.myQuadroData.currProgramSettings. Each checked radio id becomes its code,
		 * and each EditText's text is copied as typed. The method then reloads this activity's
		 * fields from that object. A group with no checked button returns -1 from
		 * getCheckedRadioButtonId, the default branch runs, and the stored code is kept. Text is
		 * neither trimmed nor parsed, so an empty or malformed number is caught only later, by
		 * sendInputValues or by the NumberFormatException handler in onSendButton.
		 */
		void saveInputValues()
		{ 
			MainActivity mainActivity = ((MainActivity)MainActivity.activity); 
			// When MainActivity.activity is null, nothing is saved and the fields are not
			// reloaded.
			if(mainActivity != null)
			{
		      //Get Program	
				RadioGroup tmpRadioGroup = (RadioGroup) findViewById(R.id.programGroup);    
				int currProgram = tmpRadioGroup.getCheckedRadioButtonId();
				
				// The checked button id is compared against the five program ids. The ids are
				// never stored. Only the numeric codes are.
				switch(currProgram) {
				
					// Dark is saved as 1 even when 0 was loaded, so the two Dark codes collapse
					// into one after a save.
					case R.id.programDark:
						mainActivity.myQuadroData.currProgramSettings._sceltaProgram = 1;
						break;
						
					case R.id.programClean:
						mainActivity.myQuadroData.currProgramSettings._sceltaProgram = 2;
						break;
						
					case R.id.programDigi:
						mainActivity.myQuadroData.currProgramSettings._sceltaProgram = 3;
						break;
				
					case R.id.programMultiTank:
						mainActivity.myQuadroData.currProgramSettings._sceltaProgram = 7;
						break;
						
					case R.id.programPauseWork:
						mainActivity.myQuadroData.currProgramSettings._sceltaProgram = 8;
						break;
						
					default:
						break;
				}	
			
				//	 Sensore Dark Alarm Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSensoreDark);  
					
					// The Dark sensor codes 0, 1 and 2 mirror the three cases setInputValues
					// handles.
					int currSensoreAllarme = tmpRadioGroup.getCheckedRadioButtonId();
					
					switch(currSensoreAllarme) {
					
						case R.id.opzione_no_sensore_dark:
							mainActivity.myQuadroData.currProgramSettings._sceltaSensoreAllarmeDark = 0;
							break;
							
						case R.id.opzione_allarm_livelli_dark:
							mainActivity.myQuadroData.currProgramSettings._sceltaSensoreAllarmeDark = 1;
							break;
							
						case R.id.opzione_allarm_pressione_dark:
							mainActivity.myQuadroData.currProgramSettings._sceltaSensoreAllarmeDark = 2;
							break;
					
						default:
							break;
					}	
					
			//	 Alarm Volts Options
				
					EditText tmpEditValue = (EditText) findViewById(R.id.livelloMinAllarmeDark);  
					// Text is stored exactly as typed, including an empty string, which
					// sendInputValues later rejects.
					mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmeDark =  tmpEditValue.getText().toString();	
				
					tmpEditValue = (EditText) findViewById(R.id.livelloMaxAllarmeDark);  
					mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmeDark =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneMinAllarmeDark);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMinAllarmeDark =  tmpEditValue.getText().toString();	 
				
					tmpEditValue = (EditText) findViewById(R.id.pressioneMaxAllarmeDark);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMaxAllarmeDark =  tmpEditValue.getText().toString();	 
			  
				
				//	Svuota Riempi Options
				
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempiDark);  
					
					// 0 stands for opzione_svuota_dark and 1 for opzione_riempi_dark, the same
					// mapping setInputValues uses when it checks the buttons.
					int currVal = tmpRadioGroup.getCheckedRadioButtonId();
					
					switch(currVal) {
					
						case R.id.opzione_svuota_dark:
							mainActivity.myQuadroData.currProgramSettings._sceltaSvuotaDark= 0;
					    	break;
							
						case R.id.opzione_riempi_dark:
							mainActivity.myQuadroData.currProgramSettings._sceltaSvuotaDark= 1;
							break;
							
						default:
							break;
					}
								
							
				// Fondo Scala Sensore
					tmpEditValue = (EditText) findViewById(R.id.fondoScalaSensoreDark);  
					// Full-scale text is saved even when the sensor is off, because
					// sendInputValues needs it in every Dark mode.
					mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreDark =  tmpEditValue.getText().toString();	
				
				
				//	 Start Pump On Sensore Percentuale Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreDark);      
					
					// The flag groups are switched on directly without a temporary variable. Each
					// still defaults to keeping the stored value.
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_start_pump_sensore_No_Dark:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreDark = 0;
							break;
							
						case R.id.opzione_start_pump_sensore_Yes_Dark:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreDark = 1;
							break;
					
						default:
							break;
					}
				
				//	 Start Pump On Gallegiante Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnGallDark);      
				
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_start_pump_gall_No_Dark:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallDark = 0;
							break;
							
						case R.id.opzione_start_pump_gall_Yes_Dark:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallDark = 1;
							break;
				
						default:
							break;
					}
						
					
				//	 Sensore Clean Alarm Options
					 tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSensoreClean);  
					
					// The Clean section repeats the Dark reads with the Clean ids, in the same
					// order.
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_no_sensore_clean:
							mainActivity.myQuadroData.currProgramSettings._sceltaSensoreAllarmeClean = 0;
							break;
							
						case R.id.opzione_allarm_livelli_clean:
							mainActivity.myQuadroData.currProgramSettings._sceltaSensoreAllarmeClean = 1;
							break;
							
						case R.id.opzione_allarm_pressione_clean:
							mainActivity.myQuadroData.currProgramSettings._sceltaSensoreAllarmeClean = 2;
							break;
					
						default:
							break;
					}	
						
					//	 Alarm Volts Options
					
					 tmpEditValue = (EditText) findViewById(R.id.livelloMinAllarmeClean);  
					// The Clean threshold strings are saved even while their rows are hidden.
					mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmeClean =  tmpEditValue.getText().toString();	
					
					tmpEditValue = (EditText) findViewById(R.id.livelloMaxAllarmeClean);  
					mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmeClean =  tmpEditValue.getText().toString();	 
					
					 tmpEditValue = (EditText) findViewById(R.id.pressioneMinAllarmeClean);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMinAllarmeClean =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneMaxAllarmeClean);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMaxAllarmeClean =  tmpEditValue.getText().toString();	 
				  
					// Svuota Riempi Options
						
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempiClean);  
					
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_svuota_clean:
							mainActivity.myQuadroData.currProgramSettings._sceltaSvuotaClean= 0;
					    	break;
							
						case R.id.opzione_riempi_clean:
							mainActivity.myQuadroData.currProgramSettings._sceltaSvuotaClean= 1;
							break;
							
						default:
							break;
					}
					
						
					// Fondo Scala Sensore Options
					tmpEditValue = (EditText) findViewById(R.id.fondoScalaSensoreClean);  
					mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreClean =  tmpEditValue.getText().toString();	
					
					//	 Start Pump On Sensore Percentuale Options
					 tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreClean);      
					
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_start_pump_sensore_No_Clean:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreClean = 0;
							break;
							
						case R.id.opzione_start_pump_sensore_Yes_Clean:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreClean = 1;
							break;
					
						default:
							break;
					}
					
					//	 Start Pump On Gallegiante Options
					 tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnGallClean);      
				
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_start_pump_gall_No_Clean:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallClean = 0;
							break;
							
						case R.id.opzione_start_pump_gall_Yes_Clean:	
							mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallClean = 1;
							break;
				
						default:
							break;
					}
							
					//	Sensore Options
				
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonLivelloPressioneDigi);  
					
					// Digi's level/pressure choice is saved before its strings. The order does not
					// matter, because each value goes to its own field.
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_livello_digi:
							mainActivity.myQuadroData.currProgramSettings._sceltaLivelloPressioneDigi= 0;
							break;
							
						case R.id.opzione_pressione_digi:
							mainActivity.myQuadroData.currProgramSettings._sceltaLivelloPressioneDigi= 1;
							break;
							
						default:
							break;
					}
					
					//	 Alarm Volts Options
					
					 tmpEditValue = (EditText) findViewById(R.id.pressioneMinAllarmeDigi);  
					// The pressure strings are read before the level strings. Both sets are always
					// saved, whichever is visible.
					mainActivity.myQuadroData.currProgramSettings._pressioneMinAllarmeDigi =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneMaxAllarmeDigi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMaxAllarmeDigi =  tmpEditValue.getText().toString();	
					
					//	 Start Pump Volts Options
					
					 tmpEditValue = (EditText) findViewById(R.id.pressioneStartPompa1Digi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneStartPompa1Digi =  tmpEditValue.getText().toString();	
					
					 tmpEditValue = (EditText) findViewById(R.id.pressioneStopPompa1Digi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneStopPompa1Digi =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneStartPompa2Digi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneStartPompa2Digi  =  tmpEditValue.getText().toString();	
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneStopPompa2Digi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneStopPompa2Digi =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneStartPompa3Digi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneStartPompa3Digi =  tmpEditValue.getText().toString();	
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneStopPompa3Digi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneStopPompa3Digi = tmpEditValue.getText().toString();	 
					
					
					 // The level alarm strings are read after the pressure set. All eight level
					 // strings are copied whatever the pump count.
					 tmpEditValue = (EditText) findViewById(R.id.livelloMinAllarmeDigi);  
					mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmeDigi =  tmpEditValue.getText().toString();	
					
					tmpEditValue = (EditText) findViewById(R.id.livelloMaxAllarmeDigi);  
					mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmeDigi =  tmpEditValue.getText().toString();	 
					
					//	 Start Pump Volts Options
					
					 tmpEditValue = (EditText) findViewById(R.id.livelloStartPompa1Digi);  
					mainActivity.myQuadroData.currProgramSettings._livelloStartPompa1Digi =  tmpEditValue.getText().toString();	
					
					 tmpEditValue = (EditText) findViewById(R.id.livelloStopPompa1Digi);  
					mainActivity.myQuadroData.currProgramSettings._livelloStopPompa1Digi =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.livelloStartPompa2Digi);  
					mainActivity.myQuadroData.currProgramSettings._livelloStartPompa2Digi  =  tmpEditValue.getText().toString();	
					
					tmpEditValue = (EditText) findViewById(R.id.livelloStopPompa2Digi);  
					mainActivity.myQuadroData.currProgramSettings._livelloStopPompa2Digi =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.livelloStartPompa3Digi);  
					mainActivity.myQuadroData.currProgramSettings._livelloStartPompa3Digi =  tmpEditValue.getText().toString();	
					
					tmpEditValue = (EditText) findViewById(R.id.livelloStopPompa3Digi);  
					mainActivity.myQuadroData.currProgramSettings._livelloStopPompa3Digi = tmpEditValue.getText().toString();	 
					
					//	Svuota Riempi Options
					
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempiDigi);  
					
					// Digi's svuota code is saved with the same 0/1 mapping as the other programs.
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
						case R.id.opzione_svuota_digi:
							mainActivity.myQuadroData.currProgramSettings._sceltaSvuotaDigi= 0;
					    	break;
							
						case R.id.opzione_riempi_digi:
							mainActivity.myQuadroData.currProgramSettings._sceltaSvuotaDigi= 1;
							break;
							
						default:
							break;
					}
								
							
				// Fondo Scala Sensore
					tmpEditValue = (EditText) findViewById(R.id.fondoScalaSensoreDigi);  
					// The Digi full-scale text is required by both Digi branches of
					// sendInputValues.
					mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreDigi =  tmpEditValue.getText().toString();	
				
				
				//	 Start Pump On Sensore Percentuale Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreDigi);      
					
					// The Digi flags are saved like the Dark and Clean flags.
					switch(tmpRadioGroup.getCheckedRadioButtonId()) {
					
					case R.id.opzione_start_pump_sensore_No_Digi:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreDigi = 0;
						break;
						
					case R.id.opzione_start_pump_sensore_Yes_Digi:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreDigi = 1;
						break;
				
					default:
						break;
				}
				
				//	 Start Pump On Gallegiante Options
				tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnGallDigi);      
			
				switch(tmpRadioGroup.getCheckedRadioButtonId()) {
				
					case R.id.opzione_start_pump_gall_No_Digi:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallDigi = 0;
						break;
						
					case R.id.opzione_start_pump_gall_Yes_Digi:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallDigi = 1;
						break;
			
					default:
						break;
				}		
						
		//MultiTank Program 	
							
		// Sensore/No option	
							
			RadioGroup tmpRadioGroupSensore_MT_P1 = (RadioGroup) findViewById(R.id.radioButtonSensore_MT_P1);
					
				// The MultiTank sensor code is saved as 0 or 1. Unlike Dark and Clean, there is no
				// third value.
				switch(tmpRadioGroupSensore_MT_P1.getCheckedRadioButtonId()) {
					
					case R.id.opzione_sensore_MT_P1_No:
							
						mainActivity.myQuadroData.currProgramSettings._sceltaSensoreMultiTank = 0;
					
						break;
						
					case R.id.opzione_sensore_MT_P1_Yes:
						
						mainActivity.myQuadroData.currProgramSettings._sceltaSensoreMultiTank = 1;
					    	
						break;
						
					default:
					    	
						break;
						}
				
	    // Livelli Pressione Option	
			
								
			RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup) findViewById(R.id.radioButtonLivelloPressione_MT_P1);  
			
			// 0 means level and 1 means pressure. This single choice serves both the alarm rows
			// and pump 1's Digi rows.
			switch(	tmpRadioGroupLivelloPressione_MT_P1.getCheckedRadioButtonId()) {
			
			  case R.id.opzione_livello_MT_P1:
			    	
				  mainActivity.myQuadroData.currProgramSettings._sceltaLivelloPressioneMultiTank = 0;
			     	break;
					
			  case R.id.opzione_pressione_MT_P1:
					
				  mainActivity.myQuadroData.currProgramSettings._sceltaLivelloPressioneMultiTank = 1;
					break;
					
			  default:
						break;
			}
			
				// Fondo Scala Sensore
			EditText tmpEditValue27 = (EditText) findViewById(R.id.fondoScalaSensoreMultiTank);  
			// The MultiTank full-scale text is required by both MultiTank branches of
			// sendInputValues.
			mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreMultiTank =  tmpEditValue27.getText().toString();	
				
			//	 Start Pump On Sensore Percentuale Options
				tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreMultiTank);      
				
				// The MultiTank flags go into the MultiTank-wide fields, not per-pump fields.
				switch(tmpRadioGroup.getCheckedRadioButtonId()) {
				
					case R.id.opzione_start_pump_sensore_No_MultiTank:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreMultiTank = 0;
						break;
						
					case R.id.opzione_start_pump_sensore_Yes_MultiTank:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensoreMultiTank = 1;
						break;
			
					default:
						break;
				}
			
			//	 Start Pump On Gallegiante Options
				tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnGallMultiTank);      
			
				switch(tmpRadioGroup.getCheckedRadioButtonId()) {
				
					case R.id.opzione_start_pump_gall_No_MultiTank:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallMultiTank = 0;
						break;
						
					case R.id.opzione_start_pump_gall_Yes_MultiTank:	
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallMultiTank = 1;
						break;
			
					default:
						break;
				}
			
				//	Alarm Volts Options
				EditText tmpEditValue28 = (EditText) findViewById(R.id.livelloMinAllarme_MT_P1);  
				// The alarm strings come from the _MT_P1 widgets but are saved into the
				// MultiTank-wide fields.
				mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmeMultiTank =  tmpEditValue28.getText().toString();	
				
				EditText tmpEditValue29 = (EditText) findViewById(R.id.livelloMaxAllarme_MT_P1);  
				mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmeMultiTank =  tmpEditValue29.getText().toString();	
				
				EditText tmpEditValue30 = (EditText) findViewById(R.id.pressioneMinAllarme_MT_P1);  
				mainActivity.myQuadroData.currProgramSettings._pressioneMinAllarmeMultiTank =  tmpEditValue30.getText().toString();	
				
				EditText tmpEditValue31 = (EditText) findViewById(R.id.pressioneMaxAllarme_MT_P1);  
				mainActivity.myQuadroData.currProgramSettings._pressioneMaxAllarmeMultiTank =  tmpEditValue31.getText().toString();	
				
								
		//	Get MultiTank Program
					
			RadioGroup tmpRadioGroup_MT_P1 = (RadioGroup) findViewById(R.id.programGroup_MT_P1);    
			int currProgram_MT_P1 = tmpRadioGroup_MT_P1.getCheckedRadioButtonId();
			
			
			
			// Pump 1's program is saved as 1, 2 or 3, so a loaded 0 becomes 1. With no button
			// checked, the stored value stays.
			switch(currProgram_MT_P1) {
			
				case R.id.programDark_MT_P1:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P1= 1;
				
					break;
					
				case R.id.programClean_MT_P1:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P1= 2;
					
					break;
					
				case R.id.programDigi_MT_P1:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P1= 3;
				
					break;
					
				default:
					break;
			}
			
			//	Svuota Riempi Options
							
			RadioGroup tmpRadioGroupSvuotaRiempi_MT_P1 = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempi_MT_P1);  
			
			// Pump 1's svuota code feeds ee_mode_P1 together with the program saved just above.
			switch(tmpRadioGroupSvuotaRiempi_MT_P1.getCheckedRadioButtonId()) {
			
				case R.id.opzione_svuota_MT_P1:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaSvuota_MT_P1= 0;
			    	break;
					
				case R.id.opzione_riempi_MT_P1:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaSvuota_MT_P1= 1;
					
					break;
					
				default:
					
					break;
			}
			
			//	Start & Stop Pump Volts Options
				
			EditText tmpEditValue32 = (EditText) findViewById(R.id.livelloStartPompa1_MT_P1);  
			// All four pump 1 threshold strings are saved. sendInputValues later uses the level or
			// pressure pair according to the MultiTank level/pressure choice.
			mainActivity.myQuadroData.currProgramSettings._livelloStart_MT_P1=  tmpEditValue32.getText().toString();	
			
			EditText tmpEditValue33 = (EditText) findViewById(R.id.livelloStopPompa1_MT_P1);  
			mainActivity.myQuadroData.currProgramSettings._livelloStop_MT_P1 =  tmpEditValue33.getText().toString();	 
			
			EditText tmpEditValue34 = (EditText) findViewById(R.id.pressioneStartPompa1_MT_P1);  
			mainActivity.myQuadroData.currProgramSettings._pressioneStart_MT_P1 =  tmpEditValue34.getText().toString();	
			
			EditText tmpEditValue35 = (EditText) findViewById(R.id.pressioneStopPompa1_MT_P1);  
			mainActivity.myQuadroData.currProgramSettings._pressioneStop_MT_P1 = tmpEditValue35.getText().toString();	 
			
			
		//	Get MultiTank Program
				
			RadioGroup tmpRadioGroup_MT_P2 = (RadioGroup) findViewById(R.id.programGroup_MT_P2);    
			int currProgram_MT_P2 = tmpRadioGroup_MT_P2.getCheckedRadioButtonId();
			
			// Pumps 2 and 3 can be saved only as 1 or 2, so after a save from this screen their
			// ee_mode is 3 or 4 for Dark and 1 or 2 for Clean.
			switch(currProgram_MT_P2) {
			
				case R.id.programDark_MT_P2:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P2 = 1;
					
				 	break;
					
				case R.id.programClean_MT_P2:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P2 = 2;
					
					break;
					
				default:
					break;

			}
	
			//	Svuota Riempi Options
			RadioGroup SvuotaRiempi_MT_P2 = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempi_MT_P2);  
			
			// Pump 2's svuota code affects only ee_mode_P2.
			switch(SvuotaRiempi_MT_P2.getCheckedRadioButtonId()) {
			
				case R.id.opzione_svuota_MT_P2:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaSvuota_MT_P2= 0;
			    	break;
					
				case R.id.opzione_riempi_MT_P2:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaSvuota_MT_P2= 1;
					
					break;
					
				default:
					
					break;
			}
			
			//	Get MultiTank Program
			RadioGroup tmpRadioGroup_MT_P3 = (RadioGroup) findViewById(R.id.programGroup_MT_P3);    
			// Pump 3 is read the same way as pump 2, even when its rows are hidden for a smaller
			// pump count.
			int currProgram_MT_P3 = tmpRadioGroup_MT_P3.getCheckedRadioButtonId();
			
			switch(currProgram_MT_P3) {
			
				case R.id.programDark_MT_P3:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P3 = 1;
				
					break;
					
				case R.id.programClean_MT_P3:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaProgram_MT_P3 = 2;
					
					break;
					
				default:
					
					break;
			}
			
	//	Svuota Riempi Options	
			RadioGroup SvuotaRiempi_MT_P3 = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempi_MT_P3);  
			
			// Pump 3's svuota code affects only ee_mode_P3.
			switch(SvuotaRiempi_MT_P3.getCheckedRadioButtonId()) {
			
				case R.id.opzione_svuota_MT_P3:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaSvuota_MT_P3= 0;
			    	break;
					
				case R.id.opzione_riempi_MT_P3:
				
					mainActivity.myQuadroData.currProgramSettings._sceltaSvuota_MT_P3= 1;
					
					break;
					
				default:
					
					break;
			}
			
			
		//	PauseWork Program: Alarm Volts Options
								
					EditText tmpEditValue36 = (EditText) findViewById(R.id.livelloMinAllarmePauseWork);  
					// The PauseWork alarm strings are read before the times. The order carries no
					// meaning.
					mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmePauseWork =  tmpEditValue36.getText().toString();	
					
					EditText tmpEditValue37 = (EditText) findViewById(R.id.livelloMaxAllarmePauseWork);  
					mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmePauseWork =  tmpEditValue37.getText().toString();	
							
					
		//	Pause Working Time Options
								
			EditText tmpEditValue38 = (EditText) findViewById(R.id.pauseTimePompa1PauseWork);  
			// The times for all three pumps are saved whatever the pump count. sendInputValues
			// uses only those the count requires.
			mainActivity.myQuadroData.currProgramSettings._pauseTimePompa1PauseWork = tmpEditValue38.getText().toString();	 
			
			EditText tmpEditValue39 = (EditText) findViewById(R.id.workTimePompa1PauseWork);  
			mainActivity.myQuadroData.currProgramSettings._workTimePompa1PauseWork = tmpEditValue39.getText().toString();	
			
			EditText tmpEditValue40 = (EditText) findViewById(R.id.pauseTimePompa2PauseWork);  
			mainActivity.myQuadroData.currProgramSettings._pauseTimePompa2PauseWork  = tmpEditValue40.getText().toString();	 
			
			EditText tmpEditValue41 = (EditText) findViewById(R.id.workTimePompa2PauseWork);  
			mainActivity.myQuadroData.currProgramSettings._workTimePompa2PauseWork = tmpEditValue41.getText().toString();	
			
			EditText tmpEditValue42 = (EditText) findViewById(R.id.pauseTimePompa3PauseWork);  
			mainActivity.myQuadroData.currProgramSettings._pauseTimePompa3PauseWork = tmpEditValue42.getText().toString();	 
			
			EditText tmpEditValue43 = (EditText) findViewById(R.id.workTimePompa3PauseWork);  
			mainActivity.myQuadroData.currProgramSettings._workTimePompa3PauseWork = tmpEditValue43.getText().toString();	
			
		//	Cycle start: Work or Pause
			
			RadioGroup tmpRadioGroup15 = (RadioGroup) findViewById(R.id.radioButtonPartenzaCicloPauseWork);  
			
			// The cases list lavoro first, but the codes match setInputValues: opzione_pausa is 0
			// and opzione_lavoro is 1.
			switch(tmpRadioGroup15.getCheckedRadioButtonId()) {
			
			case R.id.opzione_lavoro_PauseWork:
		    		
				mainActivity.myQuadroData.currProgramSettings._sceltaStartPauseWork = 1;
		    	
				break;
				
				case R.id.opzione_pausa_PauseWork:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaStartPauseWork = 0;
			    		
					break;	
					
					default:
						break;
					}
				

		    //	Fondo Scala Sensore PauseWork	    	
			
		    EditText tmpEditValue44 = (EditText) findViewById(R.id.fondoScalaSensorePauseWork);  
			// The PauseWork full-scale text is required before any PauseWork message is built.
			mainActivity.myQuadroData.currProgramSettings._fondoScalaSensorePauseWork =  tmpEditValue44.getText().toString();	
		
		    //	Start Pump On Sensore Percentuale Options
			
		    RadioGroup tmpRadioGroup16 = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensorePauseWork);      
		    
			// The PauseWork flags are saved like those of the other programs.
			switch(tmpRadioGroup16.getCheckedRadioButtonId()) {
			
				case R.id.opzione_start_pump_sensore_No_PauseWork:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensorePauseWork = 0;
					
					break;
				
				case R.id.opzione_start_pump_sensore_Yes_PauseWork:
					
					mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpSensorePauseWork = 1;
				
					break;
									
				default:
				
					break;
								}
											
			
		//	Start Pump On Gallegiante Options
				
				RadioGroup tmpRadioGroup17 = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnGallPauseWork);      
			
				// This is the last group read. After it, the shared object holds the complete
				// screen state.
				switch(tmpRadioGroup17.getCheckedRadioButtonId()) {
				
					case R.id.opzione_start_pump_gall_No_PauseWork:
						
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallPauseWork = 0;
						
						break;
					
						
					case R.id.opzione_start_pump_gall_Yes_PauseWork:
						
						mainActivity.myQuadroData.currProgramSettings._sceltaEnPumpGallPauseWork = 1;
							
						break;
				
						
					default:
						
						break;
					}
								

					// Reloading the fields here lets sendInputValues, which reads only fields, see
					// the values just typed. onSendButton relies on saving first for this reason.
					copyLatestAllProgramSettingInput();
					
			
    }
	
  } 

	// Vecchio Send Input value
	boolean sendInputValuesOld()
	{
		// Builds an older variant of the "$CPS/" command whose length varies with program and
		// options, and whose last field has no trailing slash. Program 8 and any code without a
		// case add nothing after the program code, so the message would be, for example,
		// "$CPS/8/". Empty required fields show MsgSentError and return false before sendSms. A
		// non-numeric string throws NumberFormatException to the caller.
		int valueInt = 0;
		String msgToast = "";
		
		// Get instanza della main
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		
		// Fisso il comando
		String strSMS = "$CPS/";
		
		// Aggiungo il programma
		strSMS += _sceltaProgram + "/";
				
		// Example: program 1, svuota 0, level alarm with "1.25" and "2" gives
		// "$CPS/1/0/1/125/200".
		switch(_sceltaProgram)
		{
		case 0:
		case 1:
			// Dark!
			strSMS += _sceltaSvuotaDark + "/";
			
			switch(_sceltaSensoreAllarmeDark)
			{
			case 0:
				// With no sensor, the block ends with the bare code and no slash, for example
				// "$CPS/1/0/0".
				strSMS += _sceltaSensoreAllarmeDark;
				break;
			case 1:
				// livello
				strSMS += _sceltaSensoreAllarmeDark + "/";
				
				// Only emptiness is tested here. A string like "abc" passes this check and fails
				// in parseDouble.
				if(_livelloMinAllarmeDark.length() != 0 && _livelloMaxAllarmeDark.length() != 0)
				{
					// Each decimal is multiplied by 100 and rounded to the nearest integer, so
					// "1.25" is sent as 125 and "0.29" as 29. A non-numeric string throws
					// NumberFormatException, which this method leaves to its caller; nothing is
					// sent.
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeDark) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeDark) * 100);
					strSMS += valueInt;
				}
				else
				{
					// Tostatura messaggio utente errore
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
					// Returning before sendSms means no message is sent when a required value is
					// missing.
					return(false);
				}
				break;
			case 2:
	
				// pressione
				strSMS += _sceltaSensoreAllarmeDark + "/";
				
				if(_pressioneMinAllarmeDark.length() != 0 && _pressioneMaxAllarmeDark.length() != 0)
				{
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeDark) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeDark) * 100);
					strSMS += valueInt;
				}
				else
				{
					// Tostatura messaggio utente errore
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
					return(false);
				}
				break;
				
				// An unknown Dark sensor code adds nothing more, so the message ends with the
				// svuota code followed by a slash.
				default:
							break;
			}
			break;
		case 2:
			// Clean!
			strSMS += _sceltaSvuotaClean + "/";
	
			// Clean follows the Dark layout. Its switch has no default, but an unknown code has
			// the same effect of adding nothing.
			switch(_sceltaSensoreAllarmeClean)
			{
			case 0:
				strSMS += _sceltaSensoreAllarmeClean;
				break;
			case 1:
				// livello
				strSMS += _sceltaSensoreAllarmeClean + "/";
				
				if(_livelloMinAllarmeClean.length() != 0 && _livelloMaxAllarmeClean.length() != 0)
				{
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeClean) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeClean) * 100);
					strSMS += valueInt;
				}
				else
				{
					// Tostatura messaggio utente errore
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
					return(false);
				}
				break;
				
			case 2:
		
				// pressione
				strSMS += _sceltaSensoreAllarmeClean + "/";
				
				if(_pressioneMinAllarmeClean.length() != 0 && _pressioneMaxAllarmeClean.length() != 0)
				{
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeClean) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeClean) * 100);
					strSMS += valueInt;
				}
				else
				{
					// Tostatura messaggio utente errore
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
					return(false);
				}
				break;
			}
			break;
		// Digi sends no svuota code in this format. The level/pressure code follows the program,
		// and all eight values of the chosen set are required whatever the pump count.
		case 3:
			// Digipump!
			strSMS += _sceltaLivelloPressioneDigi + "/";
	
			switch(_sceltaLivelloPressioneDigi)
			{
	
			case 0:
		
				// livello
				if(_livelloMinAllarmeDigi.length() != 0 && _livelloMaxAllarmeDigi.length() != 0 && _livelloStartPompa1Digi.length() != 0 && _livelloStopPompa1Digi.length() != 0
						&& _livelloStartPompa2Digi.length() != 0 && _livelloStopPompa2Digi.length() != 0
						&& _livelloStartPompa3Digi.length() != 0 && _livelloStopPompa3Digi.length() != 0)
				{
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStartPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStopPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStartPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStopPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStartPompa3Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStopPompa3Digi) * 100);
					strSMS += valueInt;
				}
				else
				{
					// Tostatura messaggio utente errore
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
					return(false);
				}
				break;
				
			case 1:
				
				// pressione
				
				if(_pressioneMinAllarmeDigi.length() != 0 && _pressioneMaxAllarmeDigi.length() != 0 && _pressioneStartPompa1Digi.length() != 0 && _pressioneStopPompa1Digi.length() != 0
						&& _pressioneStartPompa2Digi.length() != 0 && _pressioneStopPompa2Digi.length() != 0
						&& _pressioneStartPompa3Digi.length() != 0 && _pressioneStopPompa3Digi.length() != 0)
				{
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStartPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStopPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStartPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStopPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStartPompa3Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStopPompa3Digi) * 100);
					strSMS += valueInt;
				}
				else
				{
					// Tostatura messaggio utente errore
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
					return(false);
				}
				break;
				
				default:
							break;
				}
			break;
		// Alarm values are added only when the sensor code is 1. Each one ends with a slash
		// because pump fields follow.
		case 7:
			// Multi Tank!
			// Sel sensore
			
			strSMS += _sceltaSensoreMultiTank + "/";
			if(_sceltaSensoreMultiTank == 1)
			{
				if(_sceltaLivelloPressioneMultiTank == 0)
				{
					if(_livelloMinAllarmeMultiTank.length() != 0 && _livelloMaxAllarmeMultiTank.length() != 0)
					{
						valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeMultiTank) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeMultiTank) * 100);
						strSMS += valueInt + "/";
					}
					else
					{
						// Tostatura messaggio utente errore
						msgToast = getResources().getString(R.string.MsgSentError);
						Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
						return(false);
					}
				}
				// This is a separate if, not an else, so a level/pressure code other than 0 or 1
				// adds no alarm values.
				if( _sceltaLivelloPressioneMultiTank == 1)
				{
					if(_pressioneMinAllarmeMultiTank.length() != 0 && _pressioneMaxAllarmeMultiTank.length() != 0)
					{
						valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeMultiTank) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeMultiTank) * 100);
						strSMS += valueInt + "/";
					}
					else
					{
						// Tostatura messaggio utente errore
						msgToast = getResources().getString(R.string.MsgSentError);
						Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
						return(false);
					}
				}
			}

			// pompa 1
			switch(_sceltaProgram_MT_P1)
			{
			// Programs 0 to 2 send pump 1's svuota code. Digi sends start and stop thresholds
			// instead, and sends nothing for pump 1 when the sensor is off.
			case 0:
			case 1:
			case 2:
				strSMS += _sceltaSvuota_MT_P1 + "/";
				break;

			case 3:
				// Digipump
				if(_sceltaLivelloPressioneMultiTank == 0 && _sceltaSensoreMultiTank == 1)
				{
					if(_livelloStart_MT_P1.length() != 0 && _livelloStop_MT_P1.length() != 0)
					{
						valueInt = (int)Math.round(Double.parseDouble(_livelloStart_MT_P1) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_livelloStop_MT_P1) * 100);
						strSMS += valueInt + "/";
					}
					else
					{
						// Tostatura messaggio utente errore
						msgToast = getResources().getString(R.string.MsgSentError);
						Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
						return(false);
					}
				}
				if(_sceltaLivelloPressioneMultiTank == 1 && _sceltaSensoreMultiTank == 1)
				{
					if(_pressioneStart_MT_P1.length() != 0 && _pressioneStop_MT_P1.length() != 0)
					{
						valueInt = (int)Math.round(Double.parseDouble(_pressioneStart_MT_P1) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_pressioneStop_MT_P1) * 100);
						strSMS += valueInt + "/";
					}
					else
					{
						// Tostatura messaggio utente errore
						msgToast = getResources().getString(R.string.MsgSentError);
						Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
						return(false);
					}
				}
			break;

			default:
				break;
			}
			
			// pompa 2
			strSMS += _sceltaProgram_MT_P2 + "/";
			// Pumps 2 and 3 each send their program code followed by their svuota code.
			strSMS += _sceltaSvuota_MT_P2 + "/";

			// pompa 3
			strSMS += _sceltaProgram_MT_P3 + "/";
			// The last field has no trailing slash. With pump 2 at 2/1 and pump 3 at 1/0, the
			// message ends in "/2/1/1/0".
			strSMS += _sceltaSvuota_MT_P3;
			
			break;
	
		}
		

		// Invio stringa comando
		mainActivity.sendSms(strSMS);
		
		// Tostatura messaggio utente OK
		msgToast = getResources().getString(R.string.MsgSentOk);
		// The success toast is shown after sendSms returns. Nothing here checks whether delivery
		// succeeded.
		Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
		
		return(true);
	}

	// This function send all input values as a SMS to the pump controller
	boolean sendInputValues() {
		
		// get reference to mainActivity
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		
		// Exactly one flag is set for a known program code, so at most one program block is
		// appended. An unknown code sets none, and the message goes from the program code straight
		// to the three ee_mode fields.
		int abilitaDark = 0;
		int abilitaClean = 0;
		int abilitaDigi = 0;
		int abilitaMultiTank = 0;
		int abilitaPauseWork = 0;
		
		// These slot variables are shared by all program blocks. Each block assigns them before
		// appending, so their initial zeros are never sent.
		int sensore = 0;
		int tipoSegnale = 0;
		int fondoScala = 0;
		int enSensore = 0;
		int enGall = 0;
		// The pump count is read once. It decides both which Digi and PauseWork pump values are
		// required and which are sent as zeros.
		int numPumps = mainActivity.getNumberofPumps();
		int valueInt;
		String msgToast;
		
		// Layout: "$CPS/", the program code, one block of fourteen slash-terminated fields, three
		// ee_mode fields, and a final 2. Each block keeps fourteen fields, with placeholders in
		// unused slots, so the ee_mode fields always start at the same position.
		String strSMS = "$CPS/";
		strSMS += _sceltaProgram + "/";
		
		switch(_sceltaProgram) {
		case 0:
			abilitaDark = 1;
			break;
		case 1:
			abilitaDark = 1;
			break;
		case 2:
			abilitaClean = 1;
			break;
		case 3:
			abilitaDigi = 1;
			break;
		// default sits between the cases, but it still runs only for codes no case matches. Case
		// order does not affect matching in a Java switch.
		default:
			break;
		case 7:
			abilitaMultiTank = 1;
			break;
		case 8:
			abilitaPauseWork = 1;
			break;
		}
		
		if(abilitaDark == 1) {
			
			strSMS += _sceltaSvuotaDark + "/";
					
			switch(_sceltaSensoreAllarmeDark) {
			// With no sensor, only the full-scale value is required. Placeholders 1 to 8 fill the
			// eight threshold slots. Example: svuota 0, full scale "2.5", enSensore 1, enGall 0
			// appends "0/0/0/250/1/0/1/2/3/4/5/6/7/8/".
			case 0:
				if(_fondoScalaSensoreDark.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 0;
					tipoSegnale = 0;
					// Values are sent as integer hundredths, rounded to the nearest: "2.5" becomes
					// 250 and "1.239" becomes 124.
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreDark)*100);
					enSensore = _sceltaEnPumpSensoreDark;
					enGall = _sceltaEnPumpGallDark;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					strSMS += "1/2/3/4/5/6/7/8/";
				}
				break;
			// Level mode sends sensore 1 and tipoSegnale 1. The minimum goes in the first
			// threshold slot and the maximum in the eighth, with six placeholders between, the
			// same positions Digi uses for its alarm values.
			case 1:
				if(_fondoScalaSensoreDark.length()==0 || _livelloMinAllarmeDark.length()==0 || 
						_livelloMaxAllarmeDark.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 1;
					tipoSegnale = 1;
					// Math.round returns a long, which the cast narrows to int. Only scaled values
					// beyond about 21,474,836 before scaling would lose bits.
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreDark)*100);
					enSensore = _sceltaEnPumpSensoreDark;
					enGall = _sceltaEnPumpGallDark;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeDark)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeDark)*100);
					strSMS += valueInt + "/";
				}
				break;
			// Pressure mode differs from level mode only in tipoSegnale 0 and in reading the
			// pressione strings.
			case 2:
				if(_fondoScalaSensoreDark.length()==0 || _pressioneMinAllarmeDark.length()==0 || 
						_pressioneMaxAllarmeDark.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 1;
					tipoSegnale = 0;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreDark)*100);
					enSensore = _sceltaEnPumpSensoreDark;
					enGall = _sceltaEnPumpGallDark;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeDark)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeDark)*100);
					strSMS += valueInt + "/";
				}
				break;
			}
		}
		
		// The Clean block follows the Dark block slot for slot, reading the Clean fields.
		if(abilitaClean == 1) {
			strSMS += _sceltaSvuotaClean + "/";
			
			switch(_sceltaSensoreAllarmeClean) {
			case 0:
				if(_fondoScalaSensoreClean.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 0;
					tipoSegnale = 0;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreClean)*100);
					enSensore = _sceltaEnPumpSensoreClean;
					enGall = _sceltaEnPumpGallClean;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					strSMS += "1/2/3/4/5/6/7/8/";
				}
				break;
			case 1:
				if(_fondoScalaSensoreClean.length()==0 || _livelloMinAllarmeClean.length()==0 || 
						_livelloMaxAllarmeClean.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 1;
					tipoSegnale = 1;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreClean)*100);
					enSensore = _sceltaEnPumpSensoreClean;
					enGall = _sceltaEnPumpGallClean;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeClean)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeClean)*100);
					strSMS += valueInt + "/";
				}
				break;
			case 2:
				if(_fondoScalaSensoreClean.length()==0 || _pressioneMinAllarmeClean.length()==0 || 
						_pressioneMaxAllarmeClean.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 1;
					tipoSegnale = 0;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreClean)*100);
					enSensore = _sceltaEnPumpSensoreClean;
					enGall = _sceltaEnPumpGallClean;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeClean)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeClean)*100);
					strSMS += valueInt + "/";
				}
				break;
			}
		}
		
		// Both Digi modes send sensore 1. Only tipoSegnale and the string set differ between level
		// and pressure.
		if(abilitaDigi == 1) {
			strSMS += _sceltaSvuotaDigi + "/";
			
			switch(_sceltaLivelloPressioneDigi) {
			case 0:
				// Pump 2 and pump 3 strings are required only when the pump count reaches 2 or 3.
				// For example, with two pumps, empty pump 3 strings pass.
				if(_fondoScalaSensoreDigi.length()==0 || _livelloMinAllarmeDigi.length()==0 || 
						_livelloStartPompa1Digi.length()==0 || _livelloStopPompa1Digi.length()==0 ||
						_livelloMaxAllarmeDigi.length()==0 ||
						(numPumps >= 2 && (_livelloStartPompa2Digi.length()==0 || _livelloStopPompa2Digi.length()==0)) ||
						(numPumps >= 3 && (_livelloStartPompa3Digi.length()==0 || _livelloStopPompa3Digi.length()==0))) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					
					sensore = 1;
					tipoSegnale = 1;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreDigi)*100);
					enSensore = _sceltaEnPumpSensoreDigi;
					enGall = _sceltaEnPumpGallDigi;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeDigi)*100);
					strSMS += valueInt + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_livelloStartPompa1Digi)*100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStopPompa1Digi)*100);
					strSMS += valueInt + "/";
					
					// Missing pumps still take their two slots as "0/0/", so the maximum stays in
					// the fourteenth slot. Example with one pump: svuota 1, full scale "5", flags
					// 0 and 1, min "1", pump 1 start "2.5" and stop "0.5", max "9" appends
					// "1/1/1/500/0/1/100/250/50/0/0/0/0/900/".
					if(numPumps >= 2) {
						valueInt = (int)Math.round(Double.parseDouble(_livelloStartPompa2Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_livelloStopPompa2Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					if(numPumps >= 3) {
						valueInt = (int)Math.round(Double.parseDouble(_livelloStartPompa3Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_livelloStopPompa3Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeDigi)*100);
					strSMS += valueInt + "/";
				}
				break;
			// The pressure branch uses the same slot order and pump-count padding, reading the
			// pressione strings and sending tipoSegnale 0.
			case 1:
				if(_fondoScalaSensoreDigi.length()==0 || _pressioneMinAllarmeDigi.length()==0 || 
						_pressioneStartPompa1Digi.length()==0 || _pressioneStopPompa1Digi.length()==0 ||
						_pressioneMaxAllarmeDigi.length()==0 ||
						(numPumps >= 2 && (_pressioneStartPompa2Digi.length()==0 || _pressioneStopPompa2Digi.length()==0)) ||
						(numPumps >= 3 && (_pressioneStartPompa3Digi.length()==0 || _pressioneStopPompa3Digi.length()==0))) {

					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					
					sensore = 1;
					tipoSegnale = 0;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreDigi)*100);
					enSensore = _sceltaEnPumpSensoreDigi;
					enGall = _sceltaEnPumpGallDigi;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeDigi)*100);
					strSMS += valueInt + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStartPompa1Digi)*100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStopPompa1Digi)*100);
					strSMS += valueInt + "/";
					
					if(numPumps >= 2) {
						valueInt = (int)Math.round(Double.parseDouble(_pressioneStartPompa2Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_pressioneStopPompa2Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					if(numPumps >= 3) {
						valueInt = (int)Math.round(Double.parseDouble(_pressioneStartPompa3Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)Math.round(Double.parseDouble(_pressioneStopPompa3Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeDigi)*100);
					strSMS += valueInt + "/";
				}
				break;
			}
		}
		
		// MultiTank's first slot is a literal 0. Pump 1's svuota choice travels in ee_mode_P1
		// instead.
		if(abilitaMultiTank == 1) {
			
			strSMS += "0/";
			
			// Only code 1 selects pressure, and any other value falls to the level branch.
			// Thresholds are required even when _sceltaSensoreMultiTank is 0. That code is sent in
			// the sensore slot.
			if(_sceltaLivelloPressioneMultiTank == 1) {
				if(_fondoScalaSensoreMultiTank.length()==0 || _pressioneMinAllarmeMultiTank.length()==0 ||
						_pressioneStart_MT_P1.length()==0 || _pressioneStop_MT_P1.length()==0 ||
						_pressioneMaxAllarmeMultiTank.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = _sceltaSensoreMultiTank;
					tipoSegnale = 0;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreMultiTank)*100);
					enSensore = _sceltaEnPumpSensoreMultiTank;
					enGall = _sceltaEnPumpGallMultiTank;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMinAllarmeMultiTank)*100);
					strSMS += valueInt + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStart_MT_P1)*100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneStop_MT_P1)*100);
					strSMS += valueInt + "/";
					
					// Four placeholders fill the slots that Digi uses for the pump 2 and pump 3
					// thresholds. This keeps the maximum in the fourteenth slot.
					strSMS += "1/2/3/4/";
					valueInt = (int)Math.round(Double.parseDouble(_pressioneMaxAllarmeMultiTank)*100);
					strSMS += valueInt + "/";
				}
			}
			else {
				if(_fondoScalaSensoreMultiTank.length()==0 || _livelloMinAllarmeMultiTank.length()==0 ||
						_livelloStart_MT_P1.length()==0 || _livelloStop_MT_P1.length()==0 ||
						_livelloMaxAllarmeMultiTank.length()==0) {

					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					// The level branch matches the pressure branch slot for slot, with tipoSegnale
					// 1 and the livello strings.
					sensore = _sceltaSensoreMultiTank;
					tipoSegnale = 1;
					fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensoreMultiTank)*100);
					enSensore = _sceltaEnPumpSensoreMultiTank;
					enGall = _sceltaEnPumpGallMultiTank;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmeMultiTank)*100);
					strSMS += valueInt + "/";

					valueInt = (int)Math.round(Double.parseDouble(_livelloStart_MT_P1)*100);
					strSMS += valueInt + "/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloStop_MT_P1)*100);
					strSMS += valueInt + "/";

					strSMS += "1/2/3/4/";
					valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmeMultiTank)*100);
					strSMS += valueInt + "/";
				}
			}
		}
		
		// The first PauseWork slot carries the start code (0 pausa, 1 lavoro). sensore and
		// tipoSegnale are fixed at 1.
		if(abilitaPauseWork == 1) {
			strSMS += _sceltaStartPauseWork + "/";
			
			// As with Digi, only the time pairs for the pumps present are required. The alarm
			// minimum and maximum are always needed.
			if(_fondoScalaSensorePauseWork.length()==0 || _livelloMinAllarmePauseWork.length()==0 ||
					_pauseTimePompa1PauseWork.length() == 0 || _workTimePompa1PauseWork.length() == 0 ||
					_livelloMaxAllarmePauseWork.length() == 0 ||
					(numPumps >= 2 && (_pauseTimePompa2PauseWork.length()==0 || _workTimePompa2PauseWork.length()==0)) ||
					(numPumps >= 3 && (_pauseTimePompa3PauseWork.length()==0 || _workTimePompa3PauseWork.length()==0))) {

				msgToast = getResources().getString(R.string.MsgSentError);
				Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
				return false;
			}
			else {
				sensore = 1;
				tipoSegnale = 1;
				fondoScala = (int)Math.round(Double.parseDouble(_fondoScalaSensorePauseWork)*100);
				enSensore = _sceltaEnPumpSensorePauseWork;
				enGall = _sceltaEnPumpGallPauseWork;

				strSMS += sensore + "/";
				strSMS += tipoSegnale + "/";
				strSMS += fondoScala + "/";
				strSMS += enSensore + "/";
				strSMS += enGall + "/";
				
				valueInt = (int)Math.round(Double.parseDouble(_livelloMinAllarmePauseWork)*100);
				strSMS += valueInt + "/";
				
				// Times are truncated toward zero, not rounded or scaled. For example, "12.7" is
				// sent as 12.
				valueInt = (int)(Double.parseDouble(_pauseTimePompa1PauseWork));
				strSMS += valueInt + "/";
				valueInt = (int)(Double.parseDouble(_workTimePompa1PauseWork));
				strSMS += valueInt + "/";
				
				// An absent pump's pause and work slots are filled with "0/0/", keeping the
				// maximum in the fourteenth slot.
				if(numPumps >= 2) {
					valueInt = (int)(Double.parseDouble(_pauseTimePompa2PauseWork));
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_workTimePompa2PauseWork));
					strSMS += valueInt + "/";
				}
				else {
					strSMS += "0/";
					strSMS += "0/";
				}
				
				if(numPumps >= 3) {
					valueInt = (int)(Double.parseDouble(_pauseTimePompa3PauseWork));
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_workTimePompa3PauseWork));
					strSMS += valueInt + "/";
				}
				else {
					strSMS += "0/";
					strSMS += "0/";
				}
				
				valueInt = (int)Math.round(Double.parseDouble(_livelloMaxAllarmePauseWork)*100);
				strSMS += valueInt + "/";
			}
		}
		
		// Each pump's mode combines its program and svuota code. All three modes are computed and
		// sent whatever program is active. Program 0 or 1 gives 3, or 4 with svuota 1. Program 2
		// gives 1, or 2. Program 3 gives 5, or 6. Any other code keeps 1 and ignores svuota.
		// Example: program 3 with svuota 1 gives 6.
		int ee_mode_P1 = 1;
		switch(_sceltaProgram_MT_P1) {
		case 0:
			ee_mode_P1 = 3;
			if(_sceltaSvuota_MT_P1 == 1) {
				ee_mode_P1 = 4;
			}
			break;
		case 1:
			ee_mode_P1 = 3;
			if(_sceltaSvuota_MT_P1 == 1) {
				ee_mode_P1 = 4;
			}
			break;
		case 2:
			ee_mode_P1 = 1;
			if(_sceltaSvuota_MT_P1 == 1) {
				ee_mode_P1 = 2;
			}
			break;
		case 3:
			ee_mode_P1 = 5;
			if(_sceltaSvuota_MT_P1 == 1) {
				ee_mode_P1 = 6;
			}
			break;
		default:
			break;
		}
		
		// Pump 2 uses the same mapping as pump 1, so a stored 3 would give 5 or 6, although this
		// screen saves pump 2 only as 1 or 2.
		int ee_mode_P2 = 1;
		switch(_sceltaProgram_MT_P2) {
		case 0:
			ee_mode_P2 = 3;
			if(_sceltaSvuota_MT_P2 == 1) {
				ee_mode_P2 = 4;
			}
			break;
		case 1:
			ee_mode_P2 = 3;
			if(_sceltaSvuota_MT_P2 == 1) {
				ee_mode_P2 = 4;
			}
			break;
		case 2:
			ee_mode_P2 = 1;
			if(_sceltaSvuota_MT_P2 == 1) {
				ee_mode_P2 = 2;
			}
			break;
		case 3:
			ee_mode_P2 = 5;
			if(_sceltaSvuota_MT_P2 == 1) {
				ee_mode_P2 = 6;
			}
			break;
		default:
			break;
		}
		
		// Pump 3 uses the identical mapping with its own fields.
		int ee_mode_P3 = 1;
		switch(_sceltaProgram_MT_P3) {
		case 0:
			ee_mode_P3 = 3;
			if(_sceltaSvuota_MT_P3 == 1) {
				ee_mode_P3 = 4;
			}
			break;
		case 1:
			ee_mode_P3 = 3;
			if(_sceltaSvuota_MT_P3 == 1) {
				ee_mode_P3 = 4;
			}
			break;
		case 2:
			ee_mode_P3 = 1;
			if(_sceltaSvuota_MT_P3 == 1) {
				ee_mode_P3 = 2;
			}
			break;
		case 3:
			ee_mode_P3 = 5;
			if(_sceltaSvuota_MT_P3 == 1) {
				ee_mode_P3 = 6;
			}
			break;
		default:
			break;
		}
		
		// The three modes follow the program block in pump order, each ending with a slash.
		strSMS += ee_mode_P1 + "/";
		strSMS += ee_mode_P2 + "/";
		strSMS += ee_mode_P3 + "/";
		
		// The message ends with the constant 2 and no slash. Full example: Dark, no sensor, svuota
		// 0, full scale "2.5", flags 1 and 0, all pump programs 0 with svuota 0, gives
		// "$CPS/1/0/0/0/250/1/0/1/2/3/4/5/6/7/8/3/3/3/2".
		int ee_decimaliTrasd = 2;
		strSMS += ee_decimaliTrasd;
		
		// Send SMS
		mainActivity.sendSms(strSMS);
		
		// The success toast follows the sendSms call. A false return happens only on the
		// validation paths above.
		msgToast = getResources().getString(R.string.MsgSentOk);
		Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
		
		return true;
		
	}

	/**
	 * Order matters here. The fields must be loaded before setInputValues reads them,
	 * setContentView must come before any findViewById, and listeners are attached last so the
	 * check calls in setInputValues fire none of them. The saved Bundle is passed only to the
	 * superclass, so each start reloads from the shared settings.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		copyLatestAllProgramSettingInput();
		
		setContentView(R.layout.program_settings);
		
		setInputValues();			
		
		// The programGroup listener changes only visibility. The selected program is read from the
		// group later, in saveInputValues.
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.programGroup);
		  radioGroup.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // Shows the table for the checked program. For Digi, MultiTank and PauseWork it also
		      // reapplies the pump-count rows. An unlisted id changes nothing.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		    	  TableLayout programSetupTableDark = (TableLayout) findViewById(R.id.tableLayoutProgDark);
		    	  TableLayout programSetupTableClean = (TableLayout) findViewById(R.id.tableLayoutProgClean);
		    	  TableLayout programSetupTableDigi = (TableLayout) findViewById(R.id.tableLayoutProgDigi);
		    	  TableLayout programSetupTableMultiTank = (TableLayout) findViewById(R.id.tableLayoutProgMultiTank);
		    	  TableLayout programSetupTablePauseWork = (TableLayout) findViewById(R.id.tableLayoutProgPauseWork);
	  
		    	  switch (checkedId)
                  {
	              case R.id.programDark:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.VISIBLE);
			      		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
                	  break;
	              case R.id.programClean:
	            	  programSetupTableClean.setVisibility(View.VISIBLE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			      		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
                	  break;
	              case R.id.programDigi:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			    		programSetupTableDigi.setVisibility(View.VISIBLE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
			    		// setNumberOfPumpsDigi picks the third-pump rows from
			    		// _sceltaLivelloPressioneDigi, the loaded or last-saved value, not the
			    		// current radio choice.
			    		setNumberOfPumpsDigi();	    		
                	  break;
	              case R.id.programMultiTank:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			    		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.VISIBLE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
			    		setNumberOfPumpsMultiTank();
                	  break;
	              case R.id.programPauseWork:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			    		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.VISIBLE);
					 	setNumberOfPumpsPauseWork();
               	  break;
				}
		      }
		    }
		  );
		  
		   // Set up radio group button listeners
		  RadioGroup radioGroupSensoreDark = (RadioGroup) findViewById(R.id.radioButtonSensoreDark);
		  radioGroupSensoreDark.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // Applies the same row mapping as the Dark sensor switch in setInputValues, keyed by
		      // button id instead of code.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        TableRow tableRawSensore1D = (TableRow) findViewById(R.id.tableRow3D);
		        TableRow tableRawSensore2D = (TableRow) findViewById(R.id.tableRow4D);
		        TableRow tableRawSensore3D = (TableRow) findViewById(R.id.tableRow5D);
		        TableRow tableRawSensore4D = (TableRow) findViewById(R.id.tableRow6D);
		        TableRow tableRawSensore5D = (TableRow) findViewById(R.id.tableRow7D);
		        TableRow tableRawSensore6D= (TableRow) findViewById(R.id.tableRow8D);
		        TableRow tableRawSensore7D = (TableRow) findViewById(R.id.tableRow9D);
		        TableRow tableRawSensore8D = (TableRow) findViewById(R.id.tableRow10D);
		        
				  switch (checkedId)
                {
				  case R.id.opzione_no_sensore_dark:
		        	  tableRawSensore1D.setVisibility(View.GONE);
		        	  tableRawSensore2D.setVisibility(View.GONE);
		        	  tableRawSensore3D.setVisibility(View.GONE);
		        	  tableRawSensore4D.setVisibility(View.GONE);
		        	  tableRawSensore5D.setVisibility(View.GONE);
		        	  tableRawSensore6D.setVisibility(View.GONE);
		        	  tableRawSensore7D.setVisibility(View.GONE);
		        	  tableRawSensore8D.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_allarm_livelli_dark:
		            	  tableRawSensore1D.setVisibility(View.VISIBLE);
			        	  tableRawSensore2D.setVisibility(View.VISIBLE);
			        	  tableRawSensore3D.setVisibility(View.VISIBLE);
			        	  tableRawSensore4D.setVisibility(View.VISIBLE);
			        	  tableRawSensore5D.setVisibility(View.GONE);
			        	  tableRawSensore6D.setVisibility(View.GONE);
			        	  tableRawSensore7D.setVisibility(View.GONE);
			        	  tableRawSensore8D.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_allarm_pressione_dark:
		            	  tableRawSensore1D.setVisibility(View.GONE);
			        	  tableRawSensore2D.setVisibility(View.GONE);
			        	  tableRawSensore3D.setVisibility(View.GONE);
			        	  tableRawSensore4D.setVisibility(View.GONE);
			        	  tableRawSensore5D.setVisibility(View.VISIBLE);
			        	  tableRawSensore6D.setVisibility(View.VISIBLE);
			        	  tableRawSensore7D.setVisibility(View.VISIBLE);
			        	  tableRawSensore8D.setVisibility(View.VISIBLE);
		               break;
				}
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioGroupSensoreClean = (RadioGroup) findViewById(R.id.radioButtonSensoreClean);
		  radioGroupSensoreClean.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // The Clean counterpart of the Dark listener, working on rows 3C to 10C.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        TableRow tableRawSensore1C = (TableRow) findViewById(R.id.tableRow3C);
		        TableRow tableRawSensore2C = (TableRow) findViewById(R.id.tableRow4C);
		        TableRow tableRawSensore3C = (TableRow) findViewById(R.id.tableRow5C);
		        TableRow tableRawSensore4C = (TableRow) findViewById(R.id.tableRow6C);
		        TableRow tableRawSensore5C = (TableRow) findViewById(R.id.tableRow7C);
		        TableRow tableRawSensore6C= (TableRow) findViewById(R.id.tableRow8C);
		        TableRow tableRawSensore7C = (TableRow) findViewById(R.id.tableRow9C);
		        TableRow tableRawSensore8C = (TableRow) findViewById(R.id.tableRow10C);
		        
				  switch (checkedId)
              {
				  case R.id.opzione_no_sensore_clean:
		        	  tableRawSensore1C.setVisibility(View.GONE);
		        	  tableRawSensore2C.setVisibility(View.GONE);
		        	  tableRawSensore3C.setVisibility(View.GONE);
		        	  tableRawSensore4C.setVisibility(View.GONE);
		        	  tableRawSensore5C.setVisibility(View.GONE);
		        	  tableRawSensore6C.setVisibility(View.GONE);
		        	  tableRawSensore7C.setVisibility(View.GONE);
		        	  tableRawSensore8C.setVisibility(View.GONE);
		              break;
		              case R.id.opzione_allarm_livelli_clean:
		            	  tableRawSensore1C.setVisibility(View.VISIBLE);
			        	  tableRawSensore2C.setVisibility(View.VISIBLE);
			        	  tableRawSensore3C.setVisibility(View.VISIBLE);
			        	  tableRawSensore4C.setVisibility(View.VISIBLE);
			        	  tableRawSensore5C.setVisibility(View.GONE);
			        	  tableRawSensore6C.setVisibility(View.GONE);
			        	  tableRawSensore7C.setVisibility(View.GONE);
			        	  tableRawSensore8C.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_allarm_pressione_clean:
		            	  tableRawSensore1C.setVisibility(View.GONE);
			        	  tableRawSensore2C.setVisibility(View.GONE);
			        	  tableRawSensore3C.setVisibility(View.GONE);
			        	  tableRawSensore4C.setVisibility(View.GONE);
			        	  tableRawSensore5C.setVisibility(View.VISIBLE);
			        	  tableRawSensore6C.setVisibility(View.VISIBLE);
			        	  tableRawSensore7C.setVisibility(View.VISIBLE);
			        	  tableRawSensore8C.setVisibility(View.VISIBLE);
		                break;
							}
		      }
		    }
		);
		   
		  RadioGroup radioGroupSensoreDigi = (RadioGroup) findViewById(R.id.radioButtonLivelloPressioneDigi);
		  radioGroupSensoreDigi.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // Recomputes every Digi row from checkedId and the pump count directly.
		      // setNumberOfPumpsDigi would instead decide the third-pump rows from the field.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        MainActivity mainActivity = (MainActivity)MainActivity.activity;

				TableRow tableRawALL = (TableRow) findViewById(R.id.tableRow1);
		        
				  switch (checkedId)
          {
	              case R.id.opzione_livello_digi:

					  	tableRawALL = (TableRow) findViewById(R.id.tableRow1);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow2);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow3);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow4);	
				     	tableRawALL.setVisibility(View.VISIBLE);
					  	tableRawALL = (TableRow) findViewById(R.id.tableRow5);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow6);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow7);	
				     	tableRawALL.setVisibility(View.VISIBLE);
					  	tableRawALL = (TableRow) findViewById(R.id.tableRow8);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow9);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow10);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow11);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow12);	
				     	tableRawALL.setVisibility(View.VISIBLE);

	  		        // Three or more pumps show tableRow9a to 12a. The pressure a rows 21a to 24a
	  		        // are hidden further down for every pump count.
	  		        int numPumps = mainActivity.getNumberofPumps();
				     	if(numPumps >= 3){
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
				     	}
				     	else if(numPumps == 2){
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
					     	tableRawALL.setVisibility(View.GONE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
					     	tableRawALL.setVisibility(View.GONE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
					     	tableRawALL.setVisibility(View.GONE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
					     	tableRawALL.setVisibility(View.GONE);
				     	}
				  	else if(numPumps == 1){

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
				     	tableRawALL.setVisibility(View.GONE);

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow9);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow10);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow11);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow12);	
				     	tableRawALL.setVisibility(View.GONE);
				  	  }
				     	// The pressure rows 13 to 24 and 21a to 24a are hidden after the
				     	// pump-count branch, whatever its result.
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow13);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow14);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow15);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow16);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow17);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow18);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow19);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow20);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow21);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow22);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24);	
				     	tableRawALL.setVisibility(View.GONE);

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	break;

	
	              case R.id.opzione_pressione_digi:

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow1);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow2);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow3);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow4);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow5);	
	  		       tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow6);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow7);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow8);	
	  		       tableRawALL.setVisibility(View.GONE);

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow9);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow10);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow11);	
	  		       tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow12);	
	  		        tableRawALL.setVisibility(View.GONE);

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
	  		       tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
	  		        tableRawALL.setVisibility(View.GONE);

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow13);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow14);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow15);	
	  		       tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow16);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow17);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow18);	
	  		       tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow19);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow20);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow21);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow22);	
	  		       tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow23);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow24);	
	  		        tableRawALL.setVisibility(View.VISIBLE);

				  
			        // numPumps was declared in the level case. All cases of a switch share one
			        // scope, so it can be assigned here, and it must be, because that
			        // declaration's initializer runs only in the level case.
			        numPumps = mainActivity.getNumberofPumps();

				  	  if(numPumps >= 3){
		     			tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
		     			tableRawALL.setVisibility(View.VISIBLE);
					  	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				  	}
				  	else if(numPumps == 2){
	     			tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
	     			tableRawALL.setVisibility(View.GONE);
				  	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
				  	tableRawALL.setVisibility(View.GONE);
			     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
			     	tableRawALL.setVisibility(View.GONE);
			     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
			     	tableRawALL.setVisibility(View.GONE);
				  	}
				  	else if(numPumps == 1){
		     			tableRawALL = (TableRow) findViewById(R.id.tableRow21);	
		     			tableRawALL.setVisibility(View.GONE);
						tableRawALL = (TableRow) findViewById(R.id.tableRow22);	
						tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24);	
				     	tableRawALL.setVisibility(View.GONE);

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
				     	tableRawALL.setVisibility(View.GONE);
				  	}
				  	break;

					}
		      }
		    }
		);
		  RadioGroup radioGroupLivelloPressioneMultiTask = (RadioGroup) findViewById(R.id.radioButtonLivelloPressione_MT_P1);
		  radioGroupLivelloPressioneMultiTask.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // Switches rows 1 to 4 and 5 to 8 between level and pressure. When pump 1's program
		      // group currently has Digi checked, it also switches rows 11 to 14 and 15 to 18. For
		      // other programs, those rows are not touched.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        TableRow tableRawSensore1_MT_P1 = (TableRow) findViewById(R.id.tableRow1_MT_P1);
		        TableRow tableRawSensore2_MT_P1 = (TableRow) findViewById(R.id.tableRow2_MT_P1);
		        TableRow tableRawSensore3_MT_P1 = (TableRow) findViewById(R.id.tableRow3_MT_P1);
		        TableRow tableRawSensore4_MT_P1 = (TableRow) findViewById(R.id.tableRow4_MT_P1);
		        TableRow tableRawSensore5_MT_P1 = (TableRow) findViewById(R.id.tableRow5_MT_P1);
		        TableRow tableRawSensore6_MT_P1= (TableRow) findViewById(R.id.tableRow6_MT_P1);
		        TableRow tableRawSensore7_MT_P1 = (TableRow) findViewById(R.id.tableRow7_MT_P1);
		        TableRow tableRawSensore8_MT_P1 = (TableRow) findViewById(R.id.tableRow8_MT_P1);
		        
		        RadioGroup tmpRadioGroup_MT_P1 = (RadioGroup)findViewById(R.id.programGroup_MT_P1);
		        int currProgram_MT_P1 = tmpRadioGroup_MT_P1.getCheckedRadioButtonId();
		        
				  switch (checkedId)
								{
				  case R.id.opzione_livello_MT_P1:
		        	  tableRawSensore1_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore2_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore3_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore4_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore5_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore6_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore7_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore8_MT_P1.setVisibility(View.GONE);

			        	  if(currProgram_MT_P1 == R.id.programDigi_MT_P1){
					        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
				        	  }
		                break;
		              case R.id.opzione_pressione_MT_P1:
		            	  tableRawSensore1_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore2_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore3_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore4_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore5_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore6_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore7_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore8_MT_P1.setVisibility(View.VISIBLE);

			        	  if(currProgram_MT_P1 == R.id.programDigi_MT_P1){

					        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
			        	  }
		               break;
								}
		      }
		    }
		);
		  
		  RadioGroup radioGroupSensoreMultiTask = (RadioGroup) findViewById(R.id.radioButtonSensore_MT_P1);
		  radioGroupSensoreMultiTask.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // Turning the sensor off hides row 0B, rows 1 to 8 and the pump 1 Digi button. Rows
		      // 11 to 18 of pump 1 are left as they were. Turning it on rebuilds the rows from the
		      // current level/pressure and program groups.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		    	  RadioButton tmpRadioButtonDigit_MT_P1 = (RadioButton) findViewById(R.id.programDigi_MT_P1);
		        TableRow tableRawSensore0_MT_P1 = (TableRow) findViewById(R.id.tableRow0B_MT_P1);
		        TableRow tableRawSensore1_MT_P1 = (TableRow) findViewById(R.id.tableRow1_MT_P1);
		        TableRow tableRawSensore2_MT_P1 = (TableRow) findViewById(R.id.tableRow2_MT_P1);
		        TableRow tableRawSensore3_MT_P1 = (TableRow) findViewById(R.id.tableRow3_MT_P1);
		        TableRow tableRawSensore4_MT_P1 = (TableRow) findViewById(R.id.tableRow4_MT_P1);
		        TableRow tableRawSensore5_MT_P1 = (TableRow) findViewById(R.id.tableRow5_MT_P1);
		        TableRow tableRawSensore6_MT_P1= (TableRow) findViewById(R.id.tableRow6_MT_P1);
		        TableRow tableRawSensore7_MT_P1 = (TableRow) findViewById(R.id.tableRow7_MT_P1);
		        TableRow tableRawSensore8_MT_P1 = (TableRow) findViewById(R.id.tableRow8_MT_P1);
		        
				  switch (checkedId)
								{
				  case R.id.opzione_sensore_MT_P1_No:
		        	  tableRawSensore0_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore1_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore2_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore3_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore4_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore5_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore6_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore7_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore8_MT_P1.setVisibility(View.GONE);
			        	tmpRadioButtonDigit_MT_P1.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_sensore_MT_P1_Yes:
		            	  tableRawSensore0_MT_P1.setVisibility(View.VISIBLE);
				        	tmpRadioButtonDigit_MT_P1.setVisibility(View.VISIBLE);
				        	
				        	RadioGroup tmpRadioGroup_MT_P1 = (RadioGroup)findViewById(R.id.programGroup_MT_P1);
				        	int currProgram_MT_P1 = tmpRadioGroup_MT_P1.getCheckedRadioButtonId();
				        	RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonLivelloPressione_MT_P1);
				        	int currVal = tmpRadioGroupLivelloPressione_MT_P1.getCheckedRadioButtonId();
				        	
						  // If neither level nor pressure is checked, only row 0B and the Digi
						  // button change.
						  switch (currVal)
		              {
						  case R.id.opzione_livello_MT_P1:
							  	tableRawSensore1_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore2_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore3_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore4_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore5_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore6_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore7_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore8_MT_P1.setVisibility(View.GONE);

						    	if(currProgram_MT_P1 == R.id.programDigi_MT_P1){
						        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
						    	}
						    	break;
							case R.id.opzione_pressione_MT_P1:
							  	tableRawSensore1_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore2_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore3_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore4_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore5_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore6_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore7_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore8_MT_P1.setVisibility(View.VISIBLE);

						    	if(currProgram_MT_P1 == R.id.programDigi_MT_P1){

						        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
						    	}
						    	break;
								}
				    		break;
							}
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioGroupProgram_MT_P1 = (RadioGroup) findViewById(R.id.programGroup_MT_P1);
		  radioGroupProgram_MT_P1.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      // Dark and Clean give identical rows: only tableRow10_MT_P1 is visible. Digi adds
		      // rows 11 to 14 or 15 to 18, according to the level/pressure group checked at that
		      // moment.
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        TableRow tableRaw1_MT_P1 = (TableRow) findViewById(R.id.tableRow10_MT_P1);
		        TableRow tableRaw2_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
		        TableRow tableRaw3_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
		        TableRow tableRaw4_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
		        TableRow tableRaw5_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
		        TableRow tableRaw6_MT_P1= (TableRow) findViewById(R.id.tableRow15_MT_P1);
		        TableRow tableRaw7_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
		        TableRow tableRaw8_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
		        TableRow tableRaw9_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
		        

				  switch (checkedId)
								{
				  		              case R.id.programClean_MT_P1:
		        	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw2_MT_P1.setVisibility(View.GONE);
		        	  tableRaw3_MT_P1.setVisibility(View.GONE);
		        	  tableRaw4_MT_P1.setVisibility(View.GONE);
		        	  tableRaw5_MT_P1.setVisibility(View.GONE);
		        	  tableRaw6_MT_P1.setVisibility(View.GONE);
		        	  tableRaw7_MT_P1.setVisibility(View.GONE);
		        	  tableRaw8_MT_P1.setVisibility(View.GONE);
		        	  tableRaw9_MT_P1.setVisibility(View.GONE);
		                break;
		              case R.id.programDark_MT_P1:
		            	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
		            	  tableRaw2_MT_P1.setVisibility(View.GONE);
		            	  tableRaw3_MT_P1.setVisibility(View.GONE);
		            	  tableRaw4_MT_P1.setVisibility(View.GONE);
		            	  tableRaw5_MT_P1.setVisibility(View.GONE);
		            	  tableRaw6_MT_P1.setVisibility(View.GONE);
		            	  tableRaw7_MT_P1.setVisibility(View.GONE);
		            	  tableRaw8_MT_P1.setVisibility(View.GONE);
		            	  tableRaw9_MT_P1.setVisibility(View.GONE);
		               break;
		              case R.id.programDigi_MT_P1:
				        	RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonLivelloPressione_MT_P1);
				        	int currVal = tmpRadioGroupLivelloPressione_MT_P1.getCheckedRadioButtonId();

				        	// With neither level nor pressure checked, selecting Digi changes no
				        	// rows.
				        	switch (currVal)
				              {
				 			  case R.id.opzione_livello_MT_P1:
					        	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw2_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw3_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw4_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw5_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw6_MT_P1.setVisibility(View.GONE);
		        	  tableRaw7_MT_P1.setVisibility(View.GONE);
		        	  tableRaw8_MT_P1.setVisibility(View.GONE);
		        	  tableRaw9_MT_P1.setVisibility(View.GONE);
		              break;
		            case R.id.opzione_pressione_MT_P1:
				        	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw2_MT_P1.setVisibility(View.GONE);
				        	  tableRaw3_MT_P1.setVisibility(View.GONE);
				        	  tableRaw4_MT_P1.setVisibility(View.GONE);
				        	  tableRaw5_MT_P1.setVisibility(View.GONE);
				        	  tableRaw6_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw7_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw8_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw9_MT_P1.setVisibility(View.VISIBLE);
				                break;							
				         }
				        	break;

							}
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioGroupProgram_MT_P2 = (RadioGroup) findViewById(R.id.programGroup_MT_P2);
		  radioGroupProgram_MT_P2.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioButtonSvuotaRiempi_MT_P2= (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempi_MT_P2);
		  radioButtonSvuotaRiempi_MT_P2.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		      }
		    }
		);
	
	}
	
    /**
     * Nothing is added beyond what the superclass saves. The screen rebuilds its values from the
     * shared settings in onCreate.
     */
    @Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
	    // Call superclass to save any view hierarchy
	    super.onSaveInstanceState(savedInstanceState);
	}
    
    /**
     * The superclass is not called, so the view state it saved is not put back into the widgets.
     * Their contents come from setInputValues in onCreate.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }
	
    /**
     * Values are saved before sending, so they are kept even when sending fails. A false result
     * returns early and leaves the screen open. A NumberFormatException from either call shows the
     * error toast and also leaves the screen open.
     */
    public void onSendButton(View v)
    {
  	  boolean ok = true;
  	  try
    	  {
  		  // Saving must come first. sendInputValues reads only the fields, and saveInputValues
  		  // refreshes them at its end.
  		  saveInputValues();
  		  ok = sendInputValues();
  		  if(!ok)	
  			  return;
    	  }
    	  catch (NumberFormatException nfe)
    	  {
    		  Toast.makeText(this, getResources().getString(R.string.MsgSentError), Toast.LENGTH_SHORT).show();
    		  return;
    	  }
    	  
      // finish leads to onDestroy, which saves the widgets once more.
      finish();
    }
    
    /**
     * Cancel still stores the on-screen values in the shared settings. It only skips building and
     * sending the message.
     */
    public void onCancelSetupButton(View v)
    {
  	saveInputValues();
        finish();
    }
	
	/**
	 * Saves on every destruction, including after send or cancel and on configuration changes.
	 * When onCreate runs again, it reloads the values the screen last held.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
        saveInputValues();
	}	
}
