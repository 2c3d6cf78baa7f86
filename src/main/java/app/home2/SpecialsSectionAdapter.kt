/*
 * Shows specials in one of two modes. When expanded is false, cards have a fixed width and sit in
 * a row. When it is true, cards keep the layout's width and show full names. Holders use this
 * adapter as click listener; onClick finds the holder from the tag and emits either the Special
 * or, for the erid view, the view plus an Erid. bindViewHolder fills text, image and erid
 * visibility, and sets position spacing only in compact mode.
 */
package app.home2

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Special
import app.image.loadWithPlaceholders
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.section.BasePagingAdapter
import app.section.DiffableItem
import app.ui.dpToPx

internal class SpecialsSectionAdapter(private val expanded: Boolean) :
    BasePagingAdapter(), View.OnClickListener {

    /**
     * One buffer slot per flow lets tryEmit from the click handler succeed while a collector is
     * busy with an earlier tap.
     */
    private val clicks = MutableSharedFlow<Special>(extraBufferCapacity = 1)
    val clickFlow = clicks.asSharedFlow()
    private val eridClicks = MutableSharedFlow<Pair<View, Erid>>(extraBufferCapacity = 1)
    val eridClickFlow = eridClicks.asSharedFlow()
    override fun onClick(v: View) {
        val holder = v.tag as? SpecialViewHolder ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The nullable cast covers a position whose item has not loaded yet.
        val special = getItem(position) as Special?

        if (v.id == R.id.erid) {

            // Both erid fields fall back to empty strings, and an Erid goes out only when both are
            // non-empty.
            val durtyEridStr = special?.advertisementErid ?: ""
            val durtyLegalEntity = special?.advertisementLegalEntity?: ""

            if (durtyEridStr.isEmpty() == false && durtyLegalEntity.isEmpty() == false) {

                val erid = Erid(
                    code = durtyEridStr,
                    name = durtyLegalEntity
                )
                eridClicks.tryEmit(Pair(v, erid))
            }
        } else {
            special?.let {
                clicks.tryEmit(it)
            }
        }

    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_special
    }

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return SpecialViewHolder(view, this)
    }

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: DiffableItem<*>?,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val specialHolder = holder as SpecialViewHolder
        val special = item as Special?
        val binding = specialHolder.viewBinding
        // Compact mode sets each card to the screen width minus 43dp, for example 1080 − 129 =
        // 951px at density 3.
        if (!expanded) {
            val width = Resources.getSystem().displayMetrics.widthPixels - dpToPx(43)
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.width = width
            binding.root.layoutParams = params
        }
        special?.also {
            binding.name.text = it.name
            // Expanded lists show the full name, while compact cards cut it to one line.
            binding.name.maxLines = if (expanded) Integer.MAX_VALUE else 1
            binding.date.text = it.dateActiveText

            val url = it.imagePreviewUrl
            // A null or empty preview url hides the image view instead of showing the placeholder.
            if (url.isNullOrEmpty().not()) {
                binding.image.visibility = View.VISIBLE
                ImageRequest.Builder(binding.image.context).apply {
                            data(url)
                        }.loadWithPlaceholders(
                        imageView = binding.image,
                        placeholder = R.drawable.placeholder_card,
                        error = R.drawable.placeholder_card,
                        imageLoader = binding.image.context.imageLoader
                )
            } else {
                binding.image.visibility = View.GONE
            }
            binding.erid.visibility = if (it.isAdvertisement == true) View.VISIBLE else View.GONE
        }

        // Spacing is assigned only in compact mode, so expanded mode leaves the holder's spacing
        // values untouched.
        if (!expanded) {
            when (position) {
                0 -> specialHolder.startSpacing = R.dimen.base_0
                else -> specialHolder.startSpacing = R.dimen.base_6
            }
            when (position) {
                itemCount - 1 -> specialHolder.endSpacing = R.dimen.base_0
                else -> specialHolder.endSpacing = R.dimen.base_6
            }
        }
    }
}
