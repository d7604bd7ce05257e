/*
 * Registers an SmsReceiver for SMS_RECEIVED broadcasts in onCreate and unregisters it in
 * onDestroy. A static flag, set and cleared in those same two places, lets isRunning report
 * whether an instance is alive. onBind returns null, so the service can only be started.
 */
package com.EltaRio.PumControllerApp;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Background service that MainActivity starts: while it runs, incoming SMS go to SmsReceiver.
 */
public class ServiceCommunicator extends Service {

	private static boolean running = false;

	private SmsReceiver smsReceiver = null;

	public static boolean isRunning() {
		return running;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		smsReceiver = new SmsReceiver();
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		running = true;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(smsReceiver);
		running = false;
		super.onDestroy();
	}
}
