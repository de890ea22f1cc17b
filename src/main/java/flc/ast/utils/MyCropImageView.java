/*
 * Draws a crop overlay in which the area outside a crop rectangle is shaded, the rectangle gets a
 * border and a handle bitmap on each corner, and touch gestures either resize it from a corner or
 * move it whole. A caller first supplies the image area through scaleCropRect or setRatioCropRect,
 * which set both the crop rect and the imageBounds that every gesture stays within, and then reads
 * the result with getCropRect. onDraw recomputes the four corner hit squares from cropRect on each
 * frame, and onTouchEvent tests those squares on ACTION_DOWN, so the hit zones follow the last
 * drawn position. A positive ratio locks width to height while resizing; a negative one allows
 * free resizing.
 */
package flc.ast.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import jyfh.xhqb.nkre.R;

public class MyCropImageView extends View {
    /**
     * Touch modes: NORMAL ignores moves, MOVE drags the whole crop rect, and DRAG resizes it from
     * one corner.
     */
    private static final int TOUCH_NORMAL = 1;
    private static final int TOUCH_MOVE = 2;
    private static final int TOUCH_DRAG = 3;

    /**
     * Handle ids are positive so that ACTION_DOWN can test "handle > 0" to tell them from
     * HANDLE_UNKNOWN.
     */
    private static final int HANDLE_UNKNOWN = -1;
    private static final int HANDLE_TOP_LEFT = 1;
    private static final int HANDLE_TOP_RIGHT = 2;
    private static final int HANDLE_BOTTOM_LEFT = 3;
    private static final int HANDLE_BOTTOM_RIGHT = 4;

    public Bitmap handleBitmap;
    public Paint shadePaint;
    public Paint borderPaint;
    /**
     * Side length in pixels of each corner's touch and draw square, and also the smallest width
     * and height a resize may leave the crop rect at.
     */
    public int handleSize = 46;
    public int touchMode = TOUCH_NORMAL;
    public RectF shadeTop = new RectF();
    public RectF shadeLeft = new RectF();
    public RectF shadeRight = new RectF();
    public RectF shadeBottom = new RectF();
    /**
     * The crop rectangle in view coordinates; previousCropRect holds its value from before each
     * move so that an invalid change can be undone.
     */
    public RectF cropRect = new RectF();
    /**
     * Full source rect of the handle bitmap, so the whole bitmap is scaled into each handle square
     * when drawn.
     */
    public Rect bitmapBounds = new Rect();
    /**
     * Hit zones for the four corners; they start at (0,0) and only follow the crop corners after
     * onDraw runs.
     */
    public RectF handleTopLeft;
    public RectF handleTopRight;
    public RectF handleBottomLeft;
    public RectF handleBottomRight;
    /**
     * Limit that moves and resizes keep the crop rect inside; it is set only by scaleCropRect and
     * setRatioCropRect.
     */
    public RectF imageBounds = new RectF();
    public int activeHandle;
    public RectF previousCropRect = new RectF();
    /**
     * Finger position at the previous event, so MOVE shifts the rect by the delta since the last
     * event rather than since ACTION_DOWN.
     */
    public float touchStartX;
    public float touchStartY;

    /**
     * Width divided by height; any negative value means free-form resizing, with -1 as the
     * default.
     */
    public float ratio = -1f;

    /**
     * Only stores the ratio; the crop rect is not adjusted until the next corner drag enforces it.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public MyCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int shadeColor = Color.parseColor("#B0000000");
        float borderWidth = 1f;
        int borderColor;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
            // Without a cropHandle drawable, the handle falls back to the sticker_rotate resource
            // further down.
            Drawable draw = a.getDrawable(R.styleable.CropImageView_cropHandle);
            if (draw != null) handleBitmap = ImageUtils.drawable2Bitmap(draw);
            borderWidth = a.getDimensionPixelSize(R.styleable.CropImageView_cropLineWidth,
                (int) borderWidth);
            // The border color falls back to the default shade color. It is read before the shade
            // color, so a custom shade color does not change it.
            borderColor =
                a.getColor(R.styleable.CropImageView_cropLineColor, shadeColor);
            shadeColor = a.getColor(R.styleable.CropImageView_cropShadowColor, shadeColor);
            a.recycle();
        } else {
            borderColor = shadeColor;
        }
        shadePaint = new Paint();
        shadePaint.setAntiAlias(true);
        shadePaint.setColor(shadeColor);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        if (handleBitmap == null) {
            handleBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.sticker_rotate);
        }
        bitmapBounds.set(0, 0, handleBitmap.getWidth(), handleBitmap.getHeight());
        handleTopLeft = new RectF(0, 0 , handleSize, handleSize);
        handleTopRight = new RectF(handleTopLeft);
        handleBottomLeft = new RectF(handleTopLeft);
        handleBottomRight = new RectF(handleTopLeft);
    }

    /**
     * Sets imageBounds to imgBound and makes the crop rect imgBound grown or shrunk about its
     * center by scale, leaving ratio as it is. Example: a 200x100 bound at scale 0.8 gives wD =
     * -20 and hD = -10, so the rect is inset 20 at each side and 10 at top and bottom.
     */
    public void scaleCropRect(RectF imgBound, float scale) {
        imageBounds.set(imgBound);
        cropRect.set(imgBound);
        float wD = 0f, hD = 0f;
        float cWidth = cropRect.width();
        float cHeight = cropRect.height();
        float mWidth = cWidth * scale;
        float mHeight = cHeight * scale;
        wD = (mWidth - cWidth) / 2;
        hD = (mHeight - cHeight) / 2;
        cropRect.left -= wD;
        cropRect.top -= hD;
        cropRect.right += wD;
        cropRect.bottom += hD;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Super's result is kept, but a down on a handle or inside the crop rect is claimed, so
        // the later events of that gesture are delivered here.
        boolean handled = super.onTouchEvent(event);
        int tAction = event.getAction();
        int action = tAction & MotionEvent.ACTION_MASK;
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int handle = HANDLE_UNKNOWN;
                // Corners are tested in a fixed order, so where handle squares overlap on a small
                // rect, top-left wins, then top-right, then bottom-left.
                if (handleTopLeft.contains(x, y)) {
                    handle = HANDLE_TOP_LEFT;
                } else if (handleTopRight.contains(x, y)) {
                    handle = HANDLE_TOP_RIGHT;
                } else if (handleBottomLeft.contains(x, y)) {
                    handle = HANDLE_BOTTOM_LEFT;
                } else if (handleBottomRight.contains(x, y)) {
                    handle = HANDLE_BOTTOM_RIGHT;
                }
                if (handle > 0) {
                    activeHandle = handle;
                    touchMode = TOUCH_DRAG;
                    handled = true;
                } else if (cropRect.contains(x, y)) {
                    touchMode = TOUCH_MOVE;
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NORMAL;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_DRAG) {
                    previousCropRect.set(cropRect);
                    switch (activeHandle) {
                        // The dragged corner jumps straight to the finger, so grabbing a handle
                        // off-center snaps that corner under the touch point.
                        case HANDLE_TOP_LEFT:
                            cropRect.left = x;
                            cropRect.top = y;
                            break;
                        case HANDLE_TOP_RIGHT:
                            cropRect.right = x;
                            cropRect.top = y;
                            break;
                        case HANDLE_BOTTOM_LEFT:
                            cropRect.left = x;
                            cropRect.bottom = y;
                            break;
                        case HANDLE_BOTTOM_RIGHT:
                            cropRect.right = x;
                            cropRect.bottom = y;
                            break;
                    }
                    // Free mode: an axis that would shrink below handleSize keeps its previous
                    // edges, and then each edge is clamped to imageBounds on its own.
                    if (ratio < 0) {
                        if (cropRect.width() < handleSize) {
                            cropRect.left = previousCropRect.left;
                            cropRect.right = previousCropRect.right;
                        }
                        if (cropRect.height() < handleSize) {
                            cropRect.top = previousCropRect.top;
                            cropRect.bottom = previousCropRect.bottom;
                        }
                        if (cropRect.left < imageBounds.left) {
                            cropRect.left = imageBounds.left;
                        }
                        if (cropRect.right > imageBounds.right) {
                            cropRect.right = imageBounds.right;
                        }
                        if (cropRect.top < imageBounds.top) {
                            cropRect.top = imageBounds.top;
                        }
                        if (cropRect.bottom > imageBounds.bottom) {
                            cropRect.bottom = imageBounds.bottom;
                        }
                    } else {
                        // Fixed-ratio mode: the finger sets the width and the dragged vertical
                        // edge, and the other vertical edge is recomputed from the width. Example:
                        // with ratio 2, dragging top-left to (0, 50) while right is 200 gives
                        // bottom = 200 / 2 + 50 = 150.
                        switch (activeHandle) {
                            case HANDLE_TOP_LEFT:
                            case HANDLE_TOP_RIGHT:
                                cropRect.bottom = (cropRect.right - cropRect.left) / ratio + cropRect.top;
                                break;
                            case HANDLE_BOTTOM_LEFT:
                            case HANDLE_BOTTOM_RIGHT:
                                cropRect.top = cropRect.bottom - (cropRect.right - cropRect.left) / ratio;
                                break;
                        }
                        // Unlike free mode, any breach of the bounds or the minimum size rejects
                        // the whole step and restores the previous rect instead of clamping.
                        if (cropRect.left < imageBounds.left || cropRect.right > imageBounds.right ||
                            cropRect.top < imageBounds.top || cropRect.bottom > imageBounds.bottom ||
                            cropRect.width() < handleSize || cropRect.height() < handleSize) {
                            cropRect.set(previousCropRect);
                        }
                    }
                    invalidate();
                } else if (touchMode == TOUCH_MOVE) {
                    float diffX = x - touchStartX;
                    float diffY = y - touchStartY;
                    previousCropRect.set(cropRect);
                    // The rect is shifted by the full delta, then pushed back inside imageBounds
                    // one side at a time without changing its size. Example: with bounds left 0, a
                    // rect moved to left -5 gives diffX = 5 and is shifted right by 5.
                    offsetRect(cropRect, diffX, diffY);
                    diffX = imageBounds.left - cropRect.left;
                    if (diffX > 0) {
                        offsetRect(cropRect, diffX, 0);
                    }
                    // Right is checked after left, so a crop rect wider than imageBounds ends up
                    // aligned to the right edge.
                    diffX = imageBounds.right - cropRect.right;
                    if (diffX < 0) {
                        offsetRect(cropRect, diffX, 0);
                    }
                    diffY = imageBounds.top - cropRect.top;
                    if (diffY > 0) {
                        offsetRect(cropRect, 0, diffY);
                    }
                    diffY = imageBounds.bottom - cropRect.bottom;
                    if (diffY < 0) {
                        offsetRect(cropRect, 0, diffY);
                    }
                    invalidate();
                }
                break;
        }
        // Stored on every event, including ACTION_DOWN, so the first MOVE measures from the down
        // point.
        touchStartX = x;
        touchStartY = y;
        return handled;
    }

    /**
     * Shifts all four edges by dx and dy and keeps the rect's size; the move gesture uses it.
     */
    public static final void offsetRect(RectF r, float dx, float dy) {
        r.left += dx;
        r.right += dx;
        r.top += dy;
        r.bottom += dy;
    }

    /**
     * Sets the ratio (width / height) and puts the largest crop rect of that ratio in the middle
     * of imgBound, which becomes the drag limit. Example: 400x300 at ratio 1 gives 300x300, inset
     * 50 at the sides.
     */
    public void setRatioCropRect(RectF imgBound, float ratio) {
        this.ratio = ratio;
        imageBounds.set(imgBound);
        float width = imgBound.width();
        // A ratio of zero makes this height infinite, so the branch below clamps it to the bound's
        // height and the width becomes zero.
        float height = width / ratio;
        if (height > imgBound.height()) {
            height = imgBound.height();
            width = height * ratio;
        }
        float left = imgBound.centerX() - width / 2;
        float top = imgBound.centerY() - height / 2;
        cropRect.set(left, top, left + width, top + height);
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change the view's rect through it.
     */
    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        if (canvasWidth <= 0 || canvasHeight <= 0) return;

        // The top and bottom bands span the full width and the side bands only the crop rect's
        // height, so the four shade rects never overlap and the crop area stays unshaded.
        shadeTop.set(0, 0, canvasWidth, cropRect.top);
        shadeLeft.set(0, cropRect.top, cropRect.left, cropRect.bottom);
        shadeRight.set(cropRect.right, cropRect.top, canvasWidth, cropRect.bottom);
        shadeBottom.set(0, cropRect.bottom, canvasWidth, canvasHeight);
        canvas.drawRect(shadeTop, shadePaint);
        canvas.drawRect(shadeLeft, shadePaint);
        canvas.drawRect(shadeRight, shadePaint);
        canvas.drawRect(shadeBottom, shadePaint);
        canvas.drawRect(cropRect, borderPaint);
        // Half the handle size, 23 by default, so each handle square is centered on its corner and
        // half of it lies outside the crop rect.
        int offset = handleSize >> 1;
        handleTopLeft.set(cropRect.left - offset, cropRect.top - offset,
            cropRect.left + offset, cropRect.top + offset);
        handleTopRight.set(cropRect.right - offset, cropRect.top - offset,
            cropRect.right + offset, cropRect.top + offset);
        handleBottomLeft.set(cropRect.left - offset, cropRect.bottom - offset,
            cropRect.left + offset, cropRect.bottom + offset);
        handleBottomRight.set(cropRect.right - offset, cropRect.bottom - offset,
            cropRect.right + offset, cropRect.bottom + offset);
        // Drawn with a null paint, scaling the whole bitmap into each square.
        canvas.drawBitmap(handleBitmap, bitmapBounds, handleTopLeft, null);
        canvas.drawBitmap(handleBitmap, bitmapBounds, handleTopRight, null);
        canvas.drawBitmap(handleBitmap, bitmapBounds, handleBottomLeft, null);
        canvas.drawBitmap(handleBitmap, bitmapBounds, handleBottomRight, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to View, so the size comes from the layout params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
