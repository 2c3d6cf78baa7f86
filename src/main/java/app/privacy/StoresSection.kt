/*
 * Adapter section that binds Store items into StoreViewHolder rows and turns taps into three event
 * flows: row taps, map taps and favourite toggles. Every holder shares this section as its click
 * listener; onClick finds the row through the view's tag and bindingAdapterPosition, then emits
 * the matching Store. StoresListFragment merges these flows from both of its lists and forwards
 * them to its view model.
 */
package app.privacy

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.section.BannerSection
import app.section.DiffableItem
import app.ui.PhoneNumberWatcher
import app.ui.UiUtils.Companion.loadImageInto
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.flow.MutableSharedFlow

class StoresSection : BannerSection(), View.OnClickListener {
    /**
     * With no replay and one extra buffer slot, tryEmit in onClick never suspends: with no
     * collector the event is dropped, and while a collector is still busy with one tap, a further
     * tap is dropped too.
     */
    val itemClicks = MutableSharedFlow<Store>(extraBufferCapacity = 1)
    val mapClicks = MutableSharedFlow<Store>(extraBufferCapacity = 1)
    val favoriteClicks = MutableSharedFlow<FavoriteStore>(extraBufferCapacity = 1)

    override fun createViewHolder(viewType: Int, view: View): RecyclerView.ViewHolder =
            StoreViewHolder(view, this)

    @LayoutRes
    override fun getLayoutId(viewType: Int) = R.layout.item_store

    override fun bindViewHolder(
            holder: RecyclerView.ViewHolder,
            item: DiffableItem<*>,
            position: Int,
            payloads: MutableList<Any>?
    ) {
        // These casts assume this section holds only Store items in StoreViewHolder rows; anything
        // else throws ClassCastException.
        val view = holder as StoreViewHolder
        val store = item as Store
        with(view.binding) {
            name.text = store.name
            // Each optional field sets its visibility in both branches, because a recycled holder
            // keeps the state of the row it showed before.
            if (store.brandName.isNullOrEmpty()) {
                brand.isVisible = false
            } else {
                brand.text = store.brandName
                brand.isVisible = true
            }
            if (store.brandLogoUrl.isNullOrEmpty()) {
                logo.isVisible = false
            } else {
                loadImageInto(logo, store.brandLogoUrl.orEmpty())
                logo.isVisible = true
            }
            store.phone.takeUnless(String?::isNullOrEmpty)?.let {
                phone.text = PhoneNumberWatcher.normalizePhone(it)
                phone.isVisible = true
            } ?: run { phone.isVisible = false }
            schedule.text = store.schedule
            if (store.distance == null) {
                distance.isVisible = false
            } else {
                distance.isVisible = true
                distance.text = store.distanceString
            }
            // The map button appears only when the store has a point.
            showOnMap.isVisible = store.point != null
            favorite.isChecked = store.isFavorite
        }
    }

    override fun onClick(v: View) {
        val holder = v.tag as? StoreViewHolder ?: return
        // NO_POSITION means the holder is not bound to an item, for example while it is being
        // removed, so the click is dropped.
        val id = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val store = getItem(id) as Store
        when (v.id) {
            R.id.layout -> itemClicks.tryEmit(store)
            R.id.showOnMap, ru.alneria.sdk.R.id.distance -> mapClicks.tryEmit(store)
            R.id.favorite -> {
                // The flag is flipped on the list's own Store before emitting, so the emitted
                // FavoriteStore carries the new state.
                store.isFavorite = !store.isFavorite
                favoriteClicks.tryEmit(FavoriteStore(store.id, store.name, store.isFavorite))
            }
        }
    }
}
