package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The sign-up form: the terms check box, the phone and name fields with their layouts, the focused
 * input and the confirm button, as the form's validators (FieldValidationCollector, SwitchFlow 25/26)
 * and state effects read them. Nothing is looked up here, so callers pass the views directly.
 */
public final class AuthBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox termCb;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextInputLayout phoneTil;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextInputLayout nameTil;

  @NonNull
  public final View phoneInput;

  @NonNull
  public final View nameInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button confirmButton;

  public AuthBinding(@NonNull View rootView, @NonNull CheckBox termCb, @NonNull EditText phoneEt,
      @NonNull TextInputLayout phoneTil, @NonNull EditText nameEt, @NonNull TextInputLayout nameTil,
      @NonNull View phoneInput, @NonNull View nameInput, @NonNull EditText input,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.termCb = termCb;
    this.phoneEt = phoneEt;
    this.phoneTil = phoneTil;
    this.nameEt = nameEt;
    this.nameTil = nameTil;
    this.phoneInput = phoneInput;
    this.nameInput = nameInput;
    this.input = input;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
