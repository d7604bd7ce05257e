/*
 * Edits the protection and limit settings of pump 1 and sends them to the controller as a
 * slash-separated text message through MainActivity.sendSms. All eleven values are kept as strings
 * in three places: the EditText views, the fields of this class, and
 * MainActivity.myQuadroData.currPump1Settings, which other screens also reach.
 * copyLatestAllPumpSettingInput pulls the shared copy into the fields, and setInputValues pushes
 * the fields into the views. The save methods write the views into the shared copy and then reload
 * the fields from it. onCreate must load the fields before setInputValues runs, and every view
 * lookup needs setContentView to have run first.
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

public class Pump1Settings extends Activity {

    /**
     * Local string copies of the pump 1 settings. The delays and current settings start empty
     * while the five limit counters start at "0", but onCreate overwrites all eleven from the
     * shared settings before any view is filled.
     */
    String _impostazioneImax                = "";
    String _impostazioneImin                   = "";
    String _impostazioneMinCosFi             = "";

    String _maxFuncContinuo                  = "0";
    String _maxAvviamentiPerOra           = "0";
    String _maxAvviamentiPerMin            = "0";
    String _maxInterventiKlicson             = "0";
    String _richiestaServizioOre           = "0";

    String _ritardoProtezioneImax            = "";
    String _ritardoProtezioneImin             = "";
    String _ritardoProtezioneMinCosFi       = "";


    void copyLatestAllPumpSettingInput( )
    {
        // Instance of MainActivity
        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        // Overwrites every local field with the matching string from the shared pump 1 settings,
        // so afterwards the fields mirror whatever was last stored there; MainActivity.activity is
        // dereferenced here without a null check.
        _impostazioneImax           = mainActivity.myQuadroData.currPump1Settings._impostazioneImax;
        _impostazioneImin           = mainActivity.myQuadroData.currPump1Settings._impostazioneImin;
        _impostazioneMinCosFi       = mainActivity.myQuadroData.currPump1Settings._impostazioneMinCosFi;

        _maxFuncContinuo            = mainActivity.myQuadroData.currPump1Settings._maxFuncContinuo;
        _maxAvviamentiPerOra        = mainActivity.myQuadroData.currPump1Settings._maxAvviamentiPerOra;
        _maxAvviamentiPerMin        = mainActivity.myQuadroData.currPump1Settings._maxAvviamentiPerMin;
        _maxInterventiKlicson       = mainActivity.myQuadroData.currPump1Settings._maxInterventiKlicson;
        _richiestaServizioOre       = mainActivity.myQuadroData.currPump1Settings._richiestaServizioOre;

        _ritardoProtezioneImax      = mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneImax;
        _ritardoProtezioneImin      = mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneImin;
        _ritardoProtezioneMinCosFi  = mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneMinCosFi;
    }


    //********************************************************************************************
    void setInputValues( )
    {
        // Each view gets an InputFilterMinMax with its bounds and then its stored text.
        // findViewById returns null when the layout is not set yet, so this must run after
        // setContentView.
        EditText tmpEditValue = null;   // generic EditText variable

        //impostazioneImax // field for value
        tmpEditValue = (EditText) findViewById(R.id.impostazioneImax_p1);
        // The Imax, Imin and MinCosFi fields get decimal bounds and keep the layout's input type.
        // Every later field is also switched to TYPE_CLASS_NUMBER, which without a decimal flag
        // lets only digits be typed, matching the Integer.parseInt calls used when sending.
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 99.9)});
        tmpEditValue.setText( _impostazioneImax );

        //impostazioneImin
        tmpEditValue = (EditText) findViewById(R.id.impostazioneImin_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 99.9)});
        tmpEditValue.setText(_impostazioneImin);

        //impostazioneMinCosFi
        tmpEditValue = (EditText) findViewById(R.id.impostazioneMinCosFi_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 1.0)});
        tmpEditValue.setText( _impostazioneMinCosFi );

        //maxFuncContinuo // field for value
        tmpEditValue = (EditText) findViewById(R.id.maxFuncContinuo_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 9999)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _maxFuncContinuo );

        //max_avviamenti_per_ora
        tmpEditValue = (EditText) findViewById(R.id.maxAvviamentiPerOra_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 30)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _maxAvviamentiPerOra );

        //max_avviamenti_per_min
        tmpEditValue = (EditText) findViewById(R.id.maxAvviamentiPerMin_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 9)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _maxAvviamentiPerMin );

        //max_interventi_klicson
        tmpEditValue = (EditText) findViewById(R.id.maxInterventiKlicson_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 10)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _maxInterventiKlicson );

        //RichiestaServizioOre
        tmpEditValue = (EditText) findViewById(R.id.richiestaServizioOre_p1);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(0, 9999)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _richiestaServizioOre );

        //ritardoProtezioneImax
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneImax);
        // The Imax delay is given bounds 1 to 15 here, while saveInputValuesAndSend refuses
        // anything below 5, so 1 to 4 can be typed and stored but never sent.
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(1, 15)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _ritardoProtezioneImax );

        //ritardoProtezioneImin
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneImin);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(1, 120)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _ritardoProtezioneImin );

        //ritardoProtezioneMinCosFi
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneMinCosFi);
        tmpEditValue.setFilters(new InputFilter[]{new InputFilterMinMax(1, 120)});
        tmpEditValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        tmpEditValue.setText( _ritardoProtezioneMinCosFi );

    } // setInputValues()

    //********************************************************************************************
    boolean saveInputValues( )
    {
        boolean retValue = true;

        // Instance of the object
        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        // Returns false before touching any view when MainActivity is not running. Otherwise it
        // returns true, whatever the fields contain.
        if (mainActivity == null)     return false;  // something bad happened!

        EditText tmpEditValue = null;   // generic EditText variable

        //impostazioneImax // field for value
        tmpEditValue = (EditText) findViewById(R.id.impostazioneImax_p1);
        // Texts are copied as typed without any check, so an empty field stores an empty string in
        // the shared settings.
        mainActivity.myQuadroData.currPump1Settings._impostazioneImax = tmpEditValue.getText().toString();

        //impostazioneImin
        tmpEditValue = (EditText) findViewById(R.id.impostazioneImin_p1);
        mainActivity.myQuadroData.currPump1Settings._impostazioneImin = tmpEditValue.getText().toString();

        //impostazioneMinCosFi
        tmpEditValue = (EditText) findViewById(R.id.impostazioneMinCosFi_p1);
        mainActivity.myQuadroData.currPump1Settings._impostazioneMinCosFi = tmpEditValue.getText().toString();

        //maxFuncContinuo // field for value
        tmpEditValue = (EditText) findViewById(R.id.maxFuncContinuo_p1);
        mainActivity.myQuadroData.currPump1Settings._maxFuncContinuo = tmpEditValue.getText().toString();

        //max_avviamenti_per_ora
        tmpEditValue = (EditText) findViewById(R.id.maxAvviamentiPerOra_p1);
        mainActivity.myQuadroData.currPump1Settings._maxAvviamentiPerOra = tmpEditValue.getText().toString();

        //max_avviamenti_per_min
        tmpEditValue = (EditText) findViewById(R.id.maxAvviamentiPerMin_p1);
        mainActivity.myQuadroData.currPump1Settings._maxAvviamentiPerMin = tmpEditValue.getText().toString();


        //max_interventi_klicson
        tmpEditValue = (EditText) findViewById(R.id.maxInterventiKlicson_p1);
        mainActivity.myQuadroData.currPump1Settings._maxInterventiKlicson = tmpEditValue.getText().toString();

        //RichiestaServizioOre
        tmpEditValue = (EditText) findViewById(R.id.richiestaServizioOre_p1);
        mainActivity.myQuadroData.currPump1Settings._richiestaServizioOre = tmpEditValue.getText().toString();

        //ritardoProtezioneImax
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneImax);
        mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneImax = tmpEditValue.getText().toString();

        //ritardoProtezioneImin
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneImin);
        mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneImin = tmpEditValue.getText().toString();

        //ritardoProtezioneMinCosFi
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneMinCosFi);
        mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneMinCosFi = tmpEditValue.getText().toString();


        // Copy from UI to local variables
        copyLatestAllPumpSettingInput();

        return retValue;
    }

    //********************************************************************************************
    // Return true if it didn't find error okay
    //********************************************************************************************
    boolean saveInputValuesAndSend( )
    {
        // Stores the views in the shared settings and the local fields just as saveInputValues
        // does, then validates and builds the message. Because storing comes first, values that
        // fail the checks below stay stored even though nothing is sent. Returns true only after
        // the message has been passed to sendSms.
        boolean retValue = true;

        String  msgToast = "";


        // Instance of the object
        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        EditText tmpEditValue;  // generic EditText variable

        //impostazioneImax // field for value
        tmpEditValue = (EditText) findViewById(R.id.impostazioneImax_p1);
        mainActivity.myQuadroData.currPump1Settings._impostazioneImax = tmpEditValue.getText().toString();

        //impostazioneImin
        tmpEditValue = (EditText) findViewById(R.id.impostazioneImin_p1);
        mainActivity.myQuadroData.currPump1Settings._impostazioneImin = tmpEditValue.getText().toString();

        //impostazioneMinCosFi
        tmpEditValue = (EditText) findViewById(R.id.impostazioneMinCosFi_p1);
        mainActivity.myQuadroData.currPump1Settings._impostazioneMinCosFi = tmpEditValue.getText().toString();

        //maxFuncContinuo // field for value
        tmpEditValue = (EditText) findViewById(R.id.maxFuncContinuo_p1);
        mainActivity.myQuadroData.currPump1Settings._maxFuncContinuo = tmpEditValue.getText().toString();

        //max_avviamenti_per_ora
        tmpEditValue = (EditText) findViewById(R.id.maxAvviamentiPerOra_p1);
        mainActivity.myQuadroData.currPump1Settings._maxAvviamentiPerOra = tmpEditValue.getText().toString();

        //max_avviamenti_per_min
        tmpEditValue = (EditText) findViewById(R.id.maxAvviamentiPerMin_p1);
        mainActivity.myQuadroData.currPump1Settings._maxAvviamentiPerMin = tmpEditValue.getText().toString();


        //max_interventi_klicson
        tmpEditValue = (EditText) findViewById(R.id.maxInterventiKlicson_p1);
        mainActivity.myQuadroData.currPump1Settings._maxInterventiKlicson = tmpEditValue.getText().toString();

        //RichiestaServizioOre
        tmpEditValue = (EditText) findViewById(R.id.richiestaServizioOre_p1);
        mainActivity.myQuadroData.currPump1Settings._richiestaServizioOre = tmpEditValue.getText().toString();

        //ritardoProtezioneImax
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneImax);
        mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneImax = tmpEditValue.getText().toString();

        //ritardoProtezioneImin
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneImin);
        mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneImin = tmpEditValue.getText().toString();

        //ritardoProtezioneMinCosFi
        tmpEditValue = (EditText) findViewById(R.id.ritardoProtezioneMinCosFi);
        mainActivity.myQuadroData.currPump1Settings._ritardoProtezioneMinCosFi = tmpEditValue.getText().toString();

        // Copy from UI to local variables
        copyLatestAllPumpSettingInput();



        // Any empty field stops the send and shows the MsgSentError text. With all eleven filled,
        // the parse calls below can still throw NumberFormatException for text that is not a
        // number, and the exception propagates to onSendButton.
        if ((_impostazioneImax.length() != 0) &&
                (_impostazioneImin.length() != 0) &&
                (_impostazioneMinCosFi.length() != 0) &&
                (_maxFuncContinuo.length() != 0) &&
                (_maxAvviamentiPerOra.length() != 0) &&
                (_maxAvviamentiPerMin.length() != 0) &&
                (_maxInterventiKlicson.length() != 0) &&
                (_richiestaServizioOre.length() != 0) &&
                (_ritardoProtezioneImax.length() != 0) &&
                (_ritardoProtezioneImin.length() != 0) &&
                (_ritardoProtezioneMinCosFi.length() != 0) )
        {
            int valueInt;
            // Some check
            if (Integer.parseInt(_ritardoProtezioneImax) < 5) //5 sec of delay
            {
                String tmpStr = "Range Error: Prot. Imax (" + _ritardoProtezioneImax + ") < 5)";
                Toast.makeText(this, tmpStr, Toast.LENGTH_SHORT).show();
                return false;
            }
            else // Some check
            if (Double.parseDouble(_impostazioneMinCosFi) < 0.2)
            {
                String tmpStr = "Range Error: Min CosFi (" + _impostazioneMinCosFi + ") < 0.20)";
                Toast.makeText(this, tmpStr, Toast.LENGTH_SHORT).show();
                return false;
            }

            // Example: delays 10, 30, 20; maxFuncContinuo 0; starts per minute 3; starts per hour
            // 20; klicson 0; service hours 500; Imax 12.5; Imin 2.0; MinCosFi 0.85 give
            // "$P1S/10/30/20/0/0/1/3/1/20/0/0/1/500/125/20/85". Delays go as typed, each limit
            // goes as a 0/1 enable flag followed by its typed text, and the last three are scaled
            // integers.
            String strSMS = "$P1S"; // Protection P1 message topic

            // Ritardo di protezione Imax (in sec.)
            strSMS += "/";
            strSMS += _ritardoProtezioneImax;
            // Ritardo di protezione Imin (in sec.)
            strSMS += "/";
            strSMS += _ritardoProtezioneImin;
            // Ritardo di protezione Min CosFi (in sec.)
            strSMS += "/";
            strSMS +=  _ritardoProtezioneMinCosFi;
            // Max Functioning
            strSMS += "/";
            // The flag is "0" when the value is 0, also written as "00" or "0000".
            strSMS += Integer.parseInt(_maxFuncContinuo) == 0 ? "0" : "1";
            strSMS += "/";
            // The typed text is appended unchanged, so "0010" reaches the message as written while
            // its flag comes from the parsed value 10.
            strSMS +=  _maxFuncContinuo;
            // Max Starts per min
            strSMS += "/";
            // Starts per minute are written before starts per hour, the reverse of the field order
            // used elsewhere in this class.
            strSMS += Integer.parseInt(_maxAvviamentiPerMin) == 0 ? "0" : "1";
            strSMS += "/";
            strSMS +=  _maxAvviamentiPerMin;
            // Max Starts per hour
            strSMS += "/";
            strSMS += Integer.parseInt(_maxAvviamentiPerOra) == 0 ? "0" : "1";
            strSMS += "/";
            strSMS +=  _maxAvviamentiPerOra;
            // Max Klicson
            strSMS += "/";
            strSMS += Integer.parseInt(_maxInterventiKlicson) == 0 ? "0" : "1";
            strSMS += "/";
            strSMS +=  _maxInterventiKlicson;
            // Richiesta Service in hours
            strSMS += "/";
            strSMS += Integer.parseInt(_richiestaServizioOre) == 0 ? "0" : "1";
            strSMS += "/";
            strSMS +=  _richiestaServizioOre;
            // I Max
            valueInt = (int) (Double.parseDouble(_impostazioneImax) * 10.0);
            strSMS += "/";
            strSMS +=  valueInt;
            // I Min
            valueInt = (int) (Double.parseDouble(_impostazioneImin) * 10.0);
            strSMS += "/";
            strSMS +=  valueInt;
            // Min CosFi
            valueInt = (int) Math.round(Double.parseDouble(_impostazioneMinCosFi)*100.0);
            strSMS +=  "/";
            strSMS +=  valueInt;

            // Send this message to MainActivity to SMS parsing
            mainActivity.sendSms( strSMS);

            // MsgSentOk is shown as soon as sendSms returns, with no result read from that call.
            msgToast = getResources().getString(R.string.MsgSentOk);
            Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();

            return true;

        }
        else
        {
            msgToast = getResources().getString(R.string.MsgSentError);
            Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();

            retValue = false;
        }

        return retValue;
    }

    //********************************************************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are loaded from the shared settings first, so that setInputValues, called at the
        // end, has current values to show.
        copyLatestAllPumpSettingInput();

        setContentView(R.layout.pump1_settings);

        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        Button button_copy_p1_p2 = (Button) findViewById(R.id.button_copy_p1_p2);
        Button button_copy_p1_p3 = (Button) findViewById(R.id.button_copy_p1_p3);

        //Number of pumps
        int num_pumps= mainActivity.getNumberofPumps();

        // A count of 0 or 1 hides both copy buttons, 2 shows only the copy to pump 2, and 3 shows
        // both. Any other count leaves them as the layout defines them.
        switch (num_pumps)
        {
            case 0: case 1:
                button_copy_p1_p2.setVisibility(View.GONE);
                button_copy_p1_p3.setVisibility(View.GONE);
                break;
            case 2:
                button_copy_p1_p2.setVisibility(View.VISIBLE);
                button_copy_p1_p3.setVisibility(View.GONE);
                break;
            case 3:
                button_copy_p1_p2.setVisibility(View.VISIBLE);
                button_copy_p1_p3.setVisibility(View.VISIBLE);
                break;
        }

        // Must follow setContentView because it looks the views up by id.
        setInputValues();

    }


    //--------------------------------------------------------------------------------------------
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
    //--------------------------------------------------------------------------------------------
    @Override
    protected void onRestoreInstanceState(Bundle savedState)
    {
    }

    //********************************************************************************************
    public void onSendButton(View v)
    {
        // Closes the screen after a successful send, and also after a NumberFormatException, whose
        // text is shown in a long toast. When saveInputValuesAndSend returns false, the screen
        // stays open so the entry can be corrected.
        try
        {   boolean ok = saveInputValuesAndSend();
            if (ok == false) return;
        }
        catch (NumberFormatException e)
        {
            Toast.makeText(this, "Exception"+ e, Toast.LENGTH_LONG).show();
        }

        finish();

    }
    //********************************************************************************************
    public void onResetServiceTimer(View v)
    {
        // Sends only the service-hours value. An empty field is sent as 0, so "" gives "$C1M/0"
        // and "500" gives "$C1M/500". The value is also stored in the local field and in the
        // shared settings, while the other fields are neither saved nor sent here.
        try
        {
            // Instance of the object
            MainActivity mainActivity  = (MainActivity)MainActivity.activity;
            String  msgToast = "";
            EditText tmpEditValue;  // generic EditText variable

            //RichiestaServizioOre
            tmpEditValue = (EditText) findViewById(R.id.richiestaServizioOre_p1);
            _richiestaServizioOre = tmpEditValue.getText().toString();
            if (_richiestaServizioOre.length() == 0) _richiestaServizioOre = "0";

            mainActivity.myQuadroData.currPump1Settings._richiestaServizioOre = _richiestaServizioOre;

            String strSMS = "$C1M"; // Pump 1 message Config to reset Service Timer

            strSMS += "/";
            strSMS += _richiestaServizioOre;

            // Send this message to MainActivity to SMS parsing
            mainActivity.sendSms( strSMS);

            msgToast = getResources().getString(R.string.MsgSentOk);
            Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
        } catch (NumberFormatException e)        {
        }
    }

    //********************************************************************************************
    public void onCancelSetupButton(View v)
    {
        // Cancel does not discard edits: the typed values are stored in the shared settings, only
        // not sent.
        saveInputValues();  // save latest value in class data
        finish();
    }
    //********************************************************************************************
    public void onCopyP1toP2Button(View v)
    {
        // Instance of MainActivity
        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        // Save class data input locally
        saveInputValues();

        // The local fields now hold the on-screen values just stored by saveInputValues, so pump 2
        // receives exactly what pump 1 shows. Nothing is validated or sent by this copy.
        mainActivity.myQuadroData.currPump2Settings._impostazioneImax           = _impostazioneImax;
        mainActivity.myQuadroData.currPump2Settings._impostazioneImin           = _impostazioneImin;
        mainActivity.myQuadroData.currPump2Settings._impostazioneMinCosFi       = _impostazioneMinCosFi;

        mainActivity.myQuadroData.currPump2Settings._maxFuncContinuo            = _maxFuncContinuo;
        mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerOra        = _maxAvviamentiPerOra;
        mainActivity.myQuadroData.currPump2Settings._maxAvviamentiPerMin        = _maxAvviamentiPerMin;
        mainActivity.myQuadroData.currPump2Settings._maxInterventiKlicson       = _maxInterventiKlicson;
        mainActivity.myQuadroData.currPump2Settings._richiestaServizioOre       = _richiestaServizioOre;

        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImax      = _ritardoProtezioneImax;
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneImin      = _ritardoProtezioneImin;
        mainActivity.myQuadroData.currPump2Settings._ritardoProtezioneMinCosFi  = _ritardoProtezioneMinCosFi;

        // Confirm the copy
        Toast.makeText(this, "P2 settings: OK", Toast.LENGTH_SHORT).show();
    }

    //********************************************************************************************
    public void onCopyP1toP3Button(View v)
    {
        // Instance of the object
        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        // Copy from UI (EditText fields) to local variables
        saveInputValues();

        // Same copy as for pump 2, into the pump 3 settings, again without validation or sending.
        mainActivity.myQuadroData.currPump3Settings._impostazioneImax           = _impostazioneImax;
        mainActivity.myQuadroData.currPump3Settings._impostazioneImin           = _impostazioneImin;
        mainActivity.myQuadroData.currPump3Settings._impostazioneMinCosFi       = _impostazioneMinCosFi;

        mainActivity.myQuadroData.currPump3Settings._maxFuncContinuo            = _maxFuncContinuo;
        mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerOra        = _maxAvviamentiPerOra;
        mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerMin        = _maxAvviamentiPerMin;
        mainActivity.myQuadroData.currPump3Settings._maxInterventiKlicson       = _maxInterventiKlicson;
        mainActivity.myQuadroData.currPump3Settings._richiestaServizioOre       = _richiestaServizioOre;

        mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImax      = _ritardoProtezioneImax;
        mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImin      = _ritardoProtezioneImin;
        mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneMinCosFi  = _ritardoProtezioneMinCosFi;

        // Confirm the copy
        Toast.makeText(this, "P3 settings: OK", Toast.LENGTH_SHORT).show();
    }
    //********************************************************************************************
    @Override
    protected void onDestroy()
    {
        // Runs when the activity is destroyed, including after finish from the handlers above, so
        // the on-screen values are written into the shared settings once more, repeating any store
        // done just before.
        super.onDestroy();

        saveInputValues(); // always save current and local copy to MainActivity main data object
    }

}
