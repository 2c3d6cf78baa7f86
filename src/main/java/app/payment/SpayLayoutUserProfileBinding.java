/*
 * Holds the user profile screen's root, its info icon, text and card, its pay and quit buttons,
 * the user's photo and the mail, name and phone texts, all stored as passed without lookup or null
 * checks.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_user_profile.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class SpayLayoutUserProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView infoIcon;
    public final SPayTextView infoText;
    public final MaterialCardView infoCard;
    public final SPayMaterialButton payButton;
    public final SPayMaterialButton quitButton;
    /**
     * The photo is a Material ShapeableImageView, which can clip its image to a shape set in the
     * layout or in code.
     */
    public final ShapeableImageView userPhoto;
    public final SPayTextView userMail;
    public final SPayTextView userName;
    public final SPayTextView userPhone;

    /**
     * Ten parameters in a fixed order, several of one type (four SPayTextViews, two buttons), so
     * swapped arguments compile but bind the wrong views.
     */
    public SpayLayoutUserProfileBinding(ConstraintLayout rootView, AppCompatImageView infoIcon, SPayTextView infoText, MaterialCardView infoCard, SPayMaterialButton payButton, SPayMaterialButton quitButton, ShapeableImageView userPhoto, SPayTextView userMail, SPayTextView userName, SPayTextView userPhone) {
        this.rootView = rootView;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.infoCard = infoCard;
        this.payButton = payButton;
        this.quitButton = quitButton;
        this.userPhoto = userPhoto;
        this.userMail = userMail;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
