/*
 * Small working stand-in for the maker's image editing library (com.valtaza.imgedit, not
 * served): a crop frame over a picture. The area outside the frame is shaded; dragging near a
 * corner resizes the frame, dragging inside moves it, always within the first rect set.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float HANDLE = 48;
    private final RectF bounds = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private int corner = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(Color.parseColor("#B0000000"));
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3);
    }

    public void setCropRect(RectF rect) {
        bounds.set(rect);
        cropRect.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shade);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shade);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shade);
        canvas.drawRect(cropRect, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 0 top left, 1 top right, 2 bottom left, 3 bottom right, 4 inside
            corner = -1;
            float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top}, {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
            for (int i = 0; i < 4 && corner < 0; i++) {
                if (Math.abs(x - corners[i][0]) < HANDLE && Math.abs(y - corners[i][1]) < HANDLE) corner = i;
            }
            if (corner < 0 && cropRect.contains(x, y)) corner = 4;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && corner >= 0) {
            float dx = x - lastX;
            float dy = y - lastY;
            if (corner == 4) {
                dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
                dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
            } else {
                if (corner % 2 == 0) cropRect.left = Math.max(bounds.left, Math.min(cropRect.right - HANDLE, x));
                else cropRect.right = Math.min(bounds.right, Math.max(cropRect.left + HANDLE, x));
                if (corner < 2) cropRect.top = Math.max(bounds.top, Math.min(cropRect.bottom - HANDLE, y));
                else cropRect.bottom = Math.min(bounds.bottom, Math.max(cropRect.top + HANDLE, y));
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
