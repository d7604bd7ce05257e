package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.EltaRio.PumpControllerApp.R;

/**
 * Screen for the settings of each pump program: Dark, Clean, Digi, MultiTank and PauseWork. The
 * int fields hold choice codes that map to radio buttons. The String fields hold the text for the
 * matching EditText. setInputValues copies these fields into the views and decides which tables
 * and rows are visible.
 */
public class ProgramSettings extends Activity {

	/**
	 * Program code: 0 and 1 select Dark, 2 Clean, 3 Digi, 7 MultiTank, 8 PauseWork. setInputValues
	 * turns 7 into 1 when there is at most one pump.
	 */
	int _sceltaProgram = 0;
	//Dark
	int _sceltaSensoreAllarmeDark = 0;
	/**
	 * The Dark and PauseWork text fields default to "", the other programs' text fields to "0".
	 * Each string is shown as stored, after passing through the filter of its EditText where one
	 * is set.
	 */
	String _livelloMinAllarmeDark = "";
	String _livelloMaxAllarmeDark = "";
	String _pressioneMinAllarmeDark = "";
	String _pressioneMaxAllarmeDark = "";
	int _sceltaSvuotaDark = 0;
	String _fondoScalaSensoreDark = "0";
	int _sceltaEnPumpSensoreDark = 0;
	int _sceltaEnPumpGallDark = 0;
	//Clean
	int _sceltaSensoreAllarmeClean = 0;
	String _livelloMinAllarmeClean = "0";
	String _livelloMaxAllarmeClean = "0";
	String _pressioneMinAllarmeClean = "0";
	String _pressioneMaxAllarmeClean= "0";
	int _sceltaSvuotaClean = 0;
	String _fondoScalaSensoreClean = "0";
	int _sceltaEnPumpSensoreClean = 0;
	int _sceltaEnPumpGallClean = 0;
	//Digi
	int _sceltaSvuotaDigi = 0;
	/**
	 * 0 selects the level rows and 1 the pressure rows of the Digi table. Level and pressure
	 * thresholds for all three pumps are kept in separate fields, and this choice only changes
	 * which rows are visible.
	 */
	int _sceltaLivelloPressioneDigi = 0;
	String _fondoScalaSensoreDigi= "0";
	int _sceltaEnPumpSensoreDigi = 0;
	int _sceltaEnPumpGallDigi = 0;
	String _livelloMinAllarmeDigi = "0";
	String _livelloMaxAllarmeDigi= "0";
	String _livelloStartPompa1Digi= "0";
	String _livelloStopPompa1Digi= "0";
	String _livelloStartPompa2Digi= "0";
	String _livelloStopPompa2Digi= "0";
	String _livelloStartPompa3Digi= "0";
	String _livelloStopPompa3Digi= "0";
	String _pressioneMinAllarmeDigi = "0";
	String _pressioneMaxAllarmeDigi= "0";
	String _pressioneStartPompa1Digi= "0";
	String _pressioneStopPompa1Digi= "0";
	String _pressioneStartPompa2Digi= "0";
	String _pressioneStopPompa2Digi= "0";
	String _pressioneStartPompa3Digi= "0";
	String _pressioneStopPompa3Digi= "0";
	//MultiTank
	int _sceltaSensoreMultiTank = 0;
	/**
	 * Shared by the MultiTank sensor rows and pump 1's Digi rows: 0 is level, 1 is pressure.
	 */
	int _sceltaLivelloPressioneMultiTank = 0;
	String _fondoScalaSensoreMultiTank= "0";
	int _sceltaEnPumpSensoreMultiTank = 0;
	int _sceltaEnPumpGallMultiTank = 0;
	String _livelloMinAllarmeMultiTank = "0";
	String _livelloMaxAllarmeMultiTank= "0";
	String _pressioneMinAllarmeMultiTank = "0";
	String _pressioneMaxAllarmeMultiTank= "0";
	//Pompa 1
	int _sceltaProgram_MT_P1 = 0;
	int _sceltaSvuota_MT_P1 = 0;
	String _livelloStart_MT_P1= "0";
	String _livelloStop_MT_P1= "0";
	String _pressioneStart_MT_P1= "0";
	String _pressioneStop_MT_P1= "0";
	//Pompa 2
	int _sceltaProgram_MT_P2 = 0;
	int _sceltaSvuota_MT_P2 = 0;
	//Pompa 3
	int _sceltaProgram_MT_P3 = 0;
	int _sceltaSvuota_MT_P3 = 0;
	//PauseWork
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

	/**
	 * Inizializza i parametri nella finestra
	 */
	void setInputValues()
	{
		//verifico numero di pompe
		MainActivity mainActivity = (MainActivity)MainActivity.activity;
		// MainActivity.activity must already hold a MainActivity instance when this runs, or the
		// cast or the call fails. The pump count read here only affects the MultiTank choice
		// below.
		int numPumps=mainActivity.getNumberofPumps();

		//Reperisco il gruppo dei pulsanti
		RadioGroup tmpRadioGroup = (RadioGroup)findViewById(R.id.programGroup);

		// All five program tables are looked up here because each case of the switch below sets
		// every one of them.
		TableLayout programSetupTableDark = (TableLayout)findViewById(R.id.tableLayoutProgDark);
		TableLayout programSetupTableClean = (TableLayout)findViewById(R.id.tableLayoutProgClean);
		TableLayout programSetupTableDigi = (TableLayout)findViewById(R.id.tableLayoutProgDigi);
		TableLayout programSetupTableMultiTank = (TableLayout)findViewById(R.id.tableLayoutProgMultiTank);
		TableLayout programSetupTablePauseWork = (TableLayout)findViewById(R.id.tableLayoutProgPauseWork);

		//disabilito MultiTank se c'e' una sola pompa
		if(numPumps<=1){
			RadioButton tmpRadioButton = (RadioButton)findViewById(R.id.programMultiTank);
			tmpRadioButton.setVisibility(View.GONE);
			// The field itself is rewritten, not only the view. With one pump or none, a stored
			// MultiTank choice (7) becomes Dark (1), and any later read of _sceltaProgram sees 1.
			// This must run before the program switch below. Otherwise that switch would check the
			// MultiTank button that was just hidden and make its table visible.
			if(_sceltaProgram==7)  _sceltaProgram = 1;
		}

		// Codes: 0 and 1 both mean Dark, 2 Clean, 3 Digi, 7 MultiTank, 8 PauseWork. Codes 4 to 6
		// are not handled. Each handled case sets all five tables, so exactly one of them is
		// visible afterwards. An unlisted code checks no button and leaves every table as the
		// layout or an earlier call left it.
		switch(_sceltaProgram)
		{
    		case 0:
    		case 1:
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
		// These eight row variables are reassigned to the Clean rows further down, so they only
		// refer to Dark rows up to the end of the Dark section.
		TableRow tableRawSensore1 = (TableRow) findViewById(R.id.tableRow3D);
		TableRow tableRawSensore2 = (TableRow) findViewById(R.id.tableRow4D);
		TableRow tableRawSensore3 = (TableRow) findViewById(R.id.tableRow5D);
		TableRow tableRawSensore4 = (TableRow) findViewById(R.id.tableRow6D);
		TableRow tableRawSensore5 = (TableRow) findViewById(R.id.tableRow7D);
		TableRow tableRawSensore6 = (TableRow) findViewById(R.id.tableRow8D);
		TableRow tableRawSensore7 = (TableRow) findViewById(R.id.tableRow9D);
		TableRow tableRawSensore8 = (TableRow) findViewById(R.id.tableRow10D);
		// Sensor codes: 0 none, 1 level alarm, 2 pressure alarm. Level shows rows 3D to 6D,
		// pressure shows rows 7D to 10D, and none hides all eight. Any other code checks nothing
		// and leaves the rows as they were.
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

		EditText tmpEditValue = (EditText)findViewById(R.id.livelloMinAllarmeDark);
		// setFilters replaces whatever filters the field already had. The filter is installed
		// before setText, so the stored string goes through InputFilterMinMax(0, 99.99) just like
		// typed input. The Dark defaults are "", so these four fields start empty, whereas the
		// Clean fields start at "0".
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

		RadioGroup tmpRadioGroupSvuotaRiempiDark = (RadioGroup)findViewById(R.id.radioButtonSvuotaRiempiDark);
		// Like every two-way choice in this method, only 0 and 1 are handled. Another value leaves
		// the group with whatever was checked before.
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
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});

		tmpEditValue.setText(_fondoScalaSensoreDark);

		RadioGroup tmpRadioGroupStartPumpOnSensoreDark = (RadioGroup)findViewById(R.id.radioButtonStartPumpOnSensoreDark);
		// 0 checks the No option and 1 the Yes option. The Gall group below uses the same mapping.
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
		// From here on the row variables refer to rows 3C to 10C, and the Dark rows are no longer
		// touched.
		tableRawSensore1 = (TableRow) findViewById(R.id.tableRow3C);
		tableRawSensore2 = (TableRow) findViewById(R.id.tableRow4C);
		tableRawSensore3 = (TableRow) findViewById(R.id.tableRow5C);
		tableRawSensore4 = (TableRow) findViewById(R.id.tableRow6C);
		tableRawSensore5 = (TableRow) findViewById(R.id.tableRow7C);
		tableRawSensore6 = (TableRow) findViewById(R.id.tableRow8C);
		tableRawSensore7 = (TableRow) findViewById(R.id.tableRow9C);
		tableRawSensore8 = (TableRow) findViewById(R.id.tableRow10C);
		// Same codes and row split as Dark: 0 hides all eight rows, 1 shows 3C to 6C, 2 shows 7C
		// to 10C.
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
		tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});

		tmpEditValue.setText(_fondoScalaSensoreClean);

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
		// Digi has no "no sensor" option. Level (0) shows rows 1 to 12 and hides 13 to 24,
		// pressure (1) does the opposite. Any other code leaves all 24 rows as they were.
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

		// Called after the level or pressure switch, so any visibility it sets on the same rows
		// takes the place of what the switch just set.
		setNumberOfPumpsDigi();

		EditText tmpEditValue10 = (EditText)findViewById(R.id.livelloMinAllarmeDigi);
		tmpEditValue10.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue10.setText(_livelloMinAllarmeDigi);

		EditText tmpEditValue11 = (EditText)findViewById(R.id.livelloMaxAllarmeDigi);
		tmpEditValue11.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue11.setText(_livelloMaxAllarmeDigi);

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
		switch(_sceltaSvuotaDigi)
		{
	        case 0:
	        	tmpRadioGroupSvuotaRiempiDigi.check(R.id.opzione_svuota_digi);
	        	break;

	        case 1:
	        	tmpRadioGroupSvuotaRiempiDigi.check(R.id.opzione_riempi_digi);
	        	break;
		}

		EditText tmpEditValue26 = (EditText)findViewById(R.id.fondoScalaSensoreDigi);
		tmpEditValue26.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue26.setText(_fondoScalaSensoreDigi);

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
		RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonLivelloPressione_MT_P1);
		// Pump 1's Digi program button; its visibility is driven by the MultiTank sensor choice,
		// not by the pump 1 program switch further down.
		RadioButton tmpRadioButtonDigit_MT_P1 = (RadioButton)findViewById(R.id.programDigi_MT_P1);

		// With no sensor (0), every sensor row of pump 1 is hidden, and so is pump 1's Digi
		// program button. Digi can therefore only be picked while a sensor is selected. With a
		// sensor (1), the nested switch decides between the level rows 1 to 4 and the pressure
		// rows 5 to 8. A sensor code other than 0 or 1 leaves all of these views unchanged.
		switch(_sceltaSensoreMultiTank){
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

	        // Row 0B and the Digi button are shown for either sensor type. Only rows 1 to 8 depend
	        // on level or pressure, and if the nested code is neither 0 nor 1 they keep their
	        // previous visibility.
	        case 1:
	        	tmpRadioGroupSensore_MT_P1.check(R.id.opzione_sensore_MT_P1_Yes);
				TableRow tableRawSensore11B = (TableRow) findViewById(R.id.tableRow0B_MT_P1);
				tableRawSensore11B.setVisibility(View.VISIBLE);
	            tmpRadioButtonDigit_MT_P1.setVisibility(View.VISIBLE);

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
	        	break;
		} //sceltaSensoreMultiTank


		// setFilters is not called on these MultiTank alarm and start/stop fields in this method.
		// The stored strings go into them with no range limit applied here.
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

		// Row 10 is shown for every handled program. Rows 11 to 18 are shown only for Digi (3) and
		// are all hidden for Dark and Clean. As in the main program switch, 0 is treated like 1.
		// An unhandled code checks nothing and leaves every row untouched.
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

			case 3:
				tmpRadioGroupProgram_MT_P1.check(R.id.programDigi_MT_P1);
	    		TableRow tableRaw3 = (TableRow) findViewById(R.id.tableRow10_MT_P1);
	    		tableRaw3.setVisibility(View.VISIBLE);

	   			// Pump 1's Digi rows follow _sceltaLivelloPressioneMultiTank, the same field that
	   			// picks level or pressure rows in the sensor section above. So both parts always
	   			// show the same kind of threshold: rows 11 to 14 for level (0), rows 15 to 18 for
	   			// pressure (1). Any other code leaves rows 11 to 18 as they were.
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
		// Unlike the MultiTank alarm and start/stop fields above, the full-scale field does get
		// the 0 to 99.99 filter.
		tmpEditValue35.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});

		tmpEditValue35.setText(_fondoScalaSensoreMultiTank);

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

		// Pumps 2 and 3 only offer Dark (0 or 1) and Clean (2). A code of 3 or more checks
		// nothing. No rows are shown or hidden for these pumps in this method.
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

		// PauseWork has only level thresholds; there are no pressure fields for this program.
		EditText tmpEditValue36 = (EditText)findViewById(R.id.livelloMinAllarmePauseWork);
		tmpEditValue36.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue36.setText(_livelloMinAllarmePauseWork);

		EditText tmpEditValue37 = (EditText)findViewById(R.id.livelloMaxAllarmePauseWork);
		tmpEditValue37.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue37.setText(_livelloMaxAllarmePauseWork);

		EditText tmpEditValue38 = (EditText)findViewById(R.id.pauseTimePompa1PauseWork);
		// Pause and work times use the range 1 to 999 rather than 0 to 99.99, and their defaults
		// are "". The six fields therefore start empty unless the matching fields were set before
		// this call.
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
		// 0 checks opzione_pausa_PauseWork and 1 checks opzione_lavoro_PauseWork.
		switch(_sceltaStartPauseWork)
		{
		case 0:
			tmpRadioGroupStartPauseWork.check(R.id.opzione_pausa_PauseWork);
			break;

		case 1:
			tmpRadioGroupStartPauseWork.check(R.id.opzione_lavoro_PauseWork);
			break;
		}

		EditText tmpEditValue44 = (EditText)findViewById(R.id.fondoScalaSensorePauseWork);
		tmpEditValue44.setFilters(new InputFilter[]{new InputFilterMinMax(0, 99.99)});
		tmpEditValue44.setText(_fondoScalaSensorePauseWork);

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

}
