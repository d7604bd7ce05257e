/*
 * Holds a serializable snapshot of one controller: a voltage and a frequency string, plus seven
 * settings groups built from five inner classes that are created along with each instance.
 * setAllQuadroData fills only the voltage and frequency, taken from fixed positions of a raw
 * string. The groups are package-visible fields that other code in the package reads and writes
 * directly. Because the inner classes are non-static, each group keeps a reference to its
 * enclosing QuadroData, so serializing a group on its own also serializes the outer object. Most
 * threshold values are kept as strings, and choices are kept as ints.
 */
package com.EltaRio.PumControllerApp;

import java.io.Serializable;

public class QuadroData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * new char[3] holds three '\0' characters, and each is replaced with '-', so the value reads
	 * "---" until setAllQuadroData or the setter supplies three characters.
	 */
	private String V_quadro = new String(new char[3]).replace('\0', '-');
	/**
	 * Gives "--", which is two characters wide, matching the slice that setAllQuadroData reads for
	 * the frequency.
	 */
	private String Hz_quadro = new String(new char[2]).replace('\0', '-');
	
	/**
	 * Each QuadroData gets its own instances of these groups, all holding their default values.
	 * Pump settings use three separate instances of the same class, one per field.
	 */
	StatusData currStatusData = new StatusData();
	MenuSettingData currMenuSettings = new MenuSettingData();
	ProgramSettingData currProgramSettings = new ProgramSettingData();
	AlarmSettingData currAlarmSettings = new AlarmSettingData();
	PumpSettingData currPump1Settings = new PumpSettingData();
	PumpSettingData currPump2Settings = new PumpSettingData();
	PumpSettingData currPump3Settings = new PumpSettingData();
	
	/**
	 * Slices characters 0–2 as the voltage and 3–4 as the frequency. For example, "23050" gives
	 * "230" and "50", and anything after index 5 is ignored. Input shorter than five characters
	 * throws StringIndexOutOfBoundsException, and null throws NullPointerException. The characters
	 * are stored without any check that they are digits.
	 */
	public void setAllQuadroData(final String allData)
	{	
		String V = allData.substring(0, 3);
		this.setV_quadro(V);
		
		String Hz = allData.substring(3, 5);
		this.setHz_quadro(Hz);
	}

	public String getV_quadro() {
		return V_quadro;
	}

	public void setV_quadro(String v_quadro) {
		this.V_quadro = v_quadro;
	}

	public String getHz_quadro() {
		return Hz_quadro;
	}

	public void setHz_quadro(String hz_quadro) {
		this.Hz_quadro = hz_quadro;
	}
	
	/**
	 * Per-pump limits. The current, cos-phi and delay values default to the empty string, while
	 * the counters and hour values default to "0", so code that reads them must handle both an
	 * empty value and a numeric one.
	 */
	public class PumpSettingData implements Serializable {
		
		private static final long serialVersionUID = 1L;
				
		String _impostazioneImax = "";
		String _impostazioneImin = "";
		String _impostazioneMinCosFi = "";
		String _maxFuncContinuo = "0";
		String _maxAvviamentiPerOra = "0";
		String _maxAvviamentiPerMin = "0";
		String _maxInterventiKlicson = "0";
		String _richiestaServizioOre = "0";
		String _ritardoProtezioneImax = "";
		String _ritardoProtezioneImin = "";
		String _ritardoProtezioneMinCosFi = "";
	}
	
	/**
	 * Six blocks for the Sonoro, Visivo, GSM, Relay1, Relay2 and Relay3 channels. Each block
	 * repeats the same fifteen event fields, from _alarmRelayMinMaxV to _alarmEventMaxFunzCont.
	 * The GSM block opens with three cell-number fields, and every other block opens with a single
	 * scelta field. Every event field is an int that starts at 0.
	 */
	public class AlarmSettingData implements Serializable {
		
		private static final long serialVersionUID = 1L;
			
		int _sceltaAlarmType = 0;
		
		int _sceltaAlarmSignal_Sonoro = 0;
		int _alarmRelayMinMaxV_Sonoro = 0;
		int _alarmEventMinMaxF_Sonoro = 0;
		int _alarmEventAnomalia_Sonoro = 0;
		int _alarmEventMinLivello_Sonoro = 0;
		int _alarmEventMaxLivello_Sonoro = 0;
		int _alarmEventPump1_Sonoro = 0;
		int _alarmEventPump2_Sonoro = 0;
		int _alarmEventPump3_Sonoro = 0;
		int _alarmEventIMinCosFi_Sonoro = 0;
		int _alarmEventIMax_Sonoro = 0;	
		int _alarmEventRequestService_Sonoro = 0;
		int _alarmEventMaxAvvMinHour_Sonoro = 0;
		int _alarmEventInterventoKlixon_Sonoro = 0;
		int _alarmEventWaterInChamber_Sonoro = 0;
		int _alarmEventMaxFunzCont_Sonoro = 0;
		
		int _sceltaAlarmSignal_Visivo = 0;
		int _alarmRelayMinMaxV_Visivo = 0;
		int _alarmEventMinMaxF_Visivo = 0;
		int _alarmEventAnomalia_Visivo = 0;
		int _alarmEventMinLivello_Visivo = 0;
		int _alarmEventMaxLivello_Visivo = 0;
		int _alarmEventPump1_Visivo = 0;
		int _alarmEventPump2_Visivo = 0;
		int _alarmEventPump3_Visivo = 0;
		int _alarmEventIMinCosFi_Visivo = 0;
		int _alarmEventIMax_Visivo = 0;	
		int _alarmEventRequestService_Visivo = 0;
		int _alarmEventMaxAvvMinHour_Visivo = 0;
		int _alarmEventInterventoKlixon_Visivo = 0;
		int _alarmEventWaterInChamber_Visivo = 0;
		int _alarmEventMaxFunzCont_Visivo = 0;
		
		/**
		 * These three are the only fields in this class that start at 1 instead of 0.
		 */
		int _alarmCellNumber1_GSM = 1;
		int _alarmCellNumber2_GSM = 1;
		int _alarmCellNumber3_GSM = 1;
		int _alarmRelayMinMaxV_GSM = 0;
		int _alarmEventMinMaxF_GSM = 0;
		int _alarmEventAnomalia_GSM = 0;
		int _alarmEventMinLivello_GSM = 0;
		int _alarmEventMaxLivello_GSM = 0;
		int _alarmEventPump1_GSM = 0;
		int _alarmEventPump2_GSM = 0;
		int _alarmEventPump3_GSM = 0;
		int _alarmEventIMinCosFi_GSM = 0;
		int _alarmEventIMax_GSM = 0;	
		int _alarmEventRequestService_GSM = 0;
		int _alarmEventMaxAvvMinHour_GSM = 0;
		int _alarmEventInterventoKlixon_GSM = 0;
		int _alarmEventWaterInChamber_GSM = 0;
		int _alarmEventMaxFunzCont_GSM = 0;
		
		int _sceltaAlarmRelay1 = 0;
		int _alarmRelayMinMaxV_Relay1 = 0;
		int _alarmEventMinMaxF_Relay1 = 0;
		int _alarmEventAnomalia_Relay1 = 0;
		int _alarmEventMinLivello_Relay1 = 0;
		int _alarmEventMaxLivello_Relay1 = 0;
		int _alarmEventPump1_Relay1 = 0;
		int _alarmEventPump2_Relay1 = 0;
		int _alarmEventPump3_Relay1 = 0;
		int _alarmEventIMinCosFi_Relay1 = 0;
		int _alarmEventIMax_Relay1 = 0;	
		int _alarmEventRequestService_Relay1 = 0;
		int _alarmEventMaxAvvMinHour_Relay1 = 0;
		int _alarmEventInterventoKlixon_Relay1 = 0;
		int _alarmEventWaterInChamber_Relay1 = 0;
		int _alarmEventMaxFunzCont_Relay1 = 0;
		
		int _sceltaAlarmRelay2 = 0;
		int _alarmRelayMinMaxV_Relay2 = 0;
		int _alarmEventMinMaxF_Relay2 = 0;
		int _alarmEventAnomalia_Relay2 = 0;
		int _alarmEventMinLivello_Relay2 = 0;
		int _alarmEventMaxLivello_Relay2 = 0;
		int _alarmEventPump1_Relay2 = 0;
		int _alarmEventPump2_Relay2 = 0;
		int _alarmEventPump3_Relay2 = 0;
		int _alarmEventIMinCosFi_Relay2 = 0;
		int _alarmEventIMax_Relay2 = 0;	
		int _alarmEventRequestService_Relay2 = 0;
		int _alarmEventMaxAvvMinHour_Relay2 = 0;
		int _alarmEventInterventoKlixon_Relay2 = 0;
		int _alarmEventWaterInChamber_Relay2 = 0;
		int _alarmEventMaxFunzCont_Relay2 = 0;
		
		int _sceltaAlarmRelay3 = 0;
		int _alarmRelayMinMaxV_Relay3 = 0;
		int _alarmEventMinMaxF_Relay3 = 0;
		int _alarmEventAnomalia_Relay3 = 0;
		int _alarmEventMinLivello_Relay3 = 0;
		int _alarmEventMaxLivello_Relay3 = 0;
		int _alarmEventPump1_Relay3 = 0;
		int _alarmEventPump2_Relay3 = 0;
		int _alarmEventPump3_Relay3 = 0;
		int _alarmEventIMinCosFi_Relay3 = 0;
		int _alarmEventIMax_Relay3 = 0;	
		int _alarmEventRequestService_Relay3 = 0;
		int _alarmEventMaxAvvMinHour_Relay3 = 0;
		int _alarmEventInterventoKlixon_Relay3 = 0;
		int _alarmEventWaterInChamber_Relay3 = 0;
		int _alarmEventMaxFunzCont_Relay3 = 0;
	}
	
	/**
	 * Settings are kept in blocks named by the suffixes Dark, Clean, Digi, MultiTank and
	 * PauseWork, each with its own sensor, level/pressure and enable choices. _sceltaProgram is
	 * one int that sits outside every block. Full-scale sensor values default to "0", and most
	 * thresholds default to the empty string.
	 */
	public class ProgramSettingData implements Serializable {
		
		private static final long serialVersionUID = 1L;
			
		int _sceltaProgram = 0;
		
		int _sceltaSensoreAllarmeDark = 0;
		String _livelloMinAllarmeDark = "";
		String _livelloMaxAllarmeDark = "";
		String _pressioneMinAllarmeDark = "";
		String _pressioneMaxAllarmeDark = "";
		int _sceltaSvuotaDark = 0;
		String _fondoScalaSensoreDark = "0";
		int _sceltaEnPumpSensoreDark = 0;
		int _sceltaEnPumpGallDark = 0;
		
		int _sceltaSensoreAllarmeClean = 0;
		String _livelloMinAllarmeClean = "";
		String _livelloMaxAllarmeClean = "";
		String _pressioneMinAllarmeClean = "";
		String _pressioneMaxAllarmeClean = "";
		int _sceltaSvuotaClean = 0;
		String _fondoScalaSensoreClean = "0";
		int _sceltaEnPumpSensoreClean = 0;
		int _sceltaEnPumpGallClean = 0;
		
		int _sceltaSvuotaDigi = 0;
		int _sceltaLivelloPressioneDigi = 0;
		String _fondoScalaSensoreDigi = "0";
		int _sceltaEnPumpSensoreDigi = 0;
		int _sceltaEnPumpGallDigi = 0;
		String _livelloMinAllarmeDigi = "";
		String _livelloMaxAllarmeDigi = "";
		String _livelloStartPompa1Digi = "";
		String _livelloStopPompa1Digi = "";
		String _livelloStartPompa2Digi = "";
		String _livelloStopPompa2Digi = "";
		/**
		 * The pump-3 Digi start and stop levels default to "0", while the matching pump-1 and
		 * pump-2 levels and all the Digi pressures default to the empty string.
		 */
		String _livelloStartPompa3Digi = "0";
		String _livelloStopPompa3Digi = "0";
		String _pressioneMinAllarmeDigi = "";
		String _pressioneMaxAllarmeDigi = "";
		String _pressioneStartPompa1Digi = "";
		String _pressioneStopPompa1Digi = "";
		String _pressioneStartPompa2Digi = "";
		String _pressioneStopPompa2Digi = "";
		String _pressioneStartPompa3Digi = "";
		String _pressioneStopPompa3Digi = "";
		
		int _sceltaSensoreMultiTank = 0; 
		int _sceltaLivelloPressioneMultiTank = 0;
		String _fondoScalaSensoreMultiTank = "0"; 
		int _sceltaEnPumpSensoreMultiTank = 0;
		int _sceltaEnPumpGallMultiTank = 0;
		String _livelloMinAllarmeMultiTank = "";
		String _livelloMaxAllarmeMultiTank = "";
		String _pressioneMinAllarmeMultiTank = "";
		String _pressioneMaxAllarmeMultiTank = "";
		/**
		 * In MultiTank, only P1 carries its own start/stop level and pressure. P2 and P3 have just
		 * program and Svuota choices.
		 */
		int _sceltaProgram_MT_P1 = 0;
		int _sceltaSvuota_MT_P1 = 0;
		String _livelloStart_MT_P1 = "";
		String _livelloStop_MT_P1 = "";
		String _pressioneStart_MT_P1 = "";
		String _pressioneStop_MT_P1 = "";
		int _sceltaProgram_MT_P2 = 0;
		int _sceltaSvuota_MT_P2 = 0;
		int _sceltaProgram_MT_P3 = 0;
		int _sceltaSvuota_MT_P3 = 0;
		
		int _sceltaStartPauseWork = 0; 
		String _fondoScalaSensorePauseWork = "0"; 
		int _sceltaEnPumpSensorePauseWork = 0;
		int _sceltaEnPumpGallPauseWork = 0;
		String _livelloMinAllarmePauseWork = "";
		String _livelloMaxAllarmePauseWork = "";
		String _pauseTimePompa1PauseWork = "";
		String _workTimePompa1PauseWork = "";
		String _pauseTimePompa2PauseWork = "";
		String _workTimePompa2PauseWork = "";
		String _pauseTimePompa3PauseWork = "";
		String _workTimePompa3PauseWork = "";
	}
	
	/**
	 * General controller settings. The pump count defaults to 2, and timing and voltage values are
	 * strings that start empty, except for the restart times below.
	 */
	public class MenuSettingData implements Serializable {
			
		private static final long serialVersionUID = 1L;
			
		int _numberPumps = 2;
		int _typeAlternanzaPompe = 0;
		String _alternanzaTimer = "";
		String _ritardoRientroRete = "";
		String _autoTestOgniOre = "";
		String _autoTestDurationSec = "";
		String _impostazioneVmax = "";
		String _ritardoProtezioneVmaxVmin = "";
		String _impostazioneVmin = "";
		String _ritardoProtezioneHz = "";
		String _hzStopLimit = "";
		String _ritardoArresto = "";
		String _ritardoPartenza = "";
		int _alarmVoltage = 0;
		int _modeMan = 0;
		String _modeManTimeout = "";
		/**
		 * The four restart times default to the increasing sequence "5", "30", "60", "90" and are
		 * stored as strings like the other timings.
		 */
		String _restartTime1 = "5";
		String _restartTime2 = "30";
		String _restartTime3 = "60";
		String _restartTime4 = "90";
		int _infiniteRestart = 0;
	}
	/**
	 * _numberPumpsQuadro also defaults to 2, but it is a separate field from
	 * MenuSettingData._numberPumps, and nothing in this class keeps the two equal.
	 */
	public class StatusData implements Serializable {	
		private static final long serialVersionUID = 1L;
		
		int _numberPumpsQuadro = 2; 
		String _logicEmptyFull = "";
		String _logicEmptyFull_P1 = "";
		String _logicEmptyFull_P2 = "";
		String _logicEmptyFull_P3 = "";
	}
}
