/*
 * Binds a FAQ question row made of a title text, an arrow image and an answer text. inflate loads
 * the layout and passes its root to bind, which requires all three children and a LinearLayout
 * root before returning the holder. Callers then reach the views through the binding's final
 * fields.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_faq_question.xml.
 */
public final class ItemFaqQuestionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final ImageView arrow;
    public final TextView answer;

    private ItemFaqQuestionBinding(LinearLayout rootView, TextView title, ImageView arrow, TextView answer) {
        this.rootView = rootView;
        this.title = title;
        this.arrow = arrow;
        this.answer = answer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFaqQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only to build layout parameters. The root is attached
     * by addView afterwards when attachToParent is true, which needs a non-null parent.
     */
    public static ItemFaqQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_faq_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run title, arrow, answer and throw at the first miss. If title exists but arrow does
     * not, the exception names arrow and answer is never searched. Each search covers the
     * descendants of rootView and takes the first match for the ID.
     */
    public static ItemFaqQuestionBinding bind(View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.arrow;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.answer;
        TextView answer = ViewBindings.findChildViewById(rootView, id);
        if (answer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemFaqQuestionBinding((LinearLayout) rootView, title, arrow, answer);
    }
}
