/*
 * Logs a navigation analytics event picked by the section's concrete type: only the items list
 * (uiItem023) and the scan screen (uiItem022) send one, and every other section sends nothing.
 */
package com.cyroren.pz.analytics

import app.items.viewmodel.ItemsFragment
import app.items2.ItemsFragment as ItemsFragment2
import app.cart.actions.ScanFragment
import app.camera.CartFragment
import app.home2.HomeFragment
import app.analogs.AnalogsFragment
import app.itemdetails.ItemDetailsFragment
import app.pelnetia.PelneTiaFragment
import app.ui.cart.BaseItemsSection
import app.ui4.UiElement

fun BaseItemsSection.sendNavigationEvent() {
    // The first matching branch wins, and a section of no listed type falls through without an
    // event.
    when (this) {
        is AnalogsFragment -> { /* no track */
        }
        is ItemsFragment -> AnUtils.trackEvent(UiElement.uiItem023)
        is ItemDetailsFragment -> {/* no track */
        }
        is CartFragment -> {/* no track */
        }
        is ItemsFragment2 -> {/* no track */
        }
        is HomeFragment -> {/* no track */
        }
        is PelneTiaFragment -> {/* no track */
        }
        is ScanFragment -> AnUtils.trackEvent(UiElement.uiItem022)
    }
}
