/*
 * Implements a single-argument function whose branch is chosen by the integer kind fixed at
 * construction. The two captured values are cast to whatever types that branch expects, and the
 * call argument is the third input. Text branches append styled segments to a SpanBuilder passed
 * in, in a fixed order, and return Unit. Database branches pass an SQLiteConnection, together with
 * a captured entity or list, to an insert adapter held by a captured object. The remaining
 * branches create a search pager, push a location and sort into a view model, or wrap a flow as
 * LiveData. Since kind, first and second are read-only, an instance runs the same branch on every
 * call.
 */
package app.callbacks

import android.location.Location
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.binding2.OrderCardBinding2
import app.seldenex.SeldeNexViewModel
import com.cyroren.pz.R
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.valueobject.AdvertBannerWithItems
import com.cyroren.pz.valueobject.AppMessage
import com.cyroren.pz.valueobject.City
import com.cyroren.pz.valueobject.Client
import com.cyroren.pz.valueobject.OrderCheckSort
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.PromoEmail
import app.inject.provider.AnalyticsBridge
import conversations.BotActionsHolder
import app.inject.provider.BroadcastMessageEntity
import app.inject.provider.ConversationEntity
import storage.ExpirationMessageDao
import app.inject.provider.FailSendingMessageEntity
import app.inject.provider.GfPolynomial
import app.inject.provider.Lazy as ReadMessageDao
import app.inject.provider.ReadMessageEntity
import app.inject.provider.ShowedPush
import app.inject.provider.ViewRegistrar
import app.data3.AdvertBannerDao
import app.data3.AppMessageDao
import app.data3.DatabaseBinding
import dao.ListEntityDao
import app.data3.ProductDao
import app.db.insert.MultiEntityInsertAdapter
import app.db.insert.SavedFileEntity
import savedfiles.SavedFileDao
import io.jaldafen.android.data.db.messages.BotActionsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.checkout2.CheckOrderFragment
import ui.order_details.OrderItemDialogFragment
import ui.order_details.PromoEmailViewHolder
import platform.mobile.clickstream.crash.jni.NativeCrash
import platform.mobile.clickstream.crash.jni.NativeCrashHandler
import app.core.net.PopUpDbEntity
import app.core.net.TaggedServiceHolder
import app.about.ReminderSearchViewModel
import app.ui.search.SearchResultFragment
import app.data2.SessionRepository
import app.data2.AccountActions
import text.spans.SpanBuilder
import app.trigger.db.TriggerDao

/**
 * Single-argument callback whose behaviour is selected by [kind]; [first] and [second] are the captured values.
 */
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Each branch casts first, second and p1 unchecked, so a value of the wrong type throws
     * ClassCastException at call time rather than at construction. Any kind not matched by an
     * explicit branch, negative numbers included, falls through to the ProductDao branch at the
     * end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1, 3, 4, 5, 8 and 14 (library and SDK lambdas R8 merged in here: a dialog's
        // pending runnable, Recomposer's error handler, compose Operations, SnapshotStateList's
        // parcel creator, saved-state decoding, a lock release, a payment result launch) are
        // built by no caller and have no public counterpart; they are left out.
        2 -> {
            // Recomposer's write observer for a composition: records the write and keeps the value
            // among the modified ones.
            (first as ControlledComposition).recordWriteOf(p1!!)
            (second as MutableScatterSet<Any>?)?.add(p1)
        }
        // Builds a search summary in the order: fixed prefix, opening quote, bold query, closing
        // quote, item count. Changing the order of these appends changes the visible text.
        6 -> {
            val fragment = (first as SearchResultFragment)
            val meta = second as Meta
            val withItemsAndSorting = p1 as SpanBuilder
            withItemsAndSorting.appendText(withItemsAndSorting, "\u041f\u043e \u0437\u0430\u043f\u0440\u043e\u0441\u0443")
            withItemsAndSorting.appendText(withItemsAndSorting, " \"")
            // The query is read from the flow when the callback runs, not when it is built, so it
            // reflects the latest value.
            val query = fragment.sectionViewModel.queryFlow.value
            // The nested builder is created from the outer one, styled and built before being
            // appended, so the bold font applies only to the query segment.
            val queryBuilder = SpanBuilder(withItemsAndSorting)
            queryBuilder.text = query
            queryBuilder.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.robotobold)
            queryBuilder.build()
            withItemsAndSorting.append(queryBuilder)
            withItemsAndSorting.appendText(withItemsAndSorting, "\" ")
            val resources = fragment.requireContext().resources
            // A null total becomes 0 both for choosing the plural form and as the format argument,
            // so a missing total renders as a zero count.
            val quantityString = resources.getQuantityString(
                R.plurals.format_find_items_count,
                meta.total ?: 0,
                meta.total ?: 0
            )
            withItemsAndSorting.appendText(withItemsAndSorting, quantityString)
            // Returns Unit explicitly so the branch's value is not the result of the last append
            // call.
            Unit
        }
        // Produces the result of createSearchPager, which is returned to the caller. p1 must be a
        // non-null String, otherwise the cast fails.
        7 -> {
            val viewModel = (first as ReminderSearchViewModel)
            val city = second as City?
            val query = p1 as String
            // A null city gives id 0L. Only the city id and the query are set; every other filter
            // argument is null or false.
            viewModel.itemsRepository.createSearchPager(
                city?.id ?: 0L,
                null,
                null,
                null,
                null,
                null,
                false,
                query,
                null,
                null,
                null,
                false
            )
        }
        // Pushes the new location into the view model's reload requests, then stores the chosen
        // sort in saved state under the key "sort".
        9 -> {
            val fragment = (first as CheckOrderFragment)
            val orderSort = second as OrderCheckSort
            val location = p1 as Location
            val viewModel = fragment.viewModel
            viewModel.reloadRequests.tryEmit(location)
            viewModel.savedStateHandle.set("sort", orderSort)
        }
        // Appends a grey info label, a space, then the promo's secure code in black.
        10 -> {
            val fragment = first as OrderItemDialogFragment
            val item = second as OrderItem
            val withItemsAndSorting = (p1 as SpanBuilder)
            val infoBuilder = SpanBuilder(withItemsAndSorting)
            infoBuilder.text = fragment.getString(R.string.text_item_promo_info)
            infoBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.grey_text_color)
            infoBuilder.build()
            withItemsAndSorting.append(infoBuilder)
            withItemsAndSorting.appendText(withItemsAndSorting, " ")
            val codeBuilder = SpanBuilder(withItemsAndSorting)
            // The not-null assertion throws NullPointerException when the order item has no promo,
            // so this kind must only be built for items that carry one.
            codeBuilder.text = item.promo!!.secureCode.toString()
            codeBuilder.color = ContextCompat.getColor(fragment.requireContext(), R.color.black_text_color)
            codeBuilder.build()
            withItemsAndSorting.append(codeBuilder)
            Unit
        }
        // Renders "subtitle: code". A null subtitle or a null code becomes an empty segment, and
        // the colours still apply.
        11 -> {
            val promoEmail = first as PromoEmail
            val holder = (second as PromoEmailViewHolder)
            val builder = (p1 as SpanBuilder)
            val nameBuilder = SpanBuilder(builder)
            // Colours are resolved from the view holder's item view context, so the holder must
            // already have an attached item view.
            nameBuilder.text = promoEmail.subtitle ?: ""
            nameBuilder.color = ContextCompat.getColor(holder.itemView.context, R.color.grey_text_color)
            nameBuilder.build()
            builder.append(nameBuilder)
            builder.appendText(builder, ": ")
            val codeBuilder = SpanBuilder(builder)
            codeBuilder.text = promoEmail.promoEmail ?: ""
            codeBuilder.color = ContextCompat.getColor(holder.itemView.context, R.color.black_text_color)
            codeBuilder.build()
            builder.append(codeBuilder)
            Unit
        }
        // Renders a grey fixed label, a space, and the promo value formatted as a price in black.
        12 -> {
            val withItemsAndSorting = (p1 as SpanBuilder)
            val b = (first as OrderCardBinding2)
            val item = second as OrderItem
            val labelBuilder = SpanBuilder(withItemsAndSorting)
            labelBuilder.text = "\u041d\u043e\u043c\u0438\u043d\u0430\u043b: "
            // Colours are resolved through the status view's context, while the price string is
            // formatted through the price view's context.
            val titleText = b.status
            labelBuilder.color = ContextCompat.getColor(titleText.context, R.color.grey_text_color)
            labelBuilder.build()
            withItemsAndSorting.append(labelBuilder)
            withItemsAndSorting.appendText(withItemsAndSorting, " ")
            val context = b.price.context
            // The promo value is passed through as it is, so an item without a promo hands null to
            // the price format.
            val price = context.getString(R.string.format_price, item.promo?.value)
            val priceBuilder = SpanBuilder(withItemsAndSorting)
            priceBuilder.text = price
            priceBuilder.color = ContextCompat.getColor(titleText.context, R.color.black_text_color)
            priceBuilder.build()
            withItemsAndSorting.append(priceBuilder)
            Unit
        }
        13 -> {
            // NativeCrashHandler's answer step: a crash the listener handled leaves the crashpad
            // database.
            if (p1 as Boolean) {
                (first as NativeCrashHandler).removeCrashInCrashpadDb((second as NativeCrash).uuid)
            }
            // Returns Unit whether or not the crash was handled.
            Unit
        }
        // Builds the account flow and exposes it as LiveData, returning that LiveData.
        15 -> {
            val viewModel = first as SessionRepository
            val fragment = second as SeldeNexViewModel
            val flow = AccountActions(viewModel, 0).createFlow()
            // Adding Dispatchers.IO after the scope's context replaces the scope's dispatcher,
            // because in CoroutineContext.plus the later element with the same key wins.
            flow.asLiveData(
                context = fragment.viewModelScope.coroutineContext + Dispatchers.IO
            )
        }
        // Kinds 16 to 24 share one shape. The captured object's field is cast to
        // MultiEntityInsertAdapter, the captured entity is inserted over the given connection, and
        // the branch returns null instead of Unit.
        16 -> {
            val entity = (first as SavedFileDao)
            val adapter = second as SavedFileEntity
            val statement = p1 as SQLiteConnection

            (entity.adapter as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        17 -> {
            val entity = (first as BotActionsHolder)
            val adapter = second as BotActionsEntity
            val statement = p1 as SQLiteConnection

            (entity.adapter as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        18 -> {
            val entity = (first as ExpirationMessageDao)
            val adapter = second as ConversationEntity
            val statement = p1 as SQLiteConnection

            (entity.adapter as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        19 -> {
            val entity = (first as GfPolynomial)
            val adapter = second as FailSendingMessageEntity
            val statement = p1 as SQLiteConnection

            (entity.data as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        20 -> {
            val entity = (first as ReadMessageDao)
            val adapter = second as ReadMessageEntity
            val statement = p1 as SQLiteConnection

            (entity.adapter as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        21 -> {
            val entity = (first as AnalyticsBridge)
            val adapter = second as BroadcastMessageEntity
            val statement = p1 as SQLiteConnection

            (entity.arg2 as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        22 -> {
            val entity = (first as ViewRegistrar)
            val adapter = second as ShowedPush
            val statement = p1 as SQLiteConnection

            (entity.data as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        23 -> {
            val entity = (first as TaggedServiceHolder)
            val adapter = second as PopUpDbEntity
            val statement = p1 as SQLiteConnection

            (entity.registry as MultiEntityInsertAdapter).insert(statement, adapter)
            // Same insert as above, but here the adapter comes from a field named registry.
            null
        }
        // Passes the whole list to the adapter in one insert call rather than inserting its
        // elements one by one.
        24 -> {
            val dao = (first as TriggerDao)
            val adapter = second as ArrayList<*>
            val statement = p1 as SQLiteConnection

            (dao.adapter as MultiEntityInsertAdapter).insert(statement, adapter)
            null
        }
        // Kinds 25 to 28 call the DAO's adapter directly with no cast and return Unit.
        25 -> {
            val dao = (first as AdvertBannerDao)
            val entity = second as AdvertBannerWithItems
            val statement = p1 as SQLiteConnection

            dao.adapter.insert(statement, entity)
            Unit
        }
        26 -> {
            val dao = (first as AppMessageDao)
            val entity = second as AppMessage
            val statement = p1 as SQLiteConnection

            dao.adapter.insert(statement, entity)
            Unit
        }
        27 -> {
            val dao = (first as ListEntityDao)
            val entities = second as List<*>
            val statement = p1 as SQLiteConnection

            // The list is handed over unchanged, and its elements are not type-checked here.
            dao.adapter.insert(statement, entities)
            Unit
        }
        28 -> {
            val entity = (first as DatabaseBinding)
            val adapter = second as Client
            val statement = p1 as SQLiteConnection

            // For this kind the adapter is taken from the binding's callback field.
            entity.callback.insert(statement, adapter)
            Unit
        }
        else -> {
            // Catch-all branch that inserts a product list through the DAO's sqlQuery adapter and
            // returns Unit.
            val dao = (first as ProductDao)
            val products = second as List<*>
            val statement = p1 as SQLiteConnection

            dao.sqlQuery.insert(statement, products)
            Unit
        }
    }
}
