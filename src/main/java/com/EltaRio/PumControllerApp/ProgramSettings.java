package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.widget.TableRow;

import com.EltaRio.PumpControllerApp.R;

/*
 * Settings fields for the program screens, with the routines that copy the latest settings in
 * and show or hide the pump rows for each pump count.
 */
public class ProgramSettings extends Activity {

	/**
	 * These initializers last only until copyLatestAllProgramSettingInput runs. Most numeric text
	 * fields start as "0", but the Dark alarm levels and pressures and the PauseWork alarm levels
	 * and times start as "".
	 */
	int _sceltaProgram=0;
	int _sceltaSensoreAllarmeDark=0;
	String _livelloMinAllarmeDark="";
	String _livelloMaxAllarmeDark="";
	String _pressioneMinAllarmeDark="";
	String _pressioneMaxAllarmeDark="";
	int _sceltaSvuotaDark=0;
	String _fondoScalaSensoreDark="0";
	int _sceltaEnPumpSensoreDark=0;
	int _sceltaEnPumpGallDark=0;
	int _sceltaSensoreAllarmeClean=0;
	String _livelloMinAllarmeClean="0";
	String _livelloMaxAllarmeClean="0";
	String _pressioneMinAllarmeClean="0";
	String _pressioneMaxAllarmeClean="0";
	int _sceltaSvuotaClean=0;
	String _fondoScalaSensoreClean="0";
	int _sceltaEnPumpSensoreClean=0;
	int _sceltaEnPumpGallClean=0;
	int _sceltaSvuotaDigi=0;
	int _sceltaLivelloPressioneDigi=0;
	String _fondoScalaSensoreDigi="0";
	int _sceltaEnPumpSensoreDigi=0;
	int _sceltaEnPumpGallDigi=0;		
	String _livelloMinAllarmeDigi="0";
	String _livelloMaxAllarmeDigi="0";
	String _livelloStartPompa1Digi="0";
	String _livelloStopPompa1Digi="0";
	String _livelloStartPompa2Digi="0";
	String _livelloStopPompa2Digi="0";
	String _livelloStartPompa3Digi="0";
	String _livelloStopPompa3Digi="0";
	String _pressioneMinAllarmeDigi="0";
	String _pressioneMaxAllarmeDigi="0";
	String _pressioneStartPompa1Digi="0";
	String _pressioneStopPompa1Digi="0";
	String _pressioneStartPompa2Digi="0";
	String _pressioneStopPompa2Digi="0";
	String _pressioneStartPompa3Digi="0";
	String _pressioneStopPompa3Digi="0";
	int _sceltaSensoreMultiTank=0;
	int _sceltaLivelloPressioneMultiTank=0;
	String _fondoScalaSensoreMultiTank="0";
	int _sceltaEnPumpSensoreMultiTank=0;
	int _sceltaEnPumpGallMultiTank=0;
	String _livelloMinAllarmeMultiTank="0";
	String _livelloMaxAllarmeMultiTank="0";
	String _pressioneMinAllarmeMultiTank="0";
	String _pressioneMaxAllarmeMultiTank="0";	
	int _sceltaProgram_MT_P1=0;
	int _sceltaSvuota_MT_P1=0;
	String _livelloStart_MT_P1="0";
	String _livelloStop_MT_P1="0";
	String _pressioneStart_MT_P1="0";
	String _pressioneStop_MT_P1="0";
	int _sceltaProgram_MT_P2=0;
	int _sceltaSvuota_MT_P2=0;
	int _sceltaProgram_MT_P3=0;
	int _sceltaSvuota_MT_P3=0;	
	int _sceltaStartPauseWork=0;
	String _fondoScalaSensorePauseWork="0";
	int _sceltaEnPumpSensorePauseWork=0;
	int _sceltaEnPumpGallPauseWork=0;
	String _livelloMinAllarmePauseWork="";
	String _livelloMaxAllarmePauseWork="";
	String _pauseTimePompa1PauseWork="";
	String _workTimePompa1PauseWork="";
	String _pauseTimePompa2PauseWork="";
	String _workTimePompa2PauseWork="";
	String _pauseTimePompa3PauseWork="";
	String _workTimePompa3PauseWork="";	
	
	
	/**
	 * Overwrites every field here with the value held in MainActivity.activity's
	 * myQuadroData.currProgramSettings, one assignment per field. A field added to this class but
	 * not to this list keeps its initializer value after the copy. String fields take the same
	 * reference as the source, since only references are assigned.
	 */
	void copyLatestAllProgramSettingInput()
	{
		MainActivity activityMain;
		// MainActivity.activity must hold a MainActivity. Any other Activity type throws
		// ClassCastException here. A null passes the cast and then throws NullPointerException at
		// the first field read below.
		activityMain = (MainActivity)MainActivity.activity;
		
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
				
		_sceltaSensoreMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaSensoreMultiTank;
		_sceltaLivelloPressioneMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaLivelloPressioneMultiTank;
		_fondoScalaSensoreMultiTank=activityMain.myQuadroData.currProgramSettings._fondoScalaSensoreMultiTank;
		_sceltaEnPumpSensoreMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpSensoreMultiTank;
		_sceltaEnPumpGallMultiTank=activityMain.myQuadroData.currProgramSettings._sceltaEnPumpGallMultiTank;
		_livelloMinAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._livelloMinAllarmeMultiTank;
		_livelloMaxAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._livelloMaxAllarmeMultiTank;
		_pressioneMinAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._pressioneMinAllarmeMultiTank;
		_pressioneMaxAllarmeMultiTank=activityMain.myQuadroData.currProgramSettings._pressioneMaxAllarmeMultiTank;
		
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
	 * Shows or hides the Digi threshold rows for the current pump count. For three or more pumps
	 * it also uses the level/pressure choice. Each branch changes only the rows it names, and
	 * every other row keeps its current visibility.
	 */
	void setNumberOfPumpsDigi()
	{
		MainActivity myActivity;
		myActivity = (MainActivity)MainActivity.activity;
		
		// findViewById searches this activity's content view. The layout with these ids must
		// already be set, or the lookup returns null and the setVisibility call throws
		// NullPointerException.
		TableRow visibility = (TableRow)findViewById(R.id.tableRow9a);
		
		// The count is read on every call and not cached, so calling again after it changes brings
		// the rows in line with the new count.
		int numPompe = myActivity.getNumberofPumps();
		
		// Any count above 3 is handled the same as 3. A count of 0 or below matches no branch, and
		// every row keeps its visibility.
		if(numPompe >= 3)
		{
			
			// This reads _sceltaLivelloPressioneDigi, so copyLatestAllProgramSettingInput must run
			// first. Otherwise the default 0 always selects the level rows. A value of 0 shows
			// rows 9a–12a and hides 21a–24a. Any other value does the reverse, so exactly one set
			// of four is visible.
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
	 * Shows the three P3 rows of the multi-tank screen only when there are three or more pumps.
	 */
	void setNumberOfPumpsMultiTank()
	{
		MainActivity myActivity;
		myActivity = (MainActivity)MainActivity.activity;
		
		// As with the Digi rows, the multi-tank layout must already be this activity's content
		// view, or these lookups return null.
		TableRow visibility = (TableRow)findViewById(R.id.tableRow1_MT_P3);
		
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
	 * Shows or hides the PauseWork pump rows for the current pump count. Each branch sets only the
	 * rows it names.
	 */
	void setNumberOfPumpsPauseWork()
	{
		MainActivity myActivity;
		myActivity = (MainActivity)MainActivity.activity;
		
		TableRow visibility = (TableRow)findViewById(R.id.tableRow9aPW);
		
		int numPompe = myActivity.getNumberofPumps();
		
		// Counts above 3 are handled the same as 3. Only the "aPW" rows are made visible here, and
		// rows 9PW–12PW are not set.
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
	
	
	
}
