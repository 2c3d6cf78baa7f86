/*
 * Row holder for the price range filter. It keeps the chosen min and max prices, which are fed by
 * the slider listener and by text watchers on the two inputs, and publishes them as an ItemsPrice
 * on the shared flow. Changes are not sent at once: updatePrices posts one runnable on the root
 * view, so the emission runs after the current event is handled.
 */
package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import app.binding2.ItemFilterPricesBinding
import com.cyroren.pz.valueobject.ItemsPrice
import io.apptik.widget.MultiSlider

class PriceFilterViewHolder(
    private val rootView: View,
    priceChange: MutableSharedFlow<ItemsPrice>
) : RecyclerView.ViewHolder(rootView) {

    private val priceChangeListener: MutableSharedFlow<ItemsPrice> = priceChange

    val viewBinding by viewBinding { holder: PriceFilterViewHolder ->
        ItemFilterPricesBinding.bind(holder.itemView)
    }

    @JvmField
    var selectedMinPrice: Int = 0
    @JvmField
    var selectedMaxPrice: Int = 0

    /**
     * Kept as a single instance so that removeCallbacks can find and drop an earlier post of it.
     */
    val priceChangeRunnable = Runnable { dispatchPriceChange() }

    /**
     * Set on the slider by PriceFilterAdapter: a moved thumb writes its value into its input (thumb
     * 0 the min, thumb 1 the max) and into the selected price, then the change is sent on.
     */
    @JvmField
    val updateTrigger = MultiSlider.OnThumbValueChangeListener { _, _, thumbIndex, value ->
        if (thumbIndex == 0) {
            viewBinding.minPriceInput.setText(String.format("%s", value))
            selectedMinPrice = value
        }
        if (thumbIndex == 1) {
            viewBinding.maxPriceInput.setText(String.format("%s", value))
            selectedMaxPrice = value
        }
        updatePrices()
    }

    init {
        val minWatcher = PriceTextWatcher(
            this,
            1
        )

        val maxWatcher = PriceTextWatcher(
            this,
            0
        )

        viewBinding.minPriceInput.addTextChangedListener(minWatcher)
        viewBinding.maxPriceInput.addTextChangedListener(maxWatcher)

        viewBinding.btnReset.setOnClickListener(SelectEndFocusListener(viewBinding, 0))
        viewBinding.ivClear.setOnClickListener(SelectEndFocusListener(viewBinding, 1))
        viewBinding.btnWine.setOnClickListener(SelectEndFocusListener(viewBinding, 2))
        viewBinding.ivClear2.setOnClickListener(SelectEndFocusListener(viewBinding, 3))
    }

    /**
     * Sends the prices once the current edits are done: a post still pending is dropped first.
     */
    fun updatePrices() {
        // Removing first merges bursts of changes. If thumb 0 moves to 50 and thumb 1 to 200
        // before the queue runs, only one ItemsPrice, holding both values, is sent.
        rootView.removeCallbacks(priceChangeRunnable)
        rootView.post(priceChangeRunnable)
    }

    fun dispatchPriceChange() {
        val rangePrices = ItemsPrice(
            viewBinding.priceSlider.min.toFloat(),
            selectedMinPrice.toFloat(),
            viewBinding.priceSlider.max.toFloat(),
            selectedMaxPrice.toFloat()
        )
        // tryEmit does not suspend. Whether the value is buffered or dropped depends on how the
        // flow was created.
        priceChangeListener.tryEmit(rangePrices)
    }
}
