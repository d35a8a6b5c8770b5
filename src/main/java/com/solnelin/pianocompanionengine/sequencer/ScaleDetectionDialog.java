/*
 * Hosts a ScaleDetectionFragment inside a dialog and reports the scale picked in it.
 * onCreateDialog builds a titled AppCompatDialog, onCreateView inflates the layout with its close
 * button, and onActivityCreated attaches the child fragment and installs a selection listener. A
 * selection is packed into an Intent carrying "scaleId" and "rootId" and passed to the listener
 * set by setOnScaleSelectedListener, and then the dialog dismisses. onDismiss detaches the
 * listener from the child.
 */
package com.solnelin.pianocompanionengine.sequencer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.scales.ScaleDetectionFragment;
import com.solnelin.pianocompanionengine.services.ScaleWeight;

public class ScaleDetectionDialog extends AppCompatDialogFragment implements DialogInterface.OnDismissListener {
    private Button closeButton;
    private OnScaleSelectedListener scaleSelectedListener;
    ScaleDetectionFragment scaleDetectionFragment;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findFragmentById returns a child restored after recreation, so a new fragment is created
        // and added only when none exists. This keeps two copies out of the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        scaleDetectionFragment = (ScaleDetectionFragment) getChildFragmentManager().findFragmentById(R.id.detectedScales);
        boolean isNewFragment = scaleDetectionFragment == null;
        if (isNewFragment) {
            scaleDetectionFragment = new ScaleDetectionFragment();
        }
        // The listener is set on both new and restored children, because a restored child no
        // longer holds the previous instance's listener.
        scaleDetectionFragment.setListener(new ScaleDetectionFragment.SelectionListener() {
            @Override
            public void onScaleSelected(ScaleWeight selectedScale) {
                // The outer listener is optional, and without one a selection still closes the
                // dialog.
                if (scaleSelectedListener != null) {
                    scaleSelectedListener.onScaleSelected(buildResultIntent(selectedScale));
                }

                dismiss();


            }

            @Override
            public void onEditRequested() {
                // Passes the edit request to the lookup that the child opens, then closes this
                // dialog.
                scaleDetectionFragment.openScaleLookup();
                dismiss();
            }
        });
        // show the scale detection fragment in the dialog's container
        if (isNewFragment) {
            transaction.add(R.id.detectedScales, scaleDetectionFragment);

            transaction.commit();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The result of super is discarded. A plain AppCompatDialog with the detected-scales title
        // is used, and its content comes from onCreateView.
        super.onCreateDialog(savedInstanceState);

        AppCompatDialog builder = new AppCompatDialog(getActivity());
        builder.setTitle(getContext().getResources().getString(R.string.detected_scales));


        return builder;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.scale_detection_fragment_dialog, container, false);
        closeButton = (Button) v.findViewById(R.id.btnOk);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return v;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared before super so that later callbacks from the child no longer reach this dialog.
        // It assumes onActivityCreated has already set the child.
        scaleDetectionFragment.setListener(null);
        super.onDismiss(dialog);
    }

    public void setOnScaleSelectedListener(OnScaleSelectedListener scaleSelectedListener) {
        this.scaleSelectedListener = scaleSelectedListener;
    }

    private Intent buildResultIntent(ScaleWeight scaleWeight) {
        Intent intent = new Intent();
        // The scale id is stored as a String rather than an int, so a reader must fetch it with
        // getStringExtra. The tonic goes under "rootId" through putSemitoneExtra.
        intent.putExtra("scaleId", "" + scaleWeight.getScale().getScaleId());
        BaseActivity.LiteHelper.putSemitoneExtra(intent, "rootId", scaleWeight.getScale().getTonic());
        return intent;
    }

    /**
     * Receives the result Intent built by buildResultIntent.
     */
    public interface OnScaleSelectedListener {
        void onScaleSelected(Intent scaleWeight);
    }

}
