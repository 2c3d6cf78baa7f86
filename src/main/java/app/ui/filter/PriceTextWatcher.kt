package app.ui.filter

import android.text.Editable
import com.google.android.material.internal.TextWatcherAdapter

// Mode 0 applies the entered max price to the slider, any other mode the min price.
class PriceTextWatcher(
    private val owner: PriceFilterViewHolder,
    private val mode: Int
) : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                // One leading zero is removed per edit; the delete runs this watcher again, so
                // "007" becomes "07" and then "7".
                if (s.startsWith("0") && s.length > 1) {
                    s.delete(0, 1)
                }
                val min = owner.viewBinding.minPriceInput.text.toString().toIntOrNull()
                val max = owner.viewBinding.maxPriceInput.text.toString().toIntOrNull()
                // Nothing happens unless both fields hold whole numbers and max is not below min;
                // for example min 500 with max 200 is ignored.
                if (max != null && min != null && max >= min) {
                    // The slider moves only when the new max lies within its range, but
                    // updatePrices runs either way.
                    if (max in owner.viewBinding.priceSlider.min..owner.viewBinding.priceSlider.max) {
                        // The listener is detached while the thumbs are set, so these moves do not
                        // fire owner.updateTrigger.
                        owner.viewBinding.priceSlider.setOnThumbValueChangeListener(null)
                        owner.viewBinding.priceSlider.getThumb(0).setValue(min)
                        owner.viewBinding.priceSlider.getThumb(1).setValue(max)
                        owner.viewBinding.priceSlider.setOnThumbValueChangeListener(owner.updateTrigger)
                        owner.selectedMaxPrice = max
                    }
                    owner.updatePrices()
                }
            }
            else -> {
                if (s.startsWith("0") && s.length > 1) {
                    s.delete(0, 1)
                }
                val min = owner.viewBinding.minPriceInput.text.toString().toIntOrNull()
                val max = owner.viewBinding.maxPriceInput.text.toString().toIntOrNull()
                if (max != null && min != null && max >= min) {
                    // This is the same rule as the max branch, but the range check is on min and
                    // the value is stored in selectedMinPrice.
                    if (min in owner.viewBinding.priceSlider.min..owner.viewBinding.priceSlider.max) {
                        owner.viewBinding.priceSlider.setOnThumbValueChangeListener(null)
                        owner.viewBinding.priceSlider.getThumb(0).setValue(min)
                        owner.viewBinding.priceSlider.getThumb(1).setValue(max)
                        owner.viewBinding.priceSlider.setOnThumbValueChangeListener(owner.updateTrigger)
                        owner.selectedMinPrice = min
                    }
                    owner.updatePrices()
                }
            }
        }
    }
}
