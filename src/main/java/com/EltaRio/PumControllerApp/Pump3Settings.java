/*
 * Android screen for editing the third pump's settings, which live in the shared object
 * mainActivity.myQuadroData.currPump3Settings. onCreate copies those settings into this class's
 * string fields, inflates the layout and fills each EditText with a range filter and the stored
 * text. Send, cancel and destroy all write the edited texts back to the shared object, so edits
 * persist there even when nothing is sent. Sending checks the fields, builds one slash-separated
 * "$P3S/" message and passes it to mainActivity.sendSms. The service-timer button sends a separate
 * "$C3M/" message.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

public class Pump3Settings extends Activity
{
    /**
     * Each field holds the text exactly as typed so it can be written back unchanged; numbers are
     * parsed only when a message is built. Empty means not yet entered, while the counters start
     * at "0".
     */
    String _impostazioneImax= "";
    String _impostazioneImin= "";
    String _impostazioneMinCosFi= "";
    String _maxFuncContinuo= "0";
    String _maxAvviamentiPerOra= "0";
    String _maxAvviamentiPerMin= "0";
    String _maxInterventiKlicson= "0";
    String _richiestaServizioOre= "0";
    String _ritardoProtezioneImax= "";
    String _ritardoProtezioneImin= "";
    String _ritardoProtezioneMinCosFi= "";

    // global settings values
    void copyLatestAllPumpSettingInput()
    {
        // MainActivity.activity is read through a static field and is not null-checked here,
        // unlike in saveInputValues, so it must be set before onCreate runs.
        MainActivity	mainActivity = (MainActivity)MainActivity.activity;

        // Strings are immutable, so sharing the reference is enough: a later edit replaces the
        // shared field rather than changing this copy.
        _impostazioneImax   	= mainActivity.myQuadroData.currPump3Settings._impostazioneImax;
        _impostazioneImin	    = mainActivity.myQuadroData.currPump3Settings._impostazioneImin;
        _impostazioneMinCosFi	= mainActivity.myQuadroData.currPump3Settings._impostazioneMinCosFi;

        _maxFuncContinuo	= mainActivity.myQuadroData.currPump3Settings._maxFuncContinuo;
        _maxAvviamentiPerOra	= mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerOra;
        _maxAvviamentiPerMin	= mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerMin;
        _maxInterventiKlicson	= mainActivity.myQuadroData.currPump3Settings._maxInterventiKlicson;
        _richiestaServizioOre	= mainActivity.myQuadroData.currPump3Settings._richiestaServizioOre;
        _ritardoProtezioneImax	= mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImax;
        _ritardoProtezioneImin	= mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImin;
        _ritardoProtezioneMinCosFi	= mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneMinCosFi;
    }

    /**
     * Must run after setContentView; before it, findViewById finds no views and the casts act on
     * null.
     */
    void setInputValues()
    {
        EditText 	tmpEditValue;

        // Impostazione Imax
        tmpEditValue = (EditText) findViewById( R.id.impostazioneImax_p3 );
        // setFilters replaces the whole filter array, so any filter declared in the layout for
        // this field no longer applies. The decimal fields get bounds written as doubles and no
        // input type here, so their keyboard comes from the layout.
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0.0, 99.9) } );
        tmpEditValue.setText(_impostazioneImax);

        // Impostazione Imin
        tmpEditValue = (EditText) findViewById( R.id.impostazioneImin_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0.0, 99.9) } );
        tmpEditValue.setText(_impostazioneImin);

        // Impostazione Min CosFi
        tmpEditValue = (EditText) findViewById( R.id.impostazioneMinCosFi_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0.0, 1.0) } );
        tmpEditValue.setText(_impostazioneMinCosFi);

        // Marcia Continua
        tmpEditValue = (EditText) findViewById( R.id.maxFuncContinuo_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 9999) } );
        // TYPE_CLASS_NUMBER without the decimal or signed flags offers digits only, which suits
        // the Integer.parseInt calls done at send time.
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_maxFuncContinuo);
        // Avviamenti per Ora
        tmpEditValue = (EditText) findViewById( R.id.maxAvviamentiPerOra_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 30) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_maxAvviamentiPerOra);

        // Avviamenti per Minuto
        tmpEditValue = (EditText) findViewById( R.id.maxAvviamentiPerMin_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 9) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_maxAvviamentiPerMin);

        // Azionamenti per Klicson
        tmpEditValue = (EditText) findViewById( R.id.maxInterventiKlicson_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 10) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_maxInterventiKlicson);

        // Manutenzione Ordinaria
        tmpEditValue = (EditText) findViewById( R.id.richiestaServizioOre_p3 );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(0, 9999) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_richiestaServizioOre);

        // Prots
        tmpEditValue = (EditText) findViewById( R.id.ritardoProtezioneImax );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 15) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_ritardoProtezioneImax);
        tmpEditValue = (EditText) findViewById( R.id.ritardoProtezioneImin );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 120) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_ritardoProtezioneImin);
        tmpEditValue = (EditText) findViewById( R.id.ritardoProtezioneMinCosFi );
        tmpEditValue.setFilters( new InputFilter[]{ new InputFilterMinMax(1, 120) } );
        tmpEditValue.setInputType ( InputType.TYPE_CLASS_NUMBER );
        tmpEditValue.setText(_ritardoProtezioneMinCosFi);
    }

    /**
     * Writes every EditText's text into the shared settings, then refreshes this class's fields
     * from them, so both hold the same texts afterwards. Does nothing when MainActivity.activity
     * is null.
     */
    void saveInputValues()
    {
        EditText 	tmpEditValue;
        MainActivity	mainActivity = (MainActivity)MainActivity.activity;

        if(mainActivity != null)
        {
            // Impostazione Imax
            tmpEditValue = (EditText) findViewById( R.id.impostazioneImax_p3 );
            mainActivity.myQuadroData.currPump3Settings._impostazioneImax = tmpEditValue.getText().toString();

            // Impostazione Imin
            tmpEditValue = (EditText) findViewById( R.id.impostazioneImin_p3 );
            mainActivity.myQuadroData.currPump3Settings._impostazioneImin = tmpEditValue.getText().toString();

            // Impostazione Min CosFi
            tmpEditValue = (EditText) findViewById( R.id.impostazioneMinCosFi_p3 );
            mainActivity.myQuadroData.currPump3Settings._impostazioneMinCosFi = tmpEditValue.getText().toString();

            // Marcia Continua
            tmpEditValue = (EditText) findViewById( R.id.maxFuncContinuo_p3 );
            mainActivity.myQuadroData.currPump3Settings._maxFuncContinuo = tmpEditValue.getText().toString();
            // Avviamenti per Ora
            tmpEditValue = (EditText) findViewById( R.id.maxAvviamentiPerOra_p3 );
            mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerOra = tmpEditValue.getText().toString();

            // Avviamenti per Minuto
            tmpEditValue = (EditText) findViewById( R.id.maxAvviamentiPerMin_p3 );
            mainActivity.myQuadroData.currPump3Settings._maxAvviamentiPerMin = tmpEditValue.getText().toString();

            // Azionamenti per Klicson
            tmpEditValue = (EditText) findViewById( R.id.maxInterventiKlicson_p3 );
            mainActivity.myQuadroData.currPump3Settings._maxInterventiKlicson = tmpEditValue.getText().toString();

            // Manutenzione Ordinaria
            tmpEditValue = (EditText) findViewById( R.id.richiestaServizioOre_p3 );
            mainActivity.myQuadroData.currPump3Settings._richiestaServizioOre = tmpEditValue.getText().toString();

            // Prots
            tmpEditValue = (EditText ) findViewById( R.id.ritardoProtezioneImax );
            mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImax = tmpEditValue.getText().toString();
            tmpEditValue = (EditText ) findViewById( R.id.ritardoProtezioneImin );
            mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneImin = tmpEditValue.getText().toString();
            tmpEditValue = (EditText ) findViewById( R.id.ritardoProtezioneMinCosFi );
            mainActivity.myQuadroData.currPump3Settings._ritardoProtezioneMinCosFi = tmpEditValue.getText().toString();

            // Without this re-copy, the checks in saveInputValuesAndSend would test the values
            // loaded in onCreate rather than what the user just typed.
            copyLatestAllPumpSettingInput();	// update class variables
        }
    }

    // return false if input error
    boolean saveInputValuesAndSend()
    {
        MainActivity	mainActivity = (MainActivity)MainActivity.activity;
        String      strSMS;
        int         valueInt;
        String      msgToast;

        boolean retval;

        // Saving first means the shared settings keep the edits even when the checks below reject
        // the send.
        saveInputValues();

        // A single empty field rejects the whole send with the MsgSentError toast; no partial
        // message is built.
        if(_impostazioneImax.length() != 0
                && _impostazioneImin.length() != 0
                && _impostazioneMinCosFi.length() != 0

                && _maxFuncContinuo.length() != 0
                && _maxAvviamentiPerOra.length() != 0
                && _maxAvviamentiPerMin.length() != 0
                && _maxInterventiKlicson.length() != 0
                && _richiestaServizioOre.length() != 0

                && _ritardoProtezioneImax.length() != 0
                && _ritardoProtezioneImin.length() != 0
                && _ritardoProtezioneMinCosFi.length() != 0
                  )
        {
            // The input filter accepts 1..15 but sending needs at least 5; a non-integer text
            // throws NumberFormatException, which onSendButton catches and reports.
            if(Integer.parseInt(_ritardoProtezioneImax) < 5)
            {
                retval = false;
                msgToast = "Range Error: Prot. Imax ("+_ritardoProtezioneImax+") < 5)";
                Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
            }
            else if(Double.parseDouble(_impostazioneMinCosFi) < 0.20)
            {
                retval = false;
                msgToast = "Range Error: Min CosFi ("+_impostazioneMinCosFi+") < 0.20)";
                Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
            }
            else
            {
                retval = true;

                // Layout: header, three protection delays, five flag/value pairs, then Imax, Imin
                // and CosFi scaled. With delays 5, 10, 10, counters 0, 3 per minute, 20 per hour,
                // 0, 500 hours, Imax 9.8, Imin 2.5 and CosFi 0.8 the message is
                // "$P3S/5/10/10/0/0/1/3/1/20/0/0/1/500/98/25/80".
                strSMS = "$P3S/";

                strSMS += _ritardoProtezioneImax + "/";
                strSMS += _ritardoProtezioneImin + "/";
                strSMS += _ritardoProtezioneMinCosFi + "/";

                // The flag is "0" when the value is 0, "00" included;
                // per-minute comes before per-hour here, unlike the field order.
                strSMS += Integer.parseInt(_maxFuncContinuo) == 0 ? "0/" : "1/";
                // The value is the typed text, not the parsed number, so "05" goes out as "05"
                // with flag "1".
                strSMS += _maxFuncContinuo + "/";

                strSMS += Integer.parseInt(_maxAvviamentiPerMin) == 0 ? "0/" : "1/";
                strSMS += _maxAvviamentiPerMin + "/";

                strSMS += Integer.parseInt(_maxAvviamentiPerOra) == 0 ? "0/" : "1/";
                strSMS += _maxAvviamentiPerOra + "/";

                strSMS += Integer.parseInt(_maxInterventiKlicson) == 0 ? "0/" : "1/";
                strSMS += _maxInterventiKlicson + "/";

                strSMS += Integer.parseInt(_richiestaServizioOre) == 0 ? "0/" : "1/";
                strSMS += _richiestaServizioOre + "/";

                // Imax -> Int * 10	    ex.	9.8 -> 98
                valueInt = (int)(Double.parseDouble(_impostazioneImax)*10f);
                strSMS += valueInt + "/";

                // Imin -> Int * 10	    ex.	9.8 -> 98
                valueInt = (int)(Double.parseDouble(_impostazioneImin)*10f);
                strSMS += valueInt + "/";

                // MIN CosFi -> double*100	ex.	0.8 -> 80
                valueInt = (int)Math.round(Double.parseDouble(_impostazioneMinCosFi)*100f);
                // CosFi is sent rounded to the nearest hundredth, so 0.751 becomes 75; this is the
                // last field, so no slash follows it.
                strSMS += valueInt;

                // send sms
                mainActivity.sendSms(strSMS);

                msgToast = getResources().getString(R.string.MsgSentOk);
                Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Returning false keeps the screen open so the user can fill in the missing field.
            retval = false;
            msgToast = getResources().getString(R.string.MsgSentError);
            Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
        }

        return retval;
    }

    /**
     * The fields are copied before setContentView and setInputValues because setInputValues reads
     * them to fill the views.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        // copy pump #3 settings
        copyLatestAllPumpSettingInput();	// update class variables

        setContentView( R.layout.pump3_settings );

        setInputValues();
    }

    @Override
    protected void onSaveInstanceState( Bundle savedInstanceState )
    {
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState( savedInstanceState );

    }

    /**
     * The bundle is left unread, so a recreated screen shows what onCreate loads from the shared
     * settings, where saveInputValues in onDestroy has already stored the edits.
     */
    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState )
    {
    }

    /**
     * Only NumberFormatException is caught, from the parseInt and parseDouble calls during the
     * send; it shows MsgSentError and keeps the screen open. Other exceptions propagate.
     */
    public void onSendButton( View view )
    {
        try
        {
            if(!saveInputValuesAndSend())
            {
                return;
            }
        }
        catch( NumberFormatException e )
        {
            Toast.makeText(this, getResources().getString(R.string.MsgSentError), Toast.LENGTH_SHORT).show();
            return;
        }
        // This is reached only after a successful send.
        finish();
    }

    /**
     * Sends just the maintenance-hours value, e.g. "$C3M/500", without the other settings and
     * without closing the screen.
     */
    public void onResetServiceTimer( View view )
    {
        EditText 	tmpEditValue;
        MainActivity	mainActivity = (MainActivity)MainActivity.activity;
        String		strSMS;
        String	        msgToast;

        try
        {
            // saveInputValues already refreshes _richiestaServizioOre; reading it again lets an
            // empty field become "0" before it is stored and sent.
            saveInputValues();

            //	REQ MAN
            tmpEditValue = (EditText)findViewById( R.id.richiestaServizioOre_p3 );
            _richiestaServizioOre   = tmpEditValue.getText().toString();
            if(_richiestaServizioOre.length() == 0)
                _richiestaServizioOre = "0";

            // Storing the defaulted value makes the shared settings match what was sent, so an
            // empty field is remembered as "0".
            mainActivity.myQuadroData.currPump3Settings._richiestaServizioOre = _richiestaServizioOre;

            strSMS = "$C3M/";
            strSMS += _richiestaServizioOre;

            // send sms
            mainActivity.sendSms(strSMS);

            msgToast = getResources().getString(R.string.MsgSentOk);
            Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();
        }
        catch( NumberFormatException e )
        {

        }
    }

    /**
     * Cancelling still writes the edits to the shared settings, so they reappear when the screen
     * is opened again, but nothing is sent.
     */
    public void onCancelSetupButton( View view )
    {
        // backup changes
        saveInputValues();
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // Runs on every destroy, including after finish from send or cancel, so the same texts may
        // be written a second time.
        super.onDestroy();

        saveInputValues();
    }
}
