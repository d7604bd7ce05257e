/*
 * The launcher activity is looked up through the package manager instead of being named, so the
 * test follows whatever the manifest declares. The activity started after the timer is rebuilt
 * from its recorded intent, so it gets the same extras it would get on a device. The test then
 * checks that the first screen finished, that the second is SplashScreen and that its version
 * label matches the package's versionName.
 */
package com.EltaRio.PumControllerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.EltaRio.PumpControllerApp.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity, then its 2 s timer. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void launcherReachesThePasswordScreen() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		Class<? extends Activity> launcherClass =
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity logo = Robolectric.buildActivity(launcherClass,
				main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().get();

		// Advances the main looper by the 2000 ms delay; a shorter idle would leave no started
		// activity, and next would be null.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

		Intent next = Shadows.shadowOf(logo).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		String version = ((TextView) screen.findViewById(R.id.appVersion)).getText().toString();
		// Printed only for the test log; the asserts below do the checking.
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		System.out.println(version);

		assertTrue(logo.isFinishing());
		assertEquals(SplashScreen.class, screen.getClass());
		// The label must be "Ver " followed by the installed package's versionName.
		assertEquals("Ver " + screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName, version);
	}
}
