package app.ui.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import app.binding2.ItemFilterPricesBinding
import com.cyroren.pz.valueobject.ItemsPrice

class PriceFilterViewHolder(
    private val rootView: View,
    priceChange: MutableSharedFlow<ItemsPrice>
) : RecyclerView.ViewHolder(rootView) {

    private val priceChangeListener: MutableSharedFlow<ItemsPrice> = priceChange

    val viewBinding by viewBinding { holder: PriceFilterViewHolder ->
        ItemFilterPricesBinding.bind(holder.itemView)
    }

    /**
     * Both start at 0 and are sent with the range bar bounds whenever a change is dispatched.
     */
    var selectedMinPrice: Float = 0F
    var selectedMaxPrice: Float = 0F

    /**
     * One shared instance, because cancelling a pending post of this Runnable needs the same
     * object that was posted.
     */
    val priceChangeRunnable = Runnable { dispatchPriceChange() }

    init {
        val minWatcher = PriceTextWatcher(
            this,
            1
        )

        val maxWatcher = PriceTextWatcher(
            this,
            0
        )

        // Both watchers share this holder; only their second argument differs.
        viewBinding.minPriceInput.addTextChangedListener(minWatcher)
        viewBinding.maxPriceInput.addTextChangedListener(maxWatcher)

        // Each button gets the same binding and a distinct index selecting its action.
        viewBinding.btnReset.setOnClickListener(SelectEndFocusListener(viewBinding, 0))
        viewBinding.ivClear.setOnClickListener(SelectEndFocusListener(viewBinding, 1))
        viewBinding.btnWine.setOnClickListener(SelectEndFocusListener(viewBinding, 2))
        viewBinding.ivClear2.setOnClickListener(SelectEndFocusListener(viewBinding, 3))
    }

    fun dispatchPriceChange() {
        // The arguments alternate bound and selection: bar minimum, selected minimum, bar maximum,
        // selected maximum.
        val rangePrices = ItemsPrice(
            viewBinding.priceSlider.min.toFloat(),
            selectedMinPrice,
            viewBinding.priceSlider.max.toFloat(),
            selectedMaxPrice
        )
        priceChangeListener.tryEmit(rangePrices)
    }
}
