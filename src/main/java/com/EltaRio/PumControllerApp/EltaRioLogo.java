package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.EltaRio.PumpControllerApp.R;

public class EltaRioLogo extends Activity {
	
	//Four Group Logo Activity	
	
	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.four_group_logo);
		
		// After 2000 ms this opens SplashScreen and finishes the logo, so Back does not return
		// here.
		handler.postDelayed(new Runnable(){ 
			 
            @Override
            public void run() {
                //This method will be executed once the timer is over
                //Start the splash screen
                Intent i = new Intent(EltaRioLogo.this, SplashScreen.class);
                startActivity(i);
 
                // close this activity
                finish();
            }
        }, 2000); // time in milliseconds (1 second = 1000 milliseconds)
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back during the logo: the password screen is not opened after all
		handler.removeCallbacksAndMessages(null);
	}
	
	
}
