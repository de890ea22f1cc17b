/*
 * Small working stand-in for the maker's image editing library (com.valtaza.imgedit, not
 * served): a line of text over a picture that a finger drags, framed by a help box while it is
 * being edited.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint();
    private final Rect bounds = new Rect();
    private String text = "";
    private float centerX = -1;
    private float centerY = -1;
    private boolean showHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStrokeWidth(2);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) return;
        if (centerX < 0) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float left = centerX - bounds.width() / 2f;
        float baseline = centerY + bounds.height() / 2f;
        canvas.drawText(text, left - bounds.left, baseline - bounds.bottom, textPaint);
        if (showHelpBox) {
            canvas.drawRect(left - 8, centerY - bounds.height() / 2f - 8, left + bounds.width() + 8, baseline + 8, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        centerX = event.getX();
        centerY = event.getY();
        invalidate();
        return true;
    }
}
