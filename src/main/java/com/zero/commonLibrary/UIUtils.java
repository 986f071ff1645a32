/*
 * Provides a RecyclerView decoration that draws one-pixel dividers: getItemOffsets reserves the
 * space under each item, and also to its right in a GridLayoutManager, and onDraw paints the lines
 * into that space.
 */
package com.zero.commonLibrary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 描述：界面工具类
 */
public class UIUtils {

    /**
     * One-pixel divider lines in the given colour: below every row of a list, and below and to
     * the right of every cell of a grid.
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private static final int SIZE = 1;
        private final Paint paint = new Paint();

        public DividerItemDecoration(int color) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets and drawing both use isGrid, so the reserved space and the painted lines
            // always follow the current layout manager.
            outRect.set(0, 0, isGrid(parent) ? SIZE : 0, SIZE);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            boolean grid = isGrid(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int bottom = child.getBottom() + params.bottomMargin;
                int left = grid ? child.getLeft() - params.leftMargin : parent.getPaddingLeft();
                // In a grid the bottom line runs one pixel past the item's right edge to fill the
                // corner under the vertical line. Example: an item from x 0 to 100 with no margins
                // gets its bottom line over x 0 to 101 and its vertical line at x 100 to 101.
                int right = grid ? child.getRight() + params.rightMargin + SIZE : parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, bottom, right, bottom + SIZE, paint);
                if (grid) {
                    int x = child.getRight() + params.rightMargin;
                    c.drawRect(x, child.getTop() - params.topMargin, x + SIZE, bottom, paint);
                }
            }
        }

        private boolean isGrid(RecyclerView parent) {
            return parent.getLayoutManager() instanceof GridLayoutManager;
        }
    }
}
