/*
 * Wraps a RadioGroup holding three reception-day options and exposes each RadioButton as a field.
 * Only bind is offered, so the caller inflates the layout elsewhere and passes in its root, which
 * must be the RadioGroup itself.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for reception_days_dialog: the every-day, some-days and interval choices of a reminder.
 */
public final class ReceptionDaysDialogBinding implements ViewBinding {
  /**
   * Private, unlike the buttons, so the group is reached only through getRoot.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton everyDayRadio;

  @NonNull
  public final RadioButton someDaysRadio;

  @NonNull
  public final RadioButton periodRadio;

  private ReceptionDaysDialogBinding(@NonNull RadioGroup rootView, @NonNull RadioButton everyDayRadio,
      @NonNull RadioButton someDaysRadio, @NonNull RadioButton periodRadio) {
    this.rootView = rootView;
    this.everyDayRadio = everyDayRadio;
    this.someDaysRadio = someDaysRadio;
    this.periodRadio = periodRadio;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceptionDaysDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: any null lookup breaks out with id still set to the
    // view being sought, and only a full set of three buttons reaches the return.
    missingId: {
      id = R.id.everyDayRadio;
      RadioButton everyDayRadio = ViewBindings.findChildViewById(rootView, id);
      if (everyDayRadio == null) {
        break missingId;
      }

      id = R.id.someDaysRadio;
      RadioButton someDaysRadio = ViewBindings.findChildViewById(rootView, id);
      if (someDaysRadio == null) {
        break missingId;
      }

      id = R.id.periodRadio;
      RadioButton periodRadio = ViewBindings.findChildViewById(rootView, id);
      if (periodRadio == null) {
        break missingId;
      }

      return new ReceptionDaysDialogBinding((RadioGroup) rootView, everyDayRadio, someDaysRadio,
          periodRadio);
    }
    // E.g. if someDaysRadio is absent after everyDayRadio was found, the break leaves id equal to
    // R.id.someDaysRadio and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
