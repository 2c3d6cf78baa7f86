/*
 * Holds the views of a reminder dialog: text views for the name, schedule days and time, next
 * taking, about and additional info, the accept, postpone and skip texts, and close and picture
 * images. The constructor stores each argument in the same-named final field, and getRoot returns
 * the ConstraintLayout root.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ReminderDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView about;
    /**
     * accept, postpone and skip are TextViews, not buttons; no click handling is attached to them
     * here.
     */
    public final TextView accept;
    public final TextView additionalInfo;
    public final ImageView close;
    public final ImageView imageView;
    public final TextView name;
    public final TextView nextTaking;
    public final TextView postpone;
    public final TextView scheduleDays;
    public final TextView scheduleTime;
    public final TextView skip;

    /**
     * Nine of the eleven views after the root are TextViews, so the compiler cannot catch two of
     * them passed in swapped order, for example scheduleDays and scheduleTime.
     */
    public ReminderDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView about, @NonNull TextView accept, @NonNull TextView additionalInfo, @NonNull ImageView close, @NonNull ImageView imageView, @NonNull TextView name, @NonNull TextView nextTaking, @NonNull TextView postpone, @NonNull TextView scheduleDays, @NonNull TextView scheduleTime, @NonNull TextView skip) {
        this.rootView = rootView;
        this.about = about;
        this.accept = accept;
        this.additionalInfo = additionalInfo;
        this.close = close;
        this.imageView = imageView;
        this.name = name;
        this.nextTaking = nextTaking;
        this.postpone = postpone;
        this.scheduleDays = scheduleDays;
        this.scheduleTime = scheduleTime;
        this.skip = skip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
