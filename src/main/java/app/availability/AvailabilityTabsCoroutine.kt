/*
 * Suspending callback that, for tabs, keeps exactly one of two child fragments visible in
 * R.id.consumerContainer. The child fragments are found by the tags "item_availability#0" (list)
 * and "item_availability#1" (map). Every transaction uses commitNow, so the next findFragmentByTag
 * call already sees the change.
 */
package app.availability

import androidx.core.os.bundleOf

import app.ui3.AvailabilityListFragment
import app.ui.list.ItemAvailabilityMapFragment

import com.cyroren.pz.R

import kotlin.coroutines.Continuation

// scopeId 0 reacts to usable location settings, otherwise shows the tab passed to invoke.
class AvailabilityTabsCoroutine(val fragment: ItemAvailabilityFragment, continuation: Continuation<*>?, val scopeId:Int) : suspend (Any?) -> Unit { override suspend fun invoke(tab: Any?){
    // This mode ignores the tab argument and only asks the fragment for location.
    if (scopeId == 0) {
        fragment.requestLocation()
        return
    }
    // tab must be a Number, or the cast throws. Example: tab 1 records selectedTab = 1, shows or
    // adds the map fragment, and hides "#0" if it exists.
    val tabIndex = (tab as Number).toInt().also { fragment.selectedTab = it }
    for (i in 0 until 2) {
        val tag = "item_availability#$i"
        val existing = fragment.childFragmentManager.findFragmentByTag(tag)
        if (i == tabIndex) {
            if (existing != null) {
                fragment.childFragmentManager.beginTransaction().show(existing).commitNow()
            }
            else {
                fragment.childFragmentManager.beginTransaction().add(R.id.consumerContainer, when (i) {
                    0 -> AvailabilityListFragment().apply {
                        arguments = bundleOf() }
                    1 -> ItemAvailabilityMapFragment().apply { arguments = bundleOf() }
                    else -> throw IllegalArgumentException()
                }, tag).commitNow()
            }
        }
        else {
            // hide keeps the other fragment attached with its state, so switching back shows it
            // again instead of recreating it.
            if (existing != null) { fragment.childFragmentManager.beginTransaction().hide(existing).commitNow() }
        }
    }
}
}
