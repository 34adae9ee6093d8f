/*
 * Drives the dashboard activity through Robolectric. The tests cover the home button, one labelled
 * button per entry in the activity_titles and activity_classes arrays, the store-or-web link
 * behind a tap, each kind of options menu item, teardown on destroy, and the intent that returns
 * to the dashboard. setUp builds a fresh activity for each test and keeps the controller so that a
 * test can call destroy on it.
 */
package com.mivorio.dev83089.app136729;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MivorioDashboardActivityTest {
	private ActivityController<MivorioDashboardActivity> controller;
	private MivorioDashboardActivity activity;
	private ViewGroup dashboard;

	@Before
	public void setUp() {
		// setup() takes the activity through its start-up until it is visible, so child positions
		// are set before a test reads them.
		controller = Robolectric.buildActivity(MivorioDashboardActivity.class).setup();
		activity = controller.get();
		dashboard = activity.findViewById(R.id.dashboard_layout);
	}

	@Test
	public void dashboardShowsHomeButtonAndOneLabelledButtonPerEntry() {
		ImageButton home = (ImageButton) ((ViewGroup) activity.findViewById(R.id.actionbar)).getChildAt(0);
		assertEquals(View.VISIBLE, home.getVisibility());
		assertNotNull(home.getDrawable());

		String[] titles = activity.getResources().getStringArray(R.array.activity_titles);
		String[] classes = activity.getResources().getStringArray(R.array.activity_classes);
		// The arrays pair up by index: classes.length sets the expected button count, and titles
		// needs at least that many entries.
		assertEquals(classes.length, dashboard.getChildCount());
		for (int i = 0; i < classes.length; i++) {
			assertEquals(titles[i], ((Button) dashboard.getChildAt(i)).getText().toString());
		}
		// The grid takes as many rows as its buttons need, and its height covers the last one.
		View last = dashboard.getChildAt(classes.length - 1);
		// A top above zero puts the last button below the first row, so the grid has wrapped.
		assertTrue(last.getTop() > 0);
		// Height equals the last button's bottom only when every row is measured: with 7 buttons
		// in 3 columns, rows = (7+2)/3 = 3, and the last button (index 6, row 2) ends at 3 cell
		// heights.
		assertEquals(dashboard.getHeight(), last.getBottom());
	}

	@Test
	public void buttonTapOpensStoreAppElseWebAddress() {
		// With activity checks off, the shadow records the market intent even though nothing
		// resolves it.
		dashboard.getChildAt(0).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.mivorio.dev83089.app2554", store.getDataString());

		// With checks on, an unresolved intent throws ActivityNotFoundException, so MarketLink
		// falls back to the web address.
		shadowOf(activity.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		// Registering a browser for http VIEW intents lets that fallback resolve.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, http);

		dashboard.getChildAt(0).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.mivorio.dev83089.app2554",
			shadowOf(activity).getNextStartedActivity().getDataString());
		dashboard.getChildAt(dashboard.getChildCount() - 1).performClick();
		assertEquals("http://play.google.com/store/search?q=pub:Mivorio",
			shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuHomeShowsLongToastBelowBar() {
		assertTrue(selectMenuItem(R.id.actionbar_item_home));

		Toast toast = ShadowToast.getLatestToast();
		assertEquals(activity.getString(R.string.dashboard_home_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		// The toast goes 5 pixels right of the top-left corner and 5 pixels below the bar's
		// height. The cast drops the fraction that getDimension returns.
		assertEquals(Gravity.TOP | Gravity.LEFT, toast.getGravity());
		assertEquals(5, toast.getXOffset());
		assertEquals((int) activity.getResources().getDimension(R.dimen.actionbar_height) + 5, toast.getYOffset());
	}

	@Test
	public void menuAboutShowsVersionAndFailedLookupThrows() throws Exception {
		assertTrue(selectMenuItem(R.id.about));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2.3.1"));

		// Only the package name changes, so the package-manager look-up fails with
		// NameNotFoundException.
		Context notInstalled = new ContextWrapper(activity) {
			@Override
			public String getPackageName() {
				return "org.example.not.installed";
			}
		};
		assertThrows(PackageManager.NameNotFoundException.class, () -> AboutDialog.create(notInstalled));
	}

	@Test
	public void otherMenuItemGoesToHandlerThenDefaultHandling() {
		// This id is not in the menu, so the test expects it to be logged through MenuItemHandler
		// and then return false.
		RoboMenuItem other = new RoboMenuItem(12345);
		other.setTitle("Other item");

		assertFalse(activity.onOptionsItemSelected(other));
		// get(0) throws if nothing was logged under the tag.
		assertTrue(ShadowLog.getLogsForTag("MenuItemHandler").get(0).msg.contains("Other item"));
	}

	@Test
	public void destroyEmptiesViewGroupsFromRootView() {
		ViewGroup root = activity.findViewById(R.id.RootView);
		View bar = activity.findViewById(R.id.actionbar);

		controller.destroy();

		assertEquals(0, root.getChildCount());
		assertEquals(0, dashboard.getChildCount());
		// A null callback means the background drawable is no longer bound to the bar.
		assertNull(bar.getBackground().getCallback());
	}

	@Test
	public void newIntentReturnsToDashboardWithClearTop() {
		Intent intent = MivorioDashboardActivity.newIntent(activity);
		assertEquals(MivorioDashboardActivity.class.getName(), intent.getComponent().getClassName());
		// CLEAR_TOP finishes any activities above an existing dashboard, so that dashboard comes
		// back instead of a new one.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** Selects an item of the menu that the dashboard inflates, as a tap on it does. */
	private boolean selectMenuItem(int id) {
		// findItem returns null for an id that the menu lacks.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return activity.onOptionsItemSelected(menu.findItem(id));
	}
}
