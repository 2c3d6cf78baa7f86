/*
 * Handles swipe gestures on notification rows and paints what sits behind a row while it is being
 * dragged. onSwiped, getSwipeDirs and onChildDraw all reach the fragment's pagingAdapter and
 * viewModel through the same fragment reference. Both onSwiped and onChildDraw turn a RecyclerView
 * layout position into a paging-section index by subtracting pagingAdapter.sectionOffset. A left
 * swipe calls installProducts and is drawn on a white background with a delete icon. A right swipe
 * toggles the read flag and is drawn on a colorPrimary background with a read or not-read icon.
 */
package app.notifications

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.dpToPx
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Notification

internal class NotificationSwipeCallback(private val fragment: NotificationsFragment):
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
    /**
     * Dragging to reorder is turned off; only swipe directions are given to SimpleCallback.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * Swipe direction picks the action: LEFT calls installProducts, and every other direction
     * inverts isRead through mapNotification. If no item is found at the computed index, nothing
     * is called.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val fragment = fragment
        val pagingAdapter = fragment.pagingAdapter
        // The cast is safe only because getSwipeDirs lets nothing but NotificationViewHolder rows
        // be swiped.
        val adapterPosition = (viewHolder as NotificationViewHolder)
            .layoutPosition - pagingAdapter.sectionOffset
        val item = fragment.pagingAdapter.getItemOrNull(adapterPosition) as Notification?
        item?.let {
            if (direction == ItemTouchHelper.LEFT) {
                fragment.viewModel.installProducts(it.id, null)
            } else {
                fragment.viewModel.mapNotification(it.id, !it.isRead, null)
            }
        }
    }

    /**
     * Spacer, header and footer rows return 0, so they can never be swiped.
     */
    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (viewHolder !is NotificationViewHolder) {
            0
        } else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // A fling must be five times faster than the platform default before it alone dismisses a
        // row.
        return defaultValue * 5
    }

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        // Lowers the cap on fling velocity to a fifth of the default, so quick flicks count for
        // less and rows mostly have to be dragged past the swipe threshold.
        return defaultValue * 0.2f
    }

    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        // Backgrounds are drawn only while a swipe or its settle animation is running.
        // super.onChildDraw still runs in every state and moves the row by dX over whatever was
        // drawn here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            val padding = dpToPx(28)
            val fragment = fragment
            if (dX < 0f) {
                val backgroundColor = ContextCompat.getColor(
                    fragment.requireContext(), R.color.white)
                val swipeBackground = ColorDrawable(backgroundColor)
                val itemView = viewHolder.itemView
                swipeBackground.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.right,
                    itemView.bottom)
                swipeBackground.draw(canvas)
                val deleteDrawable = AppCompatResources.getDrawable(
                    fragment.requireContext(), R.drawable.ic_delete)!!
                val intrinsicHeight = deleteDrawable.intrinsicHeight
                // The names are misleading: left holds the icon's top edge and top holds its
                // bottom edge, so the icon is centred vertically. For example, with an item top of
                // 100, a height of 200 and a 48px icon: 100 + (200 - 48) / 2 = 176, and the bottom
                // edge is 224.
                val left = viewHolder.itemView.top + (viewHolder.itemView.height - intrinsicHeight) / 2
                val top = left + intrinsicHeight
                // right is the icon's right edge, inset by padding from the item's right side, and
                // bottom is actually its left edge, one icon width further left.
                val right = viewHolder.itemView.right - padding
                val bottom = right - deleteDrawable.intrinsicWidth
                deleteDrawable.setBounds(bottom, left, right, top)
                deleteDrawable.draw(canvas)
            } else if (dX > 0f) {
                val backgroundColor = ContextCompat.getColor(
                    fragment.requireContext(), R.color.colorPrimary)
                val swipeBackground = ColorDrawable(backgroundColor)
                val itemView = viewHolder.itemView
                swipeBackground.setBounds(
                    itemView.left,
                    itemView.top,
                    itemView.right,
                    itemView.bottom)
                swipeBackground.draw(canvas)
                val pagingAdapter = fragment.pagingAdapter
                // Same position mapping as onSwiped. The > -1 check below keeps a negative index,
                // such as from a row with no layout position, out of getItemOrNull.
                val adapterPosition = (viewHolder as NotificationViewHolder)
                    .layoutPosition - pagingAdapter.sectionOffset
                val value = if (adapterPosition > -1) {
                    fragment.pagingAdapter.getItemOrNull(adapterPosition)
                } else null
                if (value != null) {
                    // The icon shows what the swipe will do: an already read item shows the
                    // not-read icon.
                    val drawableId = if ((value as Notification).isRead) {
                        R.drawable.ic_not_read_white
                    } else R.drawable.ic_read_white
                    val readDrawable = AppCompatResources.getDrawable(
                        fragment.requireContext(), drawableId)!!
                    val intrinsicHeight = readDrawable.intrinsicHeight
                    val left = viewHolder.itemView.top + (viewHolder.itemView.height - intrinsicHeight) / 2
                    val top = left + intrinsicHeight
                    // Here right is the icon's left edge, padding in from the item's left side,
                    // and bottom is its right edge.
                    val right = viewHolder.itemView.left + padding
                    val bottom = right + readDrawable.intrinsicWidth
                    readDrawable.setBounds(right, left, bottom, top)
                    readDrawable.draw(canvas)
                }
            }
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
