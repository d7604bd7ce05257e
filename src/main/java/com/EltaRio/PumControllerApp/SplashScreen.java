/*
 * Gatekeeps entry to the main screen with a password. onCreate shows the app version and wires the
 * password field, while onPasswordButton checks the typed text against three password levels kept
 * in the private preferences file. A match starts MainActivity with the level in the extra
 * password_result_level and closes this screen, and a failed check clears the field. On the first
 * run, when no password is saved yet, the button handler stores default passwords and accepts
 * built-in entries instead.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
	   super.onCreate(savedInstanceState);
	   this.setContentView(R.layout.logo);
	   
	   TextView appVerTextView = (TextView) findViewById(R.id.appVersion);
		try {
			// If the package lookup fails, the exception is swallowed and the label keeps whatever
			// text the layout gives it.
			String app_ver = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			   appVerTextView.setText("Ver " + app_ver);
		}
		catch (PackageManager.NameNotFoundException e) { }
	   
	   SharedPreferences pref = this.getSharedPreferences(
		      "pControllerEltaRio", MODE_PRIVATE);

	   Boolean usePassword= pref.getBoolean("usePasswd", true);
	   // the password field is always shown, whatever the saved setting
	   usePassword = true;
	   // Read once here; the listener below compares against this snapshot, so passwords stored
	   // later by onPasswordButton are not seen until the activity is recreated, and while none is
	   // saved it is null and no input matches.
	   String savedPasswdLevel1 = pref.getString("passwdLevel1", null);
	   final EditText passwdEditText = (EditText) findViewById(R.id.passwd);
	   if (!usePassword) {
		    passwdEditText.setVisibility(View.INVISIBLE);
		    passwdEditText.setText(savedPasswdLevel1);
	   }
	   
	   passwdEditText.clearFocus();
	    

	   passwdEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

	        @Override
	        public boolean onEditorAction(TextView v, int actionId,
	                KeyEvent event) {
	            boolean handled = false;
	            // Only the Next action is consumed; it reports by toast whether the text equals
	            // the level-1 password and never navigates, and every other action returns false
	            // so the default handling runs.
	            if (actionId == EditorInfo.IME_ACTION_NEXT) {
	            	String passwd = v.getText().toString();
					if (passwd.equals(savedPasswdLevel1)) {
							Toast.makeText(getApplicationContext(), "Password OK - Super User Mode", Toast.LENGTH_LONG).show();
						}
						else {
							Toast.makeText(getApplicationContext(), "Password Incorrect - Normal Mode", Toast.LENGTH_SHORT).show();
						}
	                handled = true;
	            }
	            return handled;
	        }
	    });

	}
	

	
	/**
	 * Called with the clicked view, which it does not use; the input is read from the password
	 * field instead.
	 */
	public void onPasswordButton (View b){    	
    	
    	EditText passEditText = (EditText) findViewById(R.id.passwd);
    	
    	SharedPreferences pref = this.getSharedPreferences(
				"pControllerEltaRio", MODE_PRIVATE);
    	
    	String initPasswd = passEditText.getText().toString();
    	
    	// prendo le password salvate
    	String savedPasswdLevel1 = pref.getString("passwdLevel1", null);
    	String savedPasswdLevel2 = pref.getString("passwdLevel2", null);
    	String savedPasswdLevel3 = pref.getString("passwdLevel3", null);
    	
    	// Per fare il commit o quando resetto le password
        SharedPreferences.Editor ed = pref.edit();
    	
    	// serve solo nel primissimo avvio dell'app per salvare le password
    	boolean firstTime = false;
    	// All three keys must be absent to count as a first run; if only some are missing,
    	// firstTime stays false and the missing ones are null, which equals never matches.
    	if (savedPasswdLevel1 == null && savedPasswdLevel2 == null && savedPasswdLevel3 == null) {
    		firstTime = true;
    		ed.putString("passwdLevel1", "4g1");
    		ed.putString("passwdLevel2", "");
    		ed.putString("passwdLevel3", "4g3");
    		// The saved strings were read before this write, so the checks below still see null
    		// for this call; the defaults take effect from the next press.
    		ed.commit();
    	}
    	
    	// the built-in passwords count only on the first run; after it only the saved ones do
    	boolean recoveryPass_1 = false;
    	if (firstTime && (initPasswd.equals("RECOVERY_PASSWORD_A") || initPasswd.equals("RECOVERY_PASSWORD_B") || initPasswd.equals("4g1"))) {
    		recoveryPass_1 = true;
    	}
    	
    	boolean recoveryPass_2 = false;
    	// On a first run an empty entry counts as level 2, matching the empty default stored for
    	// that level.
    	if (firstTime && initPasswd.equals("")) {
    		recoveryPass_2 = true;
    	}
    	
    	boolean recoveryPass_3 = false;
    	if (firstTime && initPasswd.equals("4g3")) {
    		recoveryPass_3 = true;
    	}


    	// verifica la correttezza della password !!!!
    	int password_level = 0;
		// On a first run this block is always entered because firstTime is in the condition, and
		// the inner branches give level 1, 2 or 3 from the built-in entries, or level 0 with the
		// first-run message; otherwise it is entered only when the text equals the saved level-1
		// password.
		if (initPasswd.equals(savedPasswdLevel1) || recoveryPass_1 || firstTime || recoveryPass_2 || recoveryPass_3) {
			if (initPasswd.equals(savedPasswdLevel1)) {
				String password_level_1 = getResources().getString(R.string.password_level_1);
				Toast.makeText(getApplicationContext(), ""+password_level_1+": OK", Toast.LENGTH_SHORT).show();
				password_level = 1;
			}
			else if (recoveryPass_1) {
				String password_level_1 = getResources().getString(R.string.password_level_1);
				Toast.makeText(getApplicationContext(), ""+password_level_1+": OK", Toast.LENGTH_SHORT).show();
				password_level = 1;
		    	ed.putString("passwdLevel1", "4g1");
		    	ed.commit();
			}
			else if (recoveryPass_2) {
				String password_level_2 = getResources().getString(R.string.password_level_2);
				Toast.makeText(getApplicationContext(), ""+password_level_2+": OK", Toast.LENGTH_SHORT).show();
				password_level = 2;
		    	ed.putString("passwdLevel2", "");
		    	ed.commit();
			}
			else if (recoveryPass_3) {
				String password_level_3 = getResources().getString(R.string.password_level_3);
				Toast.makeText(getApplicationContext(), ""+password_level_3+": OK", Toast.LENGTH_SHORT).show();
				password_level = 3;
		    	ed.putString("passwdLevel3", "4g3");
		    	ed.commit();
			}
			else if (firstTime) {
				String IncorrectPasswordFirstTime = getResources().getString(R.string.IncorrectPasswordFirstTime);
				Toast.makeText(getApplicationContext(), IncorrectPasswordFirstTime, Toast.LENGTH_LONG).show();
				password_level = 0;
			}
			else {
				String password_level_1 = getResources().getString(R.string.password_level_1);
				Toast.makeText(getApplicationContext(), ""+password_level_1+": OK", Toast.LENGTH_SHORT).show();
				password_level = 1;
			}
		}
		else if (initPasswd.equals(savedPasswdLevel2)) {
			String password_level_2 = getResources().getString(R.string.password_level_2);
			Toast.makeText(getApplicationContext(), ""+password_level_2+": OK", Toast.LENGTH_SHORT).show();
			password_level = 2;
		}
		else if (initPasswd.equals(savedPasswdLevel3)) {
			String password_level_3 = getResources().getString(R.string.password_level_3);
			Toast.makeText(getApplicationContext(), ""+password_level_3+": OK", Toast.LENGTH_SHORT).show();
			password_level = 3;
		}
		else {
			String IncorrectPassword = getResources().getString(R.string.IncorrectPassword);
			Toast.makeText(getApplicationContext(), IncorrectPassword, Toast.LENGTH_SHORT).show();
			password_level = 0;
		}
		
		// Level 0 keeps the user on this screen with an emptied field so they can try again.
		if (password_level == 0) {
			passEditText.setText(null);
		}
		else {
    	Intent i = new Intent(this, MainActivity.class);
    	i.putExtra("password_result_level", password_level);
    	   startActivity(i);
    	// Finishing removes this screen from the back stack, so Back from MainActivity does not
    	// return to the password prompt.
    	this.finish();
		}
    }
}
