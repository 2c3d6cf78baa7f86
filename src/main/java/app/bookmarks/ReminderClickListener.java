/*
 * Routes a click to one of three callbacks of a ScheduleReminderDialog, handing each the reminder
 * bound at construction. Variant 0 first records an analytics event, 1 dismisses the dialog after
 * its callback, and any other value only forwards to the action callback.
 */
package app.bookmarks;

import android.view.View;

import app.ui4.UiElement;
import com.cyroren.pz.analytics.AnUtils;
import com.cyroren.pz.valueobject.Reminder;

public final class ReminderClickListener implements View.OnClickListener {
    public final int variant;
    public final ScheduleReminderDialog dialog;
    public final Reminder reminder;

    public ReminderClickListener(ScheduleReminderDialog scheduleReminderDialog, Reminder reminder, int i) {
        this.variant = i;
        this.dialog = scheduleReminderDialog;
        this.reminder = reminder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ScheduleReminderDialog.Companion companion = ScheduleReminderDialog.Companion;
                AnUtils anUtils = AnUtils.INSTANCE;
                anUtils.getClass();
                // The event is tracked before the callback runs, so it is recorded even if the
                // callback throws.
                AnUtils.INSTANCE.trackEvent(UiElement.uiItem084);
                this.dialog.reminderCallback.onReminder(this.reminder);
                return;
            case 1:
                // The callback gets the reminder before dismiss is called on the dialog.
                this.dialog.dismissCallback.onReminder(this.reminder);
                this.dialog.dismiss();
                return;
            default:
                this.dialog.actionCallback.onReminder(this.reminder);
                return;
        }
    }
}
