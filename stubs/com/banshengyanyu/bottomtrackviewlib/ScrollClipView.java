/*
 * Plain stand-in for the clip track library (not served): a bar over the clip's length. A touch
 * in its left half moves the start slider, in its right half the end slider, and each move is
 * reported with the chosen range in milliseconds.
 */
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cliplistener.ClipVideoListener;

public class ScrollClipView extends View {
    private ClipVideoListener listener;
    private long length;
    private long start;
    private long end;

    public ScrollClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    /** Shows the clip at path with its length, the range start..end selected. */
    public void a(String path, long length, boolean editable, long start, long end, float speed) {
        this.length = length;
        this.start = start;
        this.end = end;
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || listener == null) return false;
        long position = (long) (Math.max(0, Math.min(1, event.getX() / getWidth())) * length);
        if (event.getX() < getWidth() / 2f) {
            start = Math.min(position, end);
            listener.clipLeftSliderChange(position, start, end, end - start, position);
        } else {
            end = Math.max(position, start);
            listener.clipRightSliderChange(position, start, end, end - start, position);
        }
        return true;
    }
}
