/*
 * Enables the rating dialog's button only while a rating above zero is set, and gives it the main
 * background when enabled and the dark grey one otherwise.
 */
package app.rate;

import android.widget.RatingBar;

import androidx.core.content.res.ResourcesCompat;

import com.cyroren.pz.R;

import app.binding2.RatingBinding;

import app.logging.Logger;

public final class RatingButtonListener implements RatingBar.OnRatingBarChangeListener {

    public final AppRateDialog fragment;
    public final RatingBinding binding;

    public RatingButtonListener(RatingBinding ratingBinding, AppRateDialog appRateDialog) {
        this.binding = ratingBinding;
        this.fragment = appRateDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float mark, boolean userSet) {
        Logger logger = AppRateDialog.logger;

        // Any nonzero mark counts, so 0.5 enables the button and clearing the bar to 0 disables
        // it.
        boolean validChoice = mark > 0.0f;

        if (validChoice) {
            // The drawable is resolved with the button's own theme, so themed attributes in the
            // background follow that context.
            this.binding.button.setBackground(ResourcesCompat.getDrawable(
                    this.fragment.getResources(),
                    R.drawable.bg_button_main,
                    this.binding.button.getContext().getTheme()));
        } else {
            this.binding.button.setBackground(ResourcesCompat.getDrawable(
                    this.fragment.getResources(),
                    R.drawable.bg_button_dark_grey,
                    this.binding.button.getContext().getTheme()));
        }

        // userSet is not checked, so a rating set from code updates the button just as a user's
        // touch does.
        this.binding.button.setEnabled(validChoice);
    }
}
