package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

/**
 * Screen state for the controller program settings; sendInputValues() turns these fields into a
 * single "$CPS/" SMS command.
 */
public class ProgramSettings extends Activity {
	
	// Initial values
	int _sceltaProgram = 0;
	
	int _sceltaSvuotaDark = 0;
	int _sceltaSensoreAllarmeDark = 0;
	/**
	 * Dark alarm thresholds start empty, so Dark sensor choices 1 and 2 are rejected until the
	 * user fills them in. The Clean fields below start at "0" and pass the same check.
	 */
	String _livelloMinAllarmeDark = "";
	String _livelloMaxAllarmeDark = "";
	String _pressioneMinAllarmeDark = "";
	String _pressioneMaxAllarmeDark = "";
	String _fondoScalaSensoreDark = "0";
	int _sceltaEnPumpSensoreDark = 0;
	int	_sceltaEnPumpGallDark = 0;
	
	/**
	 * Each program keeps its own copy of the sensor fields; only the block for the selected
	 * program is read when sending.
	 */
	int _sceltaSvuotaClean = 0;
	int _sceltaSensoreAllarmeClean = 0;
	String _livelloMinAllarmeClean = "0";
	String _livelloMaxAllarmeClean = "0";
	String _pressioneMinAllarmeClean = "0";
	String _pressioneMaxAllarmeClean = "0";
	String _fondoScalaSensoreClean = "0";
	int _sceltaEnPumpSensoreClean = 0;
	int	_sceltaEnPumpGallClean = 0;
	
	int _sceltaSvuotaDigi = 0;
	int _sceltaLivelloPressioneDigi = 0;
	String _fondoScalaSensoreDigi = "0";
	int _sceltaEnPumpSensoreDigi = 0;
	int	_sceltaEnPumpGallDigi = 0;
	String _livelloMinAllarmeDigi = "0";
	String _livelloMaxAllarmeDigi = "0";
	String _livelloStartPompa1Digi = "0";
	String _livelloStopPompa1Digi = "0";
	String _livelloStartPompa2Digi = "0";
	String _livelloStopPompa2Digi = "0";
	String _livelloStartPompa3Digi = "0";
	String _livelloStopPompa3Digi = "0";
	String _pressioneMinAllarmeDigi = "0";
	String _pressioneMaxAllarmeDigi = "0";
	String _pressioneStartPompa1Digi = "0";
	String _pressioneStopPompa1Digi = "0";
	String _pressioneStartPompa2Digi = "0";
	String _pressioneStopPompa2Digi = "0";
	String _pressioneStartPompa3Digi = "0";
	String _pressioneStopPompa3Digi = "0";
	
	int _sceltaSensoreMultiTank = 0;
	int _sceltaLivelloPressioneMultiTank = 0;
	String _fondoScalaSensoreMultiTank = "0";
	int _sceltaEnPumpSensoreMultiTank = 0;
	int _sceltaEnPumpGallMultiTank = 0;
	String _livelloMinAllarmeMultiTank = "0";
	String _livelloMaxAllarmeMultiTank = "0";
	String _pressioneMinAllarmeMultiTank = "0";
	String _pressioneMaxAllarmeMultiTank = "0";
	/**
	 * These per-pump MT choices are turned into the three mode codes at the end of every message,
	 * whichever program is selected.
	 */
	int _sceltaProgram_MT_P1 = 0;
	int _sceltaSvuota_MT_P1 = 0;
	String _livelloStart_MT_P1 = "0";
	String _livelloStop_MT_P1 = "0";
	String _pressioneStart_MT_P1 = "0";
	String _pressioneStop_MT_P1 = "0";
	int _sceltaProgram_MT_P2 = 0;
	int _sceltaSvuota_MT_P2 = 0;
	int _sceltaProgram_MT_P3 = 0;
	int _sceltaSvuota_MT_P3 = 0;
	
	int _sceltaStartPauseWork = 0;
	String _fondoScalaSensorePauseWork = "0";
	int _sceltaEnPumpSensorePauseWork = 0;
	int	_sceltaEnPumpGallPauseWork = 0;
	/**
	 * Pause/work values start empty, so PauseWork cannot be sent until every required field is
	 * filled.
	 */
	String _livelloMinAllarmePauseWork = "";
	String _livelloMaxAllarmePauseWork = "";
	String _pauseTimePompa1PauseWork = "";
	String _workTimePompa1PauseWork = "";
	String _pauseTimePompa2PauseWork = "";
	String _workTimePompa2PauseWork = "";
	String _pauseTimePompa3PauseWork = "";
	String _workTimePompa3PauseWork = "";
	
	// This function send all input values as a SMS to the pump controller
	boolean sendInputValues() {
		
		// get reference to mainActivity
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		
		// At most one of these flags is set, so the message carries at most one program block.
		int abilitaDark = 0;
		int abilitaClean = 0;
		int abilitaDigi = 0;
		int abilitaMultiTank = 0;
		int abilitaPauseWork = 0;
		
		int sensore = 0;
		int tipoSegnale = 0;
		int fondoScala = 0;
		int enSensore = 0;
		int enGall = 0;
		// Relies on MainActivity.activity holding the running MainActivity. The pump count decides
		// which pump 2 and 3 fields are required and which are sent as zeros.
		int numPumps = mainActivity.getNumberofPumps();
		int valueInt;
		String msgToast;
		
		// Layout: $CPS/program/leading field/sensore/tipoSegnale/fondoScala/enSensore/enGall/8
		// slots/mode P1/mode P2/mode P3/2. For example, program 0, sensor choice 0 and full scale
		// "10" give $CPS/0/0/0/0/1000/0/0/1/2/3/4/5/6/7/8/3/3/3/2.
		String strSMS = "$CPS/";
		strSMS += _sceltaProgram + "/";
		
		// Programs 0 and 1 share the Dark block. Any other unlisted value, such as 4 to 6, sets no
		// flag, so the program number is followed directly by the mode codes. The position of
		// default among the cases does not affect matching.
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
			
			// The leading field of the block is the drain choice here; MultiTank sends a fixed 0
			// and PauseWork sends its start choice.
			strSMS += _sceltaSvuotaDark + "/";
					
			// A sensor choice outside 0 to 2 appends nothing after the drain field.
			switch(_sceltaSensoreAllarmeDark) {
			case 0:
				// Any empty required field shows the error toast and returns false before anything
				// is sent; the partly built string is discarded. Only emptiness is checked, and
				// the text goes to Double.parseDouble as entered.
				if(_fondoScalaSensoreDark.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					sensore = 0;
					tipoSegnale = 0;
					// Values are sent as integer hundredths, truncated toward zero: "2.5" becomes
					// 250 and "1.239" becomes 123.
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreDark)*100);
					enSensore = _sceltaEnPumpSensoreDark;
					enGall = _sceltaEnPumpGallDark;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					// Every block fills exactly 8 slots after enGall. This branch has no
					// thresholds, so all 8 are fixed placeholders.
					strSMS += "1/2/3/4/5/6/7/8/";
				}
				break;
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreDark)*100);
					enSensore = _sceltaEnPumpSensoreDark;
					enGall = _sceltaEnPumpGallDark;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeDark)*100);
					strSMS += valueInt + "/";
					// Six placeholders sit between the minimum and maximum alarm so the maximum
					// stays in the eighth slot.
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeDark)*100);
					strSMS += valueInt + "/";
				}
				break;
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreDark)*100);
					enSensore = _sceltaEnPumpSensoreDark;
					enGall = _sceltaEnPumpGallDark;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeDark)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeDark)*100);
					strSMS += valueInt + "/";
				}
				break;
			}
		}
		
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreClean)*100);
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreClean)*100);
					enSensore = _sceltaEnPumpSensoreClean;
					enGall = _sceltaEnPumpGallClean;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeClean)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeClean)*100);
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreClean)*100);
					enSensore = _sceltaEnPumpSensoreClean;
					enGall = _sceltaEnPumpGallClean;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeClean)*100);
					strSMS += valueInt + "/";
					strSMS += "1/2/3/4/5/6/";
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeClean)*100);
					strSMS += valueInt + "/";
				}
				break;
			}
		}
		
		if(abilitaDigi == 1) {
			strSMS += _sceltaSvuotaDigi + "/";
			
			// For Digi, sensore is always 1. Level (0) sends tipoSegnale 1 and pressure (1) sends
			// tipoSegnale 0, the same pairing as the other programs.
			switch(_sceltaLivelloPressioneDigi) {
			case 0:
				// Pump 2 and pump 3 fields are required only when the controller has at least that
				// many pumps.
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreDigi)*100);
					enSensore = _sceltaEnPumpSensoreDigi;
					enGall = _sceltaEnPumpGallDigi;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeDigi)*100);
					strSMS += valueInt + "/";
					
					valueInt = (int)(Double.parseDouble(_livelloStartPompa1Digi)*100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStopPompa1Digi)*100);
					strSMS += valueInt + "/";
					
					// Pumps the controller lacks still take their two slots, sent as 0, so the
					// maximum alarm stays in the eighth slot.
					if(numPumps >= 2) {
						valueInt = (int)(Double.parseDouble(_livelloStartPompa2Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_livelloStopPompa2Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					if(numPumps >= 3) {
						valueInt = (int)(Double.parseDouble(_livelloStartPompa3Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_livelloStopPompa3Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeDigi)*100);
					strSMS += valueInt + "/";
				}
				break;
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
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreDigi)*100);
					enSensore = _sceltaEnPumpSensoreDigi;
					enGall = _sceltaEnPumpGallDigi;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeDigi)*100);
					strSMS += valueInt + "/";
					
					valueInt = (int)(Double.parseDouble(_pressioneStartPompa1Digi)*100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStopPompa1Digi)*100);
					strSMS += valueInt + "/";
					
					if(numPumps >= 2) {
						valueInt = (int)(Double.parseDouble(_pressioneStartPompa2Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_pressioneStopPompa2Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					if(numPumps >= 3) {
						valueInt = (int)(Double.parseDouble(_pressioneStartPompa3Digi)*100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_pressioneStopPompa3Digi)*100);
						strSMS += valueInt + "/";
					}
					else {
						strSMS += "0/";
						strSMS += "0/";
					}
					
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeDigi)*100);
					strSMS += valueInt + "/";
				}
				break;
			}
		}
		
		if(abilitaMultiTank == 1) {
			
			// MultiTank sends no drain choice. The per-pump drain choices go into the mode codes
			// instead.
			strSMS += "0/";
			
			// Any value other than 1 takes the level path.
			if(_sceltaLivelloPressioneMultiTank == 1) {
				if(_fondoScalaSensoreMultiTank.length()==0 || _pressioneMinAllarmeMultiTank.length()==0 ||
						_pressioneStart_MT_P1.length()==0 || _pressioneStop_MT_P1.length()==0 ||
						_pressioneMaxAllarmeMultiTank.length()==0) {
					
					msgToast = getResources().getString(R.string.MsgSentError);
					Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
					return false;
				}
				else {
					// Unlike the other programs, sensore here comes from the user's choice rather
					// than a fixed 1.
					sensore = _sceltaSensoreMultiTank;
					tipoSegnale = 0;
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreMultiTank)*100);
					enSensore = _sceltaEnPumpSensoreMultiTank;
					enGall = _sceltaEnPumpGallMultiTank;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeMultiTank)*100);
					strSMS += valueInt + "/";
					
					valueInt = (int)(Double.parseDouble(_pressioneStart_MT_P1)*100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStop_MT_P1)*100);
					strSMS += valueInt + "/";
					
					// Only pump 1 has start/stop values here. Four placeholders keep the maximum
					// alarm in the eighth slot.
					strSMS += "1/2/3/4/";
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeMultiTank)*100);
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
					sensore = _sceltaSensoreMultiTank;
					tipoSegnale = 1;
					fondoScala = (int)(Double.parseDouble(_fondoScalaSensoreMultiTank)*100);
					enSensore = _sceltaEnPumpSensoreMultiTank;
					enGall = _sceltaEnPumpGallMultiTank;
					
					strSMS += sensore + "/";
					strSMS += tipoSegnale + "/";
					strSMS += fondoScala + "/";
					strSMS += enSensore + "/";
					strSMS += enGall + "/";
					
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeMultiTank)*100);
					strSMS += valueInt + "/";

					valueInt = (int)(Double.parseDouble(_livelloStart_MT_P1)*100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStop_MT_P1)*100);
					strSMS += valueInt + "/";

					strSMS += "1/2/3/4/";
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeMultiTank)*100);
					strSMS += valueInt + "/";
				}
			}
		}
		
		if(abilitaPauseWork == 1) {
			strSMS += _sceltaStartPauseWork + "/";
			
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
				fondoScala = (int)(Double.parseDouble(_fondoScalaSensorePauseWork)*100);
				enSensore = _sceltaEnPumpSensorePauseWork;
				enGall = _sceltaEnPumpGallPauseWork;

				strSMS += sensore + "/";
				strSMS += tipoSegnale + "/";
				strSMS += fondoScala + "/";
				strSMS += enSensore + "/";
				strSMS += enGall + "/";
				
				valueInt = (int)(Double.parseDouble(_livelloMinAllarmePauseWork)*100);
				strSMS += valueInt + "/";
				
				// Pause and work times are not scaled. "30" is sent as 30, and "12.7" is truncated
				// to 12.
				valueInt = (int)(Double.parseDouble(_pauseTimePompa1PauseWork));
				strSMS += valueInt + "/";
				valueInt = (int)(Double.parseDouble(_workTimePompa1PauseWork));
				strSMS += valueInt + "/";
				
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
				
				valueInt = (int)(Double.parseDouble(_livelloMaxAllarmePauseWork)*100);
				strSMS += valueInt + "/";
			}
		}
		
		// Mode per pump: program 0 or 1 gives 3 (4 with drain), 2 gives 1 (2 with drain), 3 gives
		// 5 (6 with drain). Any other value keeps 1, and the drain choice is ignored.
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
		
		// All three pump modes are always appended, even when the controller has fewer pumps.
		strSMS += ee_mode_P1 + "/";
		strSMS += ee_mode_P2 + "/";
		strSMS += ee_mode_P3 + "/";
		
		int ee_decimaliTrasd = 2;
		// The final field carries no trailing slash.
		strSMS += ee_decimaliTrasd;
		
		// Send SMS
		mainActivity.sendSms(strSMS);
		
		// Success is reported once sendSms has been called. True means the message was handed off,
		// not that the controller received it.
		msgToast = getResources().getString(R.string.MsgSentOk);
		Toast.makeText(ProgramSettings.this, msgToast, Toast.LENGTH_SHORT).show();
		
		return true;
		
	}
	
}
