/*
 * Wraps the scanned-item card of the scan screen: minus and plus images around a quantity label
 * and value, an add-to-cart button and two further text views. There is no inflate; callers pass
 * an existing LinearLayout card to bind. bind resolves seven children in declaration order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * one it could not find.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding of the scanned item's card in fragment_scan.xml (its itemCard row).
 */
public final class ScanItemCardBinding implements ViewBinding {
    /**
     * Public root reference; getRoot returns this same object.
     */
    public final LinearLayout rootView;
    public final ImageView minusButton;
    public final TextView quantityText;
    public final TextView quantityValue;
    public final ImageView plusButton;
    public final Button addToCartButton;
    public final TextView scanAgainText;
    public final TextView toScannerYet;

    private ScanItemCardBinding(LinearLayout rootView, ImageView minusButton, TextView quantityText, TextView quantityValue, ImageView plusButton, Button addToCartButton, TextView scanAgainText, TextView toScannerYet) {
        this.rootView = rootView;
        this.minusButton = minusButton;
        this.quantityText = quantityText;
        this.quantityValue = quantityValue;
        this.plusButton = plusButton;
        this.addToCartButton = addToCartButton;
        this.scanAgainText = scanAgainText;
        this.toScannerYet = toScannerYet;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run minusButton, quantityText, quantityValue, plusButton, addToCartButton,
     * scanAgainText, toScannerYet; e.g. if only plusButton is absent, three lookups succeed, the
     * fourth sets id to R.id.plusButton and gets null, the last three are skipped and the message
     * names plusButton.
     */
    public static ScanItemCardBinding bind(View rootView) {
        int id;
        id = R.id.minusButton;
        ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
        if (minusButton != null) {
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(rootView, id);
            if (quantityText != null) {
                id = R.id.quantityValue;
                TextView quantityValue = ViewBindings.findChildViewById(rootView, id);
                if (quantityValue != null) {
                    id = R.id.plusButton;
                    ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
                    if (plusButton != null) {
                        id = R.id.addToCartButton;
                        Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
                        if (addToCartButton != null) {
                            id = R.id.scanAgainText;
                            TextView scanAgainText = ViewBindings.findChildViewById(rootView, id);
                            if (scanAgainText != null) {
                                id = R.id.toScannerYet;
                                TextView toScannerYet = ViewBindings.findChildViewById(rootView, id);
                                if (toScannerYet != null) {
                                    // The root is cast to LinearLayout only here, after all seven
                                    // children were found.
                                    return new ScanItemCardBinding((LinearLayout) rootView, minusButton, quantityText, quantityValue, plusButton, addToCartButton, scanAgainText, toScannerYet);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reachable only after a null lookup, because the successful path returns from inside the
        // innermost if.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
