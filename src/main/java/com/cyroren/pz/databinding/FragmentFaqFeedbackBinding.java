/*
 * Gives typed access to the fragment_faq_feedback form: four TextInputLayout wrappers, each paired
 * with its TextInputEditText, plus a send button and a progress bar under a FrameLayout root. bind
 * checks the ten required children one after another and throws a NullPointerException that names
 * the first one missing. The object is only built once every lookup has succeeded, so callers can
 * use any field without null checks. The inflate overloads only inflate the layout and delegate to
 * bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_faq_feedback.xml.
 */
public final class FragmentFaqFeedbackBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Each layout* field wraps the edit* field that follows it, and both are kept, so callers can
     * work with the wrapper or with the text field directly.
     */
    public final TextInputLayout layoutName;
    public final TextInputEditText editName;
    public final TextInputLayout layoutPhone;
    public final TextInputEditText editPhone;
    public final TextInputLayout layoutEmail;
    public final TextInputEditText editEmail;
    public final TextInputLayout layoutQuestion;
    public final TextInputEditText editQuestion;
    public final Button buttonSend;
    public final ProgressBar progress;

    /**
     * Arguments arrive in the order bind finds them; adding a view means updating this list, the
     * fields and bind together.
     */
    private FragmentFaqFeedbackBinding(FrameLayout rootView, TextInputLayout layoutName, TextInputEditText editName, TextInputLayout layoutPhone, TextInputEditText editPhone, TextInputLayout layoutEmail, TextInputEditText editEmail, TextInputLayout layoutQuestion, TextInputEditText editQuestion, Button buttonSend, ProgressBar progress) {
        this.rootView = rootView;
        this.layoutName = layoutName;
        this.editName = editName;
        this.layoutPhone = layoutPhone;
        this.editPhone = editPhone;
        this.layoutEmail = layoutEmail;
        this.editEmail = editEmail;
        this.layoutQuestion = layoutQuestion;
        this.editQuestion = editQuestion;
        this.buttonSend = buttonSend;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFaqFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFaqFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the parent only supplies layout params; attaching happens
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_faq_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in layout order and each one reassigns id, so a form missing both edit_phone and
     * edit_email reports only edit_phone.
     */
    public static FragmentFaqFeedbackBinding bind(View rootView) {
        int id;
        id = R.id.layout_name;
        // findChildViewById returns null when rootView is not a ViewGroup, so a bare view fails on
        // this first check.
        TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
        if (layoutName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_name;
        // The assignment casts the found view to TextInputEditText; a view of another class under
        // this id throws ClassCastException instead of the null check below.
        TextInputEditText editName = ViewBindings.findChildViewById(rootView, id);
        if (editName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_phone;
        TextInputLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
        if (layoutPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_phone;
        TextInputEditText editPhone = ViewBindings.findChildViewById(rootView, id);
        if (editPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_email;
        TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
        if (layoutEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_email;
        TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
        if (editEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layout_question;
        TextInputLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
        if (layoutQuestion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.edit_question;
        TextInputEditText editQuestion = ViewBindings.findChildViewById(rootView, id);
        if (editQuestion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button_send;
        Button buttonSend = ViewBindings.findChildViewById(rootView, id);
        if (buttonSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress;
        // R.id.progress is also used by other layouts; the search stays inside this root.
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All ten children are non-null here; the root must still be a FrameLayout or the cast
        // throws.
        return new FragmentFaqFeedbackBinding((FrameLayout) rootView, layoutName, editName, layoutPhone, editPhone, layoutEmail, editEmail, layoutQuestion, editQuestion, buttonSend, progress);
    }
}
