/*
 * Banner section that shows social network icons. One adapter instance serves as the click
 * listener for every row. Each tap is traced from the view's tag to its holder, then to the item
 * at that position, and is emitted on clicks for collectors outside the adapter.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import coil.load
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Social
import kotlinx.coroutines.flow.MutableSharedFlow

class SocialsAdapter : BannerSection(), View.OnClickListener {

    /**
     * One buffer slot lets onClick emit without suspending; a tap is dropped if the slot is still
     * full.
     */
    val clicks = MutableSharedFlow<Social>(extraBufferCapacity = 1)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder {
        return SocialViewHolder(view, this)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_social
    }

    override fun onClick(v: View) {
        val holder = v.tag
        if (holder is SocialViewHolder) {
            // bindingAdapterPosition is relative to this section, which matches getItem even when
            // the section sits inside a ConcatAdapter.
            val position = holder.bindingAdapterPosition
            // NO_POSITION comes up while the row is being removed or updated; such a tap is
            // ignored.
            if (position != RecyclerView.NO_POSITION) {
                val social: Social = getItem(position) as Social
                when (v.id) {

                    else -> clicks.tryEmit(social)
                }
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: DiffableItem<*>, position: Int, payloads: List<Any>) {
        holder as SocialViewHolder
        (item as Social).run {
            with(holder.viewBinding.icon) {
                // The same placeholder is used while loading, on error and for a null imageUrl
                // (fallback). Crossfade is off, so the image replaces it at once.
                load(imageUrl) {
                    crossfade(false)
                    placeholder(R.drawable.nopic_card)
                    error(R.drawable.nopic_card)
                    fallback(R.drawable.nopic_card)
                }
            }
        }
    }
}
