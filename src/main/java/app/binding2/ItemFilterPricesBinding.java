/*
 * Holds the price range row: minimum and maximum inputs, each with a clear icon, a MultiSlider for
 * the range, two limit labels and two buttons, all under a LinearLayout root. The constructor is
 * private, so instances come only from inflate or bind. Both inflate overloads inflate
 * item_filter_prices and finish in bind, which checks nine views in a fixed order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

import io.apptik.widget.MultiSlider;

/**
 * Binding for item_filter_prices.xml, the price range row of the filter screen
 * (app.ui.filter.PriceFilterViewHolder, PriceFilterAdapter, SelectEndFocusListener).
 */
public final class ItemFilterPricesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText minPriceInput;
    public final ImageView ivClear;
    public final EditText maxPriceInput;
    public final ImageView ivClear2;
    /**
     * MultiSlider from the io.apptik widget library, a slider that can hold more than one thumb on
     * one track.
     */
    public final MultiSlider priceSlider;
    public final TextView minPriceLimitText;
    public final TextView maxPriceLimitText;
    public final Button btnReset;
    public final Button btnWine;

    private ItemFilterPricesBinding(LinearLayout rootView, EditText minPriceInput, ImageView ivClear,
            EditText maxPriceInput, ImageView ivClear2, MultiSlider priceSlider, TextView minPriceLimitText,
            TextView maxPriceLimitText, Button btnReset, Button btnWine) {
        this.rootView = rootView;
        this.minPriceInput = minPriceInput;
        this.ivClear = ivClear;
        this.maxPriceInput = maxPriceInput;
        this.ivClear2 = ivClear2;
        this.priceSlider = priceSlider;
        this.minPriceLimitText = minPriceLimitText;
        this.maxPriceLimitText = maxPriceLimitText;
        this.btnReset = btnReset;
        this.btnWine = btnWine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFilterPricesBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    public static ItemFilterPricesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_prices, parent, false);
        // Inflated unattached and then added by hand, so the returned binding wraps the row
        // itself. attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterPricesBinding bind(View rootView) {
        // Nine lookups are nested in a fixed order and each sets id just before its own search, so
        // the throw below always names the first missing view. For example, with both inputs, both
        // clear icons and the slider found but no minPriceLimitText, id is minPriceLimitText at
        // the throw, and maxPriceLimitText, btnReset and btnWine are never searched.
        int id = R.id.minPriceInput;
        EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
        if (minPriceInput != null) {
            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear != null) {
                id = R.id.maxPriceInput;
                EditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
                if (maxPriceInput != null) {
                    id = R.id.ivClear2;
                    ImageView ivClear2 = ViewBindings.findChildViewById(rootView, id);
                    if (ivClear2 != null) {
                        id = R.id.priceSlider;
                        MultiSlider priceSlider = ViewBindings.findChildViewById(rootView, id);
                        if (priceSlider != null) {
                            id = R.id.minPriceLimitText;
                            TextView minPriceLimitText = ViewBindings.findChildViewById(rootView, id);
                            if (minPriceLimitText != null) {
                                id = R.id.maxPriceLimitText;
                                TextView maxPriceLimitText = ViewBindings.findChildViewById(rootView, id);
                                if (maxPriceLimitText != null) {
                                    id = R.id.btnReset;
                                    Button btnReset = ViewBindings.findChildViewById(rootView, id);
                                    if (btnReset != null) {
                                        id = R.id.btnWine;
                                        Button btnWine = ViewBindings.findChildViewById(rootView, id);
                                        if (btnWine != null) {
                                            // The root must be a LinearLayout or this cast throws
                                            // ClassCastException.
                                            return new ItemFilterPricesBinding((LinearLayout) rootView, minPriceInput,
                                                    ivClear, maxPriceInput, ivClear2, priceSlider, minPriceLimitText,
                                                    maxPriceLimitText, btnReset, btnWine);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
