/*
 * Binds a reminder's scheduling dialog: an image and title, text views for the schedule's days,
 * time, eating and next intake, date and time views, and save, delete and dismiss buttons. bind
 * gathers all eleven children through the helper find, which throws on the first ID it cannot
 * resolve. The caller supplies an already inflated LinearLayout root, since no inflate is offered.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for schedule_reminder_dialog (one scheduled intake of a reminder: the item, its schedule
 * and the next intake, with date/time/save/delete/dismiss buttons).
 */
public final class ScheduleReminderDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView scheduleDaysView;
    public final TextView scheduleTimeView;
    public final TextView eatingView;
    public final TextView nextTakingView;
    public final TextView dateView;
    public final TextView timeView;
    public final Button saveButton;
    public final Button deleteButton;
    public final Button dismissButton;

    private ScheduleReminderDialogBinding(LinearLayout rootView, ImageView imageView, TextView titleView, TextView scheduleDaysView, TextView scheduleTimeView, TextView eatingView, TextView nextTakingView, TextView dateView, TextView timeView, Button saveButton, Button deleteButton, Button dismissButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.scheduleDaysView = scheduleDaysView;
        this.scheduleTimeView = scheduleTimeView;
        this.eatingView = eatingView;
        this.nextTakingView = nextTakingView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.dismissButton = dismissButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Java evaluates constructor arguments left to right, so the root cast runs before any lookup
     * and a root of another type throws ClassCastException first; after that the IDs are checked
     * in argument order, and e.g. an absent dateView stops bind before timeView or the buttons are
     * searched.
     */
    public static ScheduleReminderDialogBinding bind(View view) {
        return new ScheduleReminderDialogBinding((LinearLayout) view,
                find(view, R.id.imageView), find(view, R.id.titleView), find(view, R.id.scheduleDaysView),
                find(view, R.id.scheduleTimeView), find(view, R.id.eatingView), find(view, R.id.nextTakingView),
                find(view, R.id.dateView), find(view, R.id.timeView), find(view, R.id.saveButton),
                find(view, R.id.deleteButton), find(view, R.id.dismissButton));
    }

    /**
     * The type parameter is inferred from the constructor parameter at each call, so no cast is
     * written; a view of the wrong type under a matching ID fails with ClassCastException at that
     * call.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
