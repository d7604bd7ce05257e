/*
 * Runs the main screen for remote pump controllers that are reached by SMS. Buttons build short
 * command texts and send them to the number of the controller picked in the spinner.
 * parseIncomingSMS turns incoming status and alarm texts into view values, log entries and
 * notifications. Every log entry goes through setTextPumpStatus, which feeds both the on-screen
 * text and pumpLogDataText. Controller data and the log text are serialized in onDestroy and read
 * back in onCreate, and numbers, names and flags are kept in shared preferences. Visible controls
 * depend on the password level and the pump count, and setNumberPumpsLayout runs after
 * setPasswordLevel so that it has the last word on the pump rows.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends Activity
{
	/**
	 * Holds this instance from onCreate until onDestroy, and is null before and after.
	 */
	public static Activity activity = null;

	//QuadroData struct
	public QuadroData myQuadroData = new QuadroData();

	/**
	 * Pump count that drives setNumberPumpsLayout. onCreate loads it from preferences with a
	 * default of 2, a status SMS replaces it, and onDestroy and writeLogFile store it back.
	 */
	int _number_pumps = 2;

	/**
	 * Newest entry comes first, and setTextPumpStatus caps the text at 2560 characters. It stays
	 * null until the first entry when no log file could be read.
	 */
	public String pumpLogDataText = null; // data from log file: saved in onDestroy, read.. in onCreate

	/**
	 * Decides which controls setPasswordLevel shows: 1 shows everything, 2 everything but the menu
	 * button, and 3 only admin setup. Any other value leaves the views as they are, and pump
	 * buttons appear only while it is 2 or lower.
	 */
	public int _password_result_level = 0;

	/**
	 * Scrolling log view. It is null until onCreate finds it, so setTextPumpStatus and clearLog
	 * need onCreate to have run first.
	 */
	private TextView pumpStatusText = null;

	/**
	 * When false, the command methods still write their log entries and mode labels but send no
	 * SMS.
	 */
	private Boolean sendSMS = false;

	//******************************************** SMS 
	//* * the recipient's telephone number 
	public String[] phoneNumbers = {"+440000000001", "+440000000002"};
	//* names for quadri static (compiled)
	public String[] quadriNames = {"controlNome1", "controlNome2"};

	Boolean toggle = true;
	/**
	 * Number shown in front of each log entry. Each setTextPumpStatus call adds one, and clearLog
	 * resets it to 1.
	 */
	private int num_log = 1;

	public int getNumberofPumps()
	{
		return _number_pumps;
	}

	public void setNumberPumpsInternal(int numPumps)
	{
		_number_pumps = numPumps;
	}

	/*********************************************************************************************************
	 *  get send sms and alarm numbers from preferences*/
	private void getAndSetPhoneNumber()
	{
		// Every preference read and write in this class uses this same private preferences file.
		// Keys written in onDestroy, writeLogFile and parseIncomingSMS are therefore read back
		// here and in onCreate.
		SharedPreferences prefs = this.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		String savedQuadroPhoneNumber = prefs.getString("quadro_1_phoneNumber", null);
		// A missing key puts null in the slot in place of the compiled default. parseIncomingSMS
		// treats a null first number as matching no sender.
		phoneNumbers[0] = savedQuadroPhoneNumber;
		savedQuadroPhoneNumber = prefs.getString("quadro_2_phoneNumber", null);
		phoneNumbers[1] = savedQuadroPhoneNumber;
		
		// set also sendSMS enable
		sendSMS = prefs.getBoolean("sendSMS", false);
	}

	/*********************************************************************************************************
	 * SD card management */
	/* Checks if external storage is available for read and write */
	public boolean isExternalStorageWritable()
	{
		String state = Environment.getExternalStorageState();
		// Only the mounted state counts as writable. Read-only mounting fails this check but
		// passes isExternalStorageReadable.
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			return true;
		}
		return false;
	}

	/* Checks if external storage is available to at least read */
	public boolean isExternalStorageReadable()
	{
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) ||
				Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			return true;
		}
		return false;
	}

	/**
	 * Builds a folder path under the app's external alarms directory. mkdirs also returns false
	 * when the folder already exists, and the File is returned whether or not anything was
	 * created.
	 */
	public File getAlbumStorageDir(Context context, String albumName)
	{
		// Get the directory for the app's private alarms directory.
		File file = new File(context.getExternalFilesDir(
				Environment.DIRECTORY_ALARMS), albumName);
		if (!file.mkdirs())
		{
            /* Error: Directory not created */
		}
		return file;
	}

	/*********************************************************************************************************
	 *  read current settings from local file, saved in onDestroy*/
	private void readDataFile()
	{
		// If the file is missing, openFileInput throws an IOException that the outer catch
		// swallows, so the QuadroData fields keep their defaults.
		String filename = "fullApp_currSettings.leo";
		Context context = getApplicationContext();

		/* read menu settings */
		FileInputStream fis;
		try
		{
			fis = context.openFileInput(filename);
			ObjectInputStream is = null;
			try
			{
				is = new ObjectInputStream(fis);
				try
				{
					// Objects are read in the exact order onDestroy writes them: status, alarms,
					// menu, program, then pumps 1 to 3. A change to the order on one side must be
					// made on the other side too, or the casts fail.
					myQuadroData.currStatusData = (QuadroData.StatusData) is.readObject();
					myQuadroData.currAlarmSettings = (QuadroData.AlarmSettingData) is.readObject();
					myQuadroData.currMenuSettings = (QuadroData.MenuSettingData) is.readObject();
					myQuadroData.currProgramSettings = (QuadroData.ProgramSettingData) is.readObject();
					myQuadroData.currPump1Settings = (QuadroData.PumpSettingData) is.readObject();
					myQuadroData.currPump2Settings = (QuadroData.PumpSettingData) is.readObject();
					myQuadroData.currPump3Settings = (QuadroData.PumpSettingData) is.readObject();
				}
				catch(ClassNotFoundException cnfe)
				{
				}
				is.close();
			}
			catch(IOException ioe)
			{
				// On a read error only the file stream is closed. Objects read before the error
				// stay assigned, and the rest keep their earlier values.
				fis.close();
			}
		}
		catch(IOException ioe2)
		{
		}
	}

	/*********************************************************************************************************
	 *  read current log from local file, used to get the log text saved in onDestroy*/
	private void readDataLogFile()
	{
		String filename = "fullApp_currLog.leo";
		Context context = getApplicationContext();

		/* read log text */
		FileInputStream fis;
		try
		{
			fis = context.openFileInput(filename);
			ObjectInputStream is = null;
			try
			{
				is = new ObjectInputStream(fis);
				try
				{
					// Reads the single String that onDestroy and writeLogFile write. A missing
					// file leaves pumpLogDataText null.
					pumpLogDataText = (String) is.readObject();
				}
				catch(ClassNotFoundException cnfe)
				{
				}
				is.close();
			}
			catch(IOException ioe)
			{
				fis.close();
			}
		}
		catch(IOException ioe2)
		{
		}
	}

	/*********************************************************************************************************
	 *  get Quadri Name from preferences, used in onCreate*/
	private void getAndSetQuadriName()
	{
		SharedPreferences prefs = this.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		// A missing key falls back to the key text itself, so the spinner shows that text until a
		// name has been stored.
		String savedQuadroName = prefs.getString("station1Name", "station1Name");
		quadriNames[0] = savedQuadroName;
		savedQuadroName = prefs.getString("station2Name", "station2Name");
		quadriNames[1] = savedQuadroName;
	}

	/*********************************************************************************************************
	 * methods to override*/
	@Override
	protected void onRestart()
	{
		super.onRestart();  // Always call the superclass method first

		// Reads the intent last passed to setIntent in onNewIntent, so the extras of a tapped
		// alarm notification are seen here.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			String alarm_msg = extras.getString("alarm_msg");
			if(alarm_msg != null)
			{
				//log alarm msg
				setTextPumpStatus("\nALARM: " + alarm_msg);
				// Removing the extra means a later restart that reads the same intent does not log
				// the same alarm again.
				getIntent().removeExtra("alarm_msg");
			}
			// A missing key keeps the current level here, whereas in onCreate a missing key gives
			// 0.
			_password_result_level = extras.getInt("password_result_level", _password_result_level);
		}
		// The password layout is applied first and the pump layout second, because
		// setNumberPumpsLayout hides and re-shows pump buttons on top of it.
		setPasswordLevel(_password_result_level);

		setNumberPumpsLayout(_number_pumps);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent); // a tapped alarm notification, read in onRestart
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//* read saved quadro settings */
		readDataFile();
		//* read preferred pump log text */
		readDataLogFile();
		SharedPreferences prefs = this.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		// Defaults to 2 pumps when nothing has been saved yet.
		int savedNumberPumps = prefs.getInt("_number_pumps", 2);
		setNumberPumpsInternal(savedNumberPumps);
		
		//***************************
		setContentView(R.layout.activity_main);

		activity = this;

		pumpStatusText = (TextView)findViewById(R.id.pumpStatusTextView);
		// Lets the log view scroll by itself. setTextPumpStatus scrolls it back to the top after
		// each entry, which is where the newest entry sits.
		pumpStatusText.setMovementMethod(new ScrollingMovementMethod());

		// AUTO is sent on a long press; a tap only warns in the log
		View.OnLongClickListener sendAutoOnLongPress = new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				sendPumpOnSms(v);
				// Returning true consumes the long press, so the view's plain click is not
				// performed as well.
				return true;
			}
		};
		// All three AUTO buttons share one listener, and sendPumpOnSms tells them apart by view
		// id.
		findViewById(R.id.PumpOn).setOnLongClickListener(sendAutoOnLongPress);
		findViewById(R.id.Pump2On).setOnLongClickListener(sendAutoOnLongPress);
		findViewById(R.id.Pump3On).setOnLongClickListener(sendAutoOnLongPress);

		// get the quadro names from preferences */
		getAndSetQuadriName();
		// The spinner position indexes both quadriNames and phoneNumbers, and each command method
		// takes its target number from the selected position.
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, quadriNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerQuadri.setAdapter(adapter);
		// set listener for selected stations 
		spinnerQuadri.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> av, View view, int pos, long id)
			{
				// selected item
				int pos2 = av.getSelectedItemPosition();

				// Shows the name of the chosen controller above the status fields.
				TextView StatusText = (TextView)findViewById(R.id.textViewMainQuadroNome);
				StatusText.setText(quadriNames[pos2]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{
			}
		});

		/** read preferred send SMS number */
		getAndSetPhoneNumber();

		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			// A missing key yields 0, which matches no case in setPasswordLevel.
			// setNumberPumpsLayout still treats 0 as a level of 2 or lower.
			_password_result_level = extras.getInt("password_result_level");
			/* intercetta un allarme */
			String alarm_msg = extras.getString("alarm_msg");
			if(alarm_msg != null)
			{
				// Both extras are removed so that onRestart, which reads the same intent, does not
				// log this alarm a second time.
				getIntent().removeExtra("alarm_msg");
				// aggiungo anche info su chi lancia allarme
				String senderPhoneNumber = extras.getString("alarm_senderPhoneNumber");
				getIntent().removeExtra("alarm_senderPhoneNumber");
				//log alarm msg; one from a tapped notification has no sender and is logged as onRestart does
				if(senderPhoneNumber == null)
					setTextPumpStatus("\nALARM: " + alarm_msg);
				else
					parseIncomingSMS(senderPhoneNumber, "", alarm_msg, true);
				// Any incoming alarm raises the level to 2, which shows the pump controls but not
				// the menu button.
				_password_result_level = 2;
			}
		}

		/********** */
		setPasswordLevel(_password_result_level);

		setNumberPumpsLayout(_number_pumps);

		// start the reciever
		if(!ServiceCommunicator.isRunning())
		{
			Intent myIntent = new Intent(this, ServiceCommunicator.class);
			// The service is started only when ServiceCommunicator.isRunning() reports false.
			startService(myIntent);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
			/* @@ Persist the current quadro status */
		super.onDestroy();

		// Always true, so both save blocks below always run.
		Boolean onDestroy = true;

		/* @@@@@@@@@@@@@@@@ saves the struct into the file */
		String filename = "fullApp_currSettings.leo";
		Context context = getApplicationContext();
		if(onDestroy)
		{
			FileOutputStream fos;
			try
			{
				// MODE_PRIVATE overwrites the file, so only the latest snapshot is kept for
				// readDataFile.
				fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
				try
				{
					ObjectOutputStream os = new ObjectOutputStream(fos);
					// Save our object
					os.writeObject(myQuadroData.currStatusData);
					os.writeObject(myQuadroData.currAlarmSettings);
					os.writeObject(myQuadroData.currMenuSettings);
					os.writeObject(myQuadroData.currProgramSettings);
					os.writeObject(myQuadroData.currPump1Settings);
					os.writeObject(myQuadroData.currPump2Settings);
					os.writeObject(myQuadroData.currPump3Settings);
					// Closing flushes the serialized objects. On an error the raw stream is closed
					// instead, and readDataFile then reads what it can.
					os.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
					fos.close();
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		/* @@@@@@@@@@@@@@@@ save the log file into the file */
		String filenameLog = "fullApp_currLog.leo";
		if(onDestroy)
		{
			FileOutputStream fos;
			try
			{
				fos = context.openFileOutput(filenameLog, Context.MODE_PRIVATE);
				try
				{
					ObjectOutputStream os = new ObjectOutputStream(fos);
					// When nothing was ever logged this writes null, and readDataLogFile later
					// restores pumpLogDataText as null.
					os.writeObject(pumpLogDataText);
					os.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
					fos.close();
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		/********* persist variables: number of pumps and password level (to restart) */
		SharedPreferences settings = getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = settings.edit();
		// Only onDestroy stores the password level, while writeLogFile stores just the pump count.
		ed.putInt("_number_pumps", _number_pumps);  
		ed.putInt("password_result_level", _password_result_level);
		ed.commit() ;

		if(activity != null)
		{
			// Cleared so that code reading the static field does not see a destroyed instance.
			activity = null;
		}
		finish(); // necessary to allow Android to free the resources
	}

	/* save the log text and the number of pumps */
	protected void writeLogFile()
	{
		// Does the same log save as onDestroy but can be called while the activity is alive. It
		// stores the pump count and not the password level.
		Context context = getApplicationContext();

		Boolean onDestroy = true;
		/* @@@@@@@@@@@@@@@@ save the log file into the file */
		String filenameLog = "fullApp_currLog.leo";
		if(onDestroy)
		{
			FileOutputStream fos;
			try
			{
				fos = context.openFileOutput(filenameLog, Context.MODE_PRIVATE);
				try
				{
					ObjectOutputStream os = new ObjectOutputStream(fos);
					os.writeObject(pumpLogDataText);
					os.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
					fos.close();
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}

		/********* persist variables: number of pumps (to restart) */
		SharedPreferences settings = getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = settings.edit();
		ed.putInt("_number_pumps", _number_pumps);  
		ed.commit() ;
	}

	/*********************************************************************************************************
	 * send sms to request the current status from the pump controller    */
	public void sendQuadroStatusReqSms(View v)
	{
		// Fixed command text that is sent as it is; nothing about the selected controller is added
		// to it.
		String cmd = "$QV?";
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		// selected item
		int quadro = spinnerQuadri.getSelectedItemPosition();
		// Spinner position 0 or 1 picks the matching entry of phoneNumbers.
		String quadroPhoneNumber = phoneNumbers[quadro];

		if (sendSMS)
		{
			// With SMS on and an empty number, the method returns before logging, so no entry
			// appears.
			if (quadroPhoneNumber.length() == 0) return;
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(quadroPhoneNumber, "", cmd, null, null);
		}

		// set text in log
		setTextPumpStatus("Quadro#" + (quadro+1) + "(" + quadroPhoneNumber + ")" + "\n Request Status.");
	}
	
	/*set Pump Status and Mode */

	public void setPumpStatusMode(int pumpNum, String statusStr, String modeStr)
	{
		// Pump numbers outside 1 to 3 fall to the default case and change nothing.
		switch(pumpNum)
		{
		case 1:
			{
				TextView StatusText = (TextView)findViewById(R.id.textViewPump1Status);
				StatusText.setText(statusStr);
				TextView ModeText = (TextView)findViewById(R.id.textViewPump1Mode);
				ModeText.setText(modeStr);
				break;
			}
		case 2:
			{
				TextView StatusText = (TextView)findViewById(R.id.textViewPump2Status);
				StatusText.setText(statusStr);
				TextView ModeText = (TextView)findViewById(R.id.textViewPump2Mode);
				ModeText.setText(modeStr);
				break;
			}
		case 3:
			{
				TextView StatusText = (TextView)findViewById(R.id.textViewPump3Status);
				StatusText.setText(statusStr);
				TextView ModeText = (TextView)findViewById(R.id.textViewPump3Mode);
				ModeText.setText(modeStr);
				break;
			}
		default: break;
		}
	}
	
	/*set Pump Mode */
	public void setPumpMode(int pumpNum, String modeStr)
	{
		switch(pumpNum)
		{
		case 1:
			{
				TextView ModeText = (TextView)findViewById(R.id.textViewPump1Mode);
				ModeText.setText(modeStr);
				break;
			}
		case 2:
			{
				TextView ModeText = (TextView)findViewById(R.id.textViewPump2Mode);
				ModeText.setText(modeStr);
				break;
			}
		case 3:
			{
				TextView ModeText = (TextView)findViewById(R.id.textViewPump3Mode);
				ModeText.setText(modeStr);
				break;
			}
		default: break;
		}
	}

	public void testSetGeneralStatus()
	{
		TextView StatusText = (TextView)findViewById(R.id.textViewProgram);
		String currProg = "---";
		// Uses the same code-to-name mapping as the program field in parseIncomingSMS, except that
		// 8 is always shown in English. Codes 4 to 6 and those above 8 leave "---".
		switch(myQuadroData.currProgramSettings._sceltaProgram)
		{
		case 0:
			currProg = "-----"; 
			break;
		case 1:
			currProg = "DARK"; 
			break;
		case 2:
			currProg = "CLEAN"; 
			break;
		case 3:
			currProg = "Digit"; 
			break;
		case 7:
			currProg = "MultiTank"; 
			break;
		case 8:
			currProg = "Pause/Work"; 
			break;
		default:
			break;
		}
		StatusText.setText(currProg);
	}
	/*********************************************************************************************************
	 * send sms to a man single pump request*/
	public void sendPumpManSms(View v)
	{
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		int quadro = spinnerQuadri.getSelectedItemPosition();
		String quadroPhoneNumber = phoneNumbers[quadro];
		// The clicked view id sets both the pump number and the command. The digit after C names
		// the pump, and the value after the slash, 2 here, goes with the MAN label set below.
		int pumpNum = v.getId();
		String cmd;
		switch(pumpNum)
		{
		case R.id.PumpMan:
			pumpNum = 1;
			cmd = "$C1S/2";
			break;
		case R.id.Pump2Man:
			pumpNum = 2;
			cmd = "$C2S/2";
			break;
		case R.id.Pump3Man:
			pumpNum = 3;
			cmd = "$C3S/2";
			break;
		default: //should not occur
			return;
		}
		if (sendSMS)
		{
			// With SMS on and an empty number, the call ends here, so neither the log nor the mode
			// label changes.
			if (quadroPhoneNumber.length() == 0) return;
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(quadroPhoneNumber, "", cmd, null, null);
		}
		// set text in log
		setTextPumpStatus("Quadro#" + (quadro+1) + "(" + quadroPhoneNumber + ")" + "\nPump#" + pumpNum + " Setting MAN.");
		// set mode in button
		setPumpMode(pumpNum, "MAN");
	}

	/*********************************************************************************************************
	 * send sms to a pum controller on: single request*/
	public void sendPumpOnSms(View v)
	{
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		int quadro = spinnerQuadri.getSelectedItemPosition();
		String quadroPhoneNumber = phoneNumbers[quadro];
		// Reached through the long-press listener set in onCreate. The value 1 after the slash
		// goes with the AUT label, the same label parseIncomingSMS shows for mode digit 1.
		int pumpNum = v.getId();
		String cmd;
		switch(pumpNum)
		{
		case R.id.PumpOn:
			pumpNum = 1;
			cmd = "$C1S/1";
			break;
		case R.id.Pump2On:
			pumpNum = 2;
			cmd = "$C2S/1";
			break;
		case R.id.Pump3On:
			pumpNum = 3;
			cmd = "$C3S/1";
			break;
		default: //should not occur
			return;
		}
		if (sendSMS)
		{
			if (quadroPhoneNumber.length() == 0) return;
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(quadroPhoneNumber, "", cmd, null, null);
		}

		// set text in log
		setTextPumpStatus("\nQuadro#" + (quadro+1) + "(" + quadroPhoneNumber + ")" + "\nPump#" + pumpNum + " Setting AUTO.");
		// set mode in button
		setPumpMode(pumpNum, "AUT");
	}

	// warn in the log that a long press is needed for AUTO
	public void sendPumpOnSmsWrn(View v)
	{
		// Only writes a reminder to the log. No command is built or sent, whatever sendSMS holds,
		// and no mode label changes.
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		int quadro = spinnerQuadri.getSelectedItemPosition();
		String quadroPhoneNumber = phoneNumbers[quadro];
		int pumpNum = v.getId();
		switch(pumpNum)
		{
		case R.id.PumpOn:
			pumpNum = 1; 
			break;
		case R.id.Pump2On:
			pumpNum = 2;
			break;
		case R.id.Pump3On:
			pumpNum = 3;
			break;
		default: //should not occur
			return;
		}

		// set text in log
		setTextPumpStatus("\nQuadro#" + (quadro + 1) + "(" + quadroPhoneNumber + ")" + "\nPump#" + pumpNum + " Attenzione: Long-Press per AUTO...");
	}

	/***********************************************************************************************************
	 * send sms to a pum controller off: single request*/
	public void sendPumpStopSms(View v)
	{
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		int quadro = spinnerQuadri.getSelectedItemPosition();
		String quadroPhoneNumber = phoneNumbers[quadro];
		// The value 0 after the slash goes with the three-character label "0  ", which is what
		// parseIncomingSMS sets for mode digit 0.
		int pumpNum = v.getId();
		String cmd;
		switch(pumpNum)
		{
		case R.id.PumpStop:
			pumpNum = 1;
			cmd = "$C1S/0";
			break;
		case R.id.Pump2Stop:
			pumpNum = 2;
			cmd = "$C2S/0";
			break;
		case R.id.Pump3Stop:
			pumpNum = 3;
			cmd = "$C3S/0";
			break;
		default: //should not occur
			return;
		}

		if (sendSMS)
		{
			if (quadroPhoneNumber.length() == 0) return;
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(quadroPhoneNumber, "", cmd, null, null);
		}

		// set text in log
		setTextPumpStatus("\nQuadro#" + (quadro + 1) + "(" + quadroPhoneNumber + ")" + "\nPump#" + pumpNum + " Stop Pump");

		// set mode in button
		setPumpMode(pumpNum, "0  ");
	}

	/*********************************************************************************************************
	 * set the text in the log content   */
	public void setTextPumpStatus(String text)
	{
		// Each new text is cut to its first 256 characters, so a long incoming SMS fills at most
		// that much of one entry.
		int maxLength = 256;
		//make sure you don't get an IndexOutOfBoundsException 
		int length = (maxLength < text.length()) ?  maxLength : text.length();
		String limitedString = text.substring(0, length);

		// Only the first 256 characters of what the view already shows are kept under the new
		// entry. The screen therefore holds the newest entry plus the start of older ones, while
		// the longer history lives in pumpLogDataText.
		String currentStatus = pumpStatusText.getText().toString();
		maxLength = 256;
		//make sure you don't get an IndexOutOfBoundsException 
		length = (maxLength < currentStatus.length()) ?  maxLength : currentStatus.length();
		currentStatus = currentStatus.substring(0, length);

		// kk gives hours from 1 to 24.
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss");
		String dateFormat = formatter.format(new Date());

		// Example: with num_log at 3 and the text "Stop Pump", the entry is a newline, then "3) ",
		// the timestamp, " --- Stop Pump" and a closing newline.
		String newStatus = "\n" + num_log + ") " +dateFormat+ " --- " + limitedString + "\n";

		//set in log file
		pumpLogDataText = newStatus + (pumpLogDataText != null ? pumpLogDataText : "");
		// New entries are put in front rather than appended, so the cut to 2560 characters drops
		// the oldest entries from the end.
		maxLength = 2560;
		length = (maxLength < pumpLogDataText.length()) ?  maxLength : pumpLogDataText.length();
		pumpLogDataText = pumpLogDataText.substring(0, length);

		//set in screen text view
		newStatus = newStatus + currentStatus;

		//uso uno Spannable per cambiare colore allo ALARM (messaggi d'errore)  */
		Spannable wordtoSpan = new SpannableString(newStatus);        
		// Each pass searches from nexPos and then moves it on by one character. The loop ends once
		// no "ALARM" starts at or after nexPos, and each occurrence gets a red span over its five
		// letters.
		int nexPos = 0;
		Boolean foundError = true;
		while(foundError)
		{
			int pos = newStatus.indexOf( "ALARM", nexPos );
			// Position 0 never holds "ALARM" because newStatus starts with a newline, so only -1
			// ends the loop.
			if(pos > 0)
			{                
				wordtoSpan.setSpan( new ForegroundColorSpan( Color.RED), pos, pos + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			}
			else foundError = false;
			nexPos++;
		}

		// Scrolls to the top, where the newest entry has been placed.
		pumpStatusText.scrollTo(0, 0);
		pumpStatusText.setText(wordtoSpan);
		// The counter moves on only after the view has been updated, so the next entry gets the
		// next number.
		num_log++;
	}

	/*********************************************************************************************************
	 * clear the log content   */
	public void clearLog(View v)
	{
		// Resets the counter and every status field on screen. pumpLogDataText is not touched, so
		// the stored log keeps its older entries.
		num_log = 1;
		pumpStatusText.setText("");
		((TextView)findViewById(R.id.textViewProgram)).setText("-------");
		((TextView)findViewById(R.id.textViewLogicEmptyFill)).setText("-----");
		((TextView)findViewById(R.id.textViewVRP1)).setText("---");
		((TextView)findViewById(R.id.textViewHz)).setText("--");
		((TextView)findViewById(R.id.textViewLv)).setText("-------");
		((TextView)findViewById(R.id.textViewGallegianti)).setText("G________");
		//pump 1
		setPumpStatusMode(1, "---", "---");
		((TextView)findViewById(R.id.textViewCosR)).setText("-.--");
		((TextView)findViewById(R.id.textViewIP1)).setText("--.-");
		((TextView)findViewById(R.id.textViewWP1r)).setText("--");
		((TextView)findViewById(R.id.textViewStP1r)).setText("----");
		((TextView)findViewById(R.id.textViewPowerP1)).setText("----");
		//pump 2
		setPumpStatusMode(2, "---", "---");
		((TextView)findViewById(R.id.textViewCosR_P2)).setText("-.--");
		((TextView)findViewById(R.id.textViewIP2)).setText("--.-");
		((TextView)findViewById(R.id.textViewWP2r)).setText("--");
		((TextView)findViewById(R.id.textViewStP2r)).setText("----");
		((TextView)findViewById(R.id.textViewPowerP2)).setText("----");
		//pump 3
		setPumpStatusMode(3, "---", "---");
		((TextView)findViewById(R.id.textViewCosR_P3)).setText("-.--");
		((TextView)findViewById(R.id.textViewIP3)).setText("--.-");
		((TextView)findViewById(R.id.textViewWP3r)).setText("--");
		((TextView)findViewById(R.id.textViewStP3r)).setText("----");
		((TextView)findViewById(R.id.textViewPowerP3)).setText("----");
	}

	public void onLogViewClick(View view)
	{
		// the line starts the viewLog Activity
		Intent i = new Intent(this, LogView.class);
		// CLEAR_TOP closes any activities above an existing LogView in the task and delivers the
		// intent to that LogView instead of stacking a new copy.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	/**************** set enabled/disabled of buttons depending on pwd level */
	private void setPasswordLevel(int passwordLevel)
	{
		/* disable (remove foor demo) some items depending on pwd */
		Button btnPumpOn = (Button)findViewById(R.id.PumpOn);
		Button btnPumpMan = (Button)findViewById(R.id.PumpMan);
		Button btnPump2On = (Button)findViewById(R.id.Pump2On);
		Button btnPump2Man = (Button)findViewById(R.id.Pump2Man);
		Button btnPump3On = (Button)findViewById(R.id.Pump3On);
		Button btnPump3Man = (Button)findViewById(R.id.Pump3Man);
		Button btnAdminSetup = (Button)findViewById(R.id.buttonAdminSetup);
		Button btnMenu = (Button)findViewById(R.id.btnMenu);
		Button btnPump1Stop = (Button)findViewById(R.id.PumpStop);
		Button btnPump2Stop = (Button)findViewById(R.id.Pump2Stop);
		Button btnPump3Stop = (Button)findViewById(R.id.Pump3Stop);
		TableRow tableRowLabel = (TableRow)findViewById(R.id.tableRowLabel);
		
		// Levels other than 1, 2 or 3 match no case and leave every control in its current state.
		switch(passwordLevel)
		{
		case 1:
			btnAdminSetup.setEnabled(true);
			btnPumpOn.setEnabled(true);
			btnPumpMan.setEnabled(true);
			btnPump2On.setEnabled(true);
			btnPump2Man.setEnabled(true);
			btnMenu.setEnabled(true);
			
			btnPump3On.setEnabled(true);
			btnPump3Man.setEnabled(true);
			//labels
			tableRowLabel.setEnabled(true);
			 //label STOP
			btnPump1Stop.setEnabled(true);
			btnPump2Stop.setEnabled(true);
			btnPump3Stop.setEnabled(true);
			
			// set visible
			btnAdminSetup.setVisibility(View.VISIBLE);
			btnPumpOn.setVisibility(View.VISIBLE);
			btnPumpMan.setVisibility(View.VISIBLE);
			btnPump2On.setVisibility(View.VISIBLE);
			btnPump2Man.setVisibility(View.VISIBLE);
			btnMenu.setVisibility(View.VISIBLE);
			btnPump3On.setVisibility(View.VISIBLE);
			btnPump3Man.setVisibility(View.VISIBLE);
			btnPump1Stop.setVisibility(View.VISIBLE);
			btnPump2Stop.setVisibility(View.VISIBLE);
			btnPump3Stop.setVisibility(View.VISIBLE);
			
			break;
		// Same as level 1, except that the menu button is disabled and set to GONE, which also
		// removes the space it took up.
		case 2:
			btnAdminSetup.setEnabled(true);
			btnPumpOn.setEnabled(true);
			btnPumpMan.setEnabled(true);
			btnPump2On.setEnabled(true);
			btnPump2Man.setEnabled(true);
			btnPump3On.setEnabled(true);
			btnPump3Man.setEnabled(true);
			btnMenu.setEnabled(false);
			
			//labels
			tableRowLabel.setEnabled(true);
			 //label STOP
			btnPump1Stop.setEnabled(true);
			btnPump2Stop.setEnabled(true);
			btnPump3Stop.setEnabled(true);

			btnAdminSetup.setVisibility(View.VISIBLE);
			btnPumpOn.setVisibility(View.VISIBLE);
			btnPumpMan.setVisibility(View.VISIBLE);
			btnPump2On.setVisibility(View.VISIBLE);
			btnPump2Man.setVisibility(View.VISIBLE);
			btnPump3On.setVisibility(View.VISIBLE);
			btnPump3Man.setVisibility(View.VISIBLE);
			btnMenu.setVisibility(View.GONE);
			
			//labels
			tableRowLabel.setVisibility(View.VISIBLE);
			btnPump1Stop.setVisibility(View.VISIBLE);
			btnPump2Stop.setVisibility(View.VISIBLE);
			btnPump3Stop.setVisibility(View.VISIBLE);
			
			break;
		// Keeps only admin setup. setNumberPumpsLayout shows pump buttons only at level 2 or
		// lower, so it does not bring them back at this level.
		case 3:
			btnAdminSetup.setEnabled(true);
			btnPumpOn.setEnabled(false);
			btnPumpMan.setEnabled(false);
			btnPump2On.setEnabled(false);
			btnPump2Man.setEnabled(false);
			btnPump3On.setEnabled(false);
			btnPump3Man.setEnabled(false);
			btnMenu.setEnabled(false);
			//labels
			tableRowLabel.setEnabled(false);
			 //label STOP
			btnPump1Stop.setEnabled(false);
			btnPump2Stop.setEnabled(false);
			btnPump3Stop.setEnabled(false);
			
			btnAdminSetup.setVisibility(View.VISIBLE);
			btnPumpOn.setVisibility(View.GONE);
			btnPumpMan.setVisibility(View.GONE);
			btnPump2On.setVisibility(View.GONE);
			btnPump2Man.setVisibility(View.GONE);
			btnPump3On.setVisibility(View.GONE);
			btnPump3Man.setVisibility(View.GONE);
			btnMenu.setVisibility(View.GONE);
			//labels
			tableRowLabel.setVisibility(View.GONE);
			btnPump1Stop.setVisibility(View.GONE);
			btnPump2Stop.setVisibility(View.GONE);
			btnPump3Stop.setVisibility(View.GONE);
			
			break;
		}
	}

	/*@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@  */
	
	private void setNumberPumpsLayout(int number_pumps)
	{
		/* show or hide the pump items depending on the number of pumps */
		Button btnPump3On = (Button)findViewById(R.id.Pump3On);
		Button btnPump3Man = (Button)findViewById(R.id.Pump3Man);
		Button btnPump3Stop = (Button)findViewById(R.id.Pump3Stop);
		TextView labelPump3 = (TextView)findViewById(R.id.Pump3Label);
		TableRow tableRow33 = (TableRow)findViewById(R.id.tableRow33);
		TableRow tableRow33a = (TableRow)findViewById(R.id.tableRow33a);
		TableRow tableRow33b = (TableRow)findViewById(R.id.tableRow33b);
		TableRow tableRowPowerP3 = (TableRow)findViewById(R.id.tableRowPowerP3);

		Button btnPumpOn2 = (Button)findViewById(R.id.Pump2On);
		Button btnPumpMan2 = (Button)findViewById(R.id.Pump2Man);
		Button btnPumpStop2 = (Button)findViewById(R.id.Pump2Stop);
		TextView labelPump2 = (TextView)findViewById(R.id.Pump2Label);
		TableRow tableRow3 = (TableRow)findViewById(R.id.tableRow3);
		TableRow tableRow3a = (TableRow)findViewById(R.id.tableRow3a);
		TableRow tableRow3b = (TableRow)findViewById(R.id.tableRow3b);
		TableRow tableRowPowerP2 = (TableRow)findViewById(R.id.tableRowPowerP2);
		
		Button btnPumpOn1 = (Button)findViewById(R.id.PumpOn);
		Button btnPumpMan1 = (Button)findViewById(R.id.PumpMan);
		Button btnPumpStop1 = (Button)findViewById(R.id.PumpStop);
		TextView labelPump1 = (TextView)findViewById(R.id.Pump1Label);

		// first of all hide all
		btnPumpOn1.setVisibility(View.GONE);
		btnPumpMan1.setVisibility(View.GONE);
		btnPumpStop1.setVisibility(View.GONE);
		labelPump1.setVisibility(View.GONE);
		// Everything is hidden first, so a drop in pump count, for example from 3 to 2, leaves no
		// pump 3 rows on screen.
		btnPumpOn2.setEnabled(false);
		btnPumpMan2.setEnabled(false);
		btnPumpStop2.setEnabled(false);
		labelPump2.setEnabled(false);
		btnPumpOn2.setVisibility(View.GONE);
		btnPumpMan2.setVisibility(View.GONE);
		btnPumpStop2.setVisibility(View.GONE);
		labelPump2.setVisibility(View.GONE);
		labelPump2.setEnabled(false);
		tableRow3.setVisibility(View.GONE);
		tableRow3a.setVisibility(View.GONE);
		tableRow3b.setVisibility(View.GONE);
		tableRowPowerP2.setVisibility(View.GONE);
		btnPump3On.setEnabled(false);
		btnPump3Man.setEnabled(false);
		btnPump3Stop.setEnabled(false);
		labelPump3.setEnabled(false);
		btnPump3On.setVisibility(View.GONE);
		btnPump3Man.setVisibility(View.GONE);
		btnPump3Stop.setVisibility(View.GONE);
		labelPump3.setVisibility(View.GONE);
		tableRow33.setVisibility(View.GONE);
		tableRow33a.setVisibility(View.GONE);
		tableRow33b.setVisibility(View.GONE);
		tableRowPowerP3.setVisibility(View.GONE);
		
		// Counts 0 and 1 share one layout. Counts above 3 or below 0 match no case and leave every
		// pump item hidden; parseIncomingSMS caps its value at 3, but a count from preferences is
		// used as read.
		switch(number_pumps)
		{
		case 0:
		case 1:
			// Only the level, not the count, decides whether pump buttons appear. At level 3 this
			// block is skipped, and pump 1 gets no visible items.
			if(_password_result_level <= 2)
			{
				// Pump 1
				btnPumpOn1.setEnabled(true);
				btnPumpMan1.setEnabled(true);
				btnPumpStop1.setEnabled(true);
				// set visible
				btnPumpOn1.setVisibility(View.VISIBLE);
				btnPumpMan1.setVisibility(View.VISIBLE);
				btnPumpStop1.setVisibility(View.VISIBLE);
				labelPump1.setVisibility(View.VISIBLE);				
			}
			break;

		// Pump 2's measurement rows are shown at every level, but its buttons only at level 2 or
		// lower.
		case 2:
			// Pump 2
			tableRow3.setVisibility(View.VISIBLE);
			tableRow3a.setVisibility(View.VISIBLE);
			tableRow3b.setVisibility(View.VISIBLE);
			tableRowPowerP2.setVisibility(View.VISIBLE);
			if(_password_result_level <= 2)
			{
				// Pump 1
				btnPumpOn1.setEnabled(true);
				btnPumpMan1.setEnabled(true);
				btnPumpStop1.setEnabled(true);
				labelPump1.setEnabled(true);
				// set visible
				btnPumpOn1.setVisibility(View.VISIBLE);
				btnPumpMan1.setVisibility(View.VISIBLE);
				btnPumpStop1.setVisibility(View.VISIBLE);
				labelPump1.setVisibility(View.VISIBLE);
				// Pump 2
				btnPumpOn2.setEnabled(true);
				btnPumpMan2.setEnabled(true);
				btnPumpStop2.setEnabled(true);
				labelPump2.setEnabled(true);
				btnPumpOn2.setVisibility(View.VISIBLE);
				btnPumpMan2.setVisibility(View.VISIBLE);
				btnPumpStop2.setVisibility(View.VISIBLE);
				labelPump2.setVisibility(View.VISIBLE);
			}
			break;

		case 3:
			// Pump 2
			tableRow3.setVisibility(View.VISIBLE);
			tableRow3a.setVisibility(View.VISIBLE);
			tableRow3b.setVisibility(View.VISIBLE);
			tableRowPowerP2.setVisibility(View.VISIBLE);
			// Pump 3
			tableRow33.setVisibility(View.VISIBLE);
			tableRow33a.setVisibility(View.VISIBLE);
			tableRow33b.setVisibility(View.VISIBLE);
			tableRowPowerP3.setVisibility(View.VISIBLE);
			if(_password_result_level <= 2)
			{
				// Pump 1
				btnPumpOn1.setEnabled(true);
				btnPumpMan1.setEnabled(true);
				btnPumpStop1.setEnabled(true);
				labelPump1.setEnabled(true);
				// set visible
				btnPumpOn1.setVisibility(View.VISIBLE);
				btnPumpMan1.setVisibility(View.VISIBLE);
				btnPumpStop1.setVisibility(View.VISIBLE);
				labelPump1.setVisibility(View.VISIBLE);
				// Pump 2
				btnPumpOn2.setEnabled(true);
				btnPumpMan2.setEnabled(true);
				btnPumpStop2.setEnabled(true);
				labelPump2.setEnabled(true);
				btnPumpOn2.setVisibility(View.VISIBLE);
				btnPumpMan2.setVisibility(View.VISIBLE);
				btnPumpStop2.setVisibility(View.VISIBLE);
				labelPump2.setVisibility(View.VISIBLE);
				tableRow3.setVisibility(View.VISIBLE);
				tableRow3a.setVisibility(View.VISIBLE);
				tableRow3b.setVisibility(View.VISIBLE);
				tableRowPowerP2.setVisibility(View.VISIBLE);
				// Pump 3
				btnPump3On.setEnabled(true);
				btnPump3Man.setEnabled(true);
				btnPump3Stop.setEnabled(true);
				btnPump3On.setVisibility(View.VISIBLE);
				btnPump3Man.setVisibility(View.VISIBLE);
				btnPump3Stop.setVisibility(View.VISIBLE);
				labelPump3.setVisibility(View.VISIBLE);
				tableRow33.setVisibility(View.VISIBLE);
				tableRow33a.setVisibility(View.VISIBLE);
				tableRow33b.setVisibility(View.VISIBLE);
				tableRowPowerP3.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/*@@@@@@@@@@@@@@@@@@@@ // "menu settings" setup @@@@@@@@@@@@@@@@@@@@@@@@@ */
	/*********************************************************************************************************
	 * 				"get" methods  */

	//** Phone Numbers
	public String[] getPhoneNumbers()
	{
		// Returns the live array, so changes a caller makes through it change the numbers that the
		// send methods use.
		return phoneNumbers;
	}

	/********************************************************************************************************
	 * 				"set" methods   */
	public void setPhoneNumbers(String[] phoneNumbers)
	{
		// Replaces the array reference itself. Spinner positions still index into it, so it needs
		// at least as many entries as quadriNames.
		this.phoneNumbers = phoneNumbers;
	}

	//** Quadri Names
	public void setQuadriNames(String[] quadriInputNames)
	{
		this.quadriNames = quadriInputNames;

		//previous selection station number
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		// The position is taken before the adapter is replaced, because setting a new adapter
		// changes the selection.
		int quadroSelected = spinnerQuadri.getSelectedItemPosition();

		// fill spinner with new values
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.quadriNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerQuadri.setAdapter(adapter);

		//restore previous selection quadro number 
		spinnerQuadri.setSelection(quadroSelected);
	}

	/********************************************************************************************************
	 * 				//** Send SMS option   */
	public Boolean getSendSMS()
	{
		return sendSMS;
	}

	public void setSendSMS(Boolean sendSMS)
	{
		this.sendSMS = sendSMS;
	}

	/********************************************************************************************************
	 * 				"goto" methods:    */
	public void adminSetup(View view)
	{
		// the line starts the adminSetup Activity
		Intent i = new Intent(this, AdminSetup.class);
		// Opens admin setup, and CLEAR_TOP reuses an instance already in the task, closing the
		// activities above it.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	public void menuSettings(View view)
	{
		// the line starts the MenuSettings Activity
		Intent i = new Intent(this, OverviewSettings.class);
		// Opens OverviewSettings with the same CLEAR_TOP behaviour.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	public void sendSms(String msg)
	{
		Spinner spinnerQuadri = (Spinner)findViewById(R.id.spinnerQuadri);
		int quadro = spinnerQuadri.getSelectedItemPosition();
		String quadroPhoneNumber = phoneNumbers[quadro];

		// set text in log
		String strLog = "Setting";
		// msg needs at least 4 characters, because substring throws otherwise. Its first four
		// characters pick the log label, and an unknown prefix keeps "Setting". For example, a
		// message starting "$P2S" logs the LogPump2Setting string.
		String strSub = msg.substring(0,4);
		if(strSub.contentEquals("$CPS")){strLog = getResources().getString(R.string.LogProgramSetting) ;}
		if(strSub.contentEquals("$GQS")) {strLog = getResources().getString(R.string.LogGeneralSetting);}
		if(strSub.contentEquals("$P1S")) {strLog = getResources().getString(R.string.LogPump1Setting) ;}
		if(strSub.contentEquals("$P2S")) {strLog = getResources().getString(R.string.LogPump2Setting) ;}
		if(strSub.contentEquals("$P3S")) {strLog = getResources().getString(R.string.LogPump3Setting) ;}
		if(strSub.contentEquals("$IAS")) {strLog = getResources().getString(R.string.LogAlarmsSetting);}
		if(strSub.contentEquals("$C1M")) {strLog = getResources().getString(R.string.LogResetTimerRequest) + "(P1)";}
		if(strSub.contentEquals("$C2M")) {strLog = getResources().getString(R.string.LogResetTimerRequest) + "(P2)";}
		if(strSub.contentEquals("$C3M")) {strLog = getResources().getString(R.string.LogResetTimerRequest) + "(P3)";}
		
		if (sendSMS)
		{
			if (quadroPhoneNumber.length() == 0) return;
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(quadroPhoneNumber, "", msg, null, null);
		}

		// Unlike the pump button entries, this entry also names the controller next to its number.
		setTextPumpStatus("\nQuadro#" + (quadro+1) + "(" + quadriNames[quadro] + " "  + quadroPhoneNumber + ")" + "\n" + strLog);
	}

	/*******************************************************************************************************
	 * Pop up generateNotification notifies the arrival of an alarm  */	
	public void generateNotification(Context context, String phoneNumber, String message)
	{
		int icon = R.drawable.logo_fullapp2;
		// Shows a toast in the given context as well as posting the notification.
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
		.setSmallIcon(icon)
		.setTicker(context.getString(R.string.app_namea))
		.setContentTitle("Acme: fullapp Remote")
		.setAutoCancel(true)
		.setSound(null) /* no ring */
		.setContentText(message);

		/* create intent */
		Intent notificationIntent = new Intent(context, MainActivity.class);
		// The alarm text travels in this extra, which onCreate reads, or onRestart reads after
		// onNewIntent.
		notificationIntent.putExtra("alarm_msg", message);
		// With CLEAR_TOP and SINGLE_TOP, a MainActivity already on top receives the intent in
		// onNewIntent instead of being created again.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Using the message hash as request code keeps the PendingIntents for different texts
		// apart. FLAG_UPDATE_CURRENT then replaces only the extras of an earlier one that has the
		// same text.
		PendingIntent contentIntent = PendingIntent.getActivity(context, message.hashCode(), notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(contentIntent);
		Notification myNotification = builder.build();
		// Adds the default sound to the built notification.
		myNotification.defaults |= Notification.DEFAULT_SOUND;

		// Example: for "+0012345678", characters 3 to 7 give "12345", and the id is 12345 plus a
		// value from 0 to 9. The number needs at least 8 characters with digits in those places,
		// or substring or parseInt throws.
		int notificationID = Integer.parseInt(phoneNumber.substring(3, 8)) + (int) (Math.random() * 10);
		NotificationManager manager = (NotificationManager) 
		getSystemService(Context.NOTIFICATION_SERVICE);

		// Because of the random part, two alarms from one number usually get different ids, so the
		// later one seldom replaces the earlier one.
		manager.notify(notificationID, myNotification);
	}

	/*********************************************************************************************************
	 * getName get the name from incoming sms phone number  */
	public String getContactDisplayNameByNumber(String number)
	{
		// Encoding keeps characters such as "+" from breaking the lookup path.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		String name = "Unknown";

		ContentResolver contentResolver = getContentResolver();
		Cursor contactLookup = contentResolver.query(uri, new String[] {BaseColumns._ID,
				ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null);

		try
		{
			// Only the first matching contact is used. With no match, or a null cursor, the result
			// stays "Unknown".
			if (contactLookup != null && contactLookup.getCount() > 0)
			{
				contactLookup.moveToNext();
				name = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
			}

		}
		finally
		{
			// The cursor is closed in finally so that it is released even if reading the name
			// throws.
			if (contactLookup != null)
			{
				contactLookup.close();
			}
		}

		return name;
	}

	/*****************************************************************************************************
	 *  this is used incoming sms frm ServiceCommunicator  */
	public void parseIncomingSMS(String phoneNumber, String quadroNameStr, String text, boolean print)
	{
		/* get contact */
		String name = getContactDisplayNameByNumber(phoneNumber);
		// A non-empty quadroNameStr replaces the contact name, although the lookup still runs
		// first.
		if(quadroNameStr.length() > 0) name = quadroNameStr;
		
		// Texts that contain "$AQR" are handled as alarms. Every other text is tried as a status
		// report in the else branch.
		if(text.contains("$AQR"))
		{
			// Example: "$AQR/43" splits into "$AQR" and "43", and the second field must parse as
			// an int.
			String[] allarms = text.trim().split("/");
			if (allarms.length >= 2)
			{
				int alarmCode;
				try
				{
					alarmCode = Integer.parseInt(allarms[1]);
				}
				catch (NumberFormatException nfe)
				{
					return; // no alarm code: skipped, as SmsReceiver does
				}
				// The low three bits name the pumps. For example, 43 has bits 1 and 2 set and
				// gives "1,P2", 4 alone gives "3", and with no pump bit set the suffix stays
				// empty.
				String pump_num = "";
				if((alarmCode & 1) == 1)
				{
					pump_num = "1";
					if((alarmCode & 2) == 2)
						pump_num += ",P2";
					if((alarmCode & 4) == 4)
						pump_num += ",P3";
				}
				else if((alarmCode & 2) == 2) //P2
				{
					pump_num = "2";
					if((alarmCode & 4) == 4)
						pump_num += ",P3";
				}
				else if((alarmCode & 4) == 4) // P3
				{
					pump_num = "3";
				}
				int index = alarmCode / 8 - 5; // low 3 bits = pump mask, alarm codes start at 40
				String allarmDesc = "Unknown";
				// Index 0 to 21 covers codes 40 to 223 and matches the 22 entries of each
				// description array. For 43, 43/8 is 5 and 5 minus 5 is 0, so the text reads "Max
				// Continuous Working Pump 1,P2".
				if( index >= 0 &&  index <= 21 )
				{
					// The Language resource picks the table. A value containing neither "ENG" nor
					// "ITA" leaves the description as "Unknown", even for a valid code.
					String language = getResources().getString(R.string.Language);
					if(language.contains("ENG"))
						allarmDesc = allarmsDescription[index] + pump_num; 
					if(language.contains("ITA"))
						allarmDesc = allarmsDescription_it[index] + pump_num; 
				}
				else
					allarmDesc = "Unknown: " + alarmCode; 

				/* se il numero non corrisponde al primo quadro, lo salvo come secondo quadro */
				int length1 = phoneNumber.length();
				int length2 = 0;

				if(phoneNumbers[0] != null) length2 = phoneNumbers[0].length();
				// compare the ends, as long as the shorter number, so a country code in only one still matches
				int minLength = (length1 < length2) ? length1 : length2;  
				// Example: with lengths 13 and 10, characters 3 to 12 of the sender are compared
				// with characters 0 to 9 of the stored number. A null or empty first number gives
				// minLength 0 and counts as no match.
				if(minLength == 0 || !phoneNumber.regionMatches(length1 - minLength, phoneNumbers[0], length2 - minLength, minLength))
				{
					/* scrivi nello SharedPreferences = AlarmPhoneNumber */
					SharedPreferences prefs = this.getSharedPreferences("pControllerEltaRio", Context.MODE_PRIVATE);

					SharedPreferences.Editor ed = prefs.edit();
					// The second controller's number and name are both replaced by this sender, in
					// memory and in preferences.
					ed.putString("quadro_2_phoneNumber", phoneNumber);
					phoneNumbers[1] = phoneNumber; 
					ed.putString("station2Name", name);
					quadriNames[1] = name; 

					ed.commit();
					// Passes in the array it already holds, which still rebuilds the adapter so
					// that the spinner shows the new name.
					this.setQuadriNames(quadriNames); 
				}

				// When print is false only the log entry is skipped; the notification below is
				// posted in both cases.
				if(print)
				{
					String header = "\nQuadro " + name + " (" + phoneNumber + ")";
					setTextPumpStatus(header + " Msg: " + "\nALARM: " + allarmDesc);
				}
				
				/* ALLARM: notify out off app */
				generateNotification(this, phoneNumber, name + ": " + "ALARM: " + allarmDesc);

			}
		}	
		else

			// parse parameters  */
			//ex: "$QVR/2/8/1/1/1/0/455/504/7-0-12-4-3-10-6-7-13/r1/0/48.7/35.8/0.0/0/470.5/17.3/0.0"
			//	0	1	   2  3  4  5  6   7   8               9  10   11  12   13    14  15   16    17
		{
			// A status text needs at least 11 fields and "$QVR" as its first field. Shorter texts,
			// or other commands, change nothing.
			String[] parameters = text.split("/");
			// Check correct string data
			if (parameters.length >= 11)
			{
				// $
				String cmd  = parameters[0];
				if(cmd.contentEquals("$QVR"))
				{
					String numPumpsStr = parameters[1];
					int tmpNumPumps = 2;
					try
					{
						tmpNumPumps = Integer.parseInt(numPumpsStr);
					}
					catch (NumberFormatException nfe) 
					{
						// default value
					}
					// A non-numeric count keeps 2, and counts above 3 become 3. The count updates
					// QuadroData and the layout before any field is filled in.
					if(tmpNumPumps >= 3) tmpNumPumps = 3;
					myQuadroData.currStatusData._numberPumpsQuadro = tmpNumPumps;
					_number_pumps = tmpNumPumps;
					setNumberPumpsLayout(_number_pumps);

					String prog = parameters[2]; // 2: Prog=Program, 3: logicEmptyFull
					TextView StatusText = (TextView)findViewById(R.id.textViewProgram);
					String currProg = "---";
					int progCode = -1; // a program that is no number shows ---
					try
					{
						progCode = Integer.parseInt(prog);
					}
					catch (NumberFormatException nfe)
					{
					}
					// Codes 4 to 6 and those above 8 leave "---". Code 8 is the only name that
					// depends on the Language resource.
					switch(progCode)
					{
					case 0: 
						currProg = "-----"; 
						break;
					case 1:
						currProg = "DARK"; 
						break;
					case 2:
						currProg = "CLEAN"; 
						break;
					case 3:
						currProg = "Digit"; 
						break;
					case 7:
						currProg = "MultiTank"; 
						break;
					case 8:
					{
						String language = getResources().getString(R.string.Language);
						if(language.contains("ENG"))
							currProg = "Pause/Work";
						if(language.contains("ITA"))
							currProg = "Pausa/Lavoro";
						break;
					}
					default:
						break;
					}
					StatusText.setText(currProg);

					myQuadroData.currStatusData._logicEmptyFull = parameters[3]; // 2: Prog=Program, 3: logicEmptyFull
					String emptyFull = "-----";
					int emptyFullCode = -1; // a value that is no number shows -----
					try
					{
						emptyFullCode = Integer.parseInt(myQuadroData.currStatusData._logicEmptyFull);
					}
					catch (NumberFormatException nfe)
					{
					}
					// 0 and 1 map to the localized empty and fill strings, and any other value
					// shows "-----".
					switch(emptyFullCode)
					{
					case 0:
						emptyFull = getResources().getString(R.string.StatusEmpty);
						break;
					case 1:
						emptyFull = getResources().getString(R.string.StatusFill);
						break;
					default:
						break;
					}
					TextView StatusText1 = (TextView)findViewById(R.id.textViewLogicEmptyFill);
					StatusText1.setText(emptyFull);

					// These three values are stored in QuadroData only; nothing on this screen
					// displays them.
					myQuadroData.currStatusData._logicEmptyFull_P1 = parameters[4]; 
					myQuadroData.currStatusData._logicEmptyFull_P2 = parameters[5]; 
					myQuadroData.currStatusData._logicEmptyFull_P3 = parameters[6]; 

					TextView StatusText2 = (TextView)findViewById(R.id.textViewVRP1);
					StatusText2.setText(parameters[7]);

					// now arrays
					TextView StatusText3 = (TextView)findViewById(R.id.textViewHz);
					StatusText3.setText(parameters[8]);

					TextView StatusText4 = (TextView)findViewById(R.id.textViewLv);
					// Hyphens become slashes for display, since the slash already separates the
					// fields of the SMS. For example, "7-0-12" is shown as "7/0/12".
					parameters[9] = parameters[9].replace('-', '/');
					StatusText4.setText(parameters[9]);

					TextView StatusText5 = (TextView)findViewById(R.id.textViewGallegianti);
					StatusText5.setText(parameters[10]);

					// Each pump block needs all of its fields: 16 in total for pump 1 (fields 11
					// to 15), 21 for pump 2 (16 to 20) and 26 for pump 3 (21 to 25).
					if(parameters.length >= 16) // enter if pump1 exist
					{
						String p1StatusAndMode = parameters[11];
						// The field must be exactly two characters, status digit first. Otherwise
						// the labels are left unchanged, but the measurements below are still
						// shown.
						if(p1StatusAndMode.length() == 2)	// status digit + mode digit
						{
							int p1Status = Character.getNumericValue(p1StatusAndMode.charAt(0));
							String p1StatusMsg = (p1Status == 1) ? "ON " : "OFF"; // default
							// Status 2 shows "Timer" for pump 1 only; pumps 2 and 3 show just ON
							// or OFF.
							switch(p1Status)
							{
							case 0: 
								p1StatusMsg = "OFF"; 
								break;
							case 1:
								p1StatusMsg = "ON ";
								break;
							case 2:
								p1StatusMsg = "Timer"; 
							default:
								break;
							}
							
							int p1Mode = Character.getNumericValue(p1StatusAndMode.charAt(1));
							// Mode digits 0, 1 and 2 give the same labels that the STOP, AUTO and
							// MAN buttons set. Other digits leave both the status and mode labels
							// unchanged.
							switch(p1Mode)
							{
							case 0: 
								setPumpStatusMode(1, p1StatusMsg, "0  ");
								break;
							case 1:
								setPumpStatusMode(1, p1StatusMsg, "AUT");
								break;
							case 2:
								setPumpStatusMode(1, p1StatusMsg, "MAN");
								break;
							default:
								break;
							}
						}
						//Pump 1
						TextView StatusText6 = (TextView)findViewById(R.id.textViewCosR);
						StatusText6.setText(parameters[12]);

						TextView StatusText7 = (TextView)findViewById(R.id.textViewIP1);
						StatusText7.setText(parameters[13]);

						TextView StatusText8 = (TextView)findViewById(R.id.textViewWP1r);
						StatusText8.setText(parameters[14]);

						TextView StatusText9 = (TextView)findViewById(R.id.textViewStP1r);
						StatusText9.setText(parameters[15]);

						TextView StatusText10 = (TextView)findViewById(R.id.textViewPowerP1);
						// The product of fields 7, 13 and 12 is multiplied by 10, rounded, then
						// divided by 10 to keep one decimal, and when field 7 exceeds 270 it is
						// also multiplied by the square root of 3. Example: 400, 10.0 and 0.85
						// give 34000, times 1.732 is 58889.3, which rounds to 58889 and is shown
						// as 5888.9. A non-numeric field throws NumberFormatException out of this
						// method.
						Double power = Double.parseDouble(parameters[7]) * Double.parseDouble(parameters[13]) * Double.parseDouble(parameters[12]) * 10; //Power_TOT (kW)
						if(Double.parseDouble(parameters[7]) > 270)  
							power = power * Math.sqrt(3);
						StatusText10.setText(Double.valueOf(Math.round(power) / 10.0).toString());
					}
					if(parameters.length >= 21) // enter if pump2 exist
					{
						String p2StatusAndMode = parameters[16];
						if(p2StatusAndMode.length() == 2)	// status digit + mode digit
						{
							int p2Status = Character.getNumericValue(p2StatusAndMode.charAt(0));
							String p2StatusMsg = (p2Status == 1) ? "ON " : "OFF"; // default
						
							int p2Mode = Character.getNumericValue(p2StatusAndMode.charAt(1));
							switch(p2Mode)
							{
							case 0: 
								setPumpStatusMode(2, p2StatusMsg, "0  ");
								break;
							case 1:
								setPumpStatusMode(2, p2StatusMsg, "AUT");
								break;
							case 2:
								setPumpStatusMode(2, p2StatusMsg, "MAN");
								break;
							default:
								break;
							}
						}
						
						//Pump 2
						TextView StatusText6 = (TextView)findViewById(R.id.textViewCosR_P2);
						StatusText6.setText(parameters[17]);
						TextView StatusText7 = (TextView)findViewById(R.id.textViewIP2);
						StatusText7.setText(parameters[18]);
						TextView StatusText8 = (TextView)findViewById(R.id.textViewWP2r);
						StatusText8.setText(parameters[19]);
						TextView StatusText9 = (TextView)findViewById(R.id.textViewStP2r);
						StatusText9.setText(parameters[20]);
						TextView StatusText10 = (TextView)findViewById(R.id.textViewPowerP2);
						// Uses the same formula for pump 2 with fields 18 and 17. The field 7
						// threshold of 270 is shared by all pumps.
						Double power = Double.parseDouble(parameters[7]) * Double.parseDouble(parameters[18]) * Double.parseDouble(parameters[17]) * 10; //Power_TOT (kW)
						if(Double.parseDouble(parameters[7]) > 270)  
							power = power * Math.sqrt(3);
						StatusText10.setText(Double.valueOf(Math.round(power) / 10.0).toString());
					}
					if(parameters.length >= 26) // enter if pump3 exist
					{
						String p3StatusAndMode = parameters[21];

						if(p3StatusAndMode.length() == 2)	// status digit + mode digit
						{
							int p3Status = Character.getNumericValue(p3StatusAndMode.charAt(0));
							String p3StatusMsg = (p3Status == 1) ? "ON " : "OFF"; // default
						
							int p3Mode = Character.getNumericValue(p3StatusAndMode.charAt(1));
							switch(p3Mode)
							{
							case 0: 
								setPumpStatusMode(3, p3StatusMsg, "0  ");
								break;
							case 1:
								setPumpStatusMode(3, p3StatusMsg, "AUT");
								break;
							case 2:
								setPumpStatusMode(3, p3StatusMsg, "MAN");
								break;
							default:
								break;
							}
						}
						//Pump 3
						TextView StatusText6 = (TextView)findViewById(R.id.textViewCosR_P3);
						StatusText6.setText(parameters[22]);
						
						TextView StatusText7 = (TextView)findViewById(R.id.textViewIP3);
						StatusText7.setText(parameters[23]);
						
						TextView StatusText8 = (TextView)findViewById(R.id.textViewWP3r);
						StatusText8.setText(parameters[24]);
						
						TextView StatusText9 = (TextView)findViewById(R.id.textViewStP3r);
						StatusText9.setText(parameters[25]);
						
						TextView StatusText10 = (TextView)findViewById(R.id.textViewPowerP3);
						// Uses the same formula for pump 3 with fields 23 and 22.
						Double power = Double.parseDouble(parameters[7]) * Double.parseDouble(parameters[23]) * Double.parseDouble(parameters[22]) * 10; //Power_TOT (kW)
						if(Double.parseDouble(parameters[7]) > 270)  
							power = power * Math.sqrt(3);
						StatusText10.setText(Double.valueOf(Math.round(power) / 10.0).toString());
					}
				}
			}
		}
	}
			
	//******************************************** SMS DICTIONARY
	String allarmsDescription[] = { 
		"Max Continuous Working Pump ", "Max Starts per Minute Pump ", "Max Starts per Hours Pump ",
		"Water in Oil Chamber Pump ", "Operation Klixon Pump ", "Dry Running Pump ",
		"Undercurrent Pump", "Overcurrent Pump", "Power Failure", 
		"Anomaly Frequency (Hz)", "Wrong Phase Sequence Alarm", "Phase Loss Alarm",
		"Maximum Voltage Vmax Alarm", "Minimum Voltage Vmin Alarm",	"Maximum Level Alarm ", "Minimum Level Alarm ",
		"Sensore 4-20mA Disconnected", "Anomaly to the 4-20mA Sensor",
		"Disconnected Pump ", "Service Request Pump ", "Voltage back on: OK", "GSM Battery Low"};

	/**
	 * Italian table in the same order and with the same 22 entries as the English one, indexed by
	 * the same alarm index. Entries ending in a space take the pump suffix straight after that
	 * space.
	 */
	String allarmsDescription_it[] = { 
			"Max Funzionamento Continuo Pompa ", "Max Avviamenti Minuto Pompa ", "Max Avviamenti Ora  Pompa ",
			"Acqua in camera Olio Pompa ", "Intervento Klixon Pompa ", "Marcia a Secco Pompa ",
			"Minima Corrente Pompa ", "Massima Corrente Pompa ", "Allarme Mancanza Rete", 
			"Anomalia Frequenza (Hz)", "Allarme Sequenza Fasi Errata", "Allarme Mancanza Fase",
			"Massima Tensione Allarme V Max", "Minima Tensione Allarme V min", "Massimo Livello Allarme", "Minimo Livello Allarme",
			"Sensore 4-20mA Scollegato", "Anomalia Sensore 4-20mA",
			"NON Collegata Pompa ", "Manutenzione Pompa ", "Tensione Rete: OK", "Batteria GSM quasi scarica"};
}
