package com.garritec.ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that only lets an edit through when the resulting text is a whole number between
 * min and max, both included, or a partial number that more typed digits can still bring into
 * that range; any other edit is dropped.
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Both values must be whole numbers, or NumberFormatException is thrown.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Deleting everything is allowed, so the field can be cleared before typing a new value.
        if (result.isEmpty())
            return null;
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max || input > 0 && canReach(input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    private boolean canReach(long value) {
        long low = value, high = value;
        while (low <= max) {
            if (high >= min)
                return true;
            low = low * 10;
            high = high * 10 + 9;
        }
        return false;
    }
}
