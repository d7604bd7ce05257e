package com.EltaRio.PumControllerApp;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Filter for the number fields of the settings screens: an edit stands only when the field's
 * resulting text is a number from min to max, otherwise it is refused.
 */
public class InputFilterMinMax implements InputFilter {

	private final double min;
	private final double max;

	public InputFilterMinMax(double min, double max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		try {
			double value = Double.parseDouble(result);
			if (value >= min && value <= max) {
				return null;
			}
		}
		catch (NumberFormatException nfe) { }
		// keep the replaced part of the field as it was
		return dest.subSequence(dstart, dend);
	}
}
