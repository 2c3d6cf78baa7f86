/*
 * Binds the menu screen, whose LinearLayout root holds a version block, update and share entries,
 * a switch, language and wallet rows, a long series of text entries and a RecyclerView. bind
 * resolves all 27 children one after another, each followed by a null check that throws with the
 * resource name, and constructs the binding only after the last check passes. inflate inflates the
 * layout detached, adds it to the parent if asked, then delegates to bind; getRoot hands back the
 * LinearLayout.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_menu.xml.
 */
public final class FragmentMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout versionView;
    /**
     * versionText and version are separate TextViews under different IDs; bind checks version_text
     * first.
     */
    public final TextView versionText;
    public final TextView version;
    /**
     * update, share, languageView and walletView are typed as plain View, so any widget class may
     * carry these IDs in the layout without a cast failure in bind.
     */
    public final View update;
    public final View share;
    public final SwitchCompat firstAidView;
    /**
     * languageView and languageTextView are looked up under different IDs, so both must be
     * present, even if one sits inside the other.
     */
    public final View languageView;
    public final TextView languageTextView;
    /**
     * From storesView on, every entry down to socialsHeader except walletView is a TextView, so
     * each of those elements must be a TextView or a subclass in the layout.
     */
    public final TextView storesView;
    public final View walletView;
    public final TextView walletTextView;
    public final TextView healthView;
    public final TextView questionErrorView;
    public final TextView scheduleView;
    public final TextView settingsView;
    public final TextView cardView;
    public final TextView bannerView;
    public final TextView bonusView;
    public final TextView washView;
    public final TextView reviewsView;
    public final TextView favoritesView;
    public final TextView policiesView;
    public final TextView vacanciesView;
    public final TextView feedbackView;
    public final TextView contactsView;
    public final TextView socialsHeader;
    /**
     * The list is looked up by recycler_view, not recyclerView as in the other bindings of this
     * package, so the two IDs are distinct resources.
     */
    public final RecyclerView recyclerView;

    /**
     * All 28 arguments are positional and most are TextViews, so bind must pass them in exactly
     * this order; swapping two TextViews compiles and sends every later access to those fields to
     * the wrong view.
     */
    private FragmentMenuBinding(LinearLayout rootView, LinearLayout versionView, TextView versionText, TextView version, View update, View share, SwitchCompat firstAidView, View languageView, TextView languageTextView, TextView storesView, View walletView, TextView walletTextView, TextView healthView, TextView questionErrorView, TextView scheduleView, TextView settingsView, TextView cardView, TextView bannerView, TextView bonusView, TextView washView, TextView reviewsView, TextView favoritesView, TextView policiesView, TextView vacanciesView, TextView feedbackView, TextView contactsView, TextView socialsHeader, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.versionView = versionView;
        this.versionText = versionText;
        this.version = version;
        this.update = update;
        this.share = share;
        this.firstAidView = firstAidView;
        this.languageView = languageView;
        this.languageTextView = languageTextView;
        this.storesView = storesView;
        this.walletView = walletView;
        this.walletTextView = walletTextView;
        this.healthView = healthView;
        this.questionErrorView = questionErrorView;
        this.scheduleView = scheduleView;
        this.settingsView = settingsView;
        this.cardView = cardView;
        this.bannerView = bannerView;
        this.bonusView = bonusView;
        this.washView = washView;
        this.reviewsView = reviewsView;
        this.favoritesView = favoritesView;
        this.policiesView = policiesView;
        this.vacanciesView = vacanciesView;
        this.feedbackView = feedbackView;
        this.contactsView = contactsView;
        this.socialsHeader = socialsHeader;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same LinearLayout that bind cast and stored, so it is never null once
     * construction succeeds.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, nothing is attached, and passing attachToParent false keeps addView from
     * being called on null.
     */
    public static FragmentMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and calling addView separately keeps inflating and attaching
     * as two steps; the root's layout parameters still come from parent when it is non-null.
     */
    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the 27 lookups below repeats the same pattern: set id, search the root's
     * descendants, and throw if the result is null. The order decides which ID is reported when
     * several are missing.
     */
    public static FragmentMenuBinding bind(View rootView) {
        int id;
        id = R.id.version_view;
        LinearLayout versionView = ViewBindings.findChildViewById(rootView, id);
        if (versionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.version_text;
        TextView versionText = ViewBindings.findChildViewById(rootView, id);
        if (versionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.version;
        TextView version = ViewBindings.findChildViewById(rootView, id);
        if (version == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Assigning to View needs no narrowing, so absence is the only way this lookup can fail.
        id = R.id.update;
        View update = ViewBindings.findChildViewById(rootView, id);
        if (update == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.share;
        View share = ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.first_aid_view;
        // The assignment narrows to SwitchCompat; an element of another class under this ID throws
        // ClassCastException here rather than the missing-view NullPointerException.
        SwitchCompat firstAidView = ViewBindings.findChildViewById(rootView, id);
        if (firstAidView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.language_view;
        View languageView = ViewBindings.findChildViewById(rootView, id);
        if (languageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.language_text_view;
        TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
        if (languageTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.stores_view;
        TextView storesView = ViewBindings.findChildViewById(rootView, id);
        if (storesView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // walletView, like languageView, is checked before its text view, so a layout missing both
        // reports wallet_view.
        id = R.id.wallet_view;
        View walletView = ViewBindings.findChildViewById(rootView, id);
        if (walletView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wallet_text_view;
        TextView walletTextView = ViewBindings.findChildViewById(rootView, id);
        if (walletTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.health_view;
        TextView healthView = ViewBindings.findChildViewById(rootView, id);
        if (healthView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // If question_error_view were absent, the message would read "Missing required view with
        // ID: " followed by the package name and ":id/question_error_view".
        id = R.id.question_error_view;
        TextView questionErrorView = ViewBindings.findChildViewById(rootView, id);
        if (questionErrorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.schedule_view;
        TextView scheduleView = ViewBindings.findChildViewById(rootView, id);
        if (scheduleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Every check in this chain throws on its own, so the method stops at the first gap;
        // settings_view, for instance, is never searched if schedule_view is missing.
        id = R.id.settings_view;
        TextView settingsView = ViewBindings.findChildViewById(rootView, id);
        if (settingsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.card_view;
        TextView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.banner_view;
        TextView bannerView = ViewBindings.findChildViewById(rootView, id);
        if (bannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bonus_view;
        TextView bonusView = ViewBindings.findChildViewById(rootView, id);
        if (bonusView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wash_view;
        TextView washView = ViewBindings.findChildViewById(rootView, id);
        if (washView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reviews_view;
        TextView reviewsView = ViewBindings.findChildViewById(rootView, id);
        if (reviewsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.favorites_view;
        TextView favoritesView = ViewBindings.findChildViewById(rootView, id);
        if (favoritesView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.policies_view;
        TextView policiesView = ViewBindings.findChildViewById(rootView, id);
        if (policiesView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vacancies_view;
        TextView vacanciesView = ViewBindings.findChildViewById(rootView, id);
        if (vacanciesView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.feedback_view;
        TextView feedbackView = ViewBindings.findChildViewById(rootView, id);
        if (feedbackView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contacts_view;
        TextView contactsView = ViewBindings.findChildViewById(rootView, id);
        if (contactsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.socials_header;
        TextView socialsHeader = ViewBindings.findChildViewById(rootView, id);
        if (socialsHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The last lookup; reaching the constructor call below requires all 27 checks, from
        // version_view down to this one, to have passed.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast needs a LinearLayout at the top of the layout, else ClassCastException;
        // the argument order here must follow the constructor's parameter list.
        return new FragmentMenuBinding((LinearLayout) rootView, versionView, versionText, version, update, share, firstAidView, languageView, languageTextView, storesView, walletView, walletTextView, healthView, questionErrorView, scheduleView, settingsView, cardView, bannerView, bonusView, washView, reviewsView, favoritesView, policiesView, vacanciesView, feedbackView, contactsView, socialsHeader, recyclerView);
    }
}
