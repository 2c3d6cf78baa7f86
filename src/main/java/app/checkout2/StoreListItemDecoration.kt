/*
 * Reserves space above certain rows of the store list and draws a section title there.
 * getItemOffsets and onDrawOver both use matchesStoreCount on the adapter position to pick those
 * rows. The title text comes from the provider's storeLists: position 1 takes the first list's
 * name. Any other position takes the name of the list after the one whose running store total plus
 * one equals that position.
 */
package app.checkout2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.StoreListsProvider as WrappedAdapter
import app.checkorder.CheckOrderListFragment
import com.cyroren.pz.R

internal class StoreListItemDecoration(
    private val headerOffset: Int,
    private val storeListProvider: WrappedAdapter
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // A matching row gets headerOffset of top space, which is where onDrawOver later paints
        // the header.
        if (storeListProvider.matchesStoreCount(adapterPosition)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // A fresh header view is inflated and measured on every draw pass, at the parent's width
        // minus horizontal padding.
        val header = LayoutInflater.from(parent.context)
            .inflate(R.layout.check_order_title, parent, false)
        val titleView = header.findViewById<TextView>(R.id.title)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            header.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            header.layoutParams.height
        )

        header.measure(childWidthSpec, childHeightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val adapterPosition = parent.getChildAdapterPosition(child)

            // The provider reads the list screen's current store lists.
            val storeLists = storeListProvider.storeLists()
            // With no store lists, or no matching position, the title stays empty.
            var title: String? = ""
            if (storeLists.isNotEmpty()) {
                if (adapterPosition != 1) {
                    // A header follows the last store of the previous list
                    var offset = 0
                    // Example: two lists holding 3 and 2 stores give running totals 3 and 5.
                    // Position 4 gets the second list's name, while position 6 has no next list,
                    // so its title stays empty.
                    for (listIndex in storeLists.indices) {
                        offset += storeLists[listIndex].stores.size
                        if (offset + 1 == adapterPosition) {
                            if (listIndex + 1 < storeLists.size) {
                                title = storeLists[listIndex + 1].storeListName
                            }
                            break
                        }
                    }
                } else {
                    title = storeLists[0].storeListName
                }
            }

            titleView.text = title

            if (storeListProvider.matchesStoreCount(adapterPosition)) {
                c.save()
                // The header is drawn right above the child, using the same height the offset
                // reserved. The canvas is saved and restored so the translation does not leak into
                // later drawing.
                c.translate(0f, (child.top - header.height).toFloat())
                header.draw(c)
                c.restore()
            }
        }
    }
}
