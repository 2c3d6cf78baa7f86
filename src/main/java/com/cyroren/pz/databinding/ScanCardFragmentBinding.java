/*
 * Binds the card-scanning screen, whose FrameLayout root holds a DecoratedBarcodeView from the
 * journeyapps barcode scanner library. inflate inflates R.layout.scan_card_fragment and passes it
 * to bind, which returns a binding only when a scanner_view child exists.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for scan_card_fragment.xml.
 */
public final class ScanCardFragmentBinding implements ViewBinding {
    /**
     * Private, so getRoot is the only way to reach the root FrameLayout.
     */
    private final FrameLayout rootView;
    public final DecoratedBarcodeView scannerView;

    private ScanCardFragmentBinding(FrameLayout rootView, DecoratedBarcodeView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ScanCardFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanCardFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scan_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The scanner view is found by ID below the root; without it the NullPointerException message
     * carries the full resource name of scanner_view, of the form package:id/scanner_view.
     */
    public static ScanCardFragmentBinding bind(View rootView) {
        int id;
        id = R.id.scanner_view;
        DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
        if (scannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ScanCardFragmentBinding((FrameLayout) rootView, scannerView);
    }
}
