/*
 * Each row is bound to one section id and details type. Every control asks the
 * DetailSectionsManager singleton to move the section or change its visibility, then redraws the
 * bound fragment so the change shows at once. The constructors only inflate the layout and set the
 * arrow icons. bind must run before any click, because it sets the fields the handlers read and
 * installs the handlers themselves.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.scales.LookupDetailsFragment;

/**
 * One row of the details customisation list. Its up, down and checkbox controls act on section
 * position of list type in DetailSectionsManager and then redraw the fragment.
 */
public class CustomizeDetailsRowView extends RelativeLayout {

    private ImageButton upButton;
    private ImageButton downButton;
    private CheckBox addOrRemove;

    /**
     * This is the fragment redrawn after every change, using its own current chord or scale.
     */
    LookupDetailsFragment fragment;

    private int sectionId;
    /**
     * A value of 1 selects the chord details. Any other value selects the scale details, as
     * refresh shows.
     */
    private int detailsType;
    private LayoutInflater inflater;

    public CustomizeDetailsRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public CustomizeDetailsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public CustomizeDetailsRowView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void setupUpButton() {
        upButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailSectionsManager.getInstance().moveSectionUp(sectionId, detailsType);
                refresh(detailsType);
            }
        });
    }

    private void setupAddOrRemove() {
        addOrRemove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailSectionsManager.getInstance().setSectionVisible(sectionId, detailsType, addOrRemove.isChecked());
                // The checkbox is read back from the manager after the write, so it shows the
                // stored visibility rather than just the tap.
                addOrRemove.setChecked(DetailSectionsManager.getInstance().isSectionVisible(sectionId, detailsType));
                refresh(detailsType);
            }
        });
    }

    private void setupDownButton() {
        downButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailSectionsManager.getInstance().moveSectionDown(sectionId, detailsType);
                refresh(detailsType);
            }
        });
    }

    private void initViews() {
        final View inflatedView = inflater.inflate(R.layout.customize_details_buttons_layout, this, true);
        upButton = (ImageButton) inflatedView.findViewById(R.id.up);
        downButton = (ImageButton) inflatedView.findViewById(R.id.down);
        addOrRemove = (CheckBox) inflatedView.findViewById(R.id.addOrRemove);

        // Both icons are sized at 24dp converted to pixels for this screen.
        upButton.setImageDrawable(IconProvider.createFilledIcon(dpToPx(24)));
        downButton.setImageDrawable(IconProvider.createInvertedIcon(dpToPx(24)));
    }

    public void bind(LookupDetailsFragment fragment, int sectionId, int detailsType) {
        this.fragment = fragment;
        this.sectionId = sectionId;
        this.detailsType = detailsType;
        // A programmatic setChecked fires no click listener, so binding never writes back to the
        // manager.
        addOrRemove.setChecked(DetailSectionsManager.getInstance().isSectionVisible(sectionId, detailsType));
        // Each bind replaces the previous handlers, so a reused row acts on its new section and
        // type.
        setupDownButton();
        setupUpButton();
        setupAddOrRemove();
    }

    // 1 refreshes the chord details, anything else the scale details
    private void refresh(int type) {
        if (type == 1) {
            // Passing the fragment its own chord or scale back makes it rebuild with the updated
            // section order and visibility.
            fragment.updateChord(fragment.getChord());
        } else {
            fragment.setScale2(fragment.getScale());
        }
    }

    public int dpToPx(float dp) {
        // At a density of 2.0, 24dp gives 48 pixels; the cast truncates any fractional part.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
