/*
 * Binds an ItemsPrice to a two-thumb price slider, two text inputs and two limit labels. Every
 * view holder receives the adapter's one events flow. While binding, the adapter stores the chosen
 * min and max in the holder, then attaches the holder's listener to the slider.
 */
package app.ui.filter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemFilterPricesBinding;
import app.section.BannerView;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.ItemsPrice;

import io.apptik.widget.MultiSlider;

import java.util.Arrays;

public final class PriceFilterAdapter extends BannerView {

    /**
     * No replay, a one-slot buffer, and emitters suspend when that slot is full instead of
     * dropping values.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    @Override
    public final RecyclerView.ViewHolder createViewHolder(int viewType, View view) {
        return new PriceFilterViewHolder(view, this.events);
    }

    @Override
    public final int getLayoutId(int viewType) {
        return R.layout.item_filter_prices;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, Object price) {
        PriceFilterViewHolder onItemSelectedListener = (PriceFilterViewHolder) viewHolder;
        ItemsPrice minValue = (ItemsPrice) price;

        // A null item binds nothing, leaving whatever the row showed before.
        if (minValue != null) {
            ItemFilterPricesBinding binding = onItemSelectedListener.getViewBinding();
            MultiSlider multiSlider = binding.priceSlider;
            Context context = multiSlider.getContext();
            multiSlider.setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.track_drawable));
            MultiSlider multiSlider1 = binding.priceSlider;
            multiSlider1.setStep(1);
            binding = onItemSelectedListener.getViewBinding();
            Float minPriceValue = minValue.getMinPrice();
            // A chosen price takes precedence over the limit, truncated to int. Example: minPrice
            // null and limit 10.9 give 10; minPrice 25.5 gives 25.
            int selectedMin = (int) (minPriceValue != null ? minPriceValue.floatValue() : minValue.getMinPriceLimit());
            Float maxValue = minValue.getMaxPrice();
            int selectedMax = (int) (maxValue != null ? maxValue.floatValue() : minValue.getMaxPriceLimit());
            onItemSelectedListener.selectedMinPrice = selectedMin;
            onItemSelectedListener.selectedMaxPrice = selectedMax;
            MultiSlider multiSlider2 = binding.priceSlider;
            // Thumb 1 is the upper one and thumb 0 the lower; each is placed right after its bound
            // is set.
            multiSlider2.setMax((int) minValue.getMaxPriceLimit());
            multiSlider2.getThumb(1).setValue(selectedMax);
            EditText input = binding.maxPriceInput;
            // Formatting the int with %s shows 250 as 250, with no decimal part.
            CharSequence text = String.format("%s", Arrays.copyOf(new Object[]{selectedMax}, 1));
            input.setText(text);
            multiSlider2.setMin((int) minValue.getMinPriceLimit());
            multiSlider2.getThumb(0).setValue(selectedMin);
            EditText input1 = binding.minPriceInput;
            text = String.format("%s", Arrays.copyOf(new Object[]{selectedMin}, 1));
            input1.setText(text);
            // The limit labels truncate the same way, so 99.9 shows as 99.
            binding.minPriceLimitText.setText(String.valueOf((int) minValue.getMinPriceLimit()));
            binding.maxPriceLimitText.setText(String.valueOf((int) minValue.getMaxPriceLimit()));
            // The listener comes from the holder and is attached only after the slider holds the
            // bound values.
            multiSlider1.setOnThumbValueChangeListener(onItemSelectedListener.updateTrigger);
        }

    }
}
