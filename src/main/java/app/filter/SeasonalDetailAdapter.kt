/*
 * Single-row adapter on BannerView that shows one Seasonal: its title, its description HTML
 * rendered as styled text, an optional image loaded with Coil, and an erid view. A tap on the erid
 * view is published as a view-and-erid pair through clickFlow and read by others through
 * clickHandler. The HTML cleaner and the span builder are set up again on each bind.
 */
package app.filter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerView
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Seasonal
import java.io.IOException
import java.io.StringReader
import java.util.HashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SeasonalDetailAdapter : BannerView(), View.OnClickListener {

    /**
     * No replay, with one buffer slot. tryEmit never suspends, but it drops a click if the slot is
     * still full, and without subscribers the click is simply lost.
     */
    val clickFlow = MutableSharedFlow<Pair<View, Erid>>(extraBufferCapacity = 1)
    val clickHandler = clickFlow.asSharedFlow()

    /** Shows the loaded Seasonal (FilterStateCollector kind 0); null removes the row. */
    fun setSeasonal(seasonal: Seasonal?) {
        item = seasonal
    }


    /**
     * Passes this adapter, which is also the View.OnClickListener handling erid taps.
     */
    override fun createViewHolder(viewType: Int, view: View): SeasonalItemViewHolder {
        return SeasonalItemViewHolder(view, this)
    }


    @LayoutRes
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_seasonal_detail
    }


    /**
     * Ignores views whose tag is not a holder and holders that are no longer bound to a position.
     * The item is read from the adapter, not the holder.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        if (tag is SeasonalItemViewHolder && tag.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val seasonal = item as Seasonal? ?: return
            if (v.id == R.id.erid) {
                val erid = seasonal.erid
                if (erid != null) {
                    clickFlow.tryEmit(Pair(v, erid))
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // A null item returns without touching the views, so they keep whatever they showed
        // before.
        val seasonal = item as Seasonal? ?: return
        with((holder as SeasonalItemViewHolder).binding) {
            itemTitle.text = seasonal.name

            // HTML cleaner that drops script, style and title content
            val cleaner = uo.j_2()
            // The shared uo.d_2.a instance is created once, under a lock on the class object, and
            // then reused by every bind on any thread.
            val tagProvider = synchronized(uo.d_2::class.java) {
                if (uo.d_2.a == null) {
                    uo.d_2.a = uo.d_2()
                }
                uo.d_2.a
            }
            cleaner.b = tagProvider
            val cleanerProperties = bb.a_2(4)
            cleaner.a = cleanerProperties
            cleanerProperties.b = "script,style,title"

            val spanner = ub.q_2(24, false)
            spanner.b = HashMap()
            spanner.c_2 = uj.c("default", Typeface.DEFAULT)
            spanner.d = uj.c("serif", Typeface.SERIF)
            spanner.e = uj.c("sans-serif", Typeface.SANS_SERIF)
            val iHandler = c6.b_2(9)
            // One object is shared by i, strong, cite and dfn. b and em share another, and
            // blockquote, ul and ol share a third.
            spanner.G("i", iHandler)
            spanner.G("strong", iHandler)
            spanner.G("cite", iHandler)
            spanner.G("dfn", iHandler)
            val bHandler = c6.b_2(5)
            spanner.G("b", bHandler)
            spanner.G("em", bHandler)
            val blockHandler = c6.b_2(12)
            spanner.G("blockquote", blockHandler)
            spanner.G("ul", blockHandler)
            spanner.G("ol", blockHandler)
            spanner.G("br", wn.b_2(1))
            val paragraphLine = wn.b_2(2)
            spanner.G("p", c6.a_2(paragraphLine, 1))
            spanner.G("div", c6.a_2(paragraphLine, 1))
            spanner.G("h1", wn.a_2(1.5f, 0))
            spanner.G("h2", wn.a_2(1.4f, 0))
            spanner.G("h3", wn.a_2(1.3f, 0))
            spanner.G("h4", wn.a_2(1.2f, 0))
            spanner.G("h5", wn.a_2(1.1f, 0))
            spanner.G("h6", wn.a_2(1.0f, 0))
            spanner.G("tt", c6.b_2(13))
            spanner.G("pre", wn.c())
            spanner.G("big", wn.a_2(1.25f, 1))
            spanner.G("small", wn.a_2(0.8f, 1))
            spanner.G("sub", c6.b_2(14))
            spanner.G("sup", c6.b_2(15))
            spanner.G("center", c6.b_2(6))
            spanner.G("li", c6.b_2(11))
            spanner.G("a", c6.b_2(10))
            spanner.G("img", c6.b_2(8))
            spanner.G("font", c6.b_2(7))

            // Replace the default handlers of these tags with the app's own ones
            spanner.X("em")
            spanner.X("strong")
            spanner.X("ol")
            spanner.X("ul")
            spanner.X("p")
            spanner.X("li")
            spanner.X("div")
            spanner.X("br")
            // After the removals, strong and em are registered again with the reverse of their
            // earlier pairing: strong gets c6.b_2(5) and em gets c6.b_2(9).
            spanner.G("strong", c6.b_2(5))
            spanner.G("u", c6.b_2(4))
            spanner.G("em", c6.b_2(9))
            spanner.G("ol", c6.b_2(2))
            spanner.G("ul", c6.b_2(2))
            val customParagraphLine = wn.b_2(0)
            // p and div now each get their own wn.b_2(0), whereas above they shared one wn.b_2(2).
            spanner.G("p", c6.a_2(customParagraphLine, 0))
            val customDivLine = wn.b_2(0)
            spanner.G("div", c6.a_2(customDivLine, 0))
            spanner.G("li", c6.b_2(1))
            spanner.G("br", c6.b_2(0))
            spanner.G("span", c6.b_2(3))

            // A missing description is parsed as empty text rather than skipped, so
            // itemDescription is always overwritten.
            val html = seasonal.description ?: ""
            // An IOException from the cleaner is rethrown unchecked, so it fails the bind.
            val rootNode = try {
                cleaner.c(StringReader(html))
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            val builder = SpannableStringBuilder()
            spanner.C(builder, rootNode)
            itemDescription.text = builder

            val imageUrl = seasonal.imageUrl
            // Both null and empty URLs hide the image. Otherwise the view is shown before the load
            // starts.
            if (imageUrl.isNullOrEmpty()) {
                itemImage.visibility = View.GONE
            } else {
                itemImage.visibility = View.VISIBLE
                val imageView = itemImage
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                request.data(seasonal.imageUrl)
                // target() also resets the builder's resolved size and scale
                request.target(imageView)
                // enqueue is asynchronous, so the bind returns before the image arrives.
                imageLoader.enqueue(request.build())
            }
            itemErid.visibility = if (seasonal.erid != null) View.VISIBLE else View.GONE
        }
    }


}
