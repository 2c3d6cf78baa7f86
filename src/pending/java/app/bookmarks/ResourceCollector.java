/*
 * Collects Resource values from a flow and passes each to the reminder view model, with the target
 * picked by variant. Variants 0 and 3 send to the reminderEvents and itemReminderEvents channels,
 * 1 and 2 update reminders and itemReminders, and any other value goes to reminderEvents. emit
 * returns Unit right after the hand-off.
 */
package app.bookmarks;

import com.cyroren.pz.valueobject.Resource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ResourceCollector implements FlowCollector {
    public final int variant;
    public final ReminderViewModel viewModel;

    public ResourceCollector(ReminderViewModel reminderViewModel, int i) {
        this.variant = i;
        this.viewModel = reminderViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Each element is cast to Resource; any other type throws ClassCastException.
                this.viewModel.reminderEvents.send((Resource) obj);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.reminders.update((Resource) obj);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.itemReminders.update((Resource) obj);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.itemReminderEvents.send((Resource) obj);
                return Unit.INSTANCE;
            // Shares its target with variant 0, so unknown variants still send to reminderEvents.
            default:
                this.viewModel.reminderEvents.send((Resource) obj);
                return Unit.INSTANCE;
        }
    }
}
