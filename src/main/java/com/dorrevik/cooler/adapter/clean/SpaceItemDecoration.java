/*
 * Sets item offsets in a repeating cycle of three positions and gives every item a bottom gap of
 * the full space.
 */
package com.dorrevik.cooler.adapter.clean;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等间距设置
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels. Odd values lose one pixel when halved by integer division.
     */
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With a space of 10, position 0 gets a left of 0 and a right of 5. Positions 1 and 2 get
        // 5 on each side, and all three get a bottom of 10.
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.right = space / 2;
        } else if (parent.getChildLayoutPosition(view) % 3 == 1) {
            outRect.right = space / 2;
            outRect.left = space / 2;
        } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
            outRect.right = space / 2;
            outRect.left = space / 2;
        } else {
            outRect.right = 0;
            outRect.left = space / 2;
        }
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
