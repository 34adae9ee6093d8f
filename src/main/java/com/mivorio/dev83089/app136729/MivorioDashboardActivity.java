/*
 * Shows a dashboard whose buttons are matched, by child index in the ScrollableDashboardLayout, to
 * class names in the activity_classes string array. A click resolves that name under the app
 * package: Activity subclasses are started, and any other class is instantiated and its runIntent
 * methods are called with this activity. The options menu shows a toast, the about dialog, or
 * defers to MenuItemHandler, and onDestroy detaches the view tree.
 */
package com.mivorio.dev83089.app136729;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.mivorio.widget.ScrollableDashboardLayout;
import com.markupartist.android.widget.ActionBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import junit.framework.Assert;

public class MivorioDashboardActivity extends Activity implements View.OnClickListener {
	/**
	 * Never reassigned in this class, so only the SDK check in onCreate decides whether the slide
	 * animation runs.
	 */
	private boolean transitionEnabled = true;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mivorio_dashboard);

		// True only on API level 10 (GINGERBREAD_MR1) and lower.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 && transitionEnabled) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}

		ActionBar mActionBar = findViewById(R.id.actionbar);
		// The setup calls run only when the layout contains an action bar view.
		if (mActionBar != null) {
			mActionBar.e();
			mActionBar.b(mActionBar.h()
				.a(R.drawable.ic_title_home_default)
				.a(null)
			);
			mActionBar.c();
			mActionBar.b();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	    // Clears drawable callbacks and removes child views from the root down, so drawables stop
	    // referring to this activity's views.
	    releaseViews(this.findViewById(R.id.RootView));
		System.gc();
	}
	
	private void releaseViews(View v) {
	    if ( v.getBackground() != null )
	    	v.getBackground().setCallback(null);
	
	    if ( v instanceof ViewGroup ) {
	        // Children are handled before removeAllViews; removing them first would make
	        // getChildCount zero and skip them.
	        for( int i = 0; i < ((ViewGroup) v).getChildCount(); i++ ) {
	        	releaseViews(((ViewGroup) v).getChildAt(i));
	        }       
	        ((ViewGroup) v).removeAllViews();
	    }
	}

	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dlg = null;
        switch(id) {
        case 0:
			// If AboutDialog.create throws NameNotFoundException, dlg stays null and null is
			// returned for id 0.
			try {
	        	dlg = AboutDialog.create(this);
			} catch (PackageManager.NameNotFoundException e) {
			}
            break;
        default:
            dlg = super.onCreateDialog(id);
            break;
        }
        return dlg;
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu)  {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.default_options_menu, menu);
        return true;
    }
    

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case R.id.actionbar_item_home:
				int barHeight = (int) getResources().getDimension(R.dimen.actionbar_height);
		    	Toast toast = Toast.makeText(this, R.string.dashboard_home_msg, Toast.LENGTH_LONG);
		    	// Offsets the toast 5 px from the left and 5 px below the bar height; a 48 px bar
		    	// gives y = 53.
		    	toast.setGravity(Gravity.TOP | Gravity.LEFT, 5, barHeight + 5);
		    	toast.show();
		    	result = true;
	            break;
			case R.id.about:
				showDialog(0);
	        	result = true;
				break;
			default:
				MenuItemHandler.handle(item);
	            result = super.onOptionsItemSelected(item);
	            break;
		}
        return result;
	}

	public void onClick(View v) {
		if (v instanceof Button && v.getParent() instanceof ScrollableDashboardLayout) {
			String[] activityClasses = getResources().getStringArray(R.array.activity_classes);

			ScrollableDashboardLayout dashboardLayout = findViewById(R.id.dashboard_layout);

			// The array is indexed by the button's position among the layout's children, so both
			// must list their entries in the same order.
			int position = dashboardLayout.indexOfChild(v);
			Assert.assertTrue("Calculated item position too large for number of items in activity_classes array.", position < activityClasses.length);
			if (position < activityClasses.length) {
				String className = activityClasses[position];
				try {
					// Entries are simple names: an entry X is loaded as getPackageName() + ".X".
					Class<?> cl = Class.forName(getPackageName() + "." + className);
					if (Activity.class.isAssignableFrom(cl)) {
						Intent intent = new Intent(this, cl);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					else {
						// Non-activity entries are launched through their runIntent(Context) method
						Object inst = cl.newInstance();
						// getDeclaredMethods skips inherited methods; each runIntent declared here
						// is called with this activity, and exceptions thrown inside it are
						// dropped.
						for (Method m : cl.getDeclaredMethods()) {
							if (m.getName().equals("runIntent")) {
								try {
									m.invoke(inst, this);
								} catch (InvocationTargetException e) {
								}
							}
						}
					}
				} catch (ClassNotFoundException e) {
					Log.e("MivorioDashboardActivity", "Dashboard entry not found: " + className, e);
				} catch (InstantiationException e) {
					Log.e("MivorioDashboardActivity", "Dashboard entry cannot be created: " + className, e);
				} catch (IllegalAccessException e) {
					Log.e("MivorioDashboardActivity", "Dashboard entry cannot be created: " + className, e);
				}
			}
		}
	}

	public static Intent newIntent(Context packageContext)
    {
        Intent intent = new Intent(packageContext, MivorioDashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
