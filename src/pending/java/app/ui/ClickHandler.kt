/*
 * Handles clicks for three unrelated screens, using three untyped arguments whose meaning depends
 * on the tag. The actions are copying an advertisement ERID and displaying it, saving a store's
 * favorite state from a bottom sheet switch, or showing an ERID popup from a banner dialog. Each
 * branch casts the arguments to the types it expects.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.binding2.AddressSheetBinding
import app.binding2.CardBinding
import app.map.StoresMapFragment
import app.bannerdialog.BannerItemsDialog
import text.spans.SpanBuilder
import app.spanutils.appendText
import com.cyroren.pz.R
import com.cyroren.pz.valueobject.Erid
import com.cyroren.pz.valueobject.FavoriteStore
import com.cyroren.pz.valueobject.Store
import kotlinx.coroutines.launch

class ClickHandler(private val first: Any, private val second: Any, private val third: Any, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val f = first as Context
                // Only the pair's second element is used, and it must be an Erid.
                val pair = second as Pair<*, *>
                val detailAdvertisementBinding = third as CardBinding
                val clipboard = f.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clip = ClipData.newPlainText("advertisement_label", (pair.second as Erid).code)
                clipboard.setPrimaryClip(clip)

                // The label reads ERID: in the default color, followed by the code in the
                // N3_background color.
                val builder = SpanBuilder(null)
                builder.color(SpanBuilder.DEFAULT_COLOR)
                builder.appendText("ERID: ")
                val code = (pair.second as Erid).code
                val styleCode: (SpanBuilder) -> Unit = {
                    it.color(ContextCompat.getColor(f, R.color.N3_background))
                }
                // the code gets its own nested builder so its style stays separate
                val codeBuilder = SpanBuilder(builder)
                codeBuilder.text = code
                styleCode(codeBuilder)
                codeBuilder.applySpans()
                builder.append(codeBuilder)
                builder.applySpans()
                detailAdvertisementBinding.level.text = builder
            }

            1 -> {
                val store = first as Store
                val addressSheetBottomBinding = second as AddressSheetBinding
                val fragment = third as StoresMapFragment
                // The switch state is written to the store first, because FavoriteStore below
                // reads store.isFavorite.
                store.isFavorite = addressSheetBottomBinding.favoriteSwitch.isChecked
                val viewModel = fragment.viewModel
                val favoriteStore = FavoriteStore(
                    store.id,
                    store.name,
                    store.isFavorite
                )
                // The save runs in the view model's scope, so it continues even if the map
                // fragment's view goes away.
                viewModel.viewModelScope.launch {
                    viewModel.setStoreFavorite(favoriteStore)
                }
            }

            else -> {
                // Any tag other than 0 and 1 lands here.
                val fragment = first as BannerItemsDialog
                val campaignName = second as String
                val erid = third as String

                // The popup is tied to the dialog's view lifecycle and anchored at its description
                // view.
                UiUtils.showEridPopup(
                    context = fragment.requireContext(),
                    lifecycleOwner = fragment.viewLifecycleOwner,
                    anchor = fragment.viewBinding.description to Erid(campaignName, erid)
                )
            }
        }
    }
}
