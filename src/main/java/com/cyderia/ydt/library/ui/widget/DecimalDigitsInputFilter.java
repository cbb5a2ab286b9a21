package com.cyderia.ydt.library.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number input to at most intDigits digits before the point and decimals digits after it.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int mIntDigits;
    private final int mDecimals;

    public DecimalDigitsInputFilter(int intDigits, int decimals) {
        mIntDigits = intDigits;
        mDecimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d{0," + mIntDigits + "}(\\.\\d{0," + mDecimals + "})?") || (mDecimals == 0 && result.contains("."))) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
