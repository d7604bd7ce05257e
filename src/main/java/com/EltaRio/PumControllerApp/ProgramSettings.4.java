package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

public class ProgramSettings extends Activity
{
	// Acquisisco il programma
	int _sceltaProgram = 0;
	int _sceltaSensoreAllarmeDark = 0;
	String _livelloMinAllarmeDark = "";
	String _livelloMaxAllarmeDark = "";
	String _pressioneMinAllarmeDark = "";
	String _pressioneMaxAllarmeDark = "";
	int _sceltaSvuotaDark = 0;
	
	int _sceltaSensoreAllarmeClean = 0;
	String _livelloMinAllarmeClean="0";
	String _livelloMaxAllarmeClean="0";
	String _pressioneMinAllarmeClean="0";
	String _pressioneMaxAllarmeClean="0";
	int _sceltaSvuotaClean = 0;
	
	int _sceltaLivelloPressioneDigi = 0;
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
	
	int _sceltaSensoreMultiTank = 0;
	int _sceltaLivelloPressioneMultiTank = 0;
	String _livelloMinAllarmeMultiTank="0";
	String _livelloMaxAllarmeMultiTank="0";
	String _pressioneMinAllarmeMultiTank="0";
	String _pressioneMaxAllarmeMultiTank="0";
	int _sceltaProgram_MT_P1 = 0;
	int _sceltaSvuota_MT_P1 = 0;
	String _livelloStart_MT_P1="0";
	String _livelloStop_MT_P1="0";
	String _pressioneStart_MT_P1="0";
	String _pressioneStop_MT_P1="0";
	int _sceltaProgram_MT_P2 = 0;
	int _sceltaSvuota_MT_P2 = 0;
	int _sceltaProgram_MT_P3 = 0;
	int _sceltaSvuota_MT_P3 = 0;

	// Vecchio Send Input value
	boolean sendInputValuesOld()
	{
		// Builds the slash-separated "$CPS/" command from the selected program and its fields,
		// then sends it through MainActivity. If a required value is empty, it shows the error
		// toast and returns false without sending anything.
		int valueInt = 0;
		String msgToast = "";
		
		// Get instanza della main
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		
		// Fisso il comando
		String strSMS = "$CPS/";
		
		// Aggiungo il programma
		strSMS += _sceltaProgram + "/";
				
		// Programs with no case here, such as 4 to 6, send only "$CPS/<program>/", which ends in a
		// slash.
		switch(_sceltaProgram)
		{
		case 0:
		case 1:
			// Dark!
			strSMS += _sceltaSvuotaDark + "/";
			
			switch(_sceltaSensoreAllarmeDark)
			{
			// With sensor 0 the message ends without a trailing slash, for example "$CPS/0/1/0".
			case 0:
				strSMS += _sceltaSensoreAllarmeDark;
				break;
			case 1:
				// livello
				strSMS += _sceltaSensoreAllarmeDark + "/";
				
				// Only emptiness is checked here. The Dark fields start as "", so they must be
				// filled before sensor 1 or 2 is chosen. Example: program 1, empty option 0, min
				// "1.5" and max "3" give "$CPS/1/0/1/150/300".
				if(_livelloMinAllarmeDark.length() != 0 && _livelloMaxAllarmeDark.length() != 0)
				{
					// Each decimal is multiplied by 100 and then truncated toward zero by the int
					// cast, so "1.25" is sent as 125 and "0.999" as 99. A non-numeric string
					// throws NumberFormatException, which this method does not catch; no toast is
					// shown and nothing is sent.
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeDark) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeDark) * 100);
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
				strSMS += _sceltaSensoreAllarmeDark + "/";
				
				if(_pressioneMinAllarmeDark.length() != 0 && _pressioneMaxAllarmeDark.length() != 0)
				{
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeDark) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeDark) * 100);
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
		case 2:
			// Clean!
			strSMS += _sceltaSvuotaClean + "/";
	
			// This switch has no default case, so any other sensor value leaves the message ending
			// in "<sensor>/".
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
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeClean) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeClean) * 100);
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
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeClean) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeClean) * 100);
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
		case 3:
			// Digipump!
			strSMS += _sceltaLivelloPressioneDigi + "/";
	
			// The level/pressure choice is sent right after the program. Eight values follow in
			// this order: min alarm, max alarm, then start and stop for pumps 1, 2 and 3.
			switch(_sceltaLivelloPressioneDigi)
			{
	
			case 0:
		
				// livello
				if(_livelloMinAllarmeDigi.length() != 0 && _livelloMaxAllarmeDigi.length() != 0 && _livelloStartPompa1Digi.length() != 0 && _livelloStopPompa1Digi.length() != 0
						&& _livelloStartPompa2Digi.length() != 0 && _livelloStopPompa2Digi.length() != 0)
				{
					// Only the pump 1 and pump 2 values are checked for emptiness above. The pump
					// 3 values are parsed as they are, and their "0" defaults parse to 0.
					valueInt = (int)(Double.parseDouble(_livelloMinAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStartPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStopPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStartPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStopPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStartPompa3Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_livelloStopPompa3Digi) * 100);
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
						&& _pressioneStartPompa2Digi.length() != 0 && _pressioneStopPompa2Digi.length() != 0)
				{
					valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeDigi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStartPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStopPompa1Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStartPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStopPompa2Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStartPompa3Digi) * 100);
					strSMS += valueInt + "/";
					valueInt = (int)(Double.parseDouble(_pressioneStopPompa3Digi) * 100);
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
		case 7:
			// Multi Tank!
			// Sel sensore
			
			strSMS += _sceltaSensoreMultiTank + "/";
			// Alarm values are written only when the sensor choice is 1. A level/pressure choice
			// of 0 picks the level pair, 1 picks the pressure pair, and any other value writes
			// neither.
			if(_sceltaSensoreMultiTank == 1)
			{
				if(_sceltaLivelloPressioneMultiTank == 0)
				{
					if(_livelloMinAllarmeMultiTank.length() != 0 && _livelloMaxAllarmeMultiTank.length() != 0)
					{
						valueInt = (int)(Double.parseDouble(_livelloMinAllarmeMultiTank) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_livelloMaxAllarmeMultiTank) * 100);
						// The Multi Tank alarm values end in "/" because the pump fields always
						// follow them.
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
				if( _sceltaLivelloPressioneMultiTank == 1)
				{
					if(_pressioneMinAllarmeMultiTank.length() != 0 && _pressioneMaxAllarmeMultiTank.length() != 0)
					{
						valueInt = (int)(Double.parseDouble(_pressioneMinAllarmeMultiTank) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_pressioneMaxAllarmeMultiTank) * 100);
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
			// For pump 1, programs 0 to 2 send only their empty option. Program 3 sends start and
			// stop values instead, and only when the sensor is on. Any other program adds nothing
			// for pump 1.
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
						valueInt = (int)(Double.parseDouble(_livelloStart_MT_P1) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_livelloStop_MT_P1) * 100);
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
						valueInt = (int)(Double.parseDouble(_pressioneStart_MT_P1) * 100);
						strSMS += valueInt + "/";
						valueInt = (int)(Double.parseDouble(_pressioneStop_MT_P1) * 100);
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
			strSMS += _sceltaSvuota_MT_P2 + "/";

			// pompa 3
			strSMS += _sceltaProgram_MT_P3 + "/";
			// Pump 2 and pump 3 always send their program and empty option. This last field
			// carries no trailing slash.
			strSMS += _sceltaSvuota_MT_P3;
			
			break;
	
		}
		

		// Invio stringa comando
		mainActivity.sendSms(strSMS);
		
		// Tostatura messaggio utente OK
		msgToast = getResources().getString(R.string.MsgSentOk);
		// This point is reached only when every required value was present, and the OK toast is
		// shown after the command has been sent.
		Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
		
		return(true);
	}
}
