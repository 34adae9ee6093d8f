package com.mivorio.dev83089.app136729;

import android.util.Log;
import android.view.MenuItem;

public class h {
	/** Takes each menu item the dashboard does not handle itself; it logs the item's title. */
	public static void a(MenuItem item) {
		Log.i("h", "Menu item selected: " + item.getTitle());
	}
}
