package com.mivorio.dev83089.app136729;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketLink {
	/** Opens marketUri in the store app; where no app takes it, opens webUrl instead. */
	public static void open(Context context, String marketUri, String webUrl) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
		} catch (ActivityNotFoundException e) {
			// This is reached only when no activity takes the market URI. A failure here is not
			// caught and goes to the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
		}
	}
}
