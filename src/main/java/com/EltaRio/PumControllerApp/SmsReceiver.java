/*
 * Handles incoming SMS broadcasts by joining every message part into one newline-separated text
 * and routing it according to whether MainActivity.activity is set. With no activity set, only
 * text containing "$AQR" is acted on: MainActivity is started with the text and sender as extras,
 * and the number after the first '/' is decoded into an alarm description that is posted as a
 * notification. With an activity set, the sender is matched against the stored numbers by its last
 * ten digits, and the text goes to parseIncomingSMS. The two notification methods build identical
 * notifications; only generateGeneralNotification also shows a toast.
 */
package com.EltaRio.PumControllerApp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsMessage;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

public class SmsReceiver extends BroadcastReceiver{

	/**
	 * Indexed by alarmCode / 8 - 5, so codes 40 to 215 map onto these 22 entries. The pump suffix
	 * is appended directly to the entry: for code 41, the index is 0 and the pump is "1", giving
	 * "Max Continuous Working Pump 1".
	 */
	String allarmsDescription [] =
			{"Max Continuous Working Pump ",
					"Max Starts per Minute Pump ",
					"Max Starts per Hours Pump ",
					"Water in Oil Chamber Pump ",
					"Operation Klixon Pump ",
					"Dry Running Pump ",
					"Undercurrent Pump",
					"Overcurrent Pump",
					"Power Failure",
					"Anomaly Frequency (Hz)",
					"Wrong Phase Sequence Alarm",
					"Phase Loss Alarm",
					"Maximum Voltage Vmax Alarm",
					"Minimum Voltage Vmin Alarm",
					"Maximum Level Alarm ",
					"Minimum Level Alarm ",
					"Sensore 4-20mA Disconnected",
					"Anomaly to the 4-20mA Sensor",
					"Disconnected Pump ",
					"Service Request Pump ",
					"Voltage back on: OK",
					"GSM Battery Low"};

	@Override
	public void onReceive(Context context, Intent intent) {	

		if (intent != null) {
			final Bundle bundle = intent.getExtras();
			SmsMessage[] msgs = null;

			String messageReceived = "";

			if (bundle != null) {

				// Each PDU is one part of a possibly multi-part message. The loop appends each
				// body followed by "\n", so the text always ends with a newline.
				final Object[] pdus = (Object[]) bundle.get("pdus");
				msgs = new SmsMessage[pdus.length];
				for (int i=0; i<msgs.length; i++){
					msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
					messageReceived += msgs[i].getMessageBody().toString();
					messageReceived += "\n"; 
				}

				// The sender is read from the first part only.
				final String senderPhoneNumber = msgs[0].getOriginatingAddress();


				if(MainActivity.activity == null)
				{
					if(messageReceived.contains("$AQR"))
					{
						// A receiver context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
						// needed to start MainActivity from here.
						Intent i = new Intent(context, MainActivity.class);
						i.putExtra("alarm_msg", messageReceived);
						i.putExtra("alarm_senderPhoneNumber", senderPhoneNumber);
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);

						// Removes the trailing newline the loop added, so a code at the very end
						// of the text, as in "$AQR/41", splits out as "41" and parses.
						messageReceived = messageReceived.trim();

						String[] allarms = messageReceived.split("/");

						if(allarms.length >=2)
						{
							int alarmCode;
							try
							{
								// A non-numeric field ends handling here, after MainActivity has
								// already been started, and no notification is posted.
								alarmCode = Integer.parseInt(allarms[1]);
							}
							catch (NumberFormatException e)
							{
								return;
							}


							// the three low bits flag the pump, the remaining bits select the description
							String pump_num = "";

							// For example, code 46 has bit 0 clear and bits 1 and 2 set, so the
							// else-if branch gives "2", and then ",P3" is appended, giving "2,P3".
							// Only the first pump number lacks "P", because the description
							// already ends in "Pump ".
							if((alarmCode & (1 << 0)  ) == 1)
							{
								pump_num = "1";
								if((alarmCode & (1 << 1)  ) == 2) pump_num += ",P2";
								if((alarmCode & (1 << 2)  ) == 4) pump_num += ",P3";
							}
							else if((alarmCode & (1 << 1)  ) == 2)
							{
								pump_num = "2";
								if((alarmCode & (1 << 2)  ) == 4) pump_num += ",P3";
							}
							else if((alarmCode & (1 << 2)  ) == 4)
							{
								pump_num = "3";
							}

							// Integer division discards the three pump bits, and subtracting 5
							// gives the table index. For example, 46 / 8 = 5, which becomes index
							// 0.
							int alarmIndex = alarmCode / 8;
							alarmIndex = alarmIndex - 5;	
							String allarmDesc = "";

							// 21 is the last index of the 22-entry table. Any code outside 40–215,
							// including a negative one such as -1 (which gives -5), produces
							// "Unknown: " followed by the raw code.
							if(alarmIndex >= 0 && alarmIndex <= 21)
							{
								allarmDesc = this.allarmsDescription[alarmIndex] + pump_num;
							}
							else
							{
								allarmDesc = "Unknown: " + alarmCode;
							}

							generateGeneralNotificationAppClosed(context, senderPhoneNumber, "AppClose: "+ allarmDesc);
						}
					}
				}
				else
				{
					MainActivity mainActivity = (MainActivity)MainActivity.activity;

					// indexFound is later used to index quadriNames, so these numbers and
					// quadriNames are read as parallel arrays.
					String[] phoneNum = mainActivity.getPhoneNumbers();

					boolean found = false;
					int index = 0, indexFound = 0, startStoredNumber = 0,startSenderNumber = 0, numDigitToCompare = 10, i = 0;

					// match on the last digits to ignore differing international prefixes
					for(index = 0, i = (senderPhoneNumber.length()- numDigitToCompare); !found && index < phoneNum.length && phoneNum != null; index++)
					{
						// The sender's start offset i is computed once, as length minus 10. For
						// "+391234567890" (13 characters), it is 3, so only "1234567890" is
						// compared. A sender or stored number shorter than ten characters, or a
						// null stored number, gives a negative start and is skipped.
						if (phoneNum[index] == null){
							startStoredNumber = -1;
						}else{
							startStoredNumber = (phoneNum[index].length()) - numDigitToCompare;
						}

						startSenderNumber = i;

						// Compares exactly ten characters at the computed offsets. The loop
						// condition stops at the first match, so the first matching stored number
						// is the one used.
						if (startSenderNumber>=0 && startStoredNumber>=0 && senderPhoneNumber.regionMatches(startSenderNumber, phoneNum[index], startStoredNumber, numDigitToCompare))
						{
							found = true;
							indexFound = index; //quadroIndex
						}
					}

					String nameFound = "";

					// Both branches call parseIncomingSMS with the same arguments except the name,
					// which stays empty when no stored number matched.
					if(found)
					{				
						nameFound = mainActivity.quadriNames[indexFound];
						mainActivity.parseIncomingSMS(senderPhoneNumber, nameFound, messageReceived, true);
					}
					else
					{
						mainActivity.parseIncomingSMS(senderPhoneNumber, nameFound, messageReceived, true);
					}
				}
			}

		}
	}

	/**
	 * Shows a toast and then posts a notification. The PendingIntent request code is the hash of
	 * the message text, and FLAG_UPDATE_CURRENT is set, so a repeat of the same text updates one
	 * PendingIntent with the latest "alarm_msg" extra, while different texts normally get separate
	 * ones.
	 */
	public void generateGeneralNotification(Context context, String phoneNumber, String message)
	{	
		Toast.makeText(context, message,Toast.LENGTH_LONG).show();

		NotificationCompat.Builder builder  = new NotificationCompat
				.Builder(context)
				.setSmallIcon(R.drawable.logo_fullapp2)
				.setTicker(context.getString(R.string.app_namea))
				.setContentTitle("EltaRio: fullapp Remote")
				.setAutoCancel(true)		
				.setSound(null)
				.setContentText(message);

		Intent notificationIntent = new Intent(context, MainActivity.class);
		notificationIntent.putExtra("alarm_msg", message);


		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, message.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentIntent(contentIntent);
		Notification myNotification = builder.build();
		// setSound(null) clears any custom sound, and adding DEFAULT_SOUND to defaults makes the
		// system default sound play.
		myNotification.defaults |= Notification.DEFAULT_SOUND;

		// The ID is a number taken from the phone number plus a random offset from 0 to 9. Posting
		// with an ID that is already showing replaces that notification.
		int numberPart = phoneNumberFragment(phoneNumber);
		int randomOffset = (int)(Math.random() * 10);

		int notificationID =  numberPart + randomOffset;

		NotificationManager mNotificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		mNotificationManager.notify(notificationID, myNotification);
	}

	/**
	 * Parses the five characters at indexes 3–7 as an int. For example, "+391234567890" gives
	 * "12345", which becomes 12345. It returns 0 for null, for input shorter than eight
	 * characters, or for a slice that is not a number.
	 */
	private static int phoneNumberFragment(String phoneNumber)
	{
		if (phoneNumber == null || phoneNumber.length() < 8) {
			return 0;
		}
		try {
			return Integer.parseInt(phoneNumber.substring(3, 8));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Builds the same notification as generateGeneralNotification without the toast. The receive
	 * path calls it when no activity is set.
	 */
	public void generateGeneralNotificationAppClosed(Context context, String phoneNumber, String message)
	{					
		NotificationCompat.Builder builder  = new NotificationCompat
				.Builder(context)
				.setSmallIcon(R.drawable.logo_fullapp2)
				.setTicker(context.getString(R.string.app_namea))
				.setContentTitle("EltaRio: fullapp Remote")
				.setAutoCancel(true)		
				.setSound(null)
				.setContentText(message);

		Intent notificationIntent = new Intent(context, MainActivity.class);				
		notificationIntent.putExtra("alarm_msg", message);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | 
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(context, message.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		builder.setContentIntent(contentIntent);
		Notification myNotification = builder.build();
		myNotification.defaults |= Notification.DEFAULT_SOUND;

		int numberPart = phoneNumberFragment(phoneNumber);
		int randomOffset = (int)(Math.random() * 10);

		int notificationID =  numberPart + randomOffset;

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		mNotificationManager.notify(notificationID, myNotification);
	}
}
