/*
 * Small working stand-in for the maker's jigsaw library (com.valtaza.jigsaw, not served): shows
 * pictures in the areas of a layout, each scaled to fill its area, with a white line between.
 */
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint line = new Paint();
    private final Paint empty = new Paint();
    private PuzzleLayout layout;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.WHITE);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(4);
        empty.setColor(Color.LTGRAY);
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        List<RectF> areas = layout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            RectF area = areas.get(i);
            RectF dst = new RectF(area.left * getWidth(), area.top * getHeight(), area.right * getWidth(), area.bottom * getHeight());
            if (i < pieces.size()) {
                Bitmap piece = pieces.get(i);
                // Centre crop: the largest part of the picture with the area's proportions.
                float scale = Math.max(dst.width() / piece.getWidth(), dst.height() / piece.getHeight());
                int w = (int) (dst.width() / scale);
                int h = (int) (dst.height() / scale);
                int x = (piece.getWidth() - w) / 2;
                int y = (piece.getHeight() - h) / 2;
                canvas.drawBitmap(piece, new Rect(x, y, x + w, y + h), dst, null);
            } else {
                canvas.drawRect(dst, empty);
            }
            canvas.drawRect(dst, line);
        }
    }
}
