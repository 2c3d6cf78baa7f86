/*
 * Handles values emitted by flows that the schedule reminder fragment observes, and the kind fixed
 * at construction decides how each value is treated. Kind 0 receives a resource holding a list of
 * schedule reminders. It updates the section adapter and the state section and records the first
 * reminder's date in the fragment. Every other kind receives the result of an action. On success
 * it dismisses the open reminder dialog, found by tag, and asks the schedule view model for the
 * calendar's selected date again. On error it shows an error dialog.
 */
package app.bookmarks;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;
import app.core.contracts.CallbackException;
import app.section.StateSection;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.UiUtils;

import com.cyroren.pz.valueobject.Resource;
import com.cyroren.pz.valueobject.ScheduleReminder;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class ScheduleCollector implements FlowCollector
{
    public final ScheduleReminderFragment owner;
    /**
     * Selects the branch in emit: 0 for the reminder list, while 1 and any other value handle
     * action results in exactly the same way.
     */
    public final int kind;

    public ScheduleCollector(ScheduleReminderFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (kind) {
	    case 0: Resource<List<ScheduleReminder>> res = (Resource<List<ScheduleReminder>>) value;
                    Lazy<ScheduleSectionAdapter> adapterLazy = owner.reminderListViewModel;
                    Lazy<StateSection> stateLazy = owner.scheduleItemSection;
                    Resource.Status status = res.getStatus();
                    switch (status) {
                        // A loading status leaves the current list, state section and time offset
                        // untouched.
                        case LOADING: break;
                        case SUCCESS:
                            List<ScheduleReminder> reminders = (List<ScheduleReminder>) res.getData();
                            Collection<?> dataCol = (Collection<?>) reminders;
                            // Null data is treated like an empty list: the adapter is cleared and
                            // the state section shows its text in place of the list.
                            if (dataCol == null || dataCol.isEmpty()) {
                                adapterLazy.getValue().submitList(null, null);
                                stateLazy.getValue().showText();
                            } else {
                                // Only the first reminder is used. Its date becomes the fragment's
                                // time offset and its sections feed the adapter, so any further
                                // elements are ignored.
                                ScheduleReminder first = reminders.get(0);
                                owner.timeOffset = first.getDate();
                                adapterLazy.getValue().submitList(first.getSections(), null);
                                stateLazy.getValue().hide();
                            }
                            break;
                        case ERROR:
                            // The time offset is reset to zero before the error message is shown,
                            // so a stale date from an earlier success does not survive a failure.
                            owner.timeOffset = 0L;
                            Context ctx = owner.requireContext();
                            String errMsg = UiUtils.getErrorMessage(ctx, res.getError());
                            stateLazy.getValue().showMessage(errMsg);
                            break;
                        default:
                            // Any status other than loading, success or error throws here.
                            throw new CallbackException();
                    }
                    return Unit.INSTANCE;
	    case 1: Resource<?> res2 = (Resource<?>) value;
                    // Success and error are tested separately, so a resource that is neither, such
                    // as one still loading, triggers no action at all.
                    if (res2.isSucceed()) {
                        FragmentManager fm = owner.requireActivity().getSupportFragmentManager();
                        Fragment dialog = fm.findFragmentByTag("ScheduleReminderDialog");
                        // The tag lookup may return null or a fragment of another type, and only a
                        // ScheduleReminderDialog is dismissed.
                        Fragment maybeDialog = dialog instanceof ScheduleReminderDialog ? dialog : null;
                        if (maybeDialog != null) {
                            ((ScheduleReminderDialog) maybeDialog).dismiss();
                        }
                        // After a successful action the schedule view model is asked again for the
                        // date currently selected in the calendar.
                        owner.getScheduleViewModel().requestDate(owner.getBinding().calendar.getSelectedDate());
                    }
                    if (res2.isError()) {
                        UiUtils.showErrorDialog(owner.requireContext(), res2.getError());
                    }
                    return Unit.INSTANCE;
	    // Identical to kind 1; every kind other than 0 and 1 lands here.
	    default: Resource res3 = (Resource) value;
                    if (res3.isSucceed()) {
                        FragmentManager fm2 = owner.requireActivity().getSupportFragmentManager();
                        Fragment df = fm2.findFragmentByTag("ScheduleReminderDialog");
                        Fragment maybeDialog2 = df instanceof ScheduleReminderDialog ? df : null;
                        if (maybeDialog2 != null) {
                            ((ScheduleReminderDialog) maybeDialog2).dismiss();
                        }
                        owner.getScheduleViewModel().requestDate(owner.getBinding().calendar.getSelectedDate());
                    }
                    if (res3.isError()) {
                        UiUtils.showErrorDialog(owner.requireContext(), res3.getError());
                    }
                    return Unit.INSTANCE;
	}
    }
}
