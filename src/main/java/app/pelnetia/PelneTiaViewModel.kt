/*
 * Holds the notice list as a Resource that starts as loading. The fragment sets it to success with
 * an empty list when there is no account; otherwise it hands the view model to StateCollector case
 * 7 with the loader's output. The fragment reads the state through itemsStateFlow.
 */
package app.pelnetia

import androidx.lifecycle.SavedStateHandle
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.ui.cart.ItemsViewModel
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PelneTiaViewModel(
    accountRepository: AccountRepository, regionsRepository: CitySyncRepository,
    itemsRepository: ItemsRepository, parametersRepository: ParameterRepository,
    savedStateHandle: SavedStateHandle
) : ItemsViewModel(
    accountRepository, regionsRepository,
    itemsRepository, parametersRepository, savedStateHandle
) {
    // itemsRepository, which the fragment passes to NoticesLoader, is the property ItemsViewModel keeps.
    val resourceState: MutableStateFlow<Resource<List<Item>>> =
        MutableStateFlow<Resource<List<Item>>>(
            Resource.loading()
        )
    /**
     * This is a read-only view of resourceState that always holds the latest value.
     */
    val itemsStateFlow: StateFlow<Resource<List<Item>>> = resourceState.asStateFlow()
}
