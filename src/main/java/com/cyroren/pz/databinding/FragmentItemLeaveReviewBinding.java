/*
 * Binds the leave-review form under a LinearLayout root: a client name label, a rating bar, a text
 * input, user agreement text, a send button and a progress bar. bind checks each view with nested
 * conditions rather than one throw per lookup, and every failure path ends at a single throw after
 * the nesting.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.whinc.widget.ratingbar.RatingBar;

/**
 * Binding for fragment_item_leave_review.xml.
 */
public final class FragmentItemLeaveReviewBinding implements ViewBinding {
    /**
     * Unlike most bindings here, the root field is public, so callers can read it directly as well
     * as through getRoot.
     */
    public final LinearLayout rootView;
    public final TextView clientName;
    public final RatingBar ratingBar;
    public final EditText reviewInput;
    public final TextView userAgreement;
    public final Button sendButton;
    public final ProgressBar progressBar;

    private FragmentItemLeaveReviewBinding(LinearLayout rootView, TextView clientName, RatingBar ratingBar, EditText reviewInput, TextView userAgreement, Button sendButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.clientName = clientName;
        this.ratingBar = ratingBar;
        this.reviewInput = reviewInput;
        this.userAgreement = userAgreement;
        this.sendButton = sendButton;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemLeaveReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentItemLeaveReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_leave_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID of the last lookup tried, because each assignment comes just before
     * its lookup and a failed check skips every later one; if reviewInput is missing, id is
     * R.id.review_input when the throw is reached.
     */
    public static FragmentItemLeaveReviewBinding bind(View rootView) {
        int id;
        id = R.id.client_name;
        TextView clientName = ViewBindings.findChildViewById(rootView, id);
        if (clientName != null) {
            id = R.id.rating_bar;
            // This RatingBar is the imported library's class, not android.widget.RatingBar, so the
            // layout element must be that class for the implicit cast to hold.
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar != null) {
                id = R.id.review_input;
                EditText reviewInput = ViewBindings.findChildViewById(rootView, id);
                if (reviewInput != null) {
                    id = R.id.user_agreement;
                    TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
                    if (userAgreement != null) {
                        id = R.id.send_button;
                        Button sendButton = ViewBindings.findChildViewById(rootView, id);
                        if (sendButton != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                // Constructed only in the innermost branch, where all six lookups
                                // returned non-null.
                                return new FragmentItemLeaveReviewBinding((LinearLayout) rootView, clientName, ratingBar, reviewInput, userAgreement, sendButton, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing ID into its full resource name, which the NullPointerException message
        // then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
