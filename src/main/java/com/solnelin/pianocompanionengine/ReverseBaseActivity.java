/*
 * Base activity that puts a root-selection button in the support action bar and links it to a
 * RootMenu. initRootMenu builds the action bar first, which inflates the custom view holding the
 * button and registers a one-shot layout listener that records the button's position in
 * rootButtonX and rootMenuY. It then creates the RootMenu from the "selected_root" intent extra.
 * Subclasses react to taps by overriding onRootButtonClicked. Boolean preferences are kept as
 * strings in the shared settings.
 */
package com.solnelin.pianocompanionengine;

import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.solnelin.pianocompanion.R;

public class ReverseBaseActivity extends BaseActivity {
    protected View rootPopupView;
    protected Button rootButton;
    protected RootMenu rootMenu;

    protected int rootButtonX = 0;
    protected int rootMenuY = 0;

    protected void initRootMenu(int titleId){
        rootPopupView = getLayoutInflater().inflate(R.layout.root_popup_menu_button, null);
        setupActionBar(titleId);
        // setupActionBar must run first so rootBtn is findable in the action bar; a missing extra
        // gives -1.
        rootMenu = new RootMenu(this, (Button)findViewById(R.id.rootBtn), getIntent().getIntExtra("selected_root", -1));
        rootMenu.setEnabled(true);
    }


    protected void setupActionBar(int titleId){
        setDisplayHomeAsUp(true);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(titleId);
        final View customNav = getLayoutInflater().inflate(R.layout.scales_lookup_fragment_action_bar, null);
        setupRootButton(customNav);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
                | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
    }
    protected void setupRootButton(View customNav) {
        final ViewTreeObserver viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        // Before layout the button's window position is not yet known, so it is read after layout;
        // the listener removes itself once the button is found, so the offsets are taken once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View rootBtn = findViewById(R.id.rootBtn);
                if(rootBtn != null)
                {
                    // Remember where the root button sits so the root menu can be placed below it
                    int[] loc = new int[2];
                    rootBtn.getLocationInWindow(loc);
                    rootButtonX = loc[0];
                    // With the button at window y=50 and a 112 px action bar, rootMenuY is 25 +
                    // 112 = 137.
                    rootMenuY = (loc[1]/ 2) + getSupportActionBar().getHeight();
                    Log.d("TAG","x=" + loc[0] + " y=" + loc[1]);
                    if(viewTreeObserver.isAlive()) {
                       viewTreeObserver.removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });

        rootButton = (Button)customNav.findViewById(R.id.rootBtn);
        // Drops any text transformation, such as the theme's capitalisation, so the label shows as
        // set.
        rootButton.setTransformationMethod(null);
        rootButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRootButtonClicked();
            }
        });

    }
    /**
     * Empty hook; subclasses override it to handle root button taps.
     */
    public void onRootButtonClicked(){

    }

    /**
     * Needs initRootMenu to have run, whereas setSelectedRoot ignores the call while rootMenu is
     * null.
     */
    public int getSelectedRoot(){
        return rootMenu.getSelectedRoot();
    }

    public void setSelectedRoot(int root){
        if(rootMenu != null){
            rootMenu.setSelectedRoot(root);
        }
    }

    protected void saveBooleanPreference(boolean val, String name) {
        AppState.getInstance().getSettings().putString(name, Boolean.toString(val));
    }

    /**
     * A name never saved reads as true; saveBooleanPreference stores "true" or "false".
     */
    protected boolean loadBooleanPreference(String name) {
        return Boolean.parseBoolean(AppState.getInstance().getSettings().getString(name, "true"));
    }
}
