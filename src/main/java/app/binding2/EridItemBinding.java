package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * An advertiser row: the advertiser's name and its erid code. Nothing is looked up here, so
 * callers pass the views directly.
 */
public final class EridItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView codeView;

  public EridItemBinding(@NonNull View rootView, @NonNull TextView nameView, @NonNull TextView codeView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.codeView = codeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
