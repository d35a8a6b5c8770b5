package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solnelin.pianocompanion.R;

// Activity with a list layout that can be resized with a drag button.
// Value of height or width is saved in settings.
public class AdjustableBaseActivity extends BaseActivity {
    private String keyPrefix = "";
    
    public void setKeyPrefix(String prefix) {
        this.keyPrefix = prefix;
    }

    /**
     * Size in raw pixels of the default display, height when vertical and width otherwise.
     */
    public int getDisplayDimension(boolean vertical) {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int srcDimen = vertical ? metrics.heightPixels : metrics.widthPixels;

        return srcDimen;
    }
    
    public void restoreLayoutSize(boolean vertical) {
        LinearLayout listLayout = (LinearLayout) findViewById(R.id.list_ll);
        // The key is keyPrefix plus "height" or "width", so screens with different prefixes keep
        // separate sizes.
        String size = AppServices.getInstance().getSettings().getString(this.keyPrefix + (vertical ? "height" : "width"), "");
        // leave default size if not found
        if (!size.equals("")) {
            if (vertical) {
                // A stored value that is not an integer makes Integer.valueOf throw
                // NumberFormatException.
                listLayout.getLayoutParams().height = Integer.valueOf(size);
            } else {
                listLayout.getLayoutParams().width = Integer.valueOf(size);
            }
            // ensure lists view is updated
            listLayout.requestLayout();
        }
    }
    // Setup drag button.
    // Resize the list layout while the drag button is moved.
    public void setupResizeButton(final boolean vertical){
        final LinearLayout listLayout = (LinearLayout)findViewById(R.id.list_ll);
        ImageButton button = (ImageButton) findViewById(R.id.btnSize);
        final int margin = dpToPx(80.0F);
        // Example: with a 160 px margin on a 1920 px tall display, maxSize is 1920 - 320 = 1600.
        final int maxSize =  getDisplayDimension(vertical) - margin * 2;
        button.bringToFront();
        int buttonSize = dpToPx(32.0F);
        button.setImageDrawable(vertical ? IconProvider.createCenteredWhiteIcon(buttonSize) : IconProvider.createCenteredIcon(buttonSize));
        button.setOnTouchListener(new ImageButton.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch position relative to the button, so it works as an offset added to the
                // current list size.
                int scrDimen = (int) (vertical ? event.getY() : event.getX());
                // Current size of the list layout.
                final int initSize = vertical ? listLayout.getLayoutParams().height
                        : listLayout.getLayoutParams().width;
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:
                    int newSize = initSize + scrDimen;
                    // keep the current size when out of bounds
                    if (newSize <= margin || newSize >= maxSize) {
                        newSize = initSize;
                    }
                    if (vertical) {
                        listLayout.getLayoutParams().height = newSize;
                    } else {
                        listLayout.getLayoutParams().width = newSize;
                    }
                    // ensure lists view is updated
                    listLayout.requestLayout();
                    break;

                // Saves initSize, the size read before this event; the UP position itself is never
                // applied to the layout.
                case MotionEvent.ACTION_UP:
                {
                    // Store resized layout value
                    AppServices.getInstance()
                            .getSettings()
                            .setString(
                                    keyPrefix + (vertical ? "height" : "width"),
                                    String.valueOf(initSize));
                    onLayoutResized();
                    break;
                }
                }
                // do not consume the event
                return false;
            }
        });
    }

    public void onLayoutResized() {
        
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

    }

    //allow vertical resize on portrait layout and
    //horizontal on landscape one.
    public void updateLayoutForOrientation(){
        int orientation = getResources().getConfiguration().orientation;
        boolean vertical = orientation == Configuration.ORIENTATION_PORTRAIT;
        //restore saved height or width
        restoreLayoutSize(vertical); 
        setupResizeButton(vertical);

    }
}
