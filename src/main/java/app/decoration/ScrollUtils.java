/*
 * Scrolls a list that uses a LinearLayoutManager so the item at a position starts at the middle of
 * the width, less half of dpToPx(35). Other layout managers are ignored.
 */
package app.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContextUtils;

public abstract class ScrollUtils {
    public static final void scrollToCenter(RecyclerView recyclerView, int position) {
        LinearLayoutManager linearLayoutManager;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        LinearLayoutManager manager = linearLayoutManager;
        if (manager != null) {
            int width = recyclerView.getWidth();
            if (width == 0) {
                // not laid out yet, retry once the view has a size
                recyclerView.post(new ScrollToPositionRunnable(recyclerView, position, 1));
                return;
            }
            // With width 1080 and dpToPx(35) returning 104, the offset is 540 - 52 = 488.
            int dpToPx = ContextUtils.dpToPx(35);
            manager.scrollToPositionWithOffset(position, (width / 2) - (dpToPx / 2));
        }
    }
}
