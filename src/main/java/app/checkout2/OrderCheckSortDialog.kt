/*
 * Presents a choice between price and distance sorting in a styled dialog. newInstance stores the
 * current OrderCheckSort in the arguments, and onViewCreated reads it back to put a check mark on
 * the matching option. It then passes each option's view events through SwitchFlow with a
 * SortChoiceLambda. sortEvents is a public shared flow that holders of the dialog can collect
 * through sortEventsFlow.
 */
package app.checkout2

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.ViewHolderBinder
import app.checkout.SwitchFlow
import app.storage.AppUtils.Companion.viewEventsFlow
import com.cyroren.pz.R
import com.cyroren.pz.databinding.OrderCheckSortDialogBinding
import com.cyroren.pz.valueobject.OrderCheckSort
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import viewbinding.FragmentBindingDelegate

class OrderCheckSortDialog : DialogFragment() {
    private val viewBinding: OrderCheckSortDialogBinding by FragmentBindingDelegate.bind(this, ViewHolderBinder(1, 6))
    /**
     * replay = 1 hands the latest sort to a collector that subscribes after it was emitted. With 5
     * extra slots, 6 values can be buffered for slow collectors before emit suspends and tryEmit
     * returns false.
     */
    val sortEvents = MutableSharedFlow<OrderCheckSort>(replay = 1, extraBufferCapacity = 5)
    /**
     * Read-only view of sortEvents, so collectors cannot emit into it.
     */
    val sortEventsFlow = sortEvents.asSharedFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.requestFeature(1)
        }
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        // All these calls act on the same window, and the drawable resource set last is the
        // background the dialog shows.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_bg)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.order_check_sort_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        // Null when the dialog was built without arguments or without the "current" key, and then
        // neither option gets a check mark. API 33 and up use the typed getParcelable, while older
        // releases use the untyped call and a cast.
        val current = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("current", OrderCheckSort::class.java)
            } else {
                args.getParcelable<Parcelable>("current") as OrderCheckSort?
            }
        }
        if (current != null) {
            // Example: PRICE gives the price option the sort icon at the start and the check mark
            // at the end, while distance keeps only the start icon. DISTANCE swaps the check mark.
            when (current) {
                OrderCheckSort.PRICE -> {
                    binding.priceOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sort_icon_asc, 0, R.drawable.ic_check_mark_selected, 0)
                    binding.distanceOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sort_icon_asc, 0, 0, 0)
                }
                OrderCheckSort.DISTANCE -> {
                    binding.priceOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sort_icon_asc, 0, 0, 0)
                    binding.distanceOption.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sort_icon_asc, 0, R.drawable.ic_check_mark_selected, 0)
                }
            }
        }
        val priceEvents = binding.priceOption.viewEventsFlow()
        val priceDispatcher = SortChoiceLambda(this, null, 0)
        val priceWrapped = SwitchFlow(priceEvents, priceDispatcher, 3)
        // Collected in the view lifecycle scope, so both option flows stop when the view is
        // destroyed and are set up again by the next onViewCreated.
        priceWrapped.launchIn(viewLifecycleOwner.lifecycleScope)
        val distanceEvents = binding.distanceOption.viewEventsFlow()
        val distanceDispatcher = SortChoiceLambda(this, null, 1)
        val distanceWrapped = SwitchFlow(distanceEvents, distanceDispatcher, 3)
        distanceWrapped.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance(current: OrderCheckSort): OrderCheckSortDialog {
            return OrderCheckSortDialog().apply {
                // The key must match the "current" key read in onViewCreated.
                arguments = bundleOf("current" to current)
            }
        }
    }
}
