package com.mivorio.dev83089.app136729;

import android.util.Log;
import android.view.MenuItem;

public class MenuItemHandler {
	/** Takes each menu item the dashboard does not handle itself; it logs the item's title. */
	public static void handle(MenuItem item) {
		// Tests look this entry up by the tag MenuItemHandler and the title.
		Log.i("MenuItemHandler", "Menu item selected: " + item.getTitle());
	}
}
