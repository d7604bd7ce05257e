/*
 * Lets the user edit pump 2 settings, keeps them in the settings object shared through
 * MainActivity.activity, and sends them by SMS. The String fields mirror
 * myQuadroData.currPump2Settings. copyLatestAllPumpSettingInput pulls the shared values into the
 * fields, and setInputValues pushes the fields into the EditTexts. Both save methods write the
 * EditTexts back to the shared object, then re-copy it into the fields. Sending checks the fields
 * and builds a slash-separated command starting with "$P2S/"; a separate button sends a "$C2M/"
 * service-hours command, and another copies pump 2's values into pump 3's shared settings.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

public class Pump2Settings extends Activity {

	/**
	 * Local text copies of the pump 2 settings. The defaults, empty or "0", are replaced by
	 * copyLatestAllPumpSettingInput in onCreate before any view shows them.
	 */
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
	
    /**
     * Overwrites every field with its shared pump 2 value. MainActivity.activity is dereferenced
     * directly, so it must be non-null whenever this runs.
     */
    void copyLatestAllPumpSettingInput() {
    	MainActivity mainActivity = (MainActivity) MainActivity.activity;
		_impostazioneImax = mainActivity.myQuadroData.currPump2Settings._impostazioneImax; 
		_impostazioneImin = mainActivity.myQuadroData.currPump2Settings._impostazioneImin;
		_impostazioneMinCosFi = mainActivity.myQuadroData.currPump2Settings._impostazioneMinCosFi;
		_maxFuncContinuo = mainActivity.myQuadroData.currPump2Settings._maxFuncContinuo;
		_maxAvviamentiPerOra = mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerOra; 
		_maxAvviamentiPerMin = mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerMin;
		_maxInterventiKlicson = mainActivity.myQuadroData.currPump2Settings._maxInterventiKlicson; 
		_richiestaServizioOre = mainActivity.myQuadroData.currPump2Settings._richiestaServizioOre; 
		_ritardoProtezioneImax = mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImax;
		_ritardoProtezioneImin = mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImin; 
		_ritardoProtezioneMinCosFi = mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneMinCosFi;
    	
    }
        
    /**
     * Fills each EditText from its field and attaches an InputFilterMinMax with the bounds shown.
     * It must run after setContentView, because findViewById looks the boxes up in the inflated
     * pump2_settings layout. The Imax, Imin and MinCosFi boxes keep their layout input type. The
     * others are set to plain numbers, which matches the Integer.parseInt calls in
     * saveInputValuesAndSend.
     */
    void setInputValues() {
    	
		EditText editText = (EditText)findViewById(R.id.impostazioneImax_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0.0, 99.9) });
		editText.setText(_impostazioneImax);
		
		editText = (EditText)findViewById(R.id.impostazioneImin_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0.0, 99.9) });
		editText.setText(_impostazioneImin);
		
		editText = (EditText)findViewById(R.id.impostazioneMinCosFi_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0.0, 1.0) });
		editText.setText(_impostazioneMinCosFi);
		
		editText = (EditText)findViewById(R.id.maxFuncContinuo_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0, 9999) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER); // value: 2 -> [0..9]
		editText.setText(_maxFuncContinuo);
		
		editText = (EditText)findViewById(R.id.maxAvviamentiPerOra_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0, 30) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER); // value: 2 -> [0..9]
		editText.setText(_maxAvviamentiPerOra);
		
		editText = (EditText)findViewById(R.id.maxAvviamentiPerMin_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0, 9) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER); // value: 2 -> [0..9]
		editText.setText(_maxAvviamentiPerMin);

		editText = (EditText)findViewById(R.id.maxInterventiKlicson_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0, 10) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER); // value: 2 -> [0..9]
		editText.setText(_maxInterventiKlicson);

		editText = (EditText)findViewById(R.id.richiestaServizioOre_p2);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(0, 9999) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER); // value: 2 -> [0..9]
		editText.setText(_richiestaServizioOre);
		
		editText = (EditText)findViewById(R.id.ritardoProtezioneImax);
		// The lower bound given here is 1, but saveInputValuesAndSend still rejects any value
		// below 5.
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(1, 15) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER); // value: 2 -> [0..9]
		editText.setText(_ritardoProtezioneImax);

		editText = (EditText)findViewById(R.id.ritardoProtezioneImin);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(1, 120) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setText(_ritardoProtezioneImin);
		
		editText = (EditText)findViewById(R.id.ritardoProtezioneMinCosFi);
		editText.setFilters(new InputFilter[]{ new InputFilterMinMax(1, 120) });
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setText(_ritardoProtezioneMinCosFi);
		
    }
    
    /**
     * Returns true only after the SMS is handed over. The shared pump 2 settings are overwritten
     * from the EditTexts before any check, so empty or out-of-range text stays stored even when
     * this returns false. A parse failure throws NumberFormatException to the caller instead of
     * returning false.
     */
    boolean saveInputValuesAndSend() {
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		EditText editText = (EditText)findViewById(R.id.impostazioneImax_p2);
        mainActivity.myQuadroData.currPump2Settings._impostazioneImax = editText.getText().toString();
        editText = (EditText)findViewById(R.id.impostazioneImin_p2);
        mainActivity.myQuadroData.currPump2Settings._impostazioneImin = editText.getText().toString();
        editText = (EditText)findViewById(R.id.impostazioneMinCosFi_p2);
        mainActivity.myQuadroData.currPump2Settings._impostazioneMinCosFi = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxFuncContinuo_p2);
        mainActivity.myQuadroData.currPump2Settings._maxFuncContinuo = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxAvviamentiPerOra_p2);
        mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerOra = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxAvviamentiPerMin_p2);
        mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerMin = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxInterventiKlicson_p2);
        mainActivity.myQuadroData.currPump2Settings._maxInterventiKlicson = editText.getText().toString();
        editText = (EditText)findViewById(R.id.richiestaServizioOre_p2);
        mainActivity.myQuadroData.currPump2Settings._richiestaServizioOre = editText.getText().toString();
        editText = (EditText)findViewById(R.id.ritardoProtezioneImax);
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImax = editText.getText().toString();
        editText = (EditText)findViewById(R.id.ritardoProtezioneImin);
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImin = editText.getText().toString();
        editText = (EditText)findViewById(R.id.ritardoProtezioneMinCosFi);
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneMinCosFi = editText.getText().toString();
		// Refreshes the fields from the values just stored, so the checks and the message below
		// use exactly the typed text.
		copyLatestAllPumpSettingInput();
        
    	String msgToast;
    	
    	// Check invalid data
    	if ((_impostazioneImax.length() == 0)
    			|| (_impostazioneImin.length() == 0)
    			|| (_impostazioneMinCosFi.length() == 0)
    			|| (_maxFuncContinuo.length() == 0)
    			|| (_maxAvviamentiPerOra.length() == 0)
    			|| (_maxAvviamentiPerMin.length() == 0)
    			|| (_maxInterventiKlicson.length() == 0)
    			|| (_richiestaServizioOre.length() == 0)
    			|| (_ritardoProtezioneImax.length() == 0)
    			|| (_ritardoProtezioneImin.length() == 0)
    			|| (_ritardoProtezioneMinCosFi.length() == 0)){
        	// A single empty box aborts the send with the generic error text. Nothing has been
        	// parsed yet, so empty strings never reach the parse calls below.
        	msgToast = getResources().getString(R.string.MsgSentError);
        	Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
    		return false;
    	}

    	// This is the first parse. For input "3" the toast reads "Range Error: Prot. Imax (3) <
    	// 5)" and nothing is sent; 5 passes.
    	if (Integer.parseInt(_ritardoProtezioneImax) < 5) {
    		msgToast = "Range Error: Prot. Imax (" + _ritardoProtezioneImax + ") < 5)";
        	Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
    		return false;
    	}
    	// A MinCosFi value below 0.20, such as "0.15", is rejected the same way; 0.20 itself
    	// passes.
    	if (Double.parseDouble(_impostazioneMinCosFi) < 0.20) {
    		msgToast = "Range Error: Min CosFi (" + _impostazioneMinCosFi + ") < 0.20)";
        	Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
    		return false;
    	}
    	
    	// Layout: three delays, then five flag/value pairs, then Imax and Imin in tenths and
    	// MinCosFi in hundredths. Take delays 10, 30 and 20, maxFuncContinuo 0, per-minute 3,
    	// per-hour 20, Klicson 5, service hours 0, Imax 12.5, Imin 2.0 and MinCosFi 0.85. The
    	// command is then $P2S/10/30/20/0/0/1/3/1/20/1/5/0/0/125/20/85.
    	String strSMS = "$P2S/";
    	
        strSMS += _ritardoProtezioneImax+"/";
        strSMS += _ritardoProtezioneImin+"/";
        strSMS += _ritardoProtezioneMinCosFi+"/";
        
    	// The flag is 0 when the value is 0, "00" included.
    	if(Integer.parseInt(_maxFuncContinuo) == 0)
    		strSMS += "0/";
    	else
    		strSMS += "1/";
        // The value is appended as typed, so leading zeros stay in the text.
        strSMS += _maxFuncContinuo+"/";
        // The per-minute pair goes out before the per-hour pair, the reverse of the field order.
        if(Integer.parseInt(_maxAvviamentiPerMin) == 0)
    		strSMS += "0/";
    	else
    		strSMS += "1/";
        
        strSMS += _maxAvviamentiPerMin+"/";
    	if(Integer.parseInt(_maxAvviamentiPerOra) == 0)
    		strSMS += "0/";
    	else
    		strSMS += "1/";
        
        strSMS += _maxAvviamentiPerOra+"/";
    	if(Integer.parseInt(_maxInterventiKlicson) == 0)
    		strSMS += "0/";
    	else
    		strSMS += "1/";

        strSMS += _maxInterventiKlicson+"/";
    	if(Integer.parseInt(_richiestaServizioOre) == 0)
    		strSMS += "0/";
    	else
    		strSMS += "1/";

        strSMS += _richiestaServizioOre+"/";
        
        int valueInt;
        // The cast truncates toward zero instead of rounding, so both 12.5 and 12.55 give 125.
        valueInt = (int) (Double.parseDouble(_impostazioneImax) * 10); // in deciAmpère
        strSMS += valueInt+"/"; 
        valueInt = (int) (Double.parseDouble(_impostazioneImin) * 10); // in deciAmpère
        strSMS += valueInt+"/";
        // Rounding keeps 0.57 at 57, although 0.57 * 100 evaluates to 56.99999999999999 in double,
        // and 0.55 at 55.
        valueInt = (int) Math.round(Double.parseDouble(_impostazioneMinCosFi) * 100); // in hundredths
        strSMS += valueInt;
        
    	// The success toast is shown straight after the command is handed to MainActivity.sendSms.
    	mainActivity.sendSms(strSMS);
    	msgToast = getResources().getString(R.string.MsgSentOk);
    	Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
    	return true;
    }
    
    /**
     * Stores the text of every box into the shared pump 2 settings without any check, then
     * refreshes the fields. It returns false, changing nothing, only when MainActivity.activity is
     * null.
     */
    boolean saveInputValues() {
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		if(mainActivity == null) 
			return false;
		EditText editText = (EditText)findViewById(R.id.impostazioneImax_p2);
        mainActivity.myQuadroData.currPump2Settings._impostazioneImax = editText.getText().toString();
        editText = (EditText)findViewById(R.id.impostazioneImin_p2);
        mainActivity.myQuadroData.currPump2Settings._impostazioneImin = editText.getText().toString();
        editText = (EditText)findViewById(R.id.impostazioneMinCosFi_p2);
        mainActivity.myQuadroData.currPump2Settings._impostazioneMinCosFi = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxFuncContinuo_p2);
        mainActivity.myQuadroData.currPump2Settings._maxFuncContinuo = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxAvviamentiPerOra_p2);
        mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerOra = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxAvviamentiPerMin_p2);
        mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerMin = editText.getText().toString();
        editText = (EditText)findViewById(R.id.maxInterventiKlicson_p2);
        mainActivity.myQuadroData.currPump2Settings._maxInterventiKlicson = editText.getText().toString();
        editText = (EditText)findViewById(R.id.richiestaServizioOre_p2);
        mainActivity.myQuadroData.currPump2Settings._richiestaServizioOre = editText.getText().toString();
        editText = (EditText)findViewById(R.id.ritardoProtezioneImax);
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImax = editText.getText().toString();
        editText = (EditText)findViewById(R.id.ritardoProtezioneImin);
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImin = editText.getText().toString();
        editText = (EditText)findViewById(R.id.ritardoProtezioneMinCosFi);
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneMinCosFi = editText.getText().toString();
        
		copyLatestAllPumpSettingInput();
		return true;
    }

    /**
     * Saves pump 2 input first, so the copy includes edits not yet stored. Each field's String is
     * then assigned to pump 3's shared settings. The pump 3 values are not checked and no SMS is
     * sent.
     */
    public void onCopyP2toP3Button(View view) {
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
        saveInputValues();
		mainActivity.myQuadroData.currPump3Settings._impostazioneImax = _impostazioneImax; 
		mainActivity.myQuadroData.currPump3Settings._impostazioneImin = _impostazioneImin; 
		mainActivity.myQuadroData.currPump3Settings._impostazioneMinCosFi = _impostazioneMinCosFi;  
		mainActivity.myQuadroData.currPump3Settings._maxFuncContinuo = _maxFuncContinuo; 
		mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerOra = _maxAvviamentiPerOra; 
		mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerMin = _maxAvviamentiPerMin;  
		mainActivity.myQuadroData.currPump3Settings._maxInterventiKlicson = _maxInterventiKlicson;
		mainActivity.myQuadroData.currPump3Settings._richiestaServizioOre = _richiestaServizioOre; 
		mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImax = _ritardoProtezioneImax;  
		mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImin = _ritardoProtezioneImin;  
		mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneMinCosFi = _ritardoProtezioneMinCosFi; 
		Toast.makeText(this, "P3 settings: OK", Toast.LENGTH_SHORT).show();
    }    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fields are loaded before the layout is inflated, since copying touches no views.
        // setInputValues has to wait for setContentView because it looks views up by ID.
        copyLatestAllPumpSettingInput();
		setContentView(R.layout.pump2_settings);
		MainActivity mainActivity = (MainActivity) MainActivity.activity;
		Button button_copy_p2_p3 = (Button)findViewById(R.id.button_copy_p2_p3);
		// The copy-to-pump-3 button shows only when MainActivity reports three or more pumps. With
		// GONE the button also takes no space in the layout.
		if(mainActivity.getNumberofPumps() >= 3)
			button_copy_p2_p3.setVisibility(View.VISIBLE);
		else
			button_copy_p2_p3.setVisibility(View.GONE);
		
		setInputValues();
   	}
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    } // onSaveInstanceState

    /**
     * The body is empty, so nothing is read from savedInstanceState here. When the activity is
     * re-created, onCreate reloads the fields from the shared settings.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }
    
    /**
     * A failed check returns and keeps the screen open. A NumberFormatException from any parse is
     * swallowed and falls through to finish(). Every parse comes before sendSms, so the screen
     * then closes with no SMS sent, but the typed values are already stored.
     */
    public void onSendButton(View view) {
    	// When the button is clicked, call this method to send the data
    	try {
	    	if(!saveInputValuesAndSend()){
	    		return;
	    	}
    	}
        catch(NumberFormatException nfe)  { 
        }
        finish();
    }	// onSendButton()

    /**
     * Stores the service-hours box into the field and the shared settings, with an empty box taken
     * as "0". It then sends "$C2M/" followed by that text, e.g. "$C2M/0". The screen stays open
     * and the other boxes are not saved.
     */
    public void onResetServiceTimer(View view) {
    	// When the button is clicked, call this method to send the data
    	try {
    		MainActivity mainActivity = (MainActivity) MainActivity.activity;
			EditText editText = (EditText)findViewById(R.id.richiestaServizioOre_p2);
	        _richiestaServizioOre = editText.getText().toString();
	        if(_richiestaServizioOre.length() == 0)
	        	_richiestaServizioOre = "0";
	        mainActivity.myQuadroData.currPump2Settings._richiestaServizioOre = _richiestaServizioOre;
	        
    		String strSMS = "$C2M/";
    		strSMS += _richiestaServizioOre;
    		mainActivity.sendSms(strSMS);
	        
	    	String msgToast = getResources().getString(R.string.MsgSentOk);
	    	Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
    	}
        catch(NumberFormatException nfe)  { 
        }
    }	// onResetServiceTimer()
    
    public void onCancelSetupButton(View view) {
    	// When the button is clicked, keep the current input and return to previous page
     	saveInputValues();
    	finish(); // exit setup context
    }	// onCancelSetupButton()
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
     	// Runs on every exit, including after a send or a cancel. The shared settings therefore
     	// end with the boxes' last text whenever MainActivity.activity is set.
     	saveInputValues();
	}
}
