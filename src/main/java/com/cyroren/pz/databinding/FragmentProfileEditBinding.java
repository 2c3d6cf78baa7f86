/*
 * Binds fragment_profile_edit, a LinearLayout-rooted form, to twenty typed references. inflate
 * builds the layout, and bind resolves nineteen required descendants in a fixed order before
 * casting the root and calling the constructor. The views span six types: TextInputLayout,
 * TextInputEditText, SwitchCompat, Button, TextView and ProgressBar. Every lookup is mandatory, so
 * the first one missing ends bind with a NullPointerException naming its resource, and later ids
 * are never searched. The holder only stores references and adds no listeners.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_profile_edit.xml.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
    /**
     * This field is private, so callers reach the root LinearLayout through getRoot.
     */
    private final LinearLayout rootView;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    /**
     * notificationsOptOut, emailsOptOut, switchAdvertPush and switchOrdersPush are four separate
     * SwitchCompat references bound to four distinct ids. This class does nothing to link their
     * states.
     */
    public final SwitchCompat notificationsOptOut;
    public final SwitchCompat emailsOptOut;
    /**
     * These six Buttons are each looked up independently, so the layout must contain all six for
     * bind to succeed.
     */
    public final Button confirmEmailButton;
    public final Button referralButton;
    public final Button bonusesButton;
    public final Button logoutButton;
    public final Button deleteAccountButton;
    public final Button buttonSave;
    public final SwitchCompat switchAdvertPush;
    public final SwitchCompat switchOrdersPush;
    /**
     * phone, emailConfirmed, emailNotConfirmed and labelReferralCode are the four TextViews. bind
     * requires each one, whatever its runtime visibility.
     */
    public final TextView phone;
    public final TextView emailConfirmed;
    public final TextView emailNotConfirmed;
    /**
     * This is the only ProgressBar; it is resolved second to last in bind.
     */
    public final ProgressBar loading;
    public final TextView labelReferralCode;

    /**
     * The constructor is private, so instances come only from bind, which makes sure every
     * argument is non-null before calling it.
     */
    private FragmentProfileEditBinding(LinearLayout rootView, TextInputLayout nameLayout, TextInputEditText nameInput, TextInputLayout emailLayout, TextInputEditText emailInput, SwitchCompat notificationsOptOut, SwitchCompat emailsOptOut, Button confirmEmailButton, Button referralButton, Button bonusesButton, Button logoutButton, Button deleteAccountButton, Button buttonSave, SwitchCompat switchAdvertPush, SwitchCompat switchOrdersPush, TextView phone, TextView emailConfirmed, TextView emailNotConfirmed, ProgressBar loading, TextView labelReferralCode) {
        this.rootView = rootView;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.notificationsOptOut = notificationsOptOut;
        this.emailsOptOut = emailsOptOut;
        this.confirmEmailButton = confirmEmailButton;
        this.referralButton = referralButton;
        this.bonusesButton = bonusesButton;
        this.logoutButton = logoutButton;
        this.deleteAccountButton = deleteAccountButton;
        this.buttonSave = buttonSave;
        this.switchAdvertPush = switchAdvertPush;
        this.switchOrdersPush = switchOrdersPush;
        this.phone = phone;
        this.emailConfirmed = emailConfirmed;
        this.emailNotConfirmed = emailNotConfirmed;
        this.loading = loading;
        this.labelReferralCode = labelReferralCode;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This no-parent overload leaves the inflated root without parent layout params and does not
     * attach it anywhere.
     */
    public static FragmentProfileEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so that inflation can build matching layout params. attachToRoot
        // is false and attaching is decided by the flag, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileEditBinding bind(View rootView) {
        // id is declared once and overwritten before each lookup, so every throw below formats the
        // id that just failed, for example package:id/name_layout for the first.
        int id;
        id = R.id.name_layout;
        TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
        if (nameLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name_input;
        TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The email views are checked only after both name views exist. A layout missing both
        // name_input and email_layout reports name_input alone.
        id = R.id.email_layout;
        TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.email_input;
        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The switches are resolved in the order notifications_opt_out and emails_opt_out, then,
        // after the buttons, switch_advert_push and switch_orders_push.
        id = R.id.notifications_opt_out;
        SwitchCompat notificationsOptOut = ViewBindings.findChildViewById(rootView, id);
        if (notificationsOptOut == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emails_opt_out;
        SwitchCompat emailsOptOut = ViewBindings.findChildViewById(rootView, id);
        if (emailsOptOut == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // confirm_email_button is required even if it is hidden at runtime, because bind checks
        // presence in the tree, not visibility.
        id = R.id.confirm_email_button;
        Button confirmEmailButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmEmailButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.referral_button;
        Button referralButton = ViewBindings.findChildViewById(rootView, id);
        if (referralButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonuses_button;
        Button bonusesButton = ViewBindings.findChildViewById(rootView, id);
        if (bonusesButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.logout_button;
        Button logoutButton = ViewBindings.findChildViewById(rootView, id);
        if (logoutButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.delete_account_button;
        Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteAccountButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // button_save is the last of the six button lookups. The four TextViews and the
        // ProgressBar after it are still required for bind to return.
        id = R.id.button_save;
        Button buttonSave = ViewBindings.findChildViewById(rootView, id);
        if (buttonSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switch_advert_push;
        SwitchCompat switchAdvertPush = ViewBindings.findChildViewById(rootView, id);
        if (switchAdvertPush == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switch_orders_push;
        SwitchCompat switchOrdersPush = ViewBindings.findChildViewById(rootView, id);
        if (switchOrdersPush == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A view with id phone that exists but is not a TextView makes this assignment throw
        // ClassCastException instead of reaching the null check.
        id = R.id.phone;
        TextView phone = ViewBindings.findChildViewById(rootView, id);
        if (phone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.email_confirmed;
        TextView emailConfirmed = ViewBindings.findChildViewById(rootView, id);
        if (emailConfirmed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.email_not_confirmed;
        TextView emailNotConfirmed = ViewBindings.findChildViewById(rootView, id);
        if (emailNotConfirmed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // R.id.loading is looked up like the rest, so a layout that omits this ProgressBar cannot
        // be bound.
        id = R.id.loading;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This is the nineteenth and final lookup; reaching the constructor below means none of
        // the ids were missing.
        id = R.id.label_referral_code;
        TextView labelReferralCode = ViewBindings.findChildViewById(rootView, id);
        if (labelReferralCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast expects a LinearLayout. Any other root type throws ClassCastException
        // here, after all lookups have succeeded.
        return new FragmentProfileEditBinding((LinearLayout) rootView, nameLayout, nameInput, emailLayout, emailInput, notificationsOptOut, emailsOptOut, confirmEmailButton, referralButton, bonusesButton, logoutButton, deleteAccountButton, buttonSave, switchAdvertPush, switchOrdersPush, phone, emailConfirmed, emailNotConfirmed, loading, labelReferralCode);
    }
}
