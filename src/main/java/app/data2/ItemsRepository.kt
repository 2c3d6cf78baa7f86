/*
 * Keeps item, cart, favorite, notify and search-suggestion data in step between Room databases,
 * reached through performSuspending and createFlow, and the remote ApiService. Items loaded from
 * the server pass through refreshItemFlags, which fills quantityInCart, isFavorite and isNotify
 * from local data, so lists show the local state. Cart and favorite changes are written locally
 * first; uploadCartChanges and updateFavorite then send the stored ids to the server. Each paging
 * method builds a Pager whose factory hands out one prepared source first and a new one on each
 * later call, and returns that first source's retryState. The calls in loadAnalogues,
 * uploadCartChanges and updateFavorite catch their failures, print them and fall back to an empty
 * or unchanged result.
 */
package app.data2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data3.CartDao
import app.data3.CartItemUpsert
import app.data3.CartRepository
import app.data3.CityRepository
import app.data3.ConnectionQuery
import app.data3.PaymentDao
import app.data3.QueryOperation
import app.data3.ReviewDao
import app.data3.UserDao
import app.data3.WriteOperation
import app.paging.PagerWithListName
import app.paging.ListPagingSource
import app.paging.PagerWithMeta
import app.search.TransformingFlow
import app.ui.DeviceIdProvider
import app.ui.UiUtils
import com.cyroren.pz.api.ApiService
import com.cyroren.pz.api.base.BaseListResponse
import spay.sdk.SPaySdkApp
import com.cyroren.pz.valueobject.Cart
import com.cyroren.pz.valueobject.CartItem
import com.cyroren.pz.valueobject.CategorySuggestion
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.FavoriteItem
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.cyroren.pz.valueobject.NotifyItem
import com.cyroren.pz.valueobject.Parameter
import com.cyroren.pz.valueobject.PushToken
import com.cyroren.pz.valueobject.SearchOffer
import com.cyroren.pz.valueobject.SearchResponseWrapper
import com.cyroren.pz.valueobject.Suggestion
import com.cyroren.pz.valueobject.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Helpers built with this repository as an argument (ItemsBlockFetcher, ListSaver,
 * SearchSuggestionsLambda, SuggestsFetcher, FastItemsLoader, CartCheckLoader) can reach its public
 * properties. The property names do not follow their types: itemsDao is a CartDao, storesDao a
 * CartRepository, suggestDao a UserDao.
 */
class ItemsRepository(
    val accountRepository: AccountRepository,
    private val parametersRepository: ParametersRepository,
    val citiesDao: CityRepository,
    val itemsDao: CartDao,
    val storesDao: CartRepository,
    val suggestDao: UserDao,
    val fetchHelperDao: ReviewDao,
    private val pushTokenDao: PaymentDao,
    private val identifyUtils: DeviceIdProvider,
    val apiService: ApiService
) {

    /**
     * Mutates the wrappers in place and returns the same list. For an offer, quantityInCart
     * becomes the number of whole offer sets the cart can fill: each offer item's stored quantity
     * is divided (integer division) by the quantity the offer needs, and the smallest result wins.
     * Example: the offer needs 2 of A and 3 of B, and the cart holds 5 A and 4 B, giving 2 and 1,
     * so 1. An offer with an empty itemsOffer makes minBy throw, and an offer quantity of 0 makes
     * the division throw.
     */
    suspend fun applyCheapestOfferQuantities(listToFill: List<SearchResponseWrapper>): List<SearchResponseWrapper> {
        listToFill.forEach { response ->
            val responseItem = response.item
            if (responseItem is Item) {
                refreshItemFlags(responseItem)
            }
            if (responseItem is SearchOffer) {
                val offerQuantities = responseItem.itemsOffer
                    .map { offerItem ->
                        val itemId = offerItem.id
                        // The result of deleteExpired(itemId) is used as the item's current cart
                        // quantity, with null read as 0.
                        val quantityInCart = itemsDao.deleteExpired(itemId) ?: 0
                        itemId to quantityInCart / offerItem.quantity
                    }
                val minOfferQuantity = offerQuantities.minBy { it.second }
                responseItem.quantityInCart = minOfferQuantity.second
            }
        }
        return listToFill
    }

    suspend fun setCartQuantity(itemId: Long, quantity: Int) {
        // Quantity 0 runs the c(itemId, 6) operation instead of an upsert. Any other value,
        // negative included, is upserted as given.
        if (quantity == 0) {
            performSuspending(itemsDao.database, false, true, androidx.room.support.c(itemId, 6))
        } else {
            performSuspending(itemsDao.database, false, true, CartItemUpsert(itemId, quantity))
        }
    }

    /**
     * Expects selectedItem.quantityInCart to already hold the new quantity. Returns the cart limit
     * when the addition is refused and null in every other case. A quantity of 0 or less takes the
     * same c(id, 6) path as setCartQuantity.
     */
    suspend fun addToCart(selectedItem: Item): Int? {
        if (selectedItem.quantityInCart <= 0) {
            performSuspending(itemsDao.database, false, true, androidx.room.support.c(selectedItem.id, 6))
        } else {
            val itemId = selectedItem.id
            // The limit comes from the ITEMS_CART_COUNT parameter. A missing row or a null value
            // falls back to 20.
            val maxCartItemsCount = (TransformingFlow(
                createFlow(
                    parametersRepository.parametersDao.database,
                    false,
                    arrayOf("parameters"),
                    androidx.room.support.StringArgQuery("ITEMS_CART_COUNT", 15)
                ),
                8
            ).first() as Parameter?)?.value?.toInt() ?: 20
            val quantityInCartDiff = itemsDao.deleteExpired(itemId) ?: 0
            // Only an item not yet in the cart adds 1, so changing the quantity of an item already
            // in the cart never crosses the limit. Example: with a limit of 20 and
            // ConnectionQuery(13) returning 20, a new item gives 21 > 20 and is refused, while an
            // item already in the cart gives 20 + 0 and is stored.
            val itemsCountDiff = if (quantityInCartDiff == 0) 1 else 0
            val itemsInCart = performSuspending(itemsDao.database, true, false, ConnectionQuery(13)) as Int
            if (itemsInCart + itemsCountDiff > maxCartItemsCount) {
                // Отменяем добавление в корзину, возвращаем количество до добавления
                selectedItem.quantityInCart = quantityInCartDiff
                return maxCartItemsCount
            } else {
                performSuspending(
                    itemsDao.database,
                    false,
                    true,
                    CartItemUpsert(itemId, selectedItem.quantityInCart)
                )
            }
        }
        return null
    }

    /**
     * A nonzero quantityInCart passed in by the caller is kept, and only 0 is replaced by the
     * stored quantity. The favorite and notify flags are always overwritten, with a null result
     * read as false.
     */
    suspend fun refreshItemFlags(item: Item) {
        val itemId = item.id
        if (item.quantityInCart == 0) {
            val itemQuantity = itemsDao.deleteExpired(itemId) ?: 0
            item.quantityInCart = itemQuantity
        }
        val favorite = performSuspending(
            itemsDao.database, true, false, androidx.room.support.c(itemId, 4)
        ) as Boolean? ?: false
        item.isFavorite = favorite
        val notify = performSuspending(
            itemsDao.database, true, false, androidx.room.support.c(itemId, 7)
        ) as Boolean? ?: false
        item.isNotify = notify
    }

    /**
     * Runs refreshItemFlags on each item in order, then returns the same list instance with the
     * items changed in place.
     */
    suspend fun refreshItemsFlags(items: List<Item>): List<Item> {
        items.forEach { item ->
            refreshItemFlags(item)
        }
        return items
    }

    /**
     * city_id is sent only when a city is selected. Any failure is printed and gives an empty
     * list, so callers cannot tell a failure apart from "no analogues".
     */
    suspend fun loadAnalogues(itemId: Long, storeId: Long): List<Item> {
        try {
            val apiParams = mutableMapOf<String, Any?>(
                "item_id" to itemId
            )
            citiesDao.loadSelection()?.run {
                apiParams["city_id"] = id
            }
            apiParams["store_id"] = storeId
            apiParams["is_items_delivery"] = false
            apiParams["includes"] = mapOf("total" to true)
            val similarItemsResponse = apiService.getAnalogues(apiParams)
            return refreshItemsFlags(similarItemsResponse.list)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return emptyList()
    }

    fun createStoreItemsPager(
        storeId: Long
    ): PagerWithListName {
        // Pages of 10, with a first load of the same size.
        val config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        )
        val blocksFetcher = ItemsBlockFetcher(storeId, this)
        val pagingSource = DeliveryListener(blocksFetcher, ListSaver(0, this))
        // The factory's first call returns pagingSource. Each later call, made after an
        // invalidation, gets a new DeliveryListener that shares blocksFetcher. The retryState
        // handed back therefore always belongs to the first source.
        var currentSource = pagingSource
        val itemsPager = Pager(config, null) {
            currentSource.also { currentSource = DeliveryListener(blocksFetcher, ListSaver(0, this)) }
        }
        return PagerWithListName(itemsPager, pagingSource.retryState)
    }

    /**
     * The item of a scanned barcode: the barcode request (SearchSuggestionsLambda route 1) finds a
     * list, and the first item of it is the result (null data when nothing matches).
     */
    fun loadItemsByBarcode(barcode: String): Flow<Resource<Item>> =
        SearchSuggestionsLambda(this, barcode, 1).createFlow()
            .map { it.map((it.data as List<*>?)?.firstOrNull() as Item?) }

    /**
     * Unlike loadAnalogues this has no catch, so API errors reach the caller. city_id and
     * favorite_stores are added only when present or non-empty.
     */
    suspend fun loadItemsByIds(ids: List<Long>): List<Item> {
        val apiParams = mutableMapOf<String, Any?>()
        citiesDao.loadSelection()?.run {
            apiParams["city_id"] = id
        }
        val storeIds = storesDao.loadAll()
        if (storeIds.isNotEmpty()) {
            apiParams["favorite_stores"] = storeIds
        }
        apiParams["ids"] = ids
        apiParams["includes"] = mapOf("total" to true)
        val itemsResponse = apiService.getItems(apiParams)
        return refreshItemsFlags(itemsResponse.list)
    }

    fun createSearchPager(
        storeId: Long,
        categoryId: Long?,
        brandId: Long?,
        brand: String?,
        category: String?,
        localCategoryId: Long?,
        onlyWithDiscount: Boolean,
        query: String,
        sort: ItemsSort?,
        specIds: List<FilterFacet>?,
        price: ItemsPrice?,
        idsInStock: Boolean
    ): PagerWithMeta {
        val config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        )
        // One ItemsSearchRequest is shared by every source this pager creates, so the filters stay
        // fixed for the pager's lifetime. Changing a filter needs a new pager.
        val searchItemListener = ItemsSearchRequest(
            categoryId,
            onlyWithDiscount,
            brand,
            brandId,
            category,
            localCategoryId,
            storeId,
            this,
            query,
            sort,
            specIds,
            price,
            idsInStock
        )
        // The search pages get their item flags refreshed (saver kind 1).
        val pagingSource = ListPagingSource(searchItemListener, ListSaver(1, this), null, null)
        var currentSource = pagingSource
        // Same handoff as in createStoreItemsPager: the prepared source first, then a fresh
        // ListPagingSource on each invalidation. The retryState always comes from the first
        // source.
        val itemsPager = Pager(config, null) {
            currentSource.also { currentSource = ListPagingSource(searchItemListener, ListSaver(1, this), null, null) }
        }
        return PagerWithMeta(itemsPager, pagingSource.retryState)
    }

    /**
     * For each local line, the new stored quantity is the stored quantity minus the local one,
     * clamped at 0, and 0 when they are equal. Examples: stored 5, local 2 gives 3; stored 2,
     * local 5 gives 0; stored 3, local 3 gives 0. A result of 0 takes setCartQuantity's quantity-0
     * branch. The upload at the end is forced, so it runs even when the cart is left empty.
     */
    suspend fun syncCartItems(localCartItems: List<CartItem>) {
        localCartItems.forEach { localCartItem ->
            val quantityInCart = itemsDao.deleteExpired(localCartItem.itemId) ?: 0
            val newQuantity = if (quantityInCart != localCartItem.quantity) {
                (quantityInCart - localCartItem.quantity)
                    .let {
                        if (it >= 0) {
                            it
                        } else {
                            0
                        }
                    }
            } else {
                0
            }
            setCartQuantity(localCartItem.itemId, newQuantity)
        }
        uploadCartChanges(true)
    }

    suspend fun uploadCartChanges(forced: Boolean) {
        try {
            // Without a stored PushToken the method returns before anything is sent.
            val deviceToken = performSuspending(
                pushTokenDao.database, true, false, ConnectionQuery(24)
            ) as PushToken? ?: return
            @Suppress("UNCHECKED_CAST")
            val itemsIds: List<Long> = performSuspending(
                itemsDao.database, true, false, ConnectionQuery(11)
            ) as List<Long>

            // Если корзина пуста и обновление не принудительное - не вызываем api
            if (itemsIds.isNotEmpty() || forced) {
                // The ids read by ConnectionQuery(11) are sent together with the device id from
                // identifyUtils and both push token fields. Any failure is printed only, so the
                // local cart and the server may differ until the next upload.
                val params = hashMapOf<String, Any?>(
                    "items_ids" to itemsIds,
                    "device_token" to identifyUtils.deviceId(),
                    "push_token" to deviceToken.token,
                    "use_push_kit" to deviceToken.isHCM
                )

                apiService.changeQuantityInCart(params)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    suspend fun updateFavorite(item: Item) {
        // Without an account nothing happens, neither locally nor remotely.
        if (accountRepository.hasAccount()) {
            val isFavorite = !item.isFavorite
            // isDeleted is set to the opposite of item.isFavorite. The item object itself is not
            // changed here, so callers must update its flag themselves.
            val favItem = FavoriteItem(
                itemId = item.id,
                isDeleted = isFavorite
            )
            performSuspending(itemsDao.database, false, true, WriteOperation(7, itemsDao, favItem))

            val params = mutableMapOf<String, Any?>()
            params["list"] = performSuspending(itemsDao.database, true, false, ConnectionQuery(12))
            (performSuspending(itemsDao.database, true, false, ConnectionQuery(14)) as Long?)?.run {
                params["after_version"] = this + 1
            }
            try {
                // The request is repeated under UiUtils.retryWithDefaults. A failure that remains
                // is printed, and the local write made above stays in place.
                UiUtils.retryWithDefaults {
                    apiService.putFavoriteItems(params)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Unlike updateFavorite there is no account check and no catch. The local write happens before
     * the API call, so a failed call leaves the local flag changed and throws to the caller.
     */
    suspend fun updateNotify(item: Item) {
        val notifyItem = NotifyItem(item.id, item.isNotify)
        performSuspending(itemsDao.database, false, true, WriteOperation(5, itemsDao, notifyItem))
        val params = hashMapOf<Any, Any>()
        params["id"] = item.id
        // Turning notify on sends only the id, and turning it off adds is_deleted.
        if (!item.isNotify) {
            params["is_deleted"] = true
        }
        val apiParams = hashMapOf<String, Any?>()
        apiParams["items"] = listOf(params)
        // When no city is selected, -1 is sent as city_id.
        val cityId = citiesDao.loadSelection()?.id ?: -1L
        apiParams["city_id"] = cityId
        apiService.itemNotice(apiParams)
    }

    /** Popular search suggestions (SuggestsFetcher kind 1), shown while the query is empty. */
    fun popularSectionsFlow(): Flow<Resource<Any?>> = SuggestsFetcher(this, 1).createFlow()

    /** Fast search suggestions (SuggestsFetcher kind 0), shown while the query is empty. */
    fun liteItemsFlow(): Flow<Resource<Any?>> = SuggestsFetcher(this, 0).createFlow()

    /** The category the server suggests under exactly this name (case ignored), or null. */
    suspend fun checkAndGetLoadedCategory(query: String): CategorySuggestion? =
        SearchSuggestionsLambda(query, this).produce()?.filterIsInstance<CategorySuggestion>()
            ?.firstOrNull { it.name.equals(query, true) }

    /** The fast-search item of the selected city named exactly like the query (case ignored), or null. */
    suspend fun checkAndGetLoadedItem(query: String): Item? {
        // Returns null before any lookup when no city is selected.
        val cityId = citiesDao.loadSelection()?.id ?: return null
        // Returns the first case-insensitive name match among the loaded items.
        return FastItemsLoader(cityId, query, this).produce().firstOrNull { it.name.equals(query, true) }
    }

    /** The rows of the search history (its newest five) saved under this query. */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkSuggests(query: String): List<Suggestion> =
        (performSuspending(suggestDao.database, true, false, QueryOperation(4)) as List<Suggestion>).filter { it.name == query }

    /**
     * Saves the suggestion's name as the newest row of the search history and hands it back.
     * Categories and items share the one history table (id, name), so [isCategory] stores the same row.
     */
    suspend fun saveSuggest(suggestion: CategorySuggestion, isCategory: Boolean): CategorySuggestion {
        performSuspending(suggestDao.database, false, true, WriteOperation(14, suggestDao, Suggestion.forSave(suggestion.name)))
        return suggestion
    }

    /** The newest row of the search history (categories and items share it, see [saveSuggest]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun checkAndGetLastSuggest(isCategory: Boolean = true): CategorySuggestion =
        (performSuspending(suggestDao.database, true, false, QueryOperation(4)) as List<Suggestion>).first()
            .let { CategorySuggestion(it.id, it.name) }


    /** The cart as the server checks it, again each time cart_items changes; [promocode] null checks without one. */
    @Suppress("UNCHECKED_CAST")
    fun loadCart(promocode: String?): Flow<Resource<Cart>> =
        createFlow(itemsDao.database, false, arrayOf("cart_items"), ConnectionQuery(20))
            .transformLatest { emitAll(CartCheckLoader(it as List<CartItem>, this@ItemsRepository, promocode, sberpayAvailable()).createFlow()) }
            as Flow<Resource<Cart>>

    /** One check of the stored cart with the promo code. */
    @Suppress("UNCHECKED_CAST")
    fun applyPromoCode(code: String): Flow<Resource<Cart>> = flow {
        // Reads the stored cart once, so unlike loadCart this flow does not run again when
        // cart_items changes.
        val items = performSuspending(itemsDao.database, true, false, ConnectionQuery(20)) as List<CartItem>
        emitAll(CartCheckLoader(items, this@ItemsRepository, code, sberpayAvailable()).createFlow() as Flow<Resource<Cart>>)
    }

    /** After a promo check: the cart with the code the check kept; a check still running or failed is passed on. */
    fun refreshCart(check: Resource<Cart>): Flow<Resource<Cart>> =
        if (check.isLoading || check.isError) flowOf(check) else loadCart(check.data?.cartItems?.promocode?.name)

    /** The cart check's sberpay_available: whether the SberPay SDK is ready. */
    private fun sberpayAvailable() = SPaySdkApp.getInstance().run { application?.let { isReadyForSPaySdk(it) } == true }
}
