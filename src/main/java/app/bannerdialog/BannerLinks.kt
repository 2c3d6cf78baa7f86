package app.bannerdialog

import app.cart.actions.ClickListener
import app.ui.UiUtils

/**
 * The banner dialog's image tap: the banner's own tap handler, app.cart.actions.ClickListener
 * index 14 (the ad click link is reported, a "/main" link closes the dialog, anything else opens
 * the banner screen).
 */
fun UiUtils.Companion.openBannerLink(dialog: BannerItemsDialog) {
    ClickListener(dialog, 14).onClick(dialog.requireView())
}
