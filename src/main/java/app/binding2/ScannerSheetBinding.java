/*
 * Binds the barcode scanner sheet either through its constructor or through bind, which looks up
 * each required child view by ID under a given root. bind checks the views in a fixed order, wraps
 * the two included layouts in their own binding classes, and builds the binding only once every
 * lookup has returned a view; the first missing one ends the search with a NullPointerException
 * naming that ID. The scanner itself is a DecoratedBarcodeView from the ZXing embedded library.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The barcode scanner sheet (layout scanner_sheet); the constructor takes the views in the order
 * app/checkout/BindingFactory kind 2 passes them, the root first; the root is also the help area
 * (helpContainer).
 */
public final class ScannerSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout bottomSheetView;
    public final ConstraintLayout helpContainer;
    public final TextView helpText;
    /**
     * Nested bindings for the included layouts; bind creates them from the included views it
     * finds, and callers reach the included children through them rather than through direct
     * fields.
     */
    public final IncludedItemBinding includedItem;
    public final IncludedItemForResultBinding includedItemForResult;
    public final ProgressBar progress;
    public final DecoratedBarcodeView scannerView;

    public ScannerSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomSheetView, @NonNull ConstraintLayout helpContainer, @NonNull TextView helpText, @NonNull IncludedItemBinding includedItem, @NonNull IncludedItemForResultBinding includedItemForResult, @NonNull ProgressBar progress, @NonNull DecoratedBarcodeView scannerView) {
        this.rootView = rootView;
        this.bottomSheetView = bottomSheetView;
        this.helpContainer = helpContainer;
        this.helpText = helpText;
        this.includedItem = includedItem;
        this.includedItemForResult = includedItemForResult;
        this.progress = progress;
        this.scannerView = scannerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookup order is bottomSheetView, helpText, includedItem, includedItemForResult, progress,
     * then the scanner under R.id.zxing_barcode_scanner. id is set before each lookup, so when one
     * returns null it still holds that view's ID; for example, if helpText is absent, id is
     * R.id.helpText and the message names it.
     */
    @NonNull
    public static ScannerSheetBinding bind(@NonNull View rootView) {
        int id = R.id.bottomSheetView;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, and returns null when rootView is not a ViewGroup, which sends control to the
        // throw.
        ConstraintLayout bottomSheetView = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetView != null) {
            id = R.id.helpText;
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText != null) {
                id = R.id.includedItem;
                View includedItem = ViewBindings.findChildViewById(rootView, id);
                if (includedItem != null) {
                    // The included view is bound at once, before the next lookup; any exception
                    // from IncludedItemBinding.bind ends this method before includedItemForResult
                    // is checked.
                    IncludedItemBinding item = IncludedItemBinding.bind(includedItem);
                    id = R.id.includedItemForResult;
                    View includedItemForResult = ViewBindings.findChildViewById(rootView, id);
                    if (includedItemForResult != null) {
                        IncludedItemForResultBinding result = IncludedItemForResultBinding.bind(includedItemForResult);
                        id = R.id.progress;
                        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = R.id.zxing_barcode_scanner;
                            DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
                            if (scannerView != null) {
                                // The cast runs only after every child lookup has succeeded; a
                                // root that is not a ConstraintLayout fails here with
                                // ClassCastException. The cast root fills both the rootView and
                                // the helpContainer parameters.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                return new ScannerSheetBinding(root, bottomSheetView, root, helpText, item, result, progress, scannerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID still
        // held in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
