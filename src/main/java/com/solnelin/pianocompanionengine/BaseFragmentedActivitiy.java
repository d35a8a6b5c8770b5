/*
 * FragmentActivity base that sets a theme and the stay-awake flag on create, reapplies stay-awake
 * and loads instrument data on each resume, and lets a BillingManager claim activity results
 * before default handling.
 */
package com.solnelin.pianocompanionengine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.solnelin.pianocompanion.R;

public class BaseFragmentedActivitiy extends FragmentActivity {
	/**
	 * While this is null, every activity result goes straight to the superclass.
	 */
	private BillingManager activityResultHandler;
    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on this window to match Settings2.isStayAwake().
     */
    private void applyKeepScreenOn() {
        if (Settings2.getInstance().isStayAwake()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
	protected void applyTheme() {
		if (VersionCheck.isHoneycombOrNewer()) {
			this.setTheme(android.R.style.Theme_Holo_NoActionBar);
		} else {
			this.setTheme(android.R.style.Theme_NoTitleBar);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
    	// let the handler consume the result first
        if (activityResultHandler == null ||
                	(!activityResultHandler.handleActivityResult(requestCode, resultCode, data)))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Holo theme is set directly on this branch; applyTheme and its no-title handling run
		// only on the other branch.
		if (VersionCheck.isHoneycombOrNewer()) {
			this.setTheme(android.R.style.Theme_Holo);
		} else {
			applyTheme();
		}
        applyKeepScreenOn();
	}
	
	@Override
	protected void onResume() 
	{ 
	    super.onResume(); 
	    //Ensure that instrument data is loaded
	    DataLoader.loadData(getApplicationContext(), R.raw.instruments, null);
        // Running this again on every resume lets a change to the stay-awake setting take effect
        // when the user returns.
        applyKeepScreenOn();
	}

}
