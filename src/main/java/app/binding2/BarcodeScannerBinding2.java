/*
 * Wraps a barcode scanner layout whose root is any view group holding a BarcodeView surface. bind
 * requires both the surface and a viewfinder child but keeps only the surface, and throws a
 * NullPointerException naming the first absent ID.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class BarcodeScannerBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BarcodeView barcodeView;

  public BarcodeScannerBinding2(@NonNull View rootView, @NonNull BarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerBinding2 bind(@NonNull ViewGroup rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      // The viewfinder must be present for binding to succeed, even though the returned object
      // keeps no reference to it.
      id = R.id.zxing_viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // No cast is needed because bind already takes a ViewGroup, which the View-typed rootView
      // field accepts.
      return new BarcodeScannerBinding2(rootView, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
