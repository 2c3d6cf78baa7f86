package app.widget

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart

/**
 * The selected tab, starting with the one selected now (null when none is); reselecting a tab
 * emits nothing. The listener is removed when the collector cancels.
 */
fun TabLayout.tabSelectionFlow(): Flow<TabLayout.Tab?> = callbackFlow<TabLayout.Tab?> {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            trySend(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
    addOnTabSelectedListener(listener)
    awaitClose { removeOnTabSelectedListener(listener) }
}.onStart { emit(getTabAt(selectedTabPosition)) }.conflate()
