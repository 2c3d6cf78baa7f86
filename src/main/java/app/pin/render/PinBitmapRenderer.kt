/*
 * Draws a map pin view into a bitmap for a pin holder and caches the result. The pin view is
 * inflated lazily once per renderer and reused on every call, so renderPin overwrites its text,
 * logo and colors each time before measuring and drawing it. The cache is keyed by store id plus
 * selection state. On a hit the stored bitmap is returned without drawing again.
 */
package app.pin.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.LruCache
import app.pin.PinHolder
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.OrderCheckResponseStore
import java.util.HashMap

internal class PinBitmapRenderer(
    private val context: Context,
    variant: Int
) {

    // Each variant builds its cache and its pin view through its own initializer.
    val bitmapCache: LruCache<String, Bitmap> by when (variant) {
        // Capacity is one eighth of the max heap, in kilobytes to match sizeOf: a 256 MB heap
        // gives 268435456 / 1024 / 8 = 32768 KB. Both variants get the same capacity.
        1 -> lazy<LruCache<String, Bitmap>> { BitmapLruCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) }
        else -> lazy<LruCache<String, Bitmap>> { BitmapLruCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()) }
    }

    /**
     * Inflated with no parent, so the view is measured and laid out by hand in renderPin rather
     * than by a view tree.
     */
    val pinView: View by when (variant) {
        // Variant 1 is the store map's pin (StoresMapFragment looks up its bg and img_pin).
        1 -> lazy { LayoutInflater.from(context).inflate(R.layout.layout_map_store_pin, null) }
        else -> lazy { LayoutInflater.from(context).inflate(R.layout.layout_map_order_chek_pin, null) }
    }

    fun renderPin(holder: PinHolder, logoDrawableMap: HashMap<String, Drawable>): Bitmap {
        val countTextView: TextView = pinView.findViewById(R.id.textView)
        val triangleView: ImageView = pinView.findViewById(R.id.triangle)

        // The holder's pinnable must be an OrderCheckResponseStore, or this cast throws
        // ClassCastException.
        val pin = holder.pinnable as OrderCheckResponseStore
        countTextView.text = String.format(
            context.getString(R.string.format_count_of_count),
            pin.availableItems,
            pin.totalItems
        )
        // The logo is looked up by the store's logo URL. If the map has no entry, null is passed
        // and no start drawable is shown.
        countTextView.setCompoundDrawablesWithIntrinsicBounds(
            logoDrawableMap[pin.storeBrandLogoUrl],
            null,
            null,
            null
        )
        // Only id and selection form the key: id 42 selected gives "42true". The text and logo set
        // above do not change which cached bitmap is returned.
        val cacheKey = pin.id.toString() + holder.selected
        val cachedBitmap = bitmapCache.get(cacheKey)
        if (cachedBitmap == null) {
            if (holder.selected) {
                triangleView.setImageResource(R.drawable.triangle_yellow)
                countTextView.setBackgroundResource(R.drawable.bg_order_check_pin_yellow)
            } else {
                triangleView.setImageResource(R.drawable.triangle_green)
                countTextView.setBackgroundResource(R.drawable.bg_order_check_pin_green)
            }
            val view = pinView
            // UNSPECIFIED lets the view take whatever size its content wants.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Layout is needed before draw so the children have positions within the measured
            // bounds.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // ARGB_8888 uses 4 bytes per pixel, so a 200x100 pin is 80,000 bytes and weighs 78 KB
            // in the cache.
            val pinImage =
                Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )

            val canvas = Canvas(pinImage).apply {
                drawColor(Color.TRANSPARENT)
                view.draw(this)
                // Detaches the bitmap from the canvas once drawing is done.
                setBitmap(null)
            }

            // Adding an entry can evict the least recently used bitmaps once the total passes the
            // capacity.
            bitmapCache.put(cacheKey, pinImage)

            return pinImage
        } else {
            return cachedBitmap
        }
    }
}
