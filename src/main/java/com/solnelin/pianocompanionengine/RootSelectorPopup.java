/*
 * Builds a fresh popup each time show is called, with a grid backed by RootButtonAdapter and two
 * accidental buttons, and displays it after a 100 ms delay. A grid pick goes through
 * createListener: onRootChanged calls applyRoot, clears revertOnDismiss and dismisses the popup,
 * and the dismiss listener then resets that flag. selectedRoot is the shared state. setRoot
 * updates it and, for a text Button anchor, the anchor's label. applyRoot also notifies the
 * external listener and refreshes the options menu. The sharp and flat buttons store the choice in
 * Settings2, tell the listener and reload the grid labels.
 */
package com.solnelin.pianocompanionengine;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.services.Semitone;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

/**
 * Popup anchored to a root button, holding a grid of roots and sharp/flat switches. A pick is
 * applied and closes the popup. If the clearRootOnDismiss flag is set, dismissing without a pick
 * clears the root.
 */
public class RootSelectorPopup {
    private PopupWindow popup;
    private GridView grid;
    private Semitone selectedRoot = null;
    private View anchor;
    /**
     * Stays true until a pick is made, and tells the dismiss listener whether the popup is closing
     * without one. Both constructors start it as true, and every dismiss sets it back to true.
     */
    private boolean revertOnDismiss;
    /**
     * Must be set before a sharp or flat button is tapped, because onAccidentalChanged calls it
     * directly. applyRoot, by contrast, skips it when it is null.
     */
    private RootSelectorListener listener;
    private AppCompatActivity activity;
    private RootButtonAdapter adapter;
    /**
     * True only for a Button anchor. It decides whether the anchor's text and the options menu are
     * updated, and which popup layout is used.
     */
    private boolean updateButtonText = true;
    private boolean clearRootOnDismiss = false;

    public RootSelectorPopup(AppCompatActivity activity, Button rootButton, Semitone root) {
        this.revertOnDismiss = true;
        if (rootButton == null) {
            throw new IllegalArgumentException("rootButton shouldn't be null");
        }
        this.activity = activity;
        this.anchor = rootButton;
        // setRoot runs after the anchor is stored, because with updateButtonText it writes the
        // anchor's label.
        setRoot(root);
    }

    public RootSelectorPopup(AppCompatActivity activity, ImageButton rootButton, Semitone root) {
        this.revertOnDismiss = true;
        if (rootButton == null) {
            throw new IllegalArgumentException("rootButton shouldn't be null");
        }
        this.activity = activity;
        this.anchor = rootButton;
        // This is cleared before setRoot, so the ImageButton anchor is never cast to Button.
        // ImageButton is not a Button subclass, so that cast would throw.
        updateButtonText = false;
        setRoot(root);
    }

    private void bindButtons(View view) {
        Button sharpButton = view.findViewById(R.id.sharpButton);
        Button flatButton = view.findViewById(R.id.flatButton);
        sharpButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // true selects sharps and false selects flats. Each tap builds a new
                        // listener object, but all the state it changes lives on the popup.
                        createListener().onAccidentalChanged(true);
                    }
                });
        flatButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createListener().onAccidentalChanged(false);
                    }
                });
    }

    private void showPopup() {
        popup = new PopupWindow(activity);
        View popupView;
        // The tooltip layout is used only for a text anchor on Honeycomb or newer, and the tooltip
        // points at the anchor through its view id. In every other case the plain root layout
        // becomes the content.
        if (VersionCheck.isHoneycombOrNewer() && updateButtonText) {
            popupView = activity.getLayoutInflater().inflate(R.layout.relative_tooltip_layout, null);
            popup.setContentView(popupView);
            ToolTipRelativeLayout toolTipRelativeLayout = (ToolTipRelativeLayout) popupView.findViewById(R.id.toolTip);
            com.nhaarman.supertooltips.ToolTip tooltip = new com.nhaarman.supertooltips.ToolTip();
            tooltip.withContentView(activity.getLayoutInflater().inflate(R.layout.root_popup, null, false));
            tooltip.withColor(ContextCompat.getColor(activity, R.color.backgroundGray));
            tooltip.withShadow();
            tooltip.withAnimationType(com.nhaarman.supertooltips.ToolTip.AnimationType.NONE);

            toolTipRelativeLayout.showToolTipForViewResId(activity, tooltip, anchor.getId());
        } else {
            popupView = activity.getLayoutInflater().inflate(R.layout.root_popup, null);
            popup.setContentView(popupView);
        }
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOnDismissListener(
                new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Dismissing without a pick while clearRootOnDismiss is set clears the root
                        // and reports null to the listener. The flag is reset afterwards so that every
                        // later dismiss reverts by default.
                        if (clearRootOnDismiss && revertOnDismiss) {
                            applyRoot(null);
                        }
                        revertOnDismiss = true;
                    }
                });
        // The grid and buttons are bound to the freshly inflated view on every show, so each show
        // gets a new adapter that reads the current accidental setting.
        setupGrid(popupView);
        bindButtons(popupView);
    }

    private RootSelectorListener createListener() {
        return new RootSelectorListener() {
            @Override
            public void onRootChanged(Semitone root) {
                applyRoot(root);
                // The flag is cleared before dismiss is called, because dismiss triggers
                // onDismiss, which reads it to decide whether to clear the root.
                revertOnDismiss = false;
                popup.dismiss();
            }

            @Override
            public void onAccidentalChanged(boolean useSharp) {
                Settings2.getInstance().setResolveAmbiguityWithSharp(useSharp);
                listener.onAccidentalChanged(useSharp);
                // reload makes the grid re-read the accidental setting and redraw its labels.
                adapter.reload();
            }
        };
    }

    private void updateButtonLabel() {
        // The label index is the value mod 12, so a value of 13 uses index 1, under the current
        // accidental setting. A null root shows the choose_root string.
        String label = selectedRoot != null
                ? RootButtonAdapter.getLabels()[selectedRoot.getValue() % 12]
                : activity.getResources().getString(R.string.choose_root);
        ((Button) anchor).setText(
                label);
    }

    public void show(final View view, final int x, final int y) {
        // The popup is built right away but shown 100 ms later, through a Handler bound to the
        // calling thread's looper.
        showPopup();
        new Handler()
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                // Only show while the activity is still alive and not being recreated.
                                if (activity != null
                                        && !activity.isFinishing()
                                        && !(VersionCheck.isHoneycombOrNewer() && activity.isChangingConfigurations())) {
                                    popup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
                                    popup.showAsDropDown(view);
                                }
                            }
                        },
                        100);
    }

    private void applyRoot(Semitone root) {
        // setRoot already relabels a text anchor. The listener then receives the root, which is
        // null when the root is cleared on dismiss.
        setRoot(root);
        if (listener != null) {
            listener.onRootChanged(root);
        }
        if (updateButtonText) {
            updateButtonLabel();
            activity.supportInvalidateOptionsMenu();
        }
    }

    public void dismiss() {
        // Does nothing if show has never been called, because the popup is only created in
        // showPopup.
        if (popup != null) {
            popup.dismiss();
        }
    }

    private void setupGrid(View view) {
        grid = view.findViewById(R.id.rootGrid);
        adapter = new RootButtonAdapter(activity);
        grid.setAdapter(adapter);
        // The adapter's default selection of C is replaced by the current root. A null root leaves
        // no button highlighted.
        adapter.setSelected(selectedRoot);
        adapter.setListener(
                new RootButtonAdapter.OnRootSelectedListener() {
                    @Override
                    public void onSelected(Semitone root) {
                        // A grid click uses the same path as any pick: apply the root, mark it as
                        // picked, then dismiss.
                        createListener().onRootChanged(root);
                    }
                });
    }

    public RootSelectorPopup setListener(RootSelectorListener listener) {
        this.listener = listener;
        return this;
    }

    public void setListener2(RootSelectorListener listener) {
        // Same as setListener, but without returning the popup for chaining.
        setListener(listener);
    }

    public Semitone getRoot() {
        return selectedRoot;
    }

    /**
     * Does not notify the listener or touch the clearRootOnDismiss flag.
     */
    public void setRoot(Semitone root) {
        selectedRoot = root;
        if (updateButtonText) {
            updateButtonLabel();
        }
    }

    public void setClearRootOnDismiss(boolean clearRootOnDismiss) {
        // Only affects dismisses that happen without a pick, because the dismiss listener also
        // checks revertOnDismiss.
        this.clearRootOnDismiss = clearRootOnDismiss;
    }

    public interface RootSelectorListener {
        public void onRootChanged(Semitone root);
        public void onAccidentalChanged(boolean useSharp);
    }
}
