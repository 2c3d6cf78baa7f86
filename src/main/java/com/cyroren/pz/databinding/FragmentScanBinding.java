/*
 * Binds the scan screen, a CoordinatorLayout whose scanner, cart bar and item card are included
 * layouts with bindings of their own. bind finds each include's root view and passes it to that
 * binding's bind. It then wraps the nested bindings together with the help container, help text,
 * progress bar and bottom sheet. The constructor copies the scanner binding's barcode view into a
 * top-level field, so callers can use either scanner.scannerView or scannerView.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for fragment_scan.xml: the item card, cart bar and scanner rows are bindings of their own;
 * the scanner's view is also at the top level, as the scanner's camera step reads it.
 */
public final class FragmentScanBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * Nested binding for the included scanner layout; CustomBarcodeScannerBinding.bind resolves
     * its own views.
     */
    public final CustomBarcodeScannerBinding scanner;
    /**
     * Same object as scanner.scannerView, set once in the constructor.
     */
    public final DecoratedBarcodeView scannerView;
    public final LinearLayout helpContainer;
    public final TextView helpText;
    public final ProgressBar progress;
    public final ScanCartBarBinding cartBar;
    public final FrameLayout bottomSheet;
    public final ScanItemCardBinding itemCard;

    private FragmentScanBinding(CoordinatorLayout rootView, CustomBarcodeScannerBinding scanner, LinearLayout helpContainer, TextView helpText, ProgressBar progress, ScanCartBarBinding cartBar, FrameLayout bottomSheet, ScanItemCardBinding itemCard) {
        this.rootView = rootView;
        this.scanner = scanner;
        // Read from the nested binding, so scanner must be non-null here; bind always passes one
        // it has just bound.
        this.scannerView = scanner.scannerView;
        this.helpContainer = helpContainer;
        this.helpText = helpText;
        this.progress = progress;
        this.cartBar = cartBar;
        this.bottomSheet = bottomSheet;
        this.itemCard = itemCard;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates unattached and adds the root to parent on request; attachToParent true needs a
     * non-null parent.
     */
    public static FragmentScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested, so each step runs only when the previous view was found. id is
     * reassigned before every lookup, so a failed check drops to the throw below with id still
     * holding the ID that failed. For example, if the cart bar is absent, the message names
     * R.id.cartBar and the bottom sheet and item card are never looked up.
     */
    public static FragmentScanBinding bind(View rootView) {
        int id;
        id = R.id.scanner;
        View scanner = ViewBindings.findChildViewById(rootView, id);
        if (scanner != null) {
            // The nested bind runs before the remaining top-level lookups, so a view missing
            // inside the scanner include throws from CustomBarcodeScannerBinding.bind rather than
            // from the throw here.
            CustomBarcodeScannerBinding scannerBinding = CustomBarcodeScannerBinding.bind(scanner);
            id = R.id.helpContainer;
            LinearLayout helpContainer = ViewBindings.findChildViewById(rootView, id);
            if (helpContainer != null) {
                id = R.id.helpText;
                TextView helpText = ViewBindings.findChildViewById(rootView, id);
                if (helpText != null) {
                    id = R.id.progress;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        id = R.id.cartBar;
                        View cartBar = ViewBindings.findChildViewById(rootView, id);
                        if (cartBar != null) {
                            ScanCartBarBinding cartBarBinding = ScanCartBarBinding.bind(cartBar);
                            id = R.id.bottomSheet;
                            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
                            if (bottomSheet != null) {
                                id = R.id.itemCard;
                                View itemCard = ViewBindings.findChildViewById(rootView, id);
                                if (itemCard != null) {
                                    // The item card's nested bind is the last step, so an error
                                    // inside that include comes only after every top-level view
                                    // has been found.
                                    ScanItemCardBinding itemCardBinding = ScanItemCardBinding.bind(itemCard);
                                    return new FragmentScanBinding((CoordinatorLayout) rootView, scannerBinding, helpContainer, helpText, progress, cartBarBinding, bottomSheet, itemCardBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the top-level lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
