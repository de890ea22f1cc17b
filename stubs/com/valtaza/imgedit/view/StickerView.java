/*
 * Small working stand-in for the maker's image editing library (com.valtaza.imgedit, not
 * served): pictures laid over a view, each added centred and fitted, that one finger moves and
 * two fingers scale. A frame shows around the stickers until the help tools are turned off.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import n7.b_2;

public class StickerView extends View {
    /** The stickers by the order they were added in; the last one is on top. */
    public LinkedHashMap<Integer, b_2> k = new LinkedHashMap<>();
    private final Paint frame = new Paint();
    private boolean showHelpTool = true;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(3);
    }

    public void addBitmap(Bitmap bitmap) {
        b_2 item = new b_2(bitmap);
        if (getWidth() > 0) {
            float scale = Math.min(1f, Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()));
            item.matrix.postScale(scale, scale);
            item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        }
        k.put(k.size(), item);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (b_2 item : k.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            if (showHelpTool) {
                RectF bounds = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
                item.matrix.mapRect(bounds);
                canvas.drawRect(bounds, frame);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (k.isEmpty()) return false;
        b_2 top = k.get(k.size() - 1);
        float span = event.getPointerCount() > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (span > 0 && lastSpan > 0) {
                top.matrix.postScale(span / lastSpan, span / lastSpan, getWidth() / 2f, getHeight() / 2f);
            } else if (span == 0) {
                top.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            }
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        lastSpan = span;
        return true;
    }
}
