/*
 * Gathers screen builders and task callbacks. Each companion builder creates a fragment and
 * attaches an argument bundle, whose keys the target screen must read by the same names. An
 * instance reads trigger rows from the Room database and turns the rows of one kind into filter
 * conditions, mapping each comparison text to an operator. It also serves as a Play Services
 * continuation: one callback logs a failed settings fetch, and the other yields a finished task of
 * true.
 */
package app.cart2

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.auth.fragment.AuthFragment
import app.database.DatabaseQuery
import app.filter.FilterCondition
import app.filter.FilterOperator
import app.itemdetails.ItemDetailsFragment
import app.lifecycle.AppContainer
import app.lifecycle.database
import app.sdk2.SdkAdapter
import app.store.choose.StoresFragment
import app.trigger.db.TriggerDbEntity
import app.seldenex.SeldeNexDialog
import app.ui.filter.FilterDialogFragment
import app.paystatus.PayStatusFragment
import ui.orders.OrdersFragment
import app.rating.WebFragment
import com.cyroren.pz.valueobject.AnList
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.OrderBanner
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.flow.first

internal class ScreenFactory(val kind: Int): Continuation<Any?, Any?>, SuccessContinuation<Void?, Boolean> {

    companion object {
        @JvmField
        var instance: ScreenFactory? = null

        @JvmStatic
        fun newInstance(itemId: Long, title: String? = null, anList: AnList? = null, source: String? = null): ItemDetailsFragment {
            // Parameters left at their null defaults are still written to the bundle as null
            // entries. bundleOf throws IllegalArgumentException if AnList is not a type a Bundle
            // can hold.
            val bundle = bundleOf(
                "args_item_id" to itemId,
                "args_title" to title,
                "args_an_list" to anList,
                "args_source" to source
            )

            val fragment = ItemDetailsFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        @JvmStatic
        fun newInfoFragment(itemId: Long, title: String?, isInfo: Boolean): ItemDetailsFragment {
            val bundle = bundleOf(
                "args_item_id" to itemId,
                "args_title" to title,
                "args_is_info" to isInfo
            )
            val fragment = ItemDetailsFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        @JvmStatic
        fun newModeFragment(mode: Int): StoresFragment {
            val bundle = bundleOf("args_mode" to mode)
            val fragment = StoresFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * The first argument goes under ARG_TYPE and type goes under ARG_PROFILE_TYPE, so callers
         * must not mix them up by name.
         */
        @JvmStatic
        fun newProfileFragment(str: String?, type: String?): AuthFragment {
            val fragment = AuthFragment()
            val bundle = bundleOf("ARG_TYPE" to str, "ARG_PROFILE_TYPE" to type)
            fragment.setArguments(bundle)
            return fragment
        }

        @JvmStatic
        fun newEmptyFragment(): SeldeNexDialog {
            val seldeNexDialog = SeldeNexDialog()
            // Passes an empty bundle rather than none, so the dialog's arguments are non-null.
            seldeNexDialog.setArguments(Bundle())
            return seldeNexDialog
        }

        /** The client's bonus card (points, barcode, history): the screen the home's card button opens. */
        @JvmStatic
        fun clientCardScreen(): SeldeNexDialog = newEmptyFragment()

        @JvmStatic
        fun newFilterFragment(prices: ItemsPrice?, filters: ArrayList<*>?): FilterDialogFragment {
            val bundle = bundleOf("arg_filters" to filters, "arg_prices" to prices)
            val fragment = FilterDialogFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        @JvmStatic
        fun newTabFragment(currentTab: Int): OrdersFragment {
            val bundle = bundleOf("current_tab" to currentTab)
            val ordersFragment = OrdersFragment()
            ordersFragment.setArguments(bundle)
            return ordersFragment
        }

        /**
         * Keys here use the arg_ prefix, not args_. isCertError is stored as arg_is_certificate
         * and fastDelivery as arg_with_delivery.
         */
        @JvmStatic
        fun newOrderFragment(success: Boolean, fastDelivery: Boolean, orderId: String?, isCertError: Boolean, jsonSerializable: OrderBanner?): PayStatusFragment {
            val bundle = bundleOf(
                "arg_status" to success,
                "arg_order_id" to orderId,
                "arg_with_delivery" to fastDelivery,
                "arg_is_certificate" to isCertError,
                "arg_order_banner" to jsonSerializable
            )
            val fragment = PayStatusFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        @JvmStatic
        fun newWebFragment(type: Int? = null, url: String? = null, title: String? = ""): WebFragment {
            val bundle = bundleOf(
                "args_type" to type,
                "args_url" to url,
                "args_title" to title
            )
            val fragment = WebFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    suspend fun loadTriggerConditions(): List<FilterCondition> {
        // Creates the SDK adapter only when none exists yet; later calls reuse the existing
        // instance.
        if (SdkAdapter.instance == null) {
            SdkAdapter.instance = SdkAdapter(16)
        }

        // Room's createFlow watches the triggerdbentity table and runs the query, and first()
        // takes the current result and then cancels, so this is a one-shot read. Only rows of kind
        // 7 are kept; no matching rows gives an empty list.
        val list = (createFlow(
                        AppContainer.instance.database().triggerDao().db as RoomDatabase,
                        false,
                        arrayOf("triggerdbentity"),
                        DatabaseQuery(15)
                    ).first() as Iterable<TriggerDbEntity>).filter { triggerDbEntity ->
            triggerDbEntity.kind == 7
        }

        val arrayList = ArrayList<FilterCondition>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val triggerDbEntity2 = iterator.next()
            val id = triggerDbEntity2.id
            val kind = triggerDbEntity2.kind
            val url = triggerDbEntity2.url
            // The comparison is lowercased first, so "Not_Contains" becomes "not_contains" and
            // maps to NotContains. Any unknown text maps to Uncnown instead of failing.
            val operator = when (triggerDbEntity2.comparison.lowercase()) {
                "contains" -> FilterOperator.Contains
                "eq" -> FilterOperator.Eq
                "neq" -> FilterOperator.Neq
                "not_contains" -> FilterOperator.NotContains
                else -> FilterOperator.Uncnown
            }
            arrayList.add(FilterCondition(id, kind, url, operator))
        }
        return arrayList
    }

    /**
     * Returns null whether or not the task succeeded, so the settings result is discarded and only
     * a failure is logged, with its exception.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
    }

    /**
     * Ignores its input and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }
}
