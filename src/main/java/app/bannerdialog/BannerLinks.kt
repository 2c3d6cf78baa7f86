package app.bannerdialog

import androidx.lifecycle.viewModelScope
import app.binding.SpecialDetailsFragment
import app.cart2.ScreenFactory
import app.ui.UiUtils
import app.ui.handleDeeplink
import app.ui.shell.StateSink
import app.ui.shell.ToolbarCallbacks
import kotlinx.coroutines.launch

/**
 * The banner dialog's image tap, as the home screen's banner tap: a deeplink takes precedence
 * (opened from the screen under the dialog), otherwise the item card, otherwise the special; a
 * zero id counts as missing. The click link is reported whether or not anything opened, and the
 * dialog closes so the opened screen is not left under it.
 */
fun UiUtils.Companion.openBannerLink(dialog: BannerItemsDialog) {
    val banner = dialog.getBannerWithItems()?.banner ?: return
    val host = dialog.requireActivity() as ToolbarCallbacks
    val deeplink = banner.deeplink
    val itemId = banner.itemId
    val specialId = banner.specialId
    if (!deeplink.isNullOrEmpty()) {
        val screen = dialog.parentFragmentManager.fragments.lastOrNull { it is StateSink } as StateSink?
        if (screen != null) {
            UiUtils.handleDeeplink(screen, deeplink)
        }
    } else if (itemId != null && itemId != 0L) {
        host.onSectionSelected(ScreenFactory.newInstance(itemId, source = "BannerItems"))
    } else if (specialId != null && specialId != 0L) {
        host.onSectionSelected(SpecialDetailsFragment.newSpecialFragment(specialId))
    }
    banner.adriver?.clickLink?.let { clickLink ->
        val viewModel = dialog.bannerViewModel
        viewModel.viewModelScope.launch {
            viewModel.adRiverRepository.track(clickLink)
        }
    }
    dialog.dismiss()
}
