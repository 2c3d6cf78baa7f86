package app.section

import app.ui.cart.BaseItemsSection
import com.cyroren.pz.valueobject.Item
import kotlinx.coroutines.flow.Flow

/**
 * The search screen's base: an item screen ([BaseItemsSection]) that names the event flows it
 * hands the base after its own lazies. The fast items' clicks open the item card, their changes
 * reach [handleItem]; the flows the screen builds empty fill the other events; the ids of the
 * view model's state reach [handleIds].
 */
abstract class SectionFragment : BaseItemsSection() {

    abstract fun provideEmptyFlow(): Flow<*>
    abstract fun provideLoadingFlow(): Flow<*>
    abstract fun provideSuggestedFlow(): Flow<*>
    abstract fun provideRecentFlow(): Flow<*>
    abstract fun provideQueryFlow(): Flow<*>
    abstract fun provideHeaderFlow(): Flow<*>
    abstract fun provideFooterFlow(): Flow<*>
    abstract fun handleItem(item: Item)
    abstract fun handleIds(ids: List<*>)

    final override fun itemClicks(): Flow<*> = provideHeaderFlow()

    final override fun itemsUpdates(): Flow<*> = provideRecentFlow()

    final override fun maxAvailabilityErrors(): Flow<*> = provideFooterFlow()

    final override fun pageState(): Flow<*> = provideLoadingFlow()

    final override fun snackbarMessages(): Flow<*> = provideSuggestedFlow()

    final override fun expirationTooltips(): Flow<*> = provideQueryFlow()

    final override fun activityRequests(): Flow<*> = provideEmptyFlow()

    final override fun onItemChanged(item: Item) = handleItem(item)

    final override fun onItemsLoaded(ids: List<Long>) = handleIds(ids)
}
