/*
 * Holds the divarication screen's views as public fields, so screen code reads them directly
 * instead of looking each one up. The constructor stores every reference as given, and getRoot
 * returns the root ConstraintLayout, as ViewBinding requires.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the divarication screen (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class DivaricationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView subtitle;
    public final SPayTextView title;
    public final AppCompatImageView closeButton;
    public final SPayMaterialButton changeUserButton;
    public final SPayMaterialButton loginButton;
    /**
     * LifecycleCollector's kind 24 shows this group with VISIBLE or hides it with GONE from the
     * screen data's isDataValid. The same step also sets the title, the subtitle and the login
     * button's text.
     */
    public final Group validDataGroup;

    public DivaricationBinding(ConstraintLayout rootView, SPayTextView subtitle, SPayTextView title, AppCompatImageView closeButton, SPayMaterialButton changeUserButton, SPayMaterialButton loginButton, Group validDataGroup) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.closeButton = closeButton;
        this.changeUserButton = changeUserButton;
        this.loginButton = loginButton;
        this.validDataGroup = validDataGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
