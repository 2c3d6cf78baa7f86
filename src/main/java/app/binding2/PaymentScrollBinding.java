/*
 * Holds the views of a scrolling payment screen: a bonuses layout, two card buttons, text views
 * named for the rules and the stores, a phone text view with its card, and a progress bar, all
 * under a ScrollView root. The constructor stores the references unchanged, and getRoot returns
 * the ScrollView for attaching.
 */
package app.binding2;

import com.google.android.material.button.MaterialButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class PaymentScrollBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ConstraintLayout bonusesLayout;
    public final TextView fullRules;
    public final MaterialButton getNewCard;
    public final MaterialButton haveCard;
    public final TextView notParticipatingItems;
    public final TextView notParticipatingStores;
    public final TextView participatingStores;
    public final TextView phone;
    public final CardView phoneCard;
    public final ProgressBar progress;

    /**
     * Ten views follow the root positionally; five of them are TextViews and two are
     * MaterialButtons. Arguments swapped within either group still compile but bind the wrong
     * views.
     */
    public PaymentScrollBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout bonusesLayout, @NonNull TextView fullRules, @NonNull MaterialButton getNewCard, @NonNull MaterialButton haveCard, @NonNull TextView notParticipatingItems, @NonNull TextView notParticipatingStores, @NonNull TextView participatingStores, @NonNull TextView phone, @NonNull CardView phoneCard, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.bonusesLayout = bonusesLayout;
        this.fullRules = fullRules;
        this.getNewCard = getNewCard;
        this.haveCard = haveCard;
        this.notParticipatingItems = notParticipatingItems;
        this.notParticipatingStores = notParticipatingStores;
        this.participatingStores = participatingStores;
        this.phone = phone;
        this.phoneCard = phoneCard;
        this.progress = progress;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
