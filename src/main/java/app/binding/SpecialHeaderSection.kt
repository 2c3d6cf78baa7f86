/*
 * Binds the header of a special offer: its name, active dates, an optional image, an advertisement
 * badge and a description that can collapse to four lines. bindViewHolder fills the views from the
 * Special item and makes URLs in the description into links. After layout, it decides whether the
 * read-more button is needed, and the shared bindReadMoreState applies either look. Taps on the
 * badge go through onClick, which emits the clicked view together with the advertisement's Erid on
 * clickFlow.
 */
package app.binding

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.loadWithPlaceholders
import app.section.BannerView
import coil.Coil
import coil.request.ImageRequest
import com.cyroren.pz.R
import com.cyroren.pz.databinding.ItemSpecialHeaderBinding
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.Special
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.regex.Pattern

class SpecialHeaderSection : BannerView(), View.OnClickListener {

    /**
     * Set by the read-more button's handler to the state it applies; bindReadMoreState treats true
     * as the four-line, faded look.
     */
    var expanded: Boolean = true

    companion object {
        /**
         * A true flag gives the collapsed look: the fade foreground is drawn, text is capped at
         * four lines and the button reads read-more in green. False lifts the cap, removes the
         * fade and shows read-less in grey.
         */
        fun bindReadMoreState(binding: ItemSpecialHeaderBinding, expanded: Boolean) {
            val fadeView = binding.fadeView
            val readMoreButton = binding.readMoreButton
            val descriptionView = binding.descriptionView
            val fadeForeground = ContextCompat.getDrawable(descriptionView.context, R.drawable.fg_fide)

            fadeView.foreground = if (expanded) fadeForeground else null
            descriptionView.maxLines = if (expanded) 4 else Integer.MAX_VALUE
            readMoreButton.setText(if (expanded) R.string.label_read_more else R.string.label_read_less)
            readMoreButton.background = ContextCompat.getDrawable(readMoreButton.context,
                if (expanded) R.drawable.button_green_bg else R.drawable.button_grey_bg)
            readMoreButton.setTextColor(ContextCompat.getColor(readMoreButton.context,
                if (expanded) R.color.white_text_color else R.color.grey_text_color))
        }
    }

    /**
     * The extra buffer of 1 lets onClick emit without suspending; a click is dropped while the
     * previous one is still unconsumed.
     */
    val clickEvents = MutableSharedFlow<Pair<View, Erid>>(extraBufferCapacity = 1)
    val clickFlow = clickEvents.asSharedFlow()

    override fun createViewHolder(viewType: Int, parent: View): RecyclerView.ViewHolder {
        return SpecialHeaderViewHolder(parent, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_special_header
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        val viewHolder = holder as SpecialHeaderViewHolder
        // A null item leaves every view as it was last bound.
        val special = item as Special?
        special?.let {
            val binding = viewHolder.binding
            val nameView = binding.nameView
            val readMoreButton = binding.readMoreButton
            val imageView = binding.imageView
            val descriptionView = binding.descriptionView

            nameView.text = special.name
            binding.dateView.text = special.dateActiveText

            // The fade and the button are hidden when there is no description.
            binding.fadeView.visibility = if (!special.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            readMoreButton.visibility = if (!special.description.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.adBadge.visibility = if (special.isAdvertisement == true) View.VISIBLE else View.GONE

            special.description?.let {
                descriptionView.text = it
                // Matches http and https URLs. A match that already starts with either listed
                // scheme keeps it, so the https default prefix is only added otherwise.
                LinkifyCompat.addLinks(descriptionView, Pattern.compile("https?://(\\S+)"), "https", arrayOf("http"), null, null)
                // Without LinkMovementMethod, the linked spans would show but would not respond to
                // taps.
                descriptionView.movementMethod = LinkMovementMethod.getInstance()
            }

            // Posted so it runs after the text has been laid out, when canScrollVertically(1) can
            // tell whether the text overflows the lines it is allowed.
            descriptionView.post(Runnable {
                if (binding.descriptionView.canScrollVertically(1)) {
                    binding.readMoreButton.visibility = View.VISIBLE
                    // initially, text should be collapsed
                    bindReadMoreState(binding, true)
                } else {
                    bindReadMoreState(binding, false)
                }
            })

            // Sets the section-wide flag to the opposite of this holder's displayed state.
            readMoreButton.setOnClickListener(View.OnClickListener {
                // Example: while the full text shows, maxLines is Integer.MAX_VALUE, so expanded
                // becomes true and the text collapses to four lines. Tapping again at four lines
                // gives false and shows the whole text.
                expanded = binding.descriptionView.maxLines == Integer.MAX_VALUE
                bindReadMoreState(binding, expanded)
            })

            val imageUrl = special.imageDetailUrl
            // Without an image URL, the image view is hidden and no request is made.
            if (!imageUrl.isNullOrEmpty()) {
                imageView.visibility = View.VISIBLE
                val imageLoader = Coil.imageLoader(imageView.context)
                val request = ImageRequest.Builder(imageView.context).data(imageUrl)
                // The same placeholder_card drawable is passed for both placeholder arguments.
                request.loadWithPlaceholders(imageView, R.drawable.placeholder_card, R.drawable.placeholder_card,
                    imageLoader)
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        val holder = v.tag
        if (holder !is SpecialHeaderViewHolder) return
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        val special = item as Special?

        when (v.id) {
            R.id.adBadge -> {
                val erid = special?.advertisementErid ?: ""
                val entity = special?.advertisementLegalEntity ?: ""

                // An Erid is emitted only when both the id and the legal entity are non-empty;
                // otherwise the tap does nothing.
                if (erid.isNotEmpty() && entity.isNotEmpty()) {

                    val eridModel = Erid(erid, entity)
                    clickEvents.tryEmit(Pair(v, eridModel))
                }
            }
        }
    }
}
