// Stand-in for CustomCheckBox (net.igenius:customcheckbox, not served by any registry here): a small working
// replacement, a round check box (a grey ring when unchecked, a filled disc with a white tick when checked) that a tap
// toggles while enabled. Every setChecked call, with or without animation, tells the listener.
package net.igenius.customcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import androidx.annotation.Nullable;

/**
 * Draws a circle that fits the smaller side and measures 25 dp by default, with a stroke one
 * twelfth of that size. Every setChecked call redraws and tells the listener, even when the state
 * does not change.
 */
public class CustomCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomCheckBox checkBox, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    /** No animation is drawn. */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? Color.rgb(0xFB, 0x48, 0x46) : Color.WHITE);
        canvas.drawCircle(size / 2, size / 2, size / 2 - stroke, paint);
        paint.setStyle(Paint.Style.STROKE);
        if (checked) {
            paint.setColor(Color.WHITE);
            tick.reset();
            tick.moveTo(size * 0.28f, size * 0.5f);
            tick.lineTo(size * 0.44f, size * 0.66f);
            tick.lineTo(size * 0.72f, size * 0.36f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setColor(Color.rgb(0xDF, 0xDF, 0xDF));
            canvas.drawCircle(size / 2, size / 2, size / 2 - stroke, paint);
        }
    }
}
