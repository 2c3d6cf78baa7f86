package app.cart.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data2.AccountRepository
import app.data2.CitySyncRepository
import app.data2.ItemsRepository
import app.data2.ParameterRepository
import app.ui.cart.ItemsViewModel
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ScanViewModel @Inject constructor(
    accountRepository: AccountRepository,
    regionsRepository: CitySyncRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParameterRepository,
    savedStateHandle: SavedStateHandle
) :
    ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository,
        savedStateHandle) {
    private val itemsRepository2 = itemsRepository
    private var lastBarcode: String = ""

    /**
     * Starts as loading with no data, so nothing is drawn on the card and the sheet stays hidden
     * until a lookup returns.
     */
    val itemState = MutableStateFlow<Resource<Item>>(Resource.loading())
    val scanState = itemState.asStateFlow()

    /**
     * Each call starts its own collection and earlier ones keep running, so whichever flow emits
     * last sets the state.
     */
    fun loadItemsByBarcodeAction(barcode: String) {
        lastBarcode = barcode
        viewModelScope.launch {
            itemsRepository2.loadItemsByBarcode(barcode).collect { resource ->
                itemState.value = resource
            }
        }
    }

    /** The card's cart buttons (ScanFragment): put the scanned item into the cart, or change its quantity by one. */
    fun addAction(item: Item?) = changeQuantity(item, 1)

    fun incrementAction(item: Item?) = changeQuantity(item, 1)

    fun decrementAction(item: Item?) = changeQuantity(item, -1)

    /**
     * The given item, or else the card's one, is written to the cart with its quantity changed by [delta]; a change the
     * cart's limit refuses keeps the old quantity (addToCart restores it). The card is then redrawn from the result.
     */
    private fun changeQuantity(item: Item?, delta: Int) {
        val current = item ?: scanState.value.data ?: return
        val changed = current.copy(quantityInCart = current.quantityInCart + delta)
        viewModelScope.launch {
            itemsRepository2.addToCart(changed)
            itemState.value = Resource.success(changed)
        }
    }
}
