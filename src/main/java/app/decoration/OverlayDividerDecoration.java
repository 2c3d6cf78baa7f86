/*
 * Paints divider lines over RecyclerView items without reserving any space for them.
 * getItemOffsets leaves every rect empty, and onDrawOver draws the drawable along item edges,
 * shifted by each child's translation. In vertical mode a line goes inside the bottom edge of each
 * item, except items with the two section layouts, and optionally also along the top of the first
 * child. In horizontal mode a line goes inside the right edge of every item except the adapter's
 * last one.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyroren.pz.R;

public final class OverlayDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    /**
     * When true, the first child on screen also gets a line along its top edge.
     */
    public final boolean drawFirst;

    /* When false, the last visible child gets no divider in vertical mode. */
    public final boolean drawLastChild;
    /**
     * 1 draws horizontal lines for a vertical list; 0 draws vertical lines at item right edges for
     * a horizontal list.
     */
    public final int orientation;
    /**
     * Reused for every child's decorated bounds on each draw pass.
     */
    public final Rect bounds = new Rect();

    public OverlayDividerDecoration(Drawable drawable, int orientation, boolean drawFirst) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.divider = drawable;
        // Only 0 and 1 are accepted; any other value throws after the drawable has been stored.
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            this.drawFirst = drawFirst;
            this.drawLastChild = true;
            return;
        }
        throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // No space is reserved, so lines sit on top of item content, drawn in onDrawOver.
        rect.setEmpty();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int right;
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        int orientation = this.orientation;
        // Holds the adapter position last handled; a child whose position is lower than that is
        // skipped.
        int lastPosition = -1;
        if (orientation == 1) {
            int left = 0;
            canvas.save();
            int width = recyclerView.getWidth();
            // With clipToPadding, drawing is clipped to the padded area and lines run from the
            // left padding to width minus the right padding; otherwise they span the full width.
            if (recyclerView.getClipToPadding()) {
                int paddingLeft = recyclerView.getPaddingLeft();
                right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                left = paddingLeft;
            } else {
                right = width;
            }
            int intrinsicHeight = this.divider.getIntrinsicHeight();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Restoring before the early return keeps canvas.save and canvas.restore balanced.
            if (adapter == null) {
                canvas.restore();
                return;
            }
            int itemCount = adapter.getItemCount();
            // The constructor sets drawLastChild to true, so every child is visited; if it were
            // false, the last child would be left out.
            int childCount = this.drawLastChild ? recyclerView.getChildCount() : recyclerView.getChildCount() - 1;
            int index = 0;
            while (index < childCount) {
                View childAt = recyclerView.getChildAt(index);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                if (childAdapterPosition >= lastPosition) {
                    if (this.drawFirst && index == 0) {
                        recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                        // Adding the translation keeps the line attached to an item while it moves
                        // during an animation.
                        int top = this.bounds.top + Math.round(ViewCompat.getTranslationY(childAt));
                        this.divider.setBounds(left, top, right, top + intrinsicHeight);
                        this.divider.draw(canvas);
                    }
                    int itemViewType = adapter.getItemViewType(childAdapterPosition);
                    // Items whose view type equals the item_state_section or
                    // item_text_header_section layout id get no bottom line.
                    if (childAdapterPosition < itemCount && itemViewType != R.layout.item_state_section && itemViewType != R.layout.item_text_header_section) {
                        recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                        int bottom = this.bounds.bottom + Math.round(ViewCompat.getTranslationY(childAt));
                        // The line sits inside the item's bottom edge: for a bottom of 200 and a 2
                        // px drawable it covers 198 to 200.
                        this.divider.setBounds(left, bottom - this.divider.getIntrinsicHeight(), right, bottom);
                        this.divider.draw(canvas);
                    }
                    lastPosition = childAdapterPosition;
                }
                index++;
            }
            canvas.restore();
            return;
        }
        int top = 0;
        canvas.save();
        int height = recyclerView.getHeight();
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            // In horizontal mode, top and height become the padded limits, so the vertical lines
            // run only through the padded area.
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            canvas.restore();
            return;
        }
        int itemCount = adapter.getItemCount();
        int childCount = recyclerView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = recyclerView.getChildAt(index);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            if (childAdapterPosition >= lastPosition) {
                // The adapter's last item gets no right-edge line; with 5 items only positions 0
                // to 3 draw one.
                if (childAdapterPosition < itemCount - 1) {
                    recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt, this.bounds);
                    int edge = this.bounds.right + Math.round(ViewCompat.getTranslationX(childAt));
                    this.divider.setBounds(edge - this.divider.getIntrinsicWidth(), top, edge, height);
                    this.divider.draw(canvas);
                }
                lastPosition = childAdapterPosition;
            }
        }
        canvas.restore();
    }
}
