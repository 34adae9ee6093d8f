/*
 * Resolves the launcher activity from the package manager's launch intent, runs it through
 * Robolectric's start-up, then prints the application class, the activity class, whether the
 * action bar's home button is visible, and each dashboard button's label. It asserts nothing, so
 * its output is only for reading.
 */
package com.mivorio.dev83089.app136729;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a launcher does, under Robolectric, and prints what the dashboard shows.
 * Run with: mvn -q test -Dtest=DashboardStart
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardStart {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no launcher activity is declared, and
		// getComponent on the next line then throws.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
			Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity dashboard = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Application: " + app.getClass().getName());
		System.out.println("Activity: " + dashboard.getClass().getName());
		// The home button is the action bar's first child.
		View home = ((ViewGroup) dashboard.findViewById(R.id.actionbar)).getChildAt(0);
		System.out.println("Action bar home button: "
			+ (home.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		ViewGroup buttons = dashboard.findViewById(R.id.dashboard_layout);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("Button " + (i + 1) + ": " + ((Button) buttons.getChildAt(i)).getText());
		}
	}
}
