/*
 * Int preference whose SeekBar works in the offset range 0..max-min, converting by adding or
 * subtracting min. The value lives in currentValue: onSetInitialValue fills it from storage or the
 * default, onBindView shows it, and onProgressChanged updates and persists it on each change the
 * listener accepts.
 */
package it.syvotra.aug.scan;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Preference that picks an int between the attributes min and android:max with a SeekBar, shown
 * with R.layout.slider_preference, and stores it under its key.
 */
public class SliderPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final int min;
	private final int max;
	private final String unitsLeft;
	private final String unitsRight;
	private int currentValue;
	private TextView valueView;

	public SliderPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SliderPreference);
		min = a.getInt(R.styleable.SliderPreference_min, 0);
		unitsLeft = a.getString(R.styleable.SliderPreference_unitsLeft);
		unitsRight = a.getString(R.styleable.SliderPreference_unitsRight);
		a.recycle();
		// max comes from the raw android:max attribute rather than the styleable, and is 100 when
		// that attribute is absent.
		max = attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
		currentValue = min;
		setLayoutResource(R.layout.slider_preference);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, min);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// When restoring, the stored int is used, falling back to currentValue (still min here) if
		// none is stored; otherwise the default from onGetDefaultValue is used, which is min when
		// the XML gives none.
		currentValue = restoreValue ? getPersistedInt(currentValue) : (Integer) defaultValue;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar seekBar = view.findViewById(R.id.seekBarPrefSeekBar);
		// Example: min 10, max 90 and a value of 30 give a bar of 0..80 set at progress 20.
		seekBar.setMax(max - min);
		seekBar.setProgress(currentValue - min);
		seekBar.setOnSeekBarChangeListener(this);
		valueView = view.findViewById(R.id.seekBarPrefValue);
		valueView.setText(String.valueOf(currentValue));
		((TextView) view.findViewById(R.id.seekBarPrefUnitsLeft)).setText(unitsLeft);
		((TextView) view.findViewById(R.id.seekBarPrefUnitsRight)).setText(unitsRight);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int value = progress + min;
		// If the change listener refuses the value, the bar goes back to the current value and
		// nothing is stored or shown.
		if (!callChangeListener(value)) {
			seekBar.setProgress(currentValue - min);
			return;
		}
		currentValue = value;
		valueView.setText(String.valueOf(value));
		persistInt(value);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
