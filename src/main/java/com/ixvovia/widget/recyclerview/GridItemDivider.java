/*
 * getItemOffsets reserves the gaps around each cell from its adapter position and the grid's span
 * count; onDraw then paints, for each visible child, the decorated area outside the child. The two
 * work as a pair: onDraw fills whatever room getItemOffsets made, so the colour appears exactly in
 * the reserved gaps. The Builder collects the spans in pixels and a colour resolved from a
 * resource, and build() copies them into final fields.
 */
package com.ixvovia.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of a grid list, painted in one colour: horizontalSpan px between the columns,
 * verticalSpan px below each row (below the last row too when showLastLine is set).
 * Built with {@link Builder}.
 */
public class GridItemDivider extends RecyclerView.ItemDecoration {

    private final float horizontalSpan;
    private final float verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private GridItemDivider(Builder builder) {
        this.horizontalSpan = builder.horizontalSpan;
        this.verticalSpan = builder.verticalSpan;
        this.showLastLine = builder.showLastLine;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items being removed or not yet bound have no adapter position; they get no offsets at
        // all.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any layout manager other than GridLayoutManager counts as one column, so cells span the
        // full width and only the bottom gap applies.
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int column = position % spanCount;
        // Each column gives up the same width, so all cells stay equally wide.
        int left = Math.round(column * horizontalSpan / spanCount);
        // Example: 3 columns and a 30 px gap give column 0 left 0 and right 20, column 1 left 10
        // and right 10, column 2 left 20 and right 0; each cell gives up 20 px and each pair of
        // neighbours adds up to 30.
        int right = Math.round(horizontalSpan - (column + 1) * horizontalSpan / spanCount);
        // Position of the first item in the last row, assuming one span per item: 7 items in 3
        // columns give 6, so only item 6 is in the last row; 8 items give 6 as well, covering
        // items 6 and 7.
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        boolean lastRow = position >= lastRowStart;
        // Cells of the last row get no bottom gap unless showLastLine is set.
        int bottom = lastRow && !showLastLine ? 0 : Math.round(verticalSpan);
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to read, so nothing is painted.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds take in the offsets reserved above plus the child's margins.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so the painted gaps move with a child while it animates.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The left and right strips run the full decorated height and so also fill the
            // corners; the band under the child spans only its own width. The top offset is always
            // 0, so nothing is drawn above a cell.
            c.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            c.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    public static class Builder {
        private final Context context;
        private float horizontalSpan;
        private float verticalSpan;
        private int color;
        private boolean showLastLine;

        /**
         * The context is kept only to turn the colour resource into a colour.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(float horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(float verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        /**
         * Until this is called the colour stays 0, which is fully transparent.
         */
        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDivider build() {
            return new GridItemDivider(this);
        }
    }
}
