/*
 * Pairs a root AppCompatCheckBox with a second checkbox field; the constructor stores both as
 * given, without null checks or comparison, so the two fields may point at one view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxPairBinding implements ViewBinding {
  @NonNull
  public final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  public CheckBoxPairBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox firstCheckBox) {
    this.rootView = rootView;
    this.firstCheckBox = firstCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
