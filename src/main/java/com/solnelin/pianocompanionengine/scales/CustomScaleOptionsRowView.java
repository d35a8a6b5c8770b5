/*
 * A row view holding an edit button for one scale; clicking the button opens a CustomScaleDialog
 * filled in from that scale. Every constructor inflates the row layout into this view and sets the
 * button icon. bind then supplies the scale, the host activity and the change listener and
 * attaches the click handler, so clicks do nothing until bind has run. The dialog created on click
 * is kept so that onDetachedFromWindow can unhook and dismiss it when the row leaves the window.
 */
package com.solnelin.pianocompanionengine.scales;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.AnalyticsHelper;
import com.solnelin.pianocompanionengine.AppServices;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.IconProvider;
import com.solnelin.pianocompanionengine.services.NoteNameFormatter;
import com.solnelin.pianocompanionengine.services.Scale;

public class CustomScaleOptionsRowView extends RelativeLayout {

    private BaseActivity activity;
    /**
     * Holds the dialog opened by the latest click; each click replaces it.
     */
    private CustomScaleDialog editDialog;
    private CustomScaleDialog.ScaleChangeListener editListener;
    private Scale scale;
    private ImageButton editButton;
    private LayoutInflater inflater;

    @Override
    public void onDetachedFromWindow() {
        // The listener is cleared before dismissing, so the dismissed dialog keeps no link back to
        // the row's listener.
        if (editDialog != null) {
            editDialog.setChangeListener(null);
            editDialog.dismiss();
            editDialog = null;
        }
        super.onDetachedFromWindow();
    }

    private void setupEditClick() {
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Details.EditScale");
                editDialog = new CustomScaleDialog(activity);
                editDialog.setChangeListener(editListener);
                editDialog.setDeleteVisible(true);
                // Converts superscript markup into the dialog's text form, so "7<sup>b9</sup>"
                // becomes "7^[b9]".
                editDialog.setName(scale.getName().replace("<sup>", "^[").replace("</sup>", "]"));
                // The edited scale is looked up again by id from the scale service, not taken from
                // the bound scale object.
                editDialog.setEditedScale(AppServices.getInstance().getScaleService().findScaleById(scale.getScaleId()));
                editDialog.setNotes(NoteNameFormatter.formatPositions(scale.getNotesWithAccidentals(), ", "));
                editDialog.show();
            }
        });
    }

    private void initView() {
        final View rootView = inflater.inflate(R.layout.custom_chord_options_row, this, true);

        editButton = (ImageButton) rootView.findViewById(R.id.edit);
        // The icon is sized to 24 dp converted to pixels for this context.
        editButton.setImageDrawable(IconProvider.createPlainAltIcon(BaseActivity.LiteHelper.dpToPx(getContext(), 24.0F)));
    }

    public CustomScaleOptionsRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public CustomScaleOptionsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public CustomScaleOptionsRowView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Each call re-installs the click handler, which reads these fields at click time, so a
     * rebound row edits its newest scale.
     */
    public void bind(Scale scale, BaseActivity activity, CustomScaleDialog.ScaleChangeListener editListener) {
        this.scale = scale;
        this.editListener = editListener;
        this.activity = activity;

        setupEditClick();
    }
}
