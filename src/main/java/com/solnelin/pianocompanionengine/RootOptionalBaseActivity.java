/*
 * Base activity for screens whose action bar carries a custom view with a root-note button and a
 * RootSelectorPopup. A subclass calls setupWithTitle or setupWithTitleResource. Each call builds
 * the action bar and wires the button, and only then creates the popup from the intent's
 * "selected_root" JSON. A one-shot global layout listener records the button's window position in
 * rootX and rootY. onRootButtonClick does nothing here, and subclasses can override it.
 */
package com.solnelin.pianocompanionengine;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.JsonUtils;
import com.solnelin.pianocompanionengine.services.Semitone;

public class RootOptionalBaseActivity extends BaseActivity {
    /**
     * ui
     **/
    protected Button rootButton;
    protected View rootPopupView;
    /**
     * Window coordinates of the root button, 0 until the first layout pass after setupRootButton
     * in which the button is found.
     */
    protected int rootX=0;
    protected int rootY=0;
    protected RootSelectorPopup popupController;

    private ActionBar setupActionBar()  {
        setupToolbar(true);
        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent; setCustomView below places it in the action bar.
        View view=getLayoutInflater().inflate(R.layout.scales_lookup_fragment_action_bar, null);
        setupRootButton(view);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(view);
        // The flags show the home icon, the up arrow, the title and the custom view together.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
        return actionBar;
    }

    private void setupRootPopup() {
        // Finds rootBtn through the activity, so it runs after setupActionBar has installed the
        // custom view. The initial root is parsed from the "selected_root" extra as JSON.
        popupController=new RootSelectorPopup(this, (Button)findViewById(R.id.rootBtn), JsonUtils.fromJson(getIntent().getStringExtra("selected_root"), Semitone.class));
        popupController.setClearRootOnDismiss(true);

    }

    protected void setupRootButton(View view) {
        final ViewTreeObserver viewTreeObserver=getWindow().getDecorView().getViewTreeObserver();
        final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v=findViewById(R.id.rootBtn);
                if (v!=null){
                    int[] location=new int[2];
                    v.getLocationInWindow(location);
                    rootX=location[0];
                    // rootY is half the button's window y plus the action bar height, so y=100
                    // with a 56-pixel bar gives 106.
                    rootY=location[1]/2+getSupportActionBar().getHeight();
                    String debugInfo = "x=" + location[0] + " y=" + location[1];
                    // The listener removes itself after the first pass in which the button exists,
                    // so the coordinates are recorded once.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    }

                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);

        rootButton = (Button) view.findViewById(R.id.rootBtn);
        // A null transformation method shows the label text as written, with no all-caps
        // transform.
        rootButton.setTransformationMethod(null);
        rootButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onRootButtonClick();
            }
        });

    }

    public void onRootButtonClick() {
    }

    protected boolean readBooleanSetting(String settingName) {
        AppServices services = AppServices.getInstance();
        // Settings are stored as strings: a missing setting reads as "true", and any text other
        // than "true" (ignoring case) reads as false.
        return Boolean.parseBoolean(services.getSettings().getString(settingName, "true"));
    }



    protected void setActionBarTitle(String title){
        final ActionBar actionBar = setupActionBar();
        actionBar.setTitle(title);
    }
    /**
     * rootPopupView is inflated before the action bar and the popup are set up.
     */
    protected void setupWithTitle(String title) {

        rootPopupView=getLayoutInflater().inflate(R.layout.root_popup_menu_button, null);
        setActionBarTitle(title);
        setupRootPopup();

    }

    protected void setActionBarTitleResource(int resId){
        final ActionBar actionBar = setupActionBar();
        actionBar.setTitle(resId);
    }
    protected void setupWithTitleResource(int resId) {
        rootPopupView=getLayoutInflater().inflate(R.layout.root_popup_menu_button, null);
        setActionBarTitleResource(resId);
        setupRootPopup();

    }

    /**
     * Needs a prior setupWithTitle or setupWithTitleResource call, since popupController is only
     * assigned there.
     */
    public Semitone getSelectedRoot() {
        return popupController.getRoot();

    }

    protected void writeBooleanSetting(boolean b, String settingName) {
        AppServices services = AppServices.getInstance();
        // Stores the flag as "true" or "false", the form readBooleanSetting parses.
        services.getSettings().setString(settingName, Boolean.toString(b));
    }

}
