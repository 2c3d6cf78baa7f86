/*
 * Keeps references to the views of one layout: an outer ConstraintLayout root, a second
 * ConstraintLayout named content, text rows, MenuItem rows, buttons, two CardViews and a
 * RecyclerView. The constructor assigns each field once and none of them changes afterwards.
 * getRoot returns the outer root, not content.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.MenuItem;
import com.google.android.material.button.MaterialButton;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class SettingsMenuBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView agreement;
    public final MenuItem seldeNex;
    public final TextView bonusRules;
    public final TextView bonuses;
    public final MenuItem contact;
    /**
     * This ConstraintLayout is separate from rootView, and getRoot never returns it. Code that
     * adds the whole bound tree to a parent must use rootView.
     */
    public final ConstraintLayout content;
    public final TextView cooperation;
    public final TextView currentVersion;
    public final TextView faq;
    public final MenuItem favoriteItems;
    public final TextView job;
    public final TextView notice;
    public final ImageButton notifications;
    public final MenuItem orderedItems;
    public final MenuItem orders;
    public final MenuItem profile;
    public final MenuItem reminder;
    public final MaterialButton share;
    public final Button signIn;
    public final FrameLayout signInLayout;
    public final CardView socials;
    /**
     * Only the reference is stored: no adapter or layout manager is set here. The caller must
     * attach both before this list shows any rows.
     */
    public final RecyclerView socialsRecyclerView;
    public final MenuItem stores;
    public final MenuItem tvCity;
    public final CardView update;
    public final TextView version;

    /**
     * Takes 27 views, the root first and the rest in field order. Many neighbouring parameters
     * share a type (TextView or MenuItem), so a swapped pair still compiles and shows up only as
     * the wrong view being updated at run time.
     */
    public SettingsMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement, @NonNull MenuItem seldeNex, @NonNull TextView bonusRules, @NonNull TextView bonuses, @NonNull MenuItem contact, @NonNull ConstraintLayout content, @NonNull TextView cooperation, @NonNull TextView currentVersion, @NonNull TextView faq, @NonNull MenuItem favoriteItems, @NonNull TextView job, @NonNull TextView notice, @NonNull ImageButton notifications, @NonNull MenuItem orderedItems, @NonNull MenuItem orders, @NonNull MenuItem profile, @NonNull MenuItem reminder, @NonNull MaterialButton share, @NonNull Button signIn, @NonNull FrameLayout signInLayout, @NonNull CardView socials, @NonNull RecyclerView socialsRecyclerView, @NonNull MenuItem stores, @NonNull MenuItem tvCity, @NonNull CardView update, @NonNull TextView version) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.seldeNex = seldeNex;
        this.bonusRules = bonusRules;
        this.bonuses = bonuses;
        this.contact = contact;
        this.content = content;
        this.cooperation = cooperation;
        this.currentVersion = currentVersion;
        this.faq = faq;
        this.favoriteItems = favoriteItems;
        this.job = job;
        this.notice = notice;
        this.notifications = notifications;
        this.orderedItems = orderedItems;
        this.orders = orders;
        this.profile = profile;
        this.reminder = reminder;
        this.share = share;
        this.signIn = signIn;
        this.signInLayout = signInLayout;
        this.socials = socials;
        this.socialsRecyclerView = socialsRecyclerView;
        this.stores = stores;
        this.tvCity = tvCity;
        this.update = update;
        this.version = version;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout
        // type without a cast.
        return this.rootView;
    }
}
