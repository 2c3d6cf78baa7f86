/*
 * Binds fragment_order_rate, a form whose root is a NestedScrollView. inflate builds it, and bind
 * finds ten required descendants and stores them in public final fields. bind tests them in a
 * fixed nested order and returns only when all ten are present; otherwise control falls out of the
 * nesting to one shared throw. rootView is public, so callers can reach the scroll view directly
 * as well as through getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.whinc.widget.ratingbar.RatingBar;

/**
 * Binding for fragment_order_rate.xml.
 */
public final class FragmentOrderRateBinding implements ViewBinding {
    /**
     * The field is set once by the constructor and can be read directly because it is public.
     */
    public final NestedScrollView rootView;
    /**
     * This RatingBar comes from the com.whinc.widget.ratingbar library, not
     * android.widget.RatingBar, so its API is that library's.
     */
    public final RatingBar rating;
    public final TextView title;
    public final RecyclerView topics;
    /**
     * This FrameLayout is looked up separately from the TextInputLayout and field below. bind only
     * checks that each exists, not how they nest.
     */
    public final FrameLayout titleInput;
    public final TextInputLayout inputTitleErr;
    public final TextInputEditText inputTitle;
    public final CheckBox needCall;
    public final TextInputLayout phoneFldLayout;
    public final TextInputEditText phoneFldEt;
    public final Button sendFeedback;

    private FragmentOrderRateBinding(NestedScrollView rootView, RatingBar rating, TextView title, RecyclerView topics, FrameLayout titleInput, TextInputLayout inputTitleErr, TextInputEditText inputTitle, CheckBox needCall, TextInputLayout phoneFldLayout, TextInputEditText phoneFldEt, Button sendFeedback) {
        this.rootView = rootView;
        this.rating = rating;
        this.title = title;
        this.topics = topics;
        this.titleInput = titleInput;
        this.inputTitleErr = inputTitleErr;
        this.inputTitle = inputTitle;
        this.needCall = needCall;
        this.phoneFldLayout = phoneFldLayout;
        this.phoneFldEt = phoneFldEt;
        this.sendFeedback = sendFeedback;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOrderRateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only. Attaching happens through addView when attachToParent is
     * true, which then requires a non-null parent.
     */
    public static FragmentOrderRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderRateBinding bind(View rootView) {
        // id always holds the last id tried, so when a lookup returns null the nesting unwinds to
        // the final throw with that id. For example, if rating and title are found but topics is
        // not, id is R.id.topics and the message names topics.
        int id = R.id.rating;
        RatingBar rating = ViewBindings.findChildViewById(rootView, id);
        if (rating != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.topics;
                RecyclerView topics = ViewBindings.findChildViewById(rootView, id);
                if (topics != null) {
                    id = R.id.title_input;
                    FrameLayout titleInput = ViewBindings.findChildViewById(rootView, id);
                    if (titleInput != null) {
                        id = R.id.input_title_err;
                        TextInputLayout inputTitleErr = ViewBindings.findChildViewById(rootView, id);
                        if (inputTitleErr != null) {
                            id = R.id.input_title;
                            TextInputEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
                            if (inputTitle != null) {
                                id = R.id.need_call;
                                CheckBox needCall = ViewBindings.findChildViewById(rootView, id);
                                if (needCall != null) {
                                    id = R.id.phone_fld_layout;
                                    TextInputLayout phoneFldLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (phoneFldLayout != null) {
                                        id = R.id.phone_fld_et;
                                        TextInputEditText phoneFldEt = ViewBindings.findChildViewById(rootView, id);
                                        if (phoneFldEt != null) {
                                            id = R.id.send_feedback;
                                            Button sendFeedback = ViewBindings.findChildViewById(rootView, id);
                                            if (sendFeedback != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root cast throws ClassCastException if the layout
                                                // root is not a NestedScrollView.
                                                return new FragmentOrderRateBinding((NestedScrollView) rootView, rating, title, topics, titleInput, inputTitleErr, inputTitle, needCall, phoneFldLayout, phoneFldEt, sendFeedback);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is the shared failure exit for every lookup. The message is built from
        // getResourceName(id), giving for example package:id/phone_fld_et when only the phone
        // field is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
