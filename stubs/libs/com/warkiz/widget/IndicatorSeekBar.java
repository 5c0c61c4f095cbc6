// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by any registry here): a small
// working replacement, a SeekBar with the current value written beside it. The range is app:isb_min..app:isb_max
// (0..100 when the layout gives none) and the start value app:isb_progress (the minimum by default); those
// attributes are read only when the app declares them (format float). A range with whole-number ends moves in
// steps of 1, any other in steps of 0.01. Every change of value, by hand or by setProgress, reaches onSeeking.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.util.Locale;

public class IndicatorSeekBar extends LinearLayout {

    private final SeekBar seekBar;
    private final TextView indicator;
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private final int steps;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float start = Float.NaN;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isb_min".equals(name)) min = attrs.getAttributeFloatValue(i, min);
            if ("isb_max".equals(name)) max = attrs.getAttributeFloatValue(i, max);
            if ("isb_progress".equals(name)) start = attrs.getAttributeFloatValue(i, min);
        }
        boolean whole = min == Math.round(min) && max == Math.round(max);
        steps = Math.max(1, Math.round((max - min) * (whole ? 1 : 100)));
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(steps);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        progress = min;
        setProgress(Float.isNaN(start) ? min : start);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int step, boolean fromUser) {
                if (fromUser) show(min + (max - min) * step / steps);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Clamped to the range. */
    public void setProgress(float progress) {
        float value = Math.max(min, Math.min(max, progress));
        seekBar.setProgress(Math.round((value - min) / (max - min) * steps));
        show(value);
    }

    /** The value rounded to a whole number. */
    public int getProgress() {
        return Math.round(progress);
    }

    private void show(float value) {
        boolean changed = value != progress;
        progress = value;
        indicator.setText(value == Math.round(value)
            ? String.valueOf(Math.round(value)) : String.format(Locale.US, "%.2f", value));
        if (changed && listener != null) listener.onSeeking(new SeekParams(value));
    }
}
