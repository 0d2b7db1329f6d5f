/*
 * Builds a horizontal row of a "-" label, a numeric field with a Done action and a "+" label.
 * Listener objects from another package are given this picker and handle clicks, editor actions,
 * focus changes and touches, and its public fields (number, the bounds, editable,
 * buttonClickListener and the input method manager) are open to them. setNumber is the clamping
 * step that keeps number and the field text in step.
 */
package com.wellanix.framework.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.picker.DecrementClickListener;
import app.ui.picker.IncrementClickListener;
import app.ui.picker.PickerEditorActionListener;
import app.ui.picker.PickerFocusListener;
import app.ui.picker.PickerTouchListener;

/**
 * A number field between a "-" and a "+" button, kept within minNumber..maxNumber. The buttons
 * step the number while the picker is editable; a typed number is taken when the field loses
 * focus (the Done key clears the focus).
 */
public class HorizontalNumberPicker extends LinearLayout {

    public interface OnButtonClickListener {
        void onIncrease();

        void onDecrease();
    }

    public EditText editText;
    public OnButtonClickListener buttonClickListener;
    public int number;
    public int minNumber = 0;
    /**
     * With the defaults the range is 0..Integer.MAX_VALUE; changing a bound does not re-clamp the
     * current number until setNumber runs again.
     */
    public int maxNumber = Integer.MAX_VALUE;
    public boolean editable = true;
    public InputMethodManager inputMethodManager;

    public HorizontalNumberPicker(Context context) {
        this(context, null);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        TextView decrease = new TextView(context);
        decrease.setText("-");
        decrease.setGravity(Gravity.CENTER);
        decrease.setOnClickListener(new DecrementClickListener(this));

        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new PickerEditorActionListener(this));
        editText.setOnFocusChangeListener(new PickerFocusListener(this));
        editText.setOnTouchListener(new PickerTouchListener(this));

        TextView increase = new TextView(context);
        increase.setText("+");
        increase.setGravity(Gravity.CENTER);
        increase.setOnClickListener(new IncrementClickListener(this));

        addView(decrease);
        // Zero width with weight 1 makes the field take all the space left between the two labels.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(increase);
        // Starts at the minimum, which shows 0 with the default bounds.
        setNumber(minNumber);
    }

    /**
     * Shows the number, brought within minNumber..maxNumber.
     */
    public void setNumber(int number) {
        // Clamp example: with bounds 1..10, setNumber(15) stores and shows 10, and setNumber(-3)
        // shows 1.
        this.number = Math.max(minNumber, Math.min(maxNumber, number));
        editText.setText(String.valueOf(this.number));
    }
}
