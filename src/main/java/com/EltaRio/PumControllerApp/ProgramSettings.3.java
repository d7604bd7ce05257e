package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.EltaRio.PumpControllerApp.R;

/**
 * Screen for editing the settings of every pump program. saveInputValues copies the current state
 * of its widgets into mainActivity.myQuadroData.currProgramSettings.
 */
public class ProgramSettings extends Activity {
	
		
		/**
		 * Reads every settings widget on this screen and writes its value into
		 * currProgramSettings. It writes every section (Dark, Clean, Digi, MultiTank, PauseWork)
		 * on each call, not only the section of the selected program. It calls findViewById on
		 * this activity, so the layout holding all these ids must already be set as the content
		 * view. If any id is missing, findViewById returns null and the first use throws a
		 * NullPointerException, leaving the settings partly updated. It reads views, so it must
		 * run on the UI thread.
		 */
		void saveInputValues()
		{ 
			MainActivity mainActivity = ((MainActivity)MainActivity.activity); 
			// With no MainActivity instance nothing is stored, and the final copy step below is
			// skipped as well.
			if(mainActivity != null)
			{
		      //Get Program	
				RadioGroup tmpRadioGroup = (RadioGroup) findViewById(R.id.programGroup);    
				// getCheckedRadioButtonId returns -1 when no button in the group is checked. That
				// falls to the default branch, so the stored value stays as it was.
				int currProgram = tmpRadioGroup.getCheckedRadioButtonId();
				
				// Program codes written here are 1, 2, 3, 7 and 8. Codes 4 to 6 are never written
				// by this method, so code that reads _sceltaProgram must not expect a contiguous
				// range.
				switch(currProgram) {
				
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
						
					// An unmatched or unchecked id leaves _sceltaProgram unchanged instead of
					// resetting it.
					default:
						break;
				}	
			
				//	 Sensore Dark Alarm Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSensoreDark);  
					
					int currSensoreAllarme = tmpRadioGroup.getCheckedRadioButtonId();
					
					// Alarm sensor codes: 0 means no sensor, 1 is the level alarm and 2 is the
					// pressure alarm. The Clean section uses the same codes.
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
					// Text fields are stored as raw strings, with no trimming, range check or
					// number parsing here. A field the user left blank is stored just as it reads.
					mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmeDark =  tmpEditValue.getText().toString();	
				
					tmpEditValue = (EditText) findViewById(R.id.livelloMaxAllarmeDark);  
					mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmeDark =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneMinAllarmeDark);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMinAllarmeDark =  tmpEditValue.getText().toString();	 
				
					tmpEditValue = (EditText) findViewById(R.id.pressioneMaxAllarmeDark);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMaxAllarmeDark =  tmpEditValue.getText().toString();	 
			  
				
				//	Svuota Riempi Options
				
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempiDark);  
					
					int currVal = tmpRadioGroup.getCheckedRadioButtonId();
					
					// Svuota maps to 0 and riempi maps to 1. Every Svuota/Riempi group below
					// (Clean, Digi, MultiTank P1 to P3) uses the same mapping.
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
					// Full-scale value of the sensor, stored as entered, like the other text
					// fields.
					mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreDark =  tmpEditValue.getText().toString();	
				
				
				//	 Start Pump On Sensore Percentuale Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreDark);      
					
					// Every "Start Pump On" group, whether on the sensor or on the gallegiante,
					// stores No as 0 and Yes as 1. With nothing checked, the earlier value is
					// kept.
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
					
					// For Digi, livello maps to 0 and pressione maps to 1. The MultiTank group
					// further down uses the same mapping.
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
					mainActivity.myQuadroData.currProgramSettings._pressioneMinAllarmeDigi =  tmpEditValue.getText().toString();	 
					
					tmpEditValue = (EditText) findViewById(R.id.pressioneMaxAllarmeDigi);  
					mainActivity.myQuadroData.currProgramSettings._pressioneMaxAllarmeDigi =  tmpEditValue.getText().toString();	
					
					//	 Start Pump Volts Options
					
					 tmpEditValue = (EditText) findViewById(R.id.pressioneStartPompa1Digi);  
					// Pumps 1 to 3 each have a start and stop threshold, kept as separate fields.
					// This method does not check that a start value and its stop value are
					// consistent with each other.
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
					mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreDigi =  tmpEditValue.getText().toString();	
				
				
				//	 Start Pump On Sensore Percentuale Options
					tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreDigi);      
					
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
					
				// MultiTank P1 sensor choice: No is 0 and Yes is 1. The ids carry the _MT_P1
				// suffix, but the target field is the shared _sceltaSensoreMultiTank.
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
			
			// This writes the shared _sceltaLivelloPressioneMultiTank field, not a field specific
			// to P1. Livello maps to 0 and pressione maps to 1.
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
			// Unlike the sections above, the MultiTank and PauseWork sections declare a new local
			// variable for each widget instead of reusing tmpEditValue and tmpRadioGroup. Either
			// form reads the same view.
			mainActivity.myQuadroData.currProgramSettings._fondoScalaSensoreMultiTank =  tmpEditValue27.getText().toString();	
				
			//	 Start Pump On Sensore Percentuale Options
				tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensoreMultiTank);      
				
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
			
			
			
			// P1 uses the same program codes as the main selector: Dark is 1, Clean is 2 and Digi
			// is 3. Digi is accepted only for P1.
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
			// The MultiTank start/stop values are read from the fields whose ids contain Pompa1,
			// and are stored without a pump number in the field name.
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
			
			// P2 accepts only Dark (1) and Clean (2). Any other checked id, or none, leaves
			// _sceltaProgram_MT_P2 unchanged.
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
			// P3 follows the same rule as P2: only Dark (1) or Clean (2) is written.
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
					mainActivity.myQuadroData.currProgramSettings._livelloMinAllarmePauseWork =  tmpEditValue36.getText().toString();	
					
					EditText tmpEditValue37 = (EditText) findViewById(R.id.livelloMaxAllarmePauseWork);  
					mainActivity.myQuadroData.currProgramSettings._livelloMaxAllarmePauseWork =  tmpEditValue37.getText().toString();	
							
					
		//	Pause Working Time Options
								
			EditText tmpEditValue38 = (EditText) findViewById(R.id.pauseTimePompa1PauseWork);  
			// Pause and work times for pumps 1 to 3 are stored as raw text, with no unit
			// conversion or check for zero here.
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
			
			// The mapping here is reversed from the No/Yes groups. The work option (lavoro) stores
			// 1 and the pause option (pausa) stores 0.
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
			mainActivity.myQuadroData.currProgramSettings._fondoScalaSensorePauseWork =  tmpEditValue44.getText().toString();	
		
		    //	Start Pump On Sensore Percentuale Options
			
		    RadioGroup tmpRadioGroup16 = (RadioGroup) findViewById(R.id.radioButtonStartPumpOnSensorePauseWork);      
		    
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
								

					// This runs last so that it sees every field written above in the same call.
					// Moving it earlier would make it work on a mix of new and previous values.
					copyLatestAllProgramSettingInput();
					
			
    }
	
  } 
}
