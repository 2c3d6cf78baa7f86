/*
 * Wraps a single required DecoratedBarcodeView found under a given root, and throws if the
 * scanner_view ID is absent.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for the barcode scanner inside scan_card_fragment.xml; ScanCardFragment binds it to the
 * same root as ScanCardFragmentBinding.
 */
public final class CustomBarcodeScannerBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts a root of any class without casting.
     */
    private final View rootView;
    public final DecoratedBarcodeView scannerView;

    private CustomBarcodeScannerBinding(View rootView, DecoratedBarcodeView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * No inflate methods exist, so the caller must supply a root that already contains
     * scanner_view.
     */
    public static CustomBarcodeScannerBinding bind(View rootView) {
        int id = R.id.scanner_view;
        DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
        if (scannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CustomBarcodeScannerBinding(rootView, scannerView);
    }
}
