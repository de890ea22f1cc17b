/*
 * Makes a normal seek bar upright by swapping width and height in sizing and rotating the canvas.
 * Touches are mapped from the vertical position.
 */
package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar standing upright: the top is the maximum, the bottom the minimum.
 */
public class MyVerticalSeekBar extends AppCompatSeekBar {

    public MyVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped, so the base lays out its track along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measures with swapped specs, then swaps the result back to the upright size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90° turn, shifting by the height brings the drawing back into view, so
        // progress runs from bottom to top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The value is clamped to 0..1 and inverted so the top means the maximum. For
                // example, with height 200, y 50 and max 100, the progress is round(0.75 × 100) =
                // 75.
                float fraction = 1 - Math.max(0, Math.min(1, event.getY() / getHeight()));
                setProgress(Math.round(fraction * getMax()));
                // Calling onSizeChanged again has the base lay out the thumb for the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                return true;
        }
        return false;
    }
}
