/*
 * A bottom toolbar layout that turns taps on three icon-and-label pairs (filter, transfer, music)
 * into calls on one listener. After inflation it registers itself as the click listener of all six
 * child views, and onClick maps each pair of ids to one callback method.
 */
package com.valtaza.pmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.ViewUtil;

public class MovieBottomView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Receives the three actions. It is null until set, and while it is null every tap is dropped.
     */
    public MovieBottomCallback callback;

    public MovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An icon and its label share one action, so either id of a pair fires the same callback.
        if (id == R.id.ivFilter || id == R.id.tvFilter) {
            if (callback != null) {
                callback.onFilterClick();
            }
        } else if (id == R.id.ivTransfer || id == R.id.tvTransfer) {
            if (callback != null) {
                callback.onTransferClick();
            }
        } else if (id == R.id.ivMusic || id == R.id.tvMusic) {
            if (callback != null) {
                callback.onMusicClick();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // This is done here because a layout's child views are only in place once inflation has
        // finished.
        ViewUtil.setViewClickListener(findViewById(R.id.ivFilter), this);
        ViewUtil.setViewClickListener(findViewById(R.id.tvFilter), this);
        ViewUtil.setViewClickListener(findViewById(R.id.ivTransfer), this);
        ViewUtil.setViewClickListener(findViewById(R.id.tvTransfer), this);
        ViewUtil.setViewClickListener(findViewById(R.id.ivMusic), this);
        ViewUtil.setViewClickListener(findViewById(R.id.tvMusic), this);
    }

    public void setCallback(MovieBottomCallback callback) {
        this.callback = callback;
    }

    public interface MovieBottomCallback {
        void onFilterClick();

        void onTransferClick();

        void onMusicClick();
    }

}
