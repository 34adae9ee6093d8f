package com.mivorio.dev83089.app136729;

import android.content.Context;

public class Market3749 {
	public void runIntent(Context context) {
		Context appContext = context.getApplicationContext();
		String sublink = appContext.getResources().getString(R.string.Market3749_sublink);
		// A sublink beginning with "details?" goes under store/apps/. For example, "details?id=x"
		// gives store/apps/details?id=x.
		MarketLink.open(context, "market://" + sublink,
			sublink.startsWith("details?")
				? "http://play.google.com/store/apps/" + sublink
				: "http://play.google.com/store/" + sublink);
	}
}
