/*
 * Draws one piano key as an image, with an optional note circle and left- and right-hand fingering
 * labels laid over it. setKeyState picks the key drawable from four flags: black, pressed, large
 * and root. setNote and setFingers make the overlays visible and place them with dp margins that
 * differ between black and white keys. Each of these setters stores the black flag, and the
 * positioning code reads it later, so the latest call decides where the overlays go.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.ScaleFingeringView;
import com.solnelin.pianocompanionengine.services.Semitone;

public class PianoSingleKeyView extends RelativeLayout  {

	private LayoutInflater inflater;
	private CircleWithNoteNameView noteView;
	private ImageView keyImage;
	private boolean black;
	private boolean large = false;
	private ScaleFingeringView lscale;
	private ScaleFingeringView rscale;

	public PianoSingleKeyView(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
        initViews();
	}
	
	
	  public PianoSingleKeyView(Context context, AttributeSet attrs) {
		    super(context, attrs);
		 inflater = LayoutInflater.from(context);
			initViews();
		 }
	

    /**
     * Both constructors inflate into this view and look up the four child views that the other
     * methods use.
     */
    private void initViews() {
        View view = inflater.inflate(R.layout.piano_single_key_layout, this, true);
        keyImage = (ImageView) view.findViewById(R.id.key);
        noteView = (CircleWithNoteNameView) view.findViewById(R.id.note);
        rscale =  (ScaleFingeringView) view.findViewById(R.id.rscale);
        lscale =  (ScaleFingeringView) view.findViewById(R.id.lscale);
    }

	public void setKeyColorFilter(int color, PorterDuff.Mode mode) {
		keyImage.setColorFilter(color, mode);

	}

    public void clearKeyColorFilter() {
        keyImage.clearColorFilter();
    }
	
	/**
	 * Only centres the image and sets sound effects. The large flag that chooses large drawables
	 * is set separately through setKeyState.
	 */
	public void setLargeMode(boolean soundEfectsEnabled) {
		keyImage.setScaleType(ImageView.ScaleType.CENTER);
        keyImage.setSoundEffectsEnabled(soundEfectsEnabled);
	}
	
	public void hideFingers() {
		lscale.setVisibility(View.GONE);
		rscale.setVisibility(View.GONE);
	}
	
	/**
	 * A null array leaves the fingering views as they were.
	 */
	public void setFingers(String[] fingers, boolean isBlack) {
		black = isBlack;
		if (fingers != null)
			setFingersView(fingers);
	}
	
	private void setFingersView(String[] fingers) {
	
		lscale.setVisibility(View.VISIBLE);
		// fingers must hold at least two entries: index 0 goes to the left-hand label (false) and
		// index 1 to the right-hand label (true).
		lscale.setFingering(false, fingers[0]);
		lscale.bringToFront();
		
		rscale.setVisibility(View.VISIBLE);
		rscale.setFingering(true, fingers[1]);
		rscale.bringToFront();
		// Black keys use a 2dp side margin with tops of 5dp and 55dp; white keys use 11dp with
		// tops of 10dp and 95dp.
		if (black) {
			positionView(lscale,2, 5);
			positionView(rscale,2, 55);
		} else {
			positionView(lscale,11, 10);
			positionView(rscale,11, 95);
		}
		
	}

	
	public void setNote(Semitone semitone, String caption, boolean isBlack) {
		black = isBlack;
		if (semitone != null) {
			updateNote(semitone, caption);
		} 
		
	}
	
	public void setKeyState(boolean isBlack, boolean pressed, boolean isLarge, boolean isRoot) {
		black = isBlack;
		large = isLarge;
		updateKeyImage(isBlack, pressed, isRoot);
	}
	

	private void updateKeyImage(boolean isBlack, boolean pressed, boolean root) {
        int resId;
		// A root key always gets the root drawable, so the pressed flag is ignored for it.
		if (root) {
            resId = rootKeyDrawable(isBlack);
        } else if (isBlack) {
            if (pressed) {
                resId = large ?  R.drawable.black_key_large_pressed :  R.drawable.black_key_pressed;
            } else {
                resId = large ?  R.drawable.black_key_large :  R.drawable.black_key;
            }
        } else {
            if (pressed) {
                resId = large ? R.drawable.white_key_large_pressed :  R.drawable.white_key_pressed;
            } else {
                resId = large ? R.drawable.white_key_large :  R.drawable.white_key;
            }
        }

        keyImage.setImageResource(resId);
	}

    private int rootKeyDrawable(boolean isBlack) {
        return isBlack ?
                (large ? R.drawable.black_key_large_root : R.drawable.black_key_root) :
                (large ? R.drawable.white_key_large_root : R.drawable.white_key_root);
    }
	
	
	private void updateNote(Semitone semitone, String caption) {
		noteView.setVisibility(View.VISIBLE);
		noteView.setNote(semitone, caption);	
		noteView.bringToFront();
		
		// On black keys the key image is moved 6dp in from the sides; on white keys the note
		// circle is moved down to 85dp.
		if (black) {
			positionView(keyImage,6, 0);
		} else {
			positionView(noteView,5,85);
		}
	}
	
	private void positionView(View view, int left, int top) {
		// The cast requires the view's layout params to be FrameLayout.LayoutParams. Clearing
		// gravity lets the margins place the view from the top-left. The right margin mirrors the
		// left and the bottom stays 0.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
		params.gravity = 0;
		params.setMargins(dpToPx(left), dpToPx(top), dpToPx(left), 0);
		view.setLayoutParams(params);
	}
	
	   /**
	    * Converts dp to pixels with the screen density and drops the fraction: for example, 5dp at
	    * density 1.5 gives 7.5, which becomes 7.
	    */
	   public int dpToPx(float dp) {
	       DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	       int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics); 
	       return px;
	   }

	
}
