package com.mivorio.dev83089.app136729;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class AboutDialog {
	/**
	 * Builds the about dialog: the app's name and the version name the package manager gives for
	 * the context's package. A failed look-up is passed on to the caller.
	 */
	public static Dialog create(Context context) throws PackageManager.NameNotFoundException {
		// Flag 0 asks for no extra package details, since only versionName is read. A package that
		// is not installed throws NameNotFoundException.
		String versionName = context.getPackageManager()
			.getPackageInfo(context.getPackageName(), 0).versionName;
		return new AlertDialog.Builder(context)
			.setTitle(R.string.app_name)
			.setMessage(context.getString(R.string.about_version, versionName))
			.create();
	}
}
