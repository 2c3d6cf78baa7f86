/*
 * Draws dividers only for items that belong to registered sections, and reserves room for them.
 * Sections are added through addSection. isInSection and isSectionEnd test an adapter position
 * against each section's offset and item count. getItemOffsets reserves a strip below or to the
 * right of each matching item, and onDraw paints the drawable into that strip beneath the items,
 * shifted by each child's translation.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.section.BaseSection;

import java.util.ArrayList;
import java.util.Iterator;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    public final Rect bounds = new Rect();
    public final Drawable divider;
    /**
     * Set to true in the constructor; when false, the last item of each section would get neither
     * space nor a line.
     */
    public final boolean drawLastSection;
    public final int orientation;
    /**
     * Holds BaseSection instances; each one is checked by offset and item count on every layout
     * and draw pass.
     */
    public final ArrayList sections;

    public SectionDividerDecoration(Drawable drawable, int orientation) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        this.divider = drawable;
        if (orientation == 0 || orientation == 1) {
            this.orientation = orientation;
            this.drawLastSection = true;
            this.sections = new ArrayList();
            return;
        }
        throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
    }

    /**
     * Rejects null and any section that equals one already added. The order of sections does not
     * change lookups.
     */
    public final void addSection(BaseSection baseSection) {
        if (baseSection == null) {
            throw new NullPointerException("Section cannot be null");
        }
        if (!this.sections.contains(baseSection)) {
            this.sections.add(baseSection);
            return;
        }
        throw new IllegalArgumentException("Section already added");
    }

    /**
     * True when position lies in [offset, offset + item count) of any section; offset 3 with 4
     * items covers 3 to 6. A section with 0 items matches no position.
     */
    public final boolean isInSection(int position) {
        Iterator it = this.sections.iterator();
        while (it.hasNext()) {
            BaseSection section = (BaseSection) it.next();
            int sectionOffset = section.getSectionOffset();
            if (position >= sectionOffset && position < section.getSectionItemCount() + sectionOffset) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when position is offset + count - 1 of some section; offset 3 with 4 items gives 6. A
     * section with 0 items matches offset - 1.
     */
    public final boolean isSectionEnd(int position) {
        for (Object item : this.sections) {
            BaseSection section = (BaseSection) item;
            if (position == (section.getSectionOffset() + section.getSectionItemCount()) - 1) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.getItemCount();
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A view without an adapter position (-1) returns without touching the rect.
        if (childAdapterPosition == -1) {
            return;
        }
        // Items outside every section get no space.
        if ((drawable = this.divider) == null || !isInSection(childAdapterPosition) || (!this.drawLastSection && isSectionEnd(childAdapterPosition))) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // A vertical list reserves the drawable's height below the item; a horizontal list
            // reserves its width to the right. onDraw fills that strip.
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Paints beneath the items, into the space that getItemOffsets reserved.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        int orientation = this.orientation;
        boolean drawLast = this.drawLastSection;
        Drawable drawable = this.divider;
        Rect rect = this.bounds;
        int start = 0;
        if (orientation == 1) {
            canvas.save();
            int width = recyclerView.getWidth();
            // With clipToPadding, start becomes the left padding and width the right limit, so
            // lines stay inside the padding.
            if (recyclerView.getClipToPadding()) {
                int paddingLeft = recyclerView.getPaddingLeft();
                width = recyclerView.getWidth() - recyclerView.getPaddingRight();
                canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                start = paddingLeft;
            }
            drawable.getIntrinsicHeight();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            int itemCount = adapter.getItemCount();
            int childCount = recyclerView.getChildCount();
            int lastPosition = -1;
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                // Stops at the first child without an adapter position, so later children get no
                // line in this pass.
                if (childAdapterPosition == -1) {
                    break;
                }
                // lastPosition makes the loop skip a child whose position is lower than the one
                // handled before it.
                if (isInSection(childAdapterPosition) && childAdapterPosition >= lastPosition) {
                    if ((drawLast || !isSectionEnd(childAdapterPosition)) && childAdapterPosition <= itemCount - 1) {
                        recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt, rect);
                        int bottom = rect.bottom + Math.round(childAt.getTranslationY());
                        // Decorated bounds include the reserved offset, so bottom minus the
                        // drawable height is exactly that strip; with bottom 300 and height 2 it
                        // covers 298 to 300.
                        drawable.setBounds(start, bottom - drawable.getIntrinsicHeight(), width, bottom);
                        drawable.draw(canvas);
                    }
                    lastPosition = childAdapterPosition;
                }
            }
            canvas.restore();
            return;
        }
        canvas.save();
        int height = recyclerView.getHeight();
        if (recyclerView.getClipToPadding()) {
            // Here start holds the top padding and height the bottom limit, so vertical lines run
            // through the padded height.
            start = recyclerView.getPaddingTop();
            height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), start, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int childCount = recyclerView.getChildCount();
        int lastPosition = -1;
        for (int index = 0; index < childCount; index++) {
            View childAt = recyclerView.getChildAt(index);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            if (childAdapterPosition == -1) {
                break;
            }
            if (isInSection(childAdapterPosition) && childAdapterPosition >= lastPosition) {
                if ((drawLast || !isSectionEnd(childAdapterPosition)) && childAdapterPosition <= itemCount - 1) {
                    recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt, rect);
                    int edge = rect.right + Math.round(childAt.getTranslationX());
                    // The line fills the reserved strip at the right edge: with edge 500 and width
                    // 2 it covers 498 to 500.
                    drawable.setBounds(edge - drawable.getIntrinsicWidth(), start, edge, height);
                    drawable.draw(canvas);
                }
                lastPosition = childAdapterPosition;
            }
        }
        canvas.restore();
    }
}
