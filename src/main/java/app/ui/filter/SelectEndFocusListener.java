/*
 * Each instance fixes, through mode, which of the two price inputs in a given binding it serves. A
 * click moves focus there and places the cursor after the last character, so typing extends the
 * shown price instead of landing at the start.
 */
package app.ui.filter;

import android.view.View;
import android.widget.EditText;

import app.binding2.ItemFilterPricesBinding;

/**
 * Focuses one of the price inputs and places the cursor at the end of its text.
 */
public final class SelectEndFocusListener implements View.OnClickListener {

    /**
     * Modes 0 and 1 target the minimum input; 2 and any other value target the maximum.
     */
    public final int mode;
    public final ItemFilterPricesBinding binding;

    public SelectEndFocusListener(ItemFilterPricesBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ItemFilterPricesBinding binding = this.binding;
                EditText editText = binding.minPriceInput;
                // Focus is requested first, then the cursor is set at the text length: 4 for the
                // text 1500, after its last digit.
                editText.requestFocus();
                editText = binding.minPriceInput;
                // On empty text the length is 0, so the cursor sits at the start.
                int n = editText.length();
                editText.setSelection(n);
                break;
            }
            case 1: {
                ItemFilterPricesBinding binding = this.binding;
                EditText editText = binding.minPriceInput;
                editText.requestFocus();
                editText = binding.minPriceInput;
                int n = editText.length();
                editText.setSelection(n);
                break;
            }
            case 2: {
                ItemFilterPricesBinding binding = this.binding;
                // Same steps as above, applied to the maximum input.
                EditText editText = binding.maxPriceInput;
                editText.requestFocus();
                editText = binding.maxPriceInput;
                int n = editText.length();
                editText.setSelection(n);
                break;
            }
            default: {
                ItemFilterPricesBinding binding = this.binding;
                EditText editText = binding.maxPriceInput;
                editText.requestFocus();
                editText = binding.maxPriceInput;
                int n = editText.length();
                editText.setSelection(n);
            }
        }
    }
}
