/*
 * Holds the views of a layout whose root is a LinearLayout wrapping a DecoratedBarcodeView
 * scanner; getRoot hands back the LinearLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeScannerBinding implements ViewBinding {
    public final DecoratedBarcodeView barcodeView;
    public final LinearLayout rootLayout;

    /**
     * Takes views that were already found; nothing is looked up or checked for null here.
     */
    public BarcodeScannerBinding(LinearLayout linearLayout, DecoratedBarcodeView decoratedBarcodeView) {
        this.rootLayout = linearLayout;
        this.barcodeView = decoratedBarcodeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
