/*
 * Lays out a minus button, a value text and a plus button in a row; each button asks for a
 * one-step move through changeValue, which clamps to the range and tells the listener only when
 * the value really changes. setValue and the range setters clamp as well but never call the
 * listener, so changes made by code stay silent. The shown text is the prefix followed by the
 * number and is refreshed on every change.
 */
package com.solnelin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;

/**
 * A whole number between a minimum and a maximum, changed one step at a time with a minus and a
 * plus button. The XML attributes pickerMin, pickerMax and pickerValue give its starting range and
 * value; a prefix text may stand before the number (e.g. "C" before an octave).
 */
public class NumberPicker extends LinearLayout {

    /**
     * Called only for button presses that actually moved the value.
     */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int value);
    }

    private final TextView valueView;
    private int minValue = 0;
    private int maxValue = 100;
    private int value = 0;
    private String prefixText = "";
    private OnValueChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value + 1);
            }
        });
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
            minValue = a.getInt(R.styleable.NumberPicker_pickerMin, minValue);
            maxValue = a.getInt(R.styleable.NumberPicker_pickerMax, maxValue);
            // Without a pickerValue attribute the start value is the minimum read just above.
            value = a.getInt(R.styleable.NumberPicker_pickerValue, minValue);
            a.recycle();
        }
        // Pulls an out-of-range XML start value in: with range 0 to 8, a start of 12 becomes 8.
        value = clamp(value);
        showValue();
    }

    private int clamp(int newValue) {
        // With range 1 to 7: 0 gives 1, 9 gives 7 and 4 stays 4; if the minimum exceeds the
        // maximum, the result is always the minimum.
        return Math.max(minValue, Math.min(maxValue, newValue));
    }

    private void showValue() {
        valueView.setText(prefixText + value);
    }

    /**
     * A change by the user: the listener hears of it.
     */
    private void changeValue(int newValue) {
        newValue = clamp(newValue);
        // At a bound a further press clamps back to the same value, so nothing is redrawn and no
        // callback fires.
        if (newValue == value) {
            return;
        }
        value = newValue;
        showValue();
        if (listener != null) {
            listener.onValueChange(this, value);
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Clamped but silent: the listener is not told.
        this.value = clamp(value);
        showValue();
    }

    public void setCurrent(int current) {
        setValue(current);
    }

    /**
     * Moving a bound re-clamps the current value, e.g. value 10 with a new maximum of 8 becomes 8,
     * without a callback.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setValue(value);
    }

    public void setTextColor(int color) {
        valueView.setTextColor(color);
    }

    public void setCumstomPrefixText(String prefixText) {
        // Null is stored as empty so the text never reads "null" before the number.
        this.prefixText = prefixText == null ? "" : prefixText;
        showValue();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
