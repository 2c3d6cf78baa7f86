/*
 * Binds a week-strip layout: a ConstraintLayout root holding seven DayOfWeek views, previous and
 * next ImageViews and a title TextView. The static bind method looks each child up by id in a
 * fixed order. It builds the binding only when every lookup finds its view, and otherwise throws
 * with the name of the first missing id. Callers pass the inflated root, which must itself be a
 * ConstraintLayout because bind casts it.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.calendar.DayOfWeek;

public final class CalendarWeekBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final DayOfWeek fridayView;
    public final DayOfWeek mondayView;
    public final ImageView nextButton;
    public final ImageView prevButton;
    public final DayOfWeek saturdayView;
    public final DayOfWeek sundayView;
    public final DayOfWeek thursdayView;
    public final TextView titleText;
    public final DayOfWeek tuesdayView;
    public final DayOfWeek wednesdayView;

    /**
     * Stores the views as given; bind is the path that checks they exist before calling this.
     */
    public CalendarWeekBinding(ConstraintLayout rootLayout, DayOfWeek fridayView, DayOfWeek mondayView, ImageView nextButton, ImageView prevButton, DayOfWeek saturdayView, DayOfWeek sundayView, DayOfWeek thursdayView, TextView titleText, DayOfWeek tuesdayView, DayOfWeek wednesdayView) {
        this.rootLayout = rootLayout;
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

    /**
     * The argument is cast straight to ConstraintLayout, so any other ViewGroup type fails with
     * ClassCastException before any lookup runs.
     */
    public static CalendarWeekBinding bind(ViewGroup view) {
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id always holds the id being checked, so when a lookup returns null the exception at the
        // end names exactly that view; each step sets id before its own lookup.
        int id = R.id.daysLayout;
        // Required in the layout, but not kept in the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.daysLayout)) != null) {
            // Lookups run daysLayout, friday, monday, next, prev, saturday, sunday, thursday,
            // title, tuesday, wednesday, alphabetical by id name rather than weekday order; if
            // monday is missing, id is still R.id.monday when control falls through to the throw.
            id = R.id.friday;
            DayOfWeek fridayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.friday);
            if (fridayView != null) {
                id = R.id.monday;
                DayOfWeek mondayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.monday);
                if (mondayView != null) {
                    id = R.id.next;
                    ImageView nextButton = (ImageView) ViewBindings.findChildViewById(view, R.id.next);
                    if (nextButton != null) {
                        id = R.id.prev;
                        ImageView prevButton = (ImageView) ViewBindings.findChildViewById(view, R.id.prev);
                        if (prevButton != null) {
                            id = R.id.saturday;
                            DayOfWeek saturdayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.saturday);
                            if (saturdayView != null) {
                                id = R.id.sunday;
                                DayOfWeek sundayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.sunday);
                                if (sundayView != null) {
                                    id = R.id.thursday;
                                    DayOfWeek thursdayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.thursday);
                                    if (thursdayView != null) {
                                        // The title lookup takes its id constant from the
                                        // androidx.media R class rather than the app's own R.
                                        id = androidx.media.R.id.title;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, androidx.media.R.id.title);
                                        if (titleText != null) {
                                            id = R.id.tuesday;
                                            DayOfWeek tuesdayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.tuesday);
                                            if (tuesdayView != null) {
                                                id = R.id.wednesday;
                                                DayOfWeek wednesdayView = (DayOfWeek) ViewBindings.findChildViewById(view, R.id.wednesday);
                                                if (wednesdayView != null) {
                                                    // Reached only when every lookup in the chain
                                                    // returned a view; the arguments follow the
                                                    // constructor's order, which matches the field list.
                                                    return new CalendarWeekBinding(rootLayout, fridayView, mondayView, nextButton, prevButton, saturdayView, sundayView, thursdayView, titleText, tuesdayView, wednesdayView);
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
        }
        // Any null along the chain falls out of the nested ifs to here. getResourceName turns the
        // int id into its full resource name for the message, so a missing sunday view reports the
        // sunday id's name. Callers see the failure as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
