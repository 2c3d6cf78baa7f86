/*
 * Keeps the consent form's views as final fields and builds itself from an inflated view through
 * bind. bind searches for eight children in a fixed order and stops at the first lookup that
 * fails. Only when every lookup succeeds does it cast the root and call the constructor, and
 * getRoot then hands that root back.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.ErrorTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed references to the consent form: the phone field, the advert and agreement check boxes with
 * their texts, the confirm button and the progress bar. app/articledetail/ViewBindingFactory (case
 * 21) builds it from a fragment's view.
 */
public final class ConsentFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox advertCheckBox;

  @NonNull
  public final TextView advertText;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ErrorTextInputLayout phoneInput;

  @NonNull
  public final ProgressBar progress;

  /**
   * Checks nothing itself; bind is the path that rules out null views, so a direct caller must
   * supply real ones.
   */
  public ConsentFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox advertCheckBox, @NonNull TextView advertText,
      @NonNull AppCompatCheckBox agreementCheckBox, @NonNull TextView agreementText,
      @NonNull AppCompatButton confirm, @NonNull TextInputEditText phone,
      @NonNull ErrorTextInputLayout phoneInput, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.advertCheckBox = advertCheckBox;
    this.advertText = advertText;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
    this.confirm = confirm;
    this.phone = phone;
    this.phoneInput = phoneInput;
    this.progress = progress;
  }

  /**
   * Declared final and narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each listed ID must resolve under rootView, or the first missing one is reported; the root must
   * be a ConstraintLayout.
   */
  @NonNull
  public static ConsentFormBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before its lookup, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out to the error code below, and the only normal
    // exit is the return inside, which keeps the eight checks flat instead of nested.
    missingId: {
      id = R.id.advert_check_box;
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // the result is taken as the declared type without a written cast.
      AppCompatCheckBox advertCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (advertCheckBox == null) {
        break missingId;
      }

      id = R.id.advert_text;
      TextView advertText = ViewBindings.findChildViewById(rootView, id);
      if (advertText == null) {
        break missingId;
      }

      id = R.id.agreement_check_box;
      AppCompatCheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_input;
      ErrorTextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other root throws ClassCastException
      // here even after all eight children were found.
      return new ConsentFormBinding((ConstraintLayout) rootView, advertCheckBox, advertText,
          agreementCheckBox, agreementText, confirm, phone, phoneInput, progress);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // phone field yields a message ending in something like ":id/phone".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind declare nothing; it signals a layout
    // lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
