/*
 * Handles order details screen values with one of nine handlers, picked by label: start effect
 * collection, show the item dialog, open a link, apply banner results, copy the order number with
 * a popup, open the QR screen, open the store list, call the store, or scroll a list. Each
 * instance is a suspend function taking one untyped argument, so the caller must pass exactly the
 * type its label casts to, or a ClassCastException is thrown. Label 0 takes the scope from
 * repeatOnLifecycle and builds a label 3 instance to receive the effect flow. Every handler works
 * through the shared fragment's activity, adapters, binding and fragment manager.
 */
package ui.order_details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.lifecycle.lifecycleScope
import app.store.choose.StoresFragment
import app.util.DimensionUtils
import com.cyroren.pz.R
import com.cyroren.pz.ui.order_details.qr.QrOrderActivity
import com.cyroren.pz.valueobject.Order
import com.cyroren.pz.valueobject.OrderBanners
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.OrderStore
import com.cyroren.pz.valueobject.Resource
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ph.d_2
import ph.k_2

// Handles the values collected for the order details screen; label selects the handler.
class OrderEffectsCollector(
    private val fragment: OrderDetailFragment,
    private val label: Int = 0
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when(label) {
            0 -> {
                val scope = value as CoroutineScope
                // Collection runs in the repeatOnLifecycle scope, so it stops when the lifecycle
                // falls below the requested state and restarts when it returns.
                fragment.orderViewModel.effect.onEach(OrderEffectsCollector(fragment, 3)).launchIn(scope)
            }

            1 -> {
                val item = value as OrderItem
                // Checking the tag first means a second tap while the dialog is still showing
                // opens no duplicate.
                val currentDialog = fragment.requireActivity().supportFragmentManager.findFragmentByTag("OrderItemDialog")
                if(currentDialog == null) {
                    val arguments = Bundle().apply { putParcelable("arg_item" , item) }
                    val dialog = OrderItemDialog().apply { this.arguments = arguments }
                    // Click collection is tied to the view lifecycle scope, so it ends with the
                    // fragment's view and not with the dialog.
                    dialog.clickEvents.asSharedFlow()
                        .onEach(ItemDialogHandler(fragment))
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
                    dialog.show(fragment.requireActivity().supportFragmentManager, "OrderItemDialog")
                }
            }

            2 -> {
                val link = value as String
                // Failures, such as no installed app handling the URI, are only printed, and the
                // screen stays as it was.
                runCatching {
                    val action = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    fragment.startActivity(action)
                }.onFailure {
                    it.printStackTrace()
                }
            }

            3 -> {
                val banners = value as Resource<OrderBanners>
                when(banners.status) {
                    // LOADING and ERROR change nothing, so the lists keep whatever they last
                    // showed.
                    Resource.Status.LOADING -> {}

                    Resource.Status.SUCCESS -> {
                        fragment.priceAdapter.value.submitList(banners.data?.slider, null)
                        // Shown only when slider holds at least one entry: null or an empty list
                        // both pass false.
                        fragment.itemsAdapter.value.setShown(!banners.data?.slider.isNullOrEmpty(), false)
                    }

                    Resource.Status.ERROR -> {}
                }

            }

            4 -> {
                // This branch destructures a kotlin.Pair, while the last branch uses
                // android.util.Pair through the androidx component functions.
                val (button, text) = value as kotlin.Pair<View, String>
                val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipboardData = ClipData.newPlainText("order_display_number" , text)
                clipboard.setPrimaryClip(clipboardData)
                val tooltipView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.dialog_order_copied, null, false) ?: throw NullPointerException("rootView")
                val layout = tooltipView as FrameLayout
                val context = fragment.requireContext()
                // Popup confirming the copy, anchored to the clicked view
                val builder = d_2(context)
                builder.x = 2_000L
                builder.q = layout
                builder.i = ContextCompat.getColor(context, R.color.white)
                builder.j = context.resources.getDimension(R.dimen.base_10)
                builder.d = false
                builder.v = true
                // Converts 8 dp to whole pixels with the system display metrics, for example 8 ×
                // 2.75 = 22 on a density of 2.75.
                builder.p = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                ).roundToInt()
                builder.a(Int.MAX_VALUE)
                builder.r = true
                builder.s = ContextCompat.getColor(context, R.color.transparent)
                builder.y = fragment.viewLifecycleOwner
                // Both offsets are zero pixels at any density, so the popup sits at the anchor
                // view without any shift.
                k_2(context, builder).k(button, DimensionUtils.dpToPx(0), DimensionUtils.dpToPx(0))
            }

            5 -> {
                val order = value as Order
                val context = fragment.requireActivity()
                val intent = Intent(context, QrOrderActivity::class.java)
                // The activity gets the whole order under this key and does not get a lookup id.
                intent.putExtra("extra_order", order)
                context.startActivity(intent)
            }

            6 -> {
                val store = value as OrderStore
                val storeId = store.id
                val storesFragment = StoresFragment()
                // The argument keys are plain strings, so they must be spelled exactly as the
                // receiving fragment reads them.
                val arguments = bundleOf(
                    "args_store_id" to storeId,
                    "args_mode" to 1,
                    "ARGS_TAB" to 1
                )
                storesFragment.arguments = arguments
                fragment.showFragment(storesFragment)
            }

            7 -> {
                val store = value as OrderStore
                val intent = Intent(Intent.ACTION_CALL)
                // The trim drops spaces and control characters at both ends, so " 555 0101 "
                // becomes "tel:555 0101".
                intent.data = Uri.parse("tel:" + store.phone?.trim { it <= ' ' })
                fragment.startActivity(intent)
            }

            else -> {
                val (view, index) = value as Pair<View, Int>
                // The list scrolls first and focus then moves to the given view, which may now be
                // on screen.
                fragment.viewBinding.secondList.scrollToPosition(index)
                view.requestFocus()
            }
        }
    }
}
