/*
 * Gathers the profile screen's views into final fields, each marked @NonNull, and exposes the
 * ScrollView that wraps them through getRoot. The constructor takes twenty-one views and copies
 * each into the field of the same name, with no checks or other work, so the binding is only as
 * correct as the order its caller passes them in. Once built, no field can be reassigned; callers
 * read them directly.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The profile screen: push switches, e-mail confirmation and referral buttons, the name, e-mail and
 * phone fields, account removal and sign-out. app/ui/binding/ViewBindingFactory (case 15) looks the
 * views up and passes them in this order.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Typed ScrollView, so getRoot can return it without a cast.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SwitchMaterial adsPush;

  @NonNull
  public final Button buttonConfirmEmail;

  @NonNull
  public final Button buttonReferralCode;

  @NonNull
  public final ImageView changePhone;

  /**
   * The editable e-mail text; emailInput holds its TextInputLayout wrapper separately, so callers
   * can set text on one and hints or error text on the other.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView isConfirmed;

  @NonNull
  public final TextView labelReferralCode;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final SwitchMaterial ordersPush;

  /**
   * The phone field has no matching TextInputLayout field in this binding, unlike name and email.
   */
  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ProgressBar progressValidateEmail;

  @NonNull
  public final TextView removeAccount;

  @NonNull
  public final AppCompatButton signOut;

  /**
   * viewSection1 to viewSection5 are plain Views with nothing set on them here; being typed View,
   * they offer only base View members.
   */
  @NonNull
  public final View viewSection1;

  @NonNull
  public final View viewSection2;

  @NonNull
  public final View viewSection3;

  @NonNull
  public final View viewSection4;

  @NonNull
  public final View viewSection5;

  /**
   * Fields are assigned in parameter order. adsPush and ordersPush are both SwitchMaterial, so
   * swapping them at the call site would compile and put each push switch in the other's field.
   */
  public ProfileFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial adsPush,
      @NonNull Button buttonConfirmEmail,
      @NonNull Button buttonReferralCode,
      @NonNull ImageView changePhone,
      @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailInput,
      @NonNull TextView isConfirmed,
      @NonNull TextView labelReferralCode,
      @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameInput,
      @NonNull SwitchMaterial ordersPush,
      @NonNull TextInputEditText phone,
      @NonNull ProgressBar progressValidateEmail,
      @NonNull TextView removeAccount,
      @NonNull AppCompatButton signOut,
      @NonNull View viewSection1,
      @NonNull View viewSection2,
      @NonNull View viewSection3,
      @NonNull View viewSection4,
      @NonNull View viewSection5) {
    this.rootView = rootView;
    this.adsPush = adsPush;
    this.buttonConfirmEmail = buttonConfirmEmail;
    this.buttonReferralCode = buttonReferralCode;
    this.changePhone = changePhone;
    this.email = email;
    this.emailInput = emailInput;
    this.isConfirmed = isConfirmed;
    this.labelReferralCode = labelReferralCode;
    this.name = name;
    this.nameInput = nameInput;
    this.ordersPush = ordersPush;
    this.phone = phone;
    this.progressValidateEmail = progressValidateEmail;
    this.removeAccount = removeAccount;
    this.signOut = signOut;
    this.viewSection1 = viewSection1;
    this.viewSection2 = viewSection2;
    this.viewSection3 = viewSection3;
    this.viewSection4 = viewSection4;
    this.viewSection5 = viewSection5;
  }

  /**
   * Returns the stored ScrollView; the field is final, so every call yields the same instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
