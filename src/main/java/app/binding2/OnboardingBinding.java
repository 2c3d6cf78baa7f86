/*
 * Holds the views of an onboarding screen: a text view, two card buttons of different classes, a
 * progress bar and a skip button under a ConstraintLayout root. Nothing is looked up or checked
 * here; the constructor stores the given references and getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bonusProgram;
    /**
     * This is a MaterialButton, a subclass of AppCompatButton, so its Material-only setters are
     * available here but not on newCard or skip.
     */
    public final MaterialButton haveCard;
    public final AppCompatButton newCard;
    public final ProgressBar progress;
    public final AppCompatButton skip;

    public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonusProgram, @NonNull MaterialButton haveCard, @NonNull AppCompatButton newCard, @NonNull ProgressBar progress, @NonNull AppCompatButton skip) {
        this.rootView = rootView;
        this.bonusProgram = bonusProgram;
        this.haveCard = haveCard;
        this.newCard = newCard;
        this.progress = progress;
        this.skip = skip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
