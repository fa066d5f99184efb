/*
 * Configures an EditText in its only constructor, the attribute-set one, so it is built from
 * layouts.
 */
package com.pritedor.jwj.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The field for the six-digit trade password: digits only, at most six, shown masked.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number-password variation brings up the numeric keypad and masks the digits.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Setting this array replaces any filters given in XML. A seventh digit typed is dropped.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public String getPasswordString() {
        // Returns whatever is typed, which may be shorter than LENGTH.
        return getText().toString();
    }
}
