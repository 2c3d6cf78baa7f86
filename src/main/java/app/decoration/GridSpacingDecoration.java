/*
 * Adds spacing around RecyclerView items. Holders of type ViewBindingHolder get no offsets at all.
 * Every other item gets space above and below, plus left and right space split by its span
 * position in a grid. Holders that implement ItemOffsetsProvider then add their own extra offsets
 * on top.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    /**
     * Holds the full spacing value; the top and bottom offsets each take half of it.
     */
    public final int halfSpacing;
    public final int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.halfSpacing = spacing;
        this.spanCount = spanCount;
    }

    /**
     * The rect arrives from RecyclerView and is changed in place; most steps add to it rather than
     * set it.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spanIndex = 0;
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        if (childViewHolder instanceof ViewBindingHolder) {
            rect.top = 0;
            rect.bottom = 0;
            rect.left = 0;
            rect.right = 0;
            return;
        }
        // Each side gets halfSpacing / 2, so with spacing 16 the top and bottom each get 8 and two
        // rows end up 16 apart.
        rect.top += this.halfSpacing / 2;
        rect.bottom += this.halfSpacing / 2;
        int spanSize = 0;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = layoutParams.getSpanIndex();
            spanSize = layoutParams.getSpanSize();
        }
        int spacing = this.spacing;
        // With a single span, left and right are set to spacing outright, replacing any earlier
        // value rather than adding to it.
        if (this.spanCount == 1) {
            rect.left = spacing;
            rect.right = spacing;
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The span index comes from whichever layout manager is in use; for a staggered grid
            // spanSize stays 0.
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                spanIndex = gridLayoutParams.getSpanIndex();
                spanSize = gridLayoutParams.getSpanSize();
            }
            // For spacing 16 and spanCount 2, a one-span item at index 0 gets left 16 and right 8,
            // and one at index 1 gets left 8 and right 16.
            rect.left += spacing - ((spanIndex * spacing) / this.spanCount);
            rect.right += ((spanIndex + spanSize) * spacing) / this.spanCount;
        }
        // The holder's extra offsets are added after the spacing, so they widen it rather than
        // replace it.
        if (childViewHolder instanceof ItemOffsetsProvider) {
            Rect offsets = ((ItemOffsetsProvider) childViewHolder).getOffsets();
            rect.top += offsets.top;
            rect.left += offsets.left;
            rect.right += offsets.right;
            rect.bottom += offsets.bottom;
        }
    }
}
