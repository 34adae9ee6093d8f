/*
 * Stand-in for the outside ActionBar widget library, which no registry serves: a horizontal bar
 * with only the members the dashboard calls, and a home button at its start.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class ActionBar extends LinearLayout {
	private final ImageButton mHomeButton;
	private IntentAction mHomeAction;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHomeButton = new ImageButton(context);
		mHomeButton.setVisibility(GONE);
		mHomeButton.setOnClickListener(v -> {
			if (mHomeAction != null && mHomeAction.mIntent != null) {
				getContext().startActivity(mHomeAction.mIntent);
			}
		});
		addView(mHomeButton);
	}

	/** A new intent action. */
	public IntentAction h() {
		return new IntentAction();
	}

	/** Sets the home action: the home button shows its icon and starts its intent. */
	public void b(IntentAction action) {
		mHomeAction = action;
		mHomeButton.setImageResource(action.mIcon);
	}

	/** Removes the home action. */
	public void e() {
		mHomeAction = null;
		mHomeButton.setImageDrawable(null);
		mHomeButton.setVisibility(GONE);
	}

	/** Shows the home button. */
	public void c() {
		mHomeButton.setVisibility(VISIBLE);
	}

	/** Shows the bar. */
	public void b() {
		setVisibility(VISIBLE);
	}

	public static class IntentAction {
		private int mIcon;
		private Intent mIntent;

		public IntentAction a(int icon) {
			mIcon = icon;
			return this;
		}

		public IntentAction a(Intent intent) {
			mIntent = intent;
			return this;
		}
	}
}
