package util

import android.view.View
import app.map.StoresMapFragment
import com.cyroren.pz.databinding.FragmentStoresMapBinding
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Store

/**
 * The map sheet's favourite box (StoresMapFragment.selectPin builds it with kind 1 for the store it
 * shows): the store takes the box's state, which is saved as its favourite flag (synced when
 * signed in) as the store list's toggle does, and its pin is redrawn with or without the favourite
 * marker.
 */
class FavoriteToggleListener(
    private val store: Store,
    private val binding: FragmentStoresMapBinding,
    private val fragment: StoresMapFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        store.isFavorite = binding.favorite.isChecked
        fragment.viewModel.toggleFavorite(FavoriteStore(store.id, store.name, store.isFavorite))
        fragment.selectedPin?.let { fragment.refreshPinIcon(it) }
    }
}
