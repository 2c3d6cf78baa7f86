package app.binding2;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a root RadioButton with a second RadioButton field, both stored as given; nothing compares
 * them, and getRoot returns the root as a View.
 */
public final class RadioPairBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  @NonNull
  public final RadioButton firstRadio;

  public RadioPairBinding(@NonNull RadioButton rootView, @NonNull RadioButton firstRadio) {
    this.rootView = rootView;
    this.firstRadio = firstRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
