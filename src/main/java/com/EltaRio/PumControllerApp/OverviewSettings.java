/*
 * Shows a settings menu that opens the general, program, alarms, per-pump and log screens, and
 * hides the buttons for pumps the controller does not have. The pump count is read once in
 * onCreate from the running MainActivity through its static activity reference, so that activity
 * must exist before this screen opens. Each navigation handler starts its target with
 * FLAG_ACTIVITY_CLEAR_TOP, and the save and cancel handlers both just close the screen.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.EltaRio.PumpControllerApp.R;

public class OverviewSettings extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overview_settings);



        // The static reference is cast to MainActivity, and the pump count below is read through
        // it, so a null reference fails at that call.
        MainActivity mainActivity  = (MainActivity)MainActivity.activity;

        // Instance of the object
        Button btnPump2 = (Button) findViewById(R.id.button_imp_pump2);
        Button btnPump3 = (Button) findViewById(R.id.button_imp_pump3);

        //Number of pumps
        int num_pumps= mainActivity.getNumberofPumps();

        // Pump 1 has no case because its button is never changed here. A count of 1 hides pumps 2
        // and 3, 2 hides only pump 3, and 3 shows both. Any other value, 0 included, leaves both
        // buttons as the layout defines them.
        switch (num_pumps)
        {
            case 1:
                btnPump2.setEnabled(false);
                btnPump2.setVisibility(View.GONE);
                btnPump3.setEnabled(false);
                btnPump3.setVisibility(View.GONE);
                break;
            case 2:
                btnPump2.setEnabled(true);
                btnPump2.setVisibility(View.VISIBLE);
                btnPump3.setEnabled(false);
                btnPump3.setVisibility(View.GONE);
                break;
            case 3:
                btnPump2.setEnabled(true); btnPump2.setVisibility(View.VISIBLE);
                btnPump3.setEnabled(true); btnPump3.setVisibility(View.VISIBLE);
                break;
        }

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


    /**
     * Nothing is stored here; closing the screen is the whole save action, the same as cancel.
     */
    public void onSaveSetupButton(View v)
    {
        finish();
    }

    public void onGeneralSettingsClick(View v)
    {
        Intent i = new Intent(this, MenuSettings.class);
        // With this flag, when the target screen is already in the task, the screens above it are
        // closed and it is reused rather than a second copy being stacked; every navigation
        // handler below does the same.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }

    public void onProgramSettingsClick(View v)
    {
        Intent i = new Intent(this, ProgramSettings.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }

    public void onAlarmsSettingsClick(View v)
    {
        Intent i = new Intent(this, AlarmsSettings.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }
    public void onPump1SettingsClick(View v)
    {
        Intent i = new Intent(this, Pump1Settings.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }
    public void onPump2SettingsClick(View v)
    {
        Intent i = new Intent(this, Pump2Settings.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }
    public void onPump3SettingsClick(View v)
    {
        Intent i = new Intent(this, Pump3Settings.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }
    public void onLogViewClick(View v)
    {
        Intent i = new Intent(this, LogView.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
    }

    public void onCancelSetupButton(View v)
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        finish();
    }


}
