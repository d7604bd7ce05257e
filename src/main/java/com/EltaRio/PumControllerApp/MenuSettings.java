/*
 * Edits the pump controller's configuration on one screen and sends it through MainActivity as a
 * single slash-separated SMS command. The settings live in the shared
 * MainActivity.activity.myQuadroData.currMenuSettings object. The activity copies them into its
 * own fields and pushes those into radio groups and range-filtered number boxes. It writes the
 * widgets back into the shared object when saving, cancelling or being destroyed. Sending needs
 * that order: saveInputValues stores the widget text in the shared object, then sendInputValues
 * copies it back into the fields, checks it and builds the command. The count from
 * getNumberofPumps limits which pump and alternance controls are shown and how the alternance slot
 * is sent.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

public class MenuSettings extends Activity 
{
    /**
     * Holds the user's chosen pump count, which is separate from the count returned by
     * getNumberofPumps; onCreate uses that count to cap this value.
     */
    int _numberPumps = 2;						//Numero di pompe 1-3
    int _typeAlternanzaPompe = 0;				//Tipo di alternanza: 0) Nessuna 1) Ogni avviamento (LIFO) 2) Numero avviamenti 3) Tempo macchina 4) Timer 5) Ogni avviamento (FIFO)
    /**
     * Raw text of the alternance timer box (filter 1-999). Like the other String settings it stays
     * text until sendInputValues, and an empty string marks an unfilled field.
     */
    String _alternanzaTimer = "";
    String _ritardoRientroRete = "";            //Tempo di attesa stabilizzazione della tensione prima del consenso di partenza	
    String _autoTestOgniOre = "";					//Auto test periodico: Ripetizione ogni tot ore (0-999h)	
    String _autoTestDurationSec = "";	//Auto test periodico: Durata test pompe in secondi
    String _impostazioneVmax = "";				//Impostazione Vmax : Massima tensione consentita (120-500V)
    String _ritardoProtezioneVmaxVmin = "";		//Ritardo allarme Vmax e Vmin : Ritardo in secondi (0-99s)
    String _impostazioneVmin = "";				//Impostazione Vmin : Minima tensione consentita (100-400V)
    String _ritardoProtezioneHz = "";			//Ritardo allarme Hz (0-99)
    String _hzStopLimit = "";					//Frequenza di stop alimentazione (0-10)	
    String _ritardoArresto = "";				//Ritardo di arresto po mpa in secondi (0-99s)
    String _ritardoPartenza = "";				//Ritardo di avviamento pompe sussegnete (4-99s)
    int _alarmVoltage = 0;						//Abilitazione allarme tensioni 0: no, 1: sì
    String _modeManTimeout = "";				//timeout mode manual
    /**
     * These defaults last only until copyLatestAllMenuSettingInput overwrites every field with the
     * shared settings, which onCreate does first.
     */
    String _restartTime1 = "5";
    String _restartTime2 = "30";
    String _restartTime3 = "60";
    String _restartTime4 = "90";
    /**
     * Stored inverted relative to its radio labels: 0 checks the Yes button and 1 the No button,
     * and saveInputValues maps them back the same way, so Yes is sent as 0.
     */
    int _infiniteRestart = 0;
    
    /**
     * Copies every shared setting into this activity's fields and overwrites any local change not
     * yet saved. Strings are assigned by reference, which is harmless because Java strings are
     * immutable.
     */
    void copyLatestAllMenuSettingInput()
    {
        // Reads the shared settings through the static MainActivity.activity reference, cast to
        // MainActivity.
        MainActivity mainActivity =  (MainActivity)MainActivity.activity;

        _numberPumps = mainActivity.myQuadroData.currMenuSettings._numberPumps;
        _typeAlternanzaPompe = mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe;
        _alternanzaTimer =  mainActivity.myQuadroData.currMenuSettings._alternanzaTimer;
        _ritardoRientroRete	=  mainActivity.myQuadroData.currMenuSettings._ritardoRientroRete;
        _autoTestOgniOre	=  mainActivity.myQuadroData.currMenuSettings._autoTestOgniOre;
        _autoTestDurationSec	= mainActivity.myQuadroData.currMenuSettings._autoTestDurationSec;
        _impostazioneVmax	= mainActivity.myQuadroData.currMenuSettings._impostazioneVmax;
        _ritardoProtezioneVmaxVmin	= mainActivity.myQuadroData.currMenuSettings._ritardoProtezioneVmaxVmin;
        _impostazioneVmin	= mainActivity.myQuadroData.currMenuSettings._impostazioneVmin;
        _ritardoProtezioneHz	= mainActivity.myQuadroData.currMenuSettings._ritardoProtezioneHz;
        _hzStopLimit	= mainActivity.myQuadroData.currMenuSettings._hzStopLimit;
        _ritardoArresto	= mainActivity.myQuadroData.currMenuSettings._ritardoArresto;
        _ritardoPartenza =  mainActivity.myQuadroData.currMenuSettings._ritardoPartenza;
        _alarmVoltage	= mainActivity.myQuadroData.currMenuSettings._alarmVoltage;
        _infiniteRestart	= mainActivity.myQuadroData.currMenuSettings._infiniteRestart;
        _modeManTimeout	= mainActivity.myQuadroData.currMenuSettings._modeManTimeout;
        _restartTime1	= mainActivity.myQuadroData.currMenuSettings._restartTime1;
        _restartTime2	= mainActivity.myQuadroData.currMenuSettings._restartTime2;
        _restartTime3	= mainActivity.myQuadroData.currMenuSettings._restartTime3;
        _restartTime4	= mainActivity.myQuadroData.currMenuSettings._restartTime4;
    }

    /**
     * Pushes the local fields into the layout, so it must run after setContentView and after the
     * fields are loaded. Each number box gets its min/max filter and digit input before its text
     * is set. A radio value outside the listed cases leaves that group's layout default checked.
     */
    void setInputValues()
    {
        RadioGroup tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonNumberPumps);
        switch(_numberPumps)
		{
        case 1:
            tmpRadioGroup.check(R.id.pumps_100);
            break;
        case 2:
            tmpRadioGroup.check(R.id.pumps_110);
            break;
        case 3:
            tmpRadioGroup.check(R.id.pumps_111);
            break;
		}

        tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonTipoAlternanza);
        switch(_typeAlternanzaPompe)
		{
        case 0:
            tmpRadioGroup.check(R.id.pumps_alt_no);
            break;
        case 1:
            tmpRadioGroup.check(R.id.pumps_alt_ogni_avviamento_LIFO);
            break;
        case 2:
            tmpRadioGroup.check(R.id.pumps_alt_nr_avviamenti);
            break;
        case 3:
            tmpRadioGroup.check(R.id.pumps_alt_work_time);
            break;
        case 4:
            tmpRadioGroup.check(R.id.pumps_alt_timer);
            break;
        case 5:
            tmpRadioGroup.check(R.id.pumps_alt_ogni_avviamento_FIFO);
            break;
		}
        EditText tmpEditValue = (EditText) findViewById(R.id.alternanzaTimer);
        // setFilters takes the whole array, so this range filter replaces any filters the layout
        // set on the box.
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 999)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText(_alternanzaTimer);

        EditText tmpEditValue1 = (EditText) findViewById(R.id.ritardoRientroRete);
        tmpEditValue1.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 999)});
        tmpEditValue1.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue1.setText(_ritardoRientroRete);

        EditText tmpEditValue2 = (EditText) findViewById(R.id.autoTestOgniOre);
        tmpEditValue2.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 999)});
        tmpEditValue2.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue2.setText(_autoTestOgniOre);

        EditText tmpEditValue3 = (EditText) findViewById(R.id.autoTestDurationSec);
        tmpEditValue3.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 99)});
        tmpEditValue3.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue3.setText(_autoTestDurationSec);

        EditText tmpEditValue4 = (EditText) findViewById(R.id.impostazioneVmax);
        // The filter allows Vmax down to 1, but sendInputValues rejects anything below 120, so the
        // value that can be sent lies in 120-500.
        tmpEditValue4.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 500)});
        tmpEditValue4.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue4.setText(_impostazioneVmax);
        
        EditText tmpEditValue5 = (EditText) findViewById(R.id.ritardoProtezioneVmaxVmin);
        tmpEditValue5.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 99)});
        tmpEditValue5.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue5.setText(_ritardoProtezioneVmaxVmin);

        EditText tmpEditValue6 = (EditText) findViewById(R.id.impostazioneVmin);
        // The filter floor here is 1 and the send-time floor is 100, so a sent Vmin lies in
        // 100-400.
        tmpEditValue6.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 400)});
        tmpEditValue6.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue6.setText(_impostazioneVmin);
        
        EditText tmpEditValue7 = (EditText) findViewById(R.id.ritardoProtezioneHz);
        tmpEditValue7.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 99)});
        tmpEditValue7.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue7.setText(_ritardoProtezioneHz);

        EditText tmpEditValue8 = (EditText) findViewById(R.id.hzStopLimit);
        tmpEditValue8.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 10)});
        tmpEditValue8.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue8.setText(_hzStopLimit);

        EditText tmpEditValue9 = (EditText) findViewById(R.id.ritardoArresto);
        tmpEditValue9.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 99)});
        tmpEditValue9.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue9.setText(_ritardoArresto);
        
        EditText tmpEditValue10 = (EditText) findViewById(R.id.ritardoPartenza);
        // The filter floor here is 1 and the send-time floor is 4, so a sent start delay lies in
        // 4-99.
        tmpEditValue10.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 99)});
        tmpEditValue10.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue10.setText(_ritardoPartenza);
    
        
        tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonEnableAlarmV);
        switch(_alarmVoltage)
		{
        case 0:
        	tmpRadioGroup.check(R.id.opzione_enable_alarm_V_no);
            break;
        case 1:
        	tmpRadioGroup.check(R.id.opzione_enable_alarm_V_yes);
            break;
		}
    
        
        tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonInfiniteRestart);
        // This mirrors the mapping in saveInputValues; changing one without the other would flip
        // the value that is sent.
        switch(_infiniteRestart)
		{
        case 0:
        	tmpRadioGroup.check(R.id.opzione_infinite_restart_Yes);
            break;
        case 1:
        	tmpRadioGroup.check(R.id.opzione_infinite_restart_No);
            break;
		}

        // The timeoutStable box feeds _modeManTimeout and is limited to 0-99.
        EditText tmpEditValue11 = (EditText) findViewById(R.id.timeoutStable);
		tmpEditValue11.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 99)});
		tmpEditValue11.setInputType(InputType.TYPE_CLASS_NUMBER);
		tmpEditValue11.setText(_modeManTimeout);

        // Each of the four restart times accepts 0-999 and is sent in this order after the
        // alternance timer.
        EditText tmpEditValue12 = (EditText) findViewById(R.id.restartTime1);
		tmpEditValue12.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 999)});
		tmpEditValue12.setInputType(InputType.TYPE_CLASS_NUMBER);
		tmpEditValue12.setText(_restartTime1);

        EditText tmpEditValue13 = (EditText) findViewById(R.id.restartTime2);
		tmpEditValue13.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 999)});
		tmpEditValue13.setInputType(InputType.TYPE_CLASS_NUMBER);
		tmpEditValue13.setText(_restartTime2);
		
        EditText tmpEditValue14 = (EditText) findViewById(R.id.restartTime3);
		tmpEditValue14.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 999)});
		tmpEditValue14.setInputType(InputType.TYPE_CLASS_NUMBER);
		tmpEditValue14.setText(_restartTime3);

        EditText tmpEditValue15 = (EditText) findViewById(R.id.restartTime4);
		tmpEditValue15.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 999)});
		tmpEditValue15.setInputType(InputType.TYPE_CLASS_NUMBER);
		tmpEditValue15.setText(_restartTime4);
    }
    
    /**
     * Writes the widget state straight into the shared settings, not into this activity's fields,
     * so later reads go through copyLatestAllMenuSettingInput. Text is stored as typed, empty text
     * included; checks happen only when sending.
     */
    void saveInputValues()
    {
        MainActivity mainActivity =  (MainActivity)MainActivity.activity;
        // Without a MainActivity reference nothing is written and the method returns without any
        // message.
        if (mainActivity == null)
        {
            return;
        }
        RadioGroup tmpRadioGroup = (RadioGroup) findViewById(R.id.radioButtonNumberPumps);
        // With no button checked, getCheckedRadioButtonId returns -1, which matches no case, so
        // the shared count keeps its previous value; the other radio groups below behave the same
        // way.
        int currVal = tmpRadioGroup.getCheckedRadioButtonId();
        switch (currVal)
		{
        case R.id.pumps_100:
            mainActivity.myQuadroData.currMenuSettings._numberPumps = 1;
            break;
        case R.id.pumps_110:
            mainActivity.myQuadroData.currMenuSettings._numberPumps = 2;
            break;
        case R.id.pumps_111:
            mainActivity.myQuadroData.currMenuSettings._numberPumps = 3;
            break;
		}
        
        RadioGroup tmpRadioGroup1 = (RadioGroup) findViewById(R.id.radioButtonTipoAlternanza);
        switch(tmpRadioGroup1.getCheckedRadioButtonId())
		{
        case R.id.pumps_alt_no:
            mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe = 0;
            break;
        case R.id.pumps_alt_ogni_avviamento_LIFO:
            mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe = 1;
            break;
        case R.id.pumps_alt_nr_avviamenti:
            mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe = 2;
            break;
        case R.id.pumps_alt_work_time:
            mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe = 3;
            break;
        case R.id.pumps_alt_timer:
            mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe = 4;
            break;
        case R.id.pumps_alt_ogni_avviamento_FIFO:
            mainActivity.myQuadroData.currMenuSettings._typeAlternanzaPompe = 5;
            break;
		}

        EditText tmpEditValue = (EditText) findViewById(R.id.alternanzaTimer);
        mainActivity.myQuadroData.currMenuSettings._alternanzaTimer = tmpEditValue.getText().toString();

        EditText tmpEditValue1 = (EditText) findViewById(R.id.ritardoRientroRete);
        mainActivity.myQuadroData.currMenuSettings._ritardoRientroRete = tmpEditValue1.getText().toString();

        EditText tmpEditValue2 = (EditText) findViewById(R.id.autoTestOgniOre);
        mainActivity.myQuadroData.currMenuSettings._autoTestOgniOre = tmpEditValue2.getText().toString();

        EditText tmpEditValue3 = (EditText) findViewById(R.id.autoTestDurationSec);
        mainActivity.myQuadroData.currMenuSettings._autoTestDurationSec = tmpEditValue3.getText().toString();

        EditText tmpEditValue4 = (EditText) findViewById(R.id.impostazioneVmax);
        mainActivity.myQuadroData.currMenuSettings._impostazioneVmax = tmpEditValue4.getText().toString();

        EditText tmpEditValue5 = (EditText) findViewById(R.id.ritardoProtezioneVmaxVmin);
        mainActivity.myQuadroData.currMenuSettings._ritardoProtezioneVmaxVmin = tmpEditValue5.getText().toString();

        EditText tmpEditValue6 = (EditText) findViewById(R.id.impostazioneVmin);
        mainActivity.myQuadroData.currMenuSettings._impostazioneVmin = tmpEditValue6.getText().toString();

        EditText tmpEditValue7 = (EditText) findViewById(R.id.ritardoProtezioneHz);
        mainActivity.myQuadroData.currMenuSettings._ritardoProtezioneHz = tmpEditValue7.getText().toString();

        EditText tmpEditValue8 = (EditText) findViewById(R.id.hzStopLimit);
        mainActivity.myQuadroData.currMenuSettings._hzStopLimit = tmpEditValue8.getText().toString();

        EditText tmpEditValue9 = (EditText) findViewById(R.id.ritardoArresto);
        mainActivity.myQuadroData.currMenuSettings._ritardoArresto = tmpEditValue9.getText().toString();

        EditText tmpEditValue10 = (EditText) findViewById(R.id.ritardoPartenza);
        mainActivity.myQuadroData.currMenuSettings._ritardoPartenza = tmpEditValue10.getText().toString();

        RadioGroup tmpRadioGroup2 = (RadioGroup) findViewById(R.id.radioButtonEnableAlarmV);
        switch(tmpRadioGroup2.getCheckedRadioButtonId())
		{
        case R.id.opzione_enable_alarm_V_no:
            mainActivity.myQuadroData.currMenuSettings._alarmVoltage = 0;
            break;
        case R.id.opzione_enable_alarm_V_yes:
            mainActivity.myQuadroData.currMenuSettings._alarmVoltage = 1;
            break;
		}

        RadioGroup tmpRadioGroup3 = (RadioGroup) findViewById(R.id.radioButtonInfiniteRestart);
        switch(tmpRadioGroup3.getCheckedRadioButtonId())
		{
        // Inverse mapping: the No button stores 1 and the Yes button stores 0.
        case R.id.opzione_infinite_restart_No:
            mainActivity.myQuadroData.currMenuSettings._infiniteRestart = 1;
            break;
        case R.id.opzione_infinite_restart_Yes:
            mainActivity.myQuadroData.currMenuSettings._infiniteRestart = 0;
            break;
		}

		EditText tmpEditValue11 = (EditText) findViewById(R.id.timeoutStable);
        mainActivity.myQuadroData.currMenuSettings._modeManTimeout = tmpEditValue11.getText().toString();

        
		EditText tmpEditValue12 = (EditText) findViewById(R.id.restartTime1);
        mainActivity.myQuadroData.currMenuSettings._restartTime1 = tmpEditValue12.getText().toString();

		EditText tmpEditValue13 = (EditText) findViewById(R.id.restartTime2);
        mainActivity.myQuadroData.currMenuSettings._restartTime2 = tmpEditValue13.getText().toString();

		EditText tmpEditValue14 = (EditText) findViewById(R.id.restartTime3);
        mainActivity.myQuadroData.currMenuSettings._restartTime3 = tmpEditValue14.getText().toString();

		EditText tmpEditValue15 = (EditText) findViewById(R.id.restartTime4);
        mainActivity.myQuadroData.currMenuSettings._restartTime4 = tmpEditValue15.getText().toString();
    }
    
    /**
     * Checks the shared settings and, if they pass, sends them as one SMS; it returns false after
     * a toast at the first failure. It reads the shared object, not the screen, so without a
     * preceding saveInputValues it sends the last saved values.
     */
    boolean sendInputValues()
    {
        MainActivity mainActivity =  (MainActivity)MainActivity.activity;
        // num_pumps is the count from getNumberofPumps, not the radio choice; it decides whether
        // the alternance timer is required and whether the alternance type is sent.
        int num_pumps = mainActivity.getNumberofPumps();

        // Reloads the fields from the shared settings, which onSaveSetupButton fills through
        // saveInputValues just before.
        copyLatestAllMenuSettingInput();
        /* Controllo Validità */
        if (((num_pumps >= 2) && (_alternanzaTimer.length() == 0)) ||
            (_ritardoRientroRete.length() == 0) ||
            (_autoTestOgniOre.length() == 0) ||
            (_autoTestDurationSec.length() == 0) ||
            (_impostazioneVmax.length() == 0) ||
            (_ritardoProtezioneVmaxVmin.length() == 0) ||
            (_impostazioneVmin.length() == 0) ||
            (_ritardoProtezioneHz.length() == 0) ||
            (_hzStopLimit.length() == 0 ) ||
            (_ritardoArresto.length() == 0) ||
            (_ritardoPartenza.length() == 0) ||
        	(_modeManTimeout.length() == 0 ) ||
        	(_restartTime1.length() == 0) ||
        	(_restartTime2.length() == 0) ||
			(_restartTime3.length() == 0) ||
        	(_restartTime4.length() == 0))
        {
            // Any empty required field ends here with the generic error toast. The alternance
            // timer counts as required only when num_pumps is 2 or more, so a one-pump setup may
            // leave it blank.
            String msgToast = getResources().getString(R.string.MsgSentError);
            Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }
        else
        {
        	// Range checks run only after every field is known to be non-empty, in the order Vmax,
        	// Vmin, start delay, and stop at the first failure. For example Vmax "90" shows "Range
        	// Error: Vmax (90) < 120)" and returns false without sending. Text that is not digits
        	// makes parseInt throw NumberFormatException, which goes on to the caller.
        	if(Integer.parseInt(_impostazioneVmax) < 120)
        	{
                String msgToast = "Range Error: Vmax (" + _impostazioneVmax + ") < 120)";
                Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
                toast.show();
                return false;
        	}
        	else if(Integer.parseInt(_impostazioneVmin) < 100)
        	{
                String msgToast = "Range Error: Vmin (" + _impostazioneVmin + ") < 100)";
                Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
                toast.show();
                return false;
        	}
        	else if(Integer.parseInt(_ritardoPartenza) < 4)
        	{
                String msgToast = "Range Error: Start P1/P2 (" + _ritardoPartenza + ") < 4)";
                Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
                toast.show();
                return false;
        	}
            
            // The command is "$GQS/" followed by 21 slash-separated values with no trailing slash:
            // language, mains return delay, start delay, stop delay, voltage alarm flag, Vmax,
            // Vmin, voltage alarm delay, Hz stop limit, Hz alarm delay, auto-test hours, auto-test
            // seconds, manual timeout, pump count, alternance type, alternance timer, four restart
            // times and the infinite-restart flag.
            String strSMS = "$GQS/";
            // The language slot is 1 when the Language string resource contains "ITA", and 2
            // otherwise.
            if(this.getResources().getString(R.string.Language).contains("ITA"))   //Italiano
            {
                strSMS = strSMS + "1/";
            }
            else                                                        //Inglese
            {
                strSMS = strSMS + "2/";
            } 
            
            strSMS = strSMS + _ritardoRientroRete + "/";
            strSMS = strSMS + _ritardoPartenza + "/";
            strSMS = strSMS + _ritardoArresto + "/";
            strSMS = strSMS + _alarmVoltage + "/";
            strSMS = strSMS + _impostazioneVmax + "/";
            strSMS = strSMS + _impostazioneVmin + "/";
            strSMS = strSMS + _ritardoProtezioneVmaxVmin + "/";
            strSMS = strSMS + _hzStopLimit + "/";
            strSMS = strSMS + _ritardoProtezioneHz + "/";
            strSMS = strSMS + _autoTestOgniOre + "/";
            strSMS = strSMS + _autoTestDurationSec + "/";
            strSMS = strSMS + _modeManTimeout + "/";
            strSMS = strSMS + _numberPumps + "/";
            // With fewer than two pumps the message carries alternance type 1, whatever choice is
            // stored.
            if(num_pumps >= 2)
            {
                strSMS = strSMS + _typeAlternanzaPompe + "/";
            }
            else
            {
                strSMS = strSMS + "1/";
            }
            // The timer slot is always written, even when it is empty in one-pump mode, so later
            // positions keep their place; for example one pump, a blank timer and the default
            // restart times end the message with "/1/1//5/30/60/90/0".
            strSMS = strSMS + _alternanzaTimer + "/";
            strSMS = strSMS + _restartTime1 + "/";
            strSMS = strSMS + _restartTime2 + "/";
            strSMS = strSMS + _restartTime3 + "/";
            strSMS = strSMS + _restartTime4 + "/";
            strSMS = strSMS + _infiniteRestart;

            mainActivity.sendSms(strSMS);
            
            // The success toast appears once sendSms returns, and true tells onSaveSetupButton to
            // close the screen.
            String msgToast = getResources().getString(R.string.MsgSentOk);
            Toast toast = Toast.makeText(this, msgToast, Toast.LENGTH_SHORT);
            toast.show();
            return true;
        }
    }

    /**
     * Loads the shared settings before inflating the layout, then fits the pump controls to the
     * count from getNumberofPumps, then fills the widgets. For a count of 2, a stored 3 is lowered
     * to 2 so that setInputValues checks a visible button. For 1 the count is forced to 1 and
     * every alternance control is hidden. Any other count matches no case and leaves the layout as
     * inflated.
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        copyLatestAllMenuSettingInput();
        setContentView(R.layout.menu_settings);
        // MainActivity.activity must be set before this screen opens, since getNumberofPumps is
        // called on it below.
        MainActivity mainActivity =  (MainActivity)MainActivity.activity;

        RadioButton pump3 = (RadioButton) findViewById(R.id.pumps_111);
        RadioButton pump2 = (RadioButton) findViewById(R.id.pumps_110);
        RadioGroup typeAlternanzaPompe = (RadioGroup) findViewById(R.id.radioButtonTipoAlternanza);
        TextView textAlternanzaTimer = (TextView) findViewById(R.id.textAlternanzaTimer);
        TextView textTypeOfAlternance = (TextView) findViewById(R.id.textTypeOfAlternance);
        EditText alternanzaTimer = (EditText) findViewById(R.id.alternanzaTimer);

        int num_pumps = mainActivity.getNumberofPumps();
        switch(num_pumps)
        {
        // All three pump options and the alternance group are shown; the timer box keeps the
        // visibility the layout gives it.
        case 3:
            pump2.setEnabled(true);
            pump2.setVisibility(View.VISIBLE);
            pump3.setEnabled(true);
            pump3.setVisibility(View.VISIBLE);
            textAlternanzaTimer.setVisibility(View.VISIBLE);
            typeAlternanzaPompe.setEnabled(true);
            typeAlternanzaPompe.setVisibility(View.VISIBLE);
            break;
        case 2:
            // Clamping keeps the selection on a button that stays visible; the lowered count
            // reaches the shared settings only when saveInputValues reads the radio group.
            if(_numberPumps == 3)
            {
                _numberPumps = 2;
            }
            pump2.setEnabled(true);
            pump2.setVisibility(View.VISIBLE);
            pump3.setEnabled(false);
            pump3.setVisibility(View.GONE);
            textAlternanzaTimer.setVisibility(View.VISIBLE);
            typeAlternanzaPompe.setEnabled(true);
            typeAlternanzaPompe.setVisibility(View.VISIBLE);
            break;
        case 1:
            _numberPumps = 1;
            pump2.setEnabled(false);
            pump2.setVisibility(View.GONE);
            pump3.setEnabled(false);
            pump3.setVisibility(View.GONE);
            // Only this branch hides the alternance label and timer box; the sent message still
            // has the timer slot.
            textTypeOfAlternance.setVisibility(View.GONE);
            textAlternanzaTimer.setVisibility(View.GONE);
            alternanzaTimer.setVisibility(View.GONE);
            typeAlternanzaPompe.setEnabled(false);
            typeAlternanzaPompe.setVisibility(View.GONE);
            break;
        }
        // Restore previous user settings:
        setInputValues();
    }

    /**
     * Adds nothing to the bundle. On a configuration change, onDestroy writes the widgets into the
     * shared settings, and the new instance's onCreate reads them back.
     */
    @Override
    protected void onSaveInstanceState(android.os.Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * This empty override skips the superclass call, so widget state saved in the bundle is not
     * put back; the screen shows what onCreate loaded.
     */
    @Override
    protected void onRestoreInstanceState(android.os.Bundle savedState)
    {}

    /**
     * Save handler: it stores the widgets, then sends. If a check fails it returns and the screen
     * stays open for correction. A NumberFormatException from parsing is caught, and the screen
     * closes without sending and without a toast.
     */
    public void onSaveSetupButton(View v)
    {
        try
        {
            saveInputValues();
            boolean ok = sendInputValues();
            if(ok==false)
            {
            	return;
            }
        }
        catch (NumberFormatException e)
        {}
        finish();
    }

    /**
     * Cancel still writes the widgets into the shared settings before closing and only skips
     * sending, so the edits show again the next time the screen opens.
     */
    public void onCancelSetupButton(View v)
    {
        saveInputValues();
        finish();
    }

    /**
     * Writes the widgets into the shared settings after super.onDestroy, so every exit, the back
     * key included, keeps the edits; after Save or Cancel this writes the same values a second
     * time.
     */
    @Override
    protected void onDestroy()
    {
        // Save current user settings:
        super.onDestroy();
        saveInputValues();
        finish();
    }
}
