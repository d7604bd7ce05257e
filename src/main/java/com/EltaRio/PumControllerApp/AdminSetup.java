/*
 * Edits the controller's setup: password fields, two quadro names and phone numbers, whether SMS
 * is sent, and the pump count. onCreate fills the form from the "pControllerEltaRio" preferences,
 * except the pump count, which it reads from MainActivity. It also hides every password field but
 * the one for the caller's password level. The save button writes the form back to the
 * preferences, pushes phone numbers, names, SMS choice and pump count into MainActivity, then
 * closes. A contact picker started by the search button fills the quadro 1 name and phone from the
 * chosen contact.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

/**
 * Setup screen. Values are saved to the "pControllerEltaRio" preferences and also pushed into
 * MainActivity through MainActivity.activity, which must already be set when this screen opens.
 */
public class AdminSetup extends Activity  {

	// quadro names (fixed by default, modified by user)
	private String quadriNames[] = {
			"quadroName1",
			"quadroName2"
	};
	
	/**
	 * Request code matched in onActivityResult; any other code, or a cancelled pick, leaves the
	 * form untouched.
	 */
	final int PICK_CONTACT =1;
	
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		switch (reqCode) {
		case (PICK_CONTACT):
			if (resultCode == Activity.RESULT_OK) {
				getContactInfo(data);
			}
			break;
		}
	}

	private void getContactInfo(Intent data)
	{
		// Reads the URI returned by the picker; each returned contact row overwrites the quadro 1
		// name and phone fields, so the last row decides what is shown.
		Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
		String num = "";
		while (cursor.moveToNext()) 
		{
			String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			String Name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

			String hasNumber;
			// HAS_PHONE_NUMBER is read as text: "1" becomes the string "true", which parseBoolean
			// below turns into true; any other value, such as "0", skips the phone lookup.
			if (cursor.getString(cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
				hasNumber = "true";
			} else {
				hasNumber = "false";
			}

			if (Boolean.parseBoolean(hasNumber)) {

				// Looks up the contact's phone rows by CONTACT_ID; when the contact has several
				// numbers the loop keeps only the last one read.
				Cursor phones = getContentResolver().query( 
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", 
						new String[] { contactId }, 
						null);

				while (phones.moveToNext()) 
				{
					num = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				phones.close();
			}
			// For a first row with no phone number, num is still the empty string, so the phone
			// field is emptied while the name is filled.
			Toast.makeText(this, "Quadro: " + Name + "   " + num, Toast.LENGTH_SHORT).show();
			
			// show contact phone number as quadro 1 phone number
			EditText quadroPhoneNumber = (EditText) 
					findViewById(R.id.quadro1Phone);
			quadroPhoneNumber.setText(num);

			// show contact name as quadro 1 name
			EditText quadroName = (EditText) 
					findViewById(R.id.quadro1Name);
			quadroName.setText(Name);
		}
		cursor.close();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setPasswordLevel and the lookups below, because every
		// findViewById here searches it.
		setContentView(R.layout.setup);
		String restoredText;
		Boolean usePasswd;
		Boolean sendSMS;
		String restoreQuadroPhone;
		int restoredNumPumps;

		// get the parent thread instance
		MainActivity mainActivity = 
				(MainActivity) MainActivity.activity;
		// The level comes from MainActivity.activity, so that instance must exist before this
		// screen opens; level 2, for example, leaves only the level-2 label and field visible.
		setPasswordLevel(mainActivity._password_result_level);
		
		SharedPreferences mPrefs = 
				getSharedPreferences("pControllerEltaRio", MODE_PRIVATE);

		usePasswd = mPrefs.getBoolean("usePasswd", false);
		CheckBox usePasswdCheckbox = 
				(CheckBox) findViewById(R.id.usePasswordCheckBox);
		usePasswdCheckbox.setChecked(usePasswd);
		
		// password level 1
		restoredText = mPrefs.getString("passwdLevel1", null);
		EditText passwdLevel1 = (EditText) 
				findViewById(R.id.passwdLevel1);
		// A missing key gives null, which setText shows as an empty field.
		passwdLevel1.setText(restoredText);
		// password level 2
		restoredText = mPrefs.getString("passwdLevel2", null);
		EditText passwdLevel2 = (EditText) 
				findViewById(R.id.passwdLevel2);
		passwdLevel2.setText(restoredText);
		// password level 3
		restoredText = mPrefs.getString("passwdLevel3", null);
		EditText passwdLevel3 = (EditText) 
				findViewById(R.id.passwdLevel3);
		passwdLevel3.setText(restoredText);
		
		// load from shared preferences quadro 1 phone number
		restoreQuadroPhone = mPrefs.getString("quadro_1_phoneNumber", null);
		EditText quadroPhoneNumber = (EditText) 
				findViewById(R.id.quadro1Phone);
		quadroPhoneNumber.setText(restoreQuadroPhone);
		
		// load from shared preferences quadro 2 phone number
		restoreQuadroPhone = mPrefs.getString("quadro_2_phoneNumber", null);
		EditText quadroPhoneNumber2 = (EditText) 
				findViewById(R.id.quadro2Phone);
		quadroPhoneNumber2.setText(restoreQuadroPhone);
		
		// load from shared preferences setting for sending SMS from MainActivity
		sendSMS = mPrefs.getBoolean("sendSMS", true);
		RadioGroup tmpRadioGroup = (RadioGroup)findViewById(R.id.sendSMSRadioGroup);
		
		// A missing "sendSMS" key defaults to true, so the Yes button is checked until a choice is
		// saved.
		if (sendSMS)
		{
			tmpRadioGroup.check(R.id.sendSMS_yes);
		}
		else
		{
			tmpRadioGroup.check(R.id.sendSMS_no);
		}
		
		// load from shared preferences quadro 1 name
		restoredText = mPrefs.getString("station1Name", "station1Name");
		// The "station1Name" and "station2Name" defaults match the fallbacks used when an empty
		// name is saved, so an unsaved name and an erased name look the same.
		EditText quadroName = (EditText) 
				findViewById(R.id.quadro1Name);
		quadroName.setText(restoredText);
		
		// load from shared preferences quadro 2 name
		restoredText = mPrefs.getString("station2Name", "station2Name");
		EditText quadroName2 = (EditText) 
				findViewById(R.id.quadro2Name);
		quadroName2.setText(restoredText);
		
		// number of pumps from MainActivity
		restoredNumPumps = mainActivity._number_pumps;
		// The count comes from MainActivity, not the "_number_pumps" preference; counts 1 to 3
		// select their own button and anything else, such as 0 or 4, selects the two-pump button.
		tmpRadioGroup =(RadioGroup)findViewById(R.id.radioButtonNumberPumpsQuadro);
		switch (restoredNumPumps) {
		case (1):
			tmpRadioGroup.check(R.id.pumps_1);
			break;
		case (2):
			tmpRadioGroup.check(R.id.pumps_2);
			break;
		case (3):
			tmpRadioGroup.check(R.id.pumps_3);
			break;
		default:
			tmpRadioGroup.check(R.id.pumps_2);
			break;
		}
		mainActivity.setNumberPumpsInternal(restoredNumPumps);
	} 

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		CharSequence userPasswdLevel;
		// password level 1
		EditText passwdLevel1 = (EditText) 
				findViewById(R.id.passwdLevel1);
		userPasswdLevel = passwdLevel1.getText();
		// Only the three password texts go into the bundle, under keys separate from the
		// preference keys.
		outState.putCharSequence("savedPasswdLevel1", userPasswdLevel);
		// password level 2
		EditText passwdLevel2 = (EditText) 
				findViewById(R.id.passwdLevel2);
		userPasswdLevel = passwdLevel2.getText();
		outState.putCharSequence("savedPasswdLevel2", userPasswdLevel);
		// password level 3
		EditText passwdLevel3 = (EditText) 
				findViewById(R.id.passwdLevel3);
		userPasswdLevel = passwdLevel3.getText();
		outState.putCharSequence("savedPasswdLevel3", userPasswdLevel);	
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		// Runs after onCreate, so these bundle values replace the passwords onCreate loaded from
		// the preferences.
		super.onRestoreInstanceState(savedState);
		CharSequence userPasswdLevel;
		// password level 1
		EditText passwdLevel1 = (EditText) 
				findViewById(R.id.passwdLevel1);
		userPasswdLevel = savedState.getCharSequence("savedPasswdLevel1");
		passwdLevel1.setText(userPasswdLevel);
		// password level 2
		EditText passwdLevel2 = (EditText) 
				findViewById(R.id.passwdLevel2);
		userPasswdLevel = savedState.getCharSequence("savedPasswdLevel2");
		passwdLevel2.setText(userPasswdLevel);
		// password level 3
		EditText passwdLevel3 = (EditText) 
				findViewById(R.id.passwdLevel3);
		userPasswdLevel = savedState.getCharSequence("savedPasswdLevel3");
		passwdLevel3.setText(userPasswdLevel);
	}

	public void onSaveSetupButton(View v) {
		String userPasswdLevel;
		String quadroPhone;
		Boolean sendSMS;
		// get the parent thread instance
		MainActivity mainActivity = 
				(MainActivity) MainActivity.activity;

		// Every value is collected in ed and written only by the commit at the end, so leaving
		// through cancel writes nothing.
		SharedPreferences settings = 
				getSharedPreferences("pControllerEltaRio", MODE_PRIVATE);
		// use editor to save states into the shared preferences
		SharedPreferences.Editor ed = settings.edit();
		
		// save info to the setup configuration

		CheckBox usePasswdCheckbox = (CheckBox)
				findViewById(R.id.usePasswordCheckBox);
		ed.putBoolean("usePasswd", usePasswdCheckbox.isChecked());

		// password level 1
		EditText passwdLevel1 = (EditText) 
				findViewById(R.id.passwdLevel1);			
		userPasswdLevel = passwdLevel1.getText().toString();
		ed.putString("passwdLevel1", userPasswdLevel);
		// password level 2
		EditText passwdLevel2 = (EditText) 
				findViewById(R.id.passwdLevel2);			
		userPasswdLevel = passwdLevel2.getText().toString();
		ed.putString("passwdLevel2", userPasswdLevel);
		// password level 3
		EditText passwdLevel3 = (EditText) 
				findViewById(R.id.passwdLevel3);			
		userPasswdLevel = passwdLevel3.getText().toString();
		ed.putString("passwdLevel3", userPasswdLevel);
		
		// save quadro 1 phone number to the setup configuration
		EditText quadroPhoneNumber = (EditText) 
				findViewById(R.id.quadro1Phone);			
		quadroPhone = quadroPhoneNumber.getText().toString();
		// The same string also goes into MainActivity.phoneNumbers[0], so the new number reaches
		// MainActivity directly as well as through the preference.
		ed.putString("quadro_1_phoneNumber", quadroPhone);
		// set phone number also to MainActivity phoneNumbers
		mainActivity.phoneNumbers[0] = quadroPhone;

		// save quadro 2 phone number to the setup configuration
		EditText quadroPhoneNumber2 = (EditText) 
				findViewById(R.id.quadro2Phone);			
		quadroPhone = quadroPhoneNumber2.getText().toString();
		ed.putString("quadro_2_phoneNumber", quadroPhone);
		// set phone number also to MainActivity phoneNumbers
		mainActivity.phoneNumbers[1] = quadroPhone;

		// save setting for activation of sending sms from MainActivity
		RadioGroup tmpRadioGroup = (RadioGroup)findViewById(R.id.sendSMSRadioGroup);
		int currVal = tmpRadioGroup.getCheckedRadioButtonId();
		
		// Starts true so that, with no button checked (getCheckedRadioButtonId returns -1), SMS
		// sending stays on, matching onCreate's default.
		sendSMS = true;
		switch (currVal) {
		case (R.id.sendSMS_no):
			sendSMS = false;
			break;
		case (R.id.sendSMS_yes):
			sendSMS = true;
		}
		ed.putBoolean("sendSMS",sendSMS);
		mainActivity.setSendSMS(sendSMS);
		
		// save quadro 1 name
		EditText quadroName = (EditText) 
				findViewById(R.id.quadro1Name);
		String quadroNameStr = quadroName.getText().toString();
		// An empty name is replaced by the same default onCreate uses, so "station1Name" is stored
		// rather than "".
		if (quadroNameStr.length() == 0 ) {
			quadroNameStr = "station1Name";
		}
		ed.putString("station1Name", quadroNameStr);
		// Both slots of quadriNames are overwritten before setQuadriNames is called, so the
		// array's initial values never reach MainActivity from here.
		quadriNames[0] = quadroNameStr;

		// save quadro 2 name
		EditText quadroName2 = (EditText) 
				findViewById(R.id.quadro2Name);
		quadroNameStr = quadroName2.getText().toString();
		if (quadroNameStr.length() == 0 ) {
			quadroNameStr = "station2Name";
		}
		ed.putString("station2Name", quadroNameStr);
		quadriNames[1] = quadroNameStr;
		mainActivity.setQuadriNames(quadriNames);
		
		// save number of pumps
		RadioGroup tmpRadioGroup1 =(RadioGroup)findViewById(R.id.radioButtonNumberPumpsQuadro);
		currVal = tmpRadioGroup1.getCheckedRadioButtonId();
		// With no pump button checked, _number_pumps keeps its current value, and that value is
		// the one saved below.
		switch (currVal) {
		case (R.id.pumps_1):
			mainActivity._number_pumps = 1;
			break;
		case (R.id.pumps_2):
			mainActivity._number_pumps = 2;
			break;
		case (R.id.pumps_3):
			mainActivity._number_pumps = 3;
			break;
		}
		ed.putInt("_number_pumps", mainActivity._number_pumps);
		
		// now commit the edited preferences
		ed.commit();
		// The commit above writes synchronously, so the preferences are stored before the screen
		// closes.
		finish();
	}

	public void onCancelSetupButton(View v) {
		// Closes without touching an editor, so nothing from the form is stored or pushed to
		// MainActivity.
		finish();
	}

	public void onSearchButton(View v) {
		// Opens the system contact picker; the chosen contact comes back through onActivityResult
		// with PICK_CONTACT.
		Intent intentContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult( intentContact,PICK_CONTACT);
	}

	/**
	 * For passwordLevel 1, 2 or 3, shows and enables only that level's label and field and hides
	 * the use-password checkbox. Any other level leaves the layout's own visibility and enabled
	 * states. onCreate calls it right after setContentView, because the views must already exist.
	 */
	private void setPasswordLevel(int passwordLevel) {
		CheckBox usePasswordCheckBox = (CheckBox) findViewById(R.id.usePasswordCheckBox);
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		EditText passwdLevel1 = (EditText) findViewById(R.id.passwdLevel1);
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		EditText passwdLevel2 = (EditText) findViewById(R.id.passwdLevel2);
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		EditText passwdLevel3 = (EditText) findViewById(R.id.passwdLevel3);


		// show only the password field of the current level
		switch (passwordLevel) {
		case (1):
			usePasswordCheckBox.setEnabled(false);
			textView1.setEnabled(true);
			passwdLevel1.setEnabled(true);
			textView2.setEnabled(false);
			passwdLevel2.setEnabled(false);
			textView3.setEnabled(false);
			passwdLevel3.setEnabled(false);
			usePasswordCheckBox.setVisibility(View.GONE);
			textView1.setVisibility(View.VISIBLE);
			passwdLevel1.setVisibility(View.VISIBLE);
			textView2.setVisibility(View.GONE);
			passwdLevel2.setVisibility(View.GONE);
			textView3.setVisibility(View.GONE);
			passwdLevel3.setVisibility(View.GONE);
			break;
		case (2):
			usePasswordCheckBox.setEnabled(false);
			textView1.setEnabled(false);
			passwdLevel1.setEnabled(false);
			textView2.setEnabled(true);
			passwdLevel2.setEnabled(true);
			textView3.setEnabled(false);
			passwdLevel3.setEnabled(false);
			usePasswordCheckBox.setVisibility(View.GONE);
			textView1.setVisibility(View.GONE);
			passwdLevel1.setVisibility(View.GONE);
			textView2.setVisibility(View.VISIBLE);
			passwdLevel2.setVisibility(View.VISIBLE);
			textView3.setVisibility(View.GONE);
			passwdLevel3.setVisibility(View.GONE);
			break;
		case (3):
			usePasswordCheckBox.setEnabled(false);
			textView1.setEnabled(false);
			passwdLevel1.setEnabled(false);
			textView2.setEnabled(false);
			passwdLevel2.setEnabled(false);
			textView3.setEnabled(true);
			passwdLevel3.setEnabled(true);
			usePasswordCheckBox.setVisibility(View.GONE);
			textView1.setVisibility(View.GONE);
			passwdLevel1.setVisibility(View.GONE);
			textView2.setVisibility(View.GONE);
			passwdLevel2.setVisibility(View.GONE);
			textView3.setVisibility(View.VISIBLE);
			passwdLevel3.setVisibility(View.VISIBLE);
			break;
		}
	}
}
