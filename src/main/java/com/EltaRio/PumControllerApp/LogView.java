/*
 * Shows MainActivity's pump log text with every "ALARM" colored red, and clears it on request. It
 * reads and writes pumpLogDataText on MainActivity.activity directly, so that instance must exist.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.EltaRio.PumpControllerApp.R;

// new activity view for display pump log
public class LogView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.log_view);
		String NewStatus;

		// get the parent thread instance
		MainActivity mainActivity = 
				(MainActivity) MainActivity.activity;

		NewStatus =
				mainActivity.pumpLogDataText;
		// A null log becomes empty so that indexOf and SpannableString have text to work on.
		if (NewStatus == null) {
			NewStatus = "";
		}
		// build a spannable string to have segment of different color
		Spannable wordtoSpan = new SpannableString(NewStatus);

		boolean foundError = true;
		int nexPos = 0;
		int pos;
		while (foundError) {
			// Searches from nexPos, which moves one past each match. For "ALARM ALARM", matches at
			// 0 and 6 get red spans over their five letters, then the search returns -1 and the
			// loop ends.
			pos = NewStatus.indexOf("ALARM", nexPos);
			if (pos >= 0) {
				wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), pos, pos+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				nexPos = pos;
			}
			else {
				foundError = false;
			}
			nexPos += 1;
		}
		TextView textLogView = (TextView) findViewById(R.id.textLogView);
		textLogView.setText(wordtoSpan);
	} 

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
	}

	public void onClearLogButton(View v) {
		// get the parent thread instance
		MainActivity mainActivity = 
				(MainActivity) MainActivity.activity;
		// Replaces the log held in MainActivity, not just this screen's text, with a single space.
		mainActivity.pumpLogDataText = " ";
		TextView textLogView = (TextView) findViewById(R.id.textLogView);
		textLogView.setText(mainActivity.pumpLogDataText);
	}


	public void onCancelLogViewButton(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
