/*
 * Holds the cart screen's state as flows: checkout requests drive cart loading into cartState,
 * promo codes go through applying and then refreshing, section requests load region sections, and
 * created orders are synced back to the stored cart by a collector started at construction.
 * Helpers such as getCartCheck and clearCart read cartState.value, so they see data only after
 * cartState has a subscriber and a load has finished.
 */
package app.camera

import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.cyroren.pz.valueobject.Cart
import com.cyroren.pz.valueobject.CartItem
import com.cyroren.pz.valueobject.CreatedOrder
import com.cyroren.pz.valueobject.Resource

import app.data2.RegionsRepository
import app.data2.ItemsRepository
import app.data2.PreferencesRepository
import app.data2.ParametersRepository
import app.data2.AccountRepository

import app.section.DiffableItem
import app.ui.cart.ItemsViewModel

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class CartViewModel(
    accountRepository: AccountRepository,
    regionsRepository: RegionsRepository,
    itemsRepository: ItemsRepository,
    parametersRepository: ParametersRepository,
    val preferencesRepository: PreferencesRepository,
    savedStateHandle: SavedStateHandle
) : ItemsViewModel(accountRepository, regionsRepository, itemsRepository, parametersRepository, savedStateHandle) {

    val pendingItems = MutableStateFlow(emptyList<DiffableItem<*>>())

    val selectedZone = MutableStateFlow<String?>(null)

    val sectionRequests = MutableSharedFlow<Pair<Cart.SectionId, Boolean>>(extraBufferCapacity = 1)

    /**
     * Cold flow, so each collector runs its own pipeline; a new request cancels the load still
     * running for the previous one, and the pair's Boolean is passed on as loadSection's second
     * argument.
     */
    val loadEvents =
        sectionRequests.transformLatest { emitAll(regionsRepository.loadSection(it.first, it.second)) }
    val checkoutRequests = MutableSharedFlow<CartEvent>(replay = 0)

    val alertRequests = MutableSharedFlow<String?>(0, 1)
    val cartRequests = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    /**
     * Orders just created from this cart (the checkout screen tells it before payment starts): the
     * lines they took leave the stored cart, also when the checkout closes next.
     */
    val orderCreatedEvents = MutableSharedFlow<List<CreatedOrder>>(extraBufferCapacity = 1)

    init {
        // UNDISPATCHED subscribes before init returns, so orders emitted right after construction
        // are not dropped; NonCancellable lets a started sync finish even if viewModelScope is
        // cancelled.
        viewModelScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            orderCreatedEvents.collect { orders ->
                val lines = orders.flatMap { it.items.orEmpty() }.map { CartItem(it.id, it.quantity) }
                withContext(NonCancellable) { itemsRepository.syncCartItems(lines) }
            }
        }
    }

    /**
     * Upstream starts with the first subscriber and shows loading until then; checkout requests
     * emitted before that have no collector and are lost, and a new request cancels the cart load
     * in progress.
     */
    val cartState: StateFlow<Resource<Cart>> = checkoutRequests.transformLatest { emitAll(itemsRepository.loadCart(it)) }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Lazily, Resource.loading())

    val promoRequests = MutableSharedFlow<String>(replay = 0)

    /**
     * Each value from applyPromoCode starts a refreshCart and cancels the earlier refresh; a new
     * code cancels both stages.
     */
    val promoState = promoRequests.transformLatest {
        emitAll(itemsRepository.applyPromoCode(it))
    }.transformLatest {
        emitAll(itemsRepository.refreshCart(it))
    }

    /**
     * Only text equal to "true", ignoring case, gives true; a missing parameter gives false, also
     * the value before the first result.
     */
    val showPricesState = parametersRepository.observeParameters("SHOW_PRICES_PREFIX").map { it.data?.value.toBoolean() }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Eagerly, false)

    /**
     * Indexes 0, 1 and 2 pick the regular, zoo and certificate lists; any other index, or no
     * loaded cart, gives null.
     */
    fun getCartCheck(index: Int) = when (index) {
        0 -> cartState.value.data?.cartItems
        1 -> cartState.value.data?.cartZoo
        2 -> cartState.value.data?.cartCertificates
        else -> null
    }

    /** "pickup" or "delivery": the receiving method of the cart's last checkout button (CartFragment). */
    val deliveryType = MutableStateFlow<String?>(null)

    fun hasCertificates() = cartState.value.data?.hasCertificates() == true

    /** Sets every item of the loaded cart to 0 (CartFragment's clear menu, once confirmed). */
    fun clearCart() {
        // Uses the cart loaded at call time; with none loaded nothing happens.
        val cart = cartState.value.data ?: return
        viewModelScope.launch(Dispatchers.IO) {
            for (list in listOf(cart.cartItems, cart.cartZoo, cart.cartCertificates)) {
                list.items.forEach { itemsRepository.setCartQuantity(it.id, 0) }
            }
        }
    }

    // Returns whether the cart alert is still due and marks it as shown.
    fun consumeCartAlertFlag(): Boolean {
        val result = preferencesRepository.prefs.getBoolean("prefs_need_cart_alert", true)
        preferencesRepository.prefs.edit { putBoolean("prefs_need_cart_alert", false) }
        return result
    }
}
