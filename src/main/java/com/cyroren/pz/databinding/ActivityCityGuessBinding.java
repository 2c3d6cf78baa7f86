/*
 * Binds the activity_city_guess layout: a LinearLayout root holding two labels, a progress bar and
 * two buttons, all of them required. bind looks each view up in turn and builds the binding only
 * when all five are found. When a view is missing it throws, and the message names that view.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for activity_city_guess.
 */
public final class ActivityCityGuessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView guessLabel;
    public final TextView guessedCityName;
    public final ProgressBar progressBar;
    public final Button buttonTop;
    public final Button buttonBottom;

    private ActivityCityGuessBinding(LinearLayout rootView, TextView guessLabel, TextView guessedCityName, ProgressBar progressBar, Button buttonTop, Button buttonBottom) {
        this.rootView = rootView;
        this.guessLabel = guessLabel;
        this.guessedCityName = guessedCityName;
        this.progressBar = progressBar;
        this.buttonTop = buttonTop;
        this.buttonBottom = buttonBottom;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups are nested, so each one runs only after the one before it has succeeded.
     */
    public static ActivityCityGuessBinding bind(View view) {
        // id is reassigned before each lookup, so at the throw it holds the id of the first view
        // that was not found.
        int id = R.id.guessLabel;
        TextView guessLabel = ViewBindings.findChildViewById(view, id);
        if (guessLabel != null) {
            id = R.id.guessedCityName;
            TextView guessedCityName = ViewBindings.findChildViewById(view, id);
            if (guessedCityName != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.buttonTop;
                    Button buttonTop = ViewBindings.findChildViewById(view, id);
                    if (buttonTop != null) {
                        id = R.id.buttonBottom;
                        Button buttonBottom = ViewBindings.findChildViewById(view, id);
                        if (buttonBottom != null) {
                            // The view passed in becomes the root, so it must be a LinearLayout.
                            return new ActivityCityGuessBinding((LinearLayout) view, guessLabel, guessedCityName, progressBar, buttonTop, buttonBottom);
                        }
                    }
                }
            }
        }
        // For example, if guessLabel is found but guessedCityName is not, id is
        // R.id.guessedCityName and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
