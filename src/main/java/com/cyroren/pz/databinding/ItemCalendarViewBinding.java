/*
 * Gives typed access to the header views and weekday cells of a layout that uses a merge root.
 * There is no inflate method here: the caller inflates the merge layout into its own container
 * first and then passes that container to bind. bind looks up ten children in alphabetical id
 * order (seven DayOfWeek cells, two ImageViews and one TextView) and returns a holder only when
 * all ten are found.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.calendar.DayOfWeek;

/**
 * Binding for item_calendar_view, a merge layout: the root is the CalendarView it was inflated into.
 */
public final class ItemCalendarViewBinding implements ViewBinding {
    /**
     * Kept as a plain View because a merge layout has no root of its own; it is whatever container
     * the layout was merged into.
     */
    private final View rootView;
    public final DayOfWeek fridayView;
    public final DayOfWeek mondayView;
    /**
     * One of the two ImageViews; like every field here it is non-null once bind returns.
     */
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final DayOfWeek saturdayView;
    public final DayOfWeek sundayView;
    public final DayOfWeek thursdayView;
    public final TextView titleText;
    public final DayOfWeek tuesdayView;
    public final DayOfWeek wednesdayView;

    private ItemCalendarViewBinding(View rootView, DayOfWeek fridayView, DayOfWeek mondayView, ImageView nextButton, ImageView prevButton, DayOfWeek saturdayView, DayOfWeek sundayView, DayOfWeek thursdayView, TextView titleText, DayOfWeek tuesdayView, DayOfWeek wednesdayView) {
        this.rootView = rootView;
        this.fridayView = fridayView;
        this.mondayView = mondayView;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.saturdayView = saturdayView;
        this.sundayView = sundayView;
        this.thursdayView = thursdayView;
        this.titleText = titleText;
        this.tuesdayView = tuesdayView;
        this.wednesdayView = wednesdayView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes the container that already holds the merged children; a view that lacks any of the ten
     * ids ends in NullPointerException rather than a partial binding.
     */
    public static ItemCalendarViewBinding bind(View rootView) {
        // The ids are checked alphabetically, not in screen order, and each check sets id first so
        // the failure message names exactly the missing view; if only wednesdayView is absent, all
        // nine earlier lookups succeed and the message names wednesdayView.
        int id = R.id.fridayView;
        DayOfWeek fridayView = ViewBindings.findChildViewById(rootView, id);
        if (fridayView != null) {
            id = R.id.mondayView;
            DayOfWeek mondayView = ViewBindings.findChildViewById(rootView, id);
            if (mondayView != null) {
                id = R.id.nextButton;
                ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
                if (nextButton != null) {
                    id = R.id.prevButton;
                    ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
                    if (prevButton != null) {
                        id = R.id.saturdayView;
                        DayOfWeek saturdayView = ViewBindings.findChildViewById(rootView, id);
                        if (saturdayView != null) {
                            id = R.id.sundayView;
                            DayOfWeek sundayView = ViewBindings.findChildViewById(rootView, id);
                            if (sundayView != null) {
                                id = R.id.thursdayView;
                                DayOfWeek thursdayView = ViewBindings.findChildViewById(rootView, id);
                                if (thursdayView != null) {
                                    id = R.id.titleText;
                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = R.id.tuesdayView;
                                        DayOfWeek tuesdayView = ViewBindings.findChildViewById(rootView, id);
                                        if (tuesdayView != null) {
                                            id = R.id.wednesdayView;
                                            DayOfWeek wednesdayView = ViewBindings.findChildViewById(rootView, id);
                                            if (wednesdayView != null) {
                                                // No cast is applied to the root, so any View type
                                                // is accepted as the container.
                                                return new ItemCalendarViewBinding(rootView, fridayView, mondayView, nextButton, prevButton, saturdayView, sundayView, thursdayView, titleText, tuesdayView, wednesdayView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
