package app.reminder;

import com.cyroren.pz.valueobject.Resource;

import app.session.FlowCollector;
import continuation.Continuation2;

import kotlin.Unit;

public final class ResourceCollector implements FlowCollector {

    // 0 forwards to mutableErrors, any other value to mutableMessages
    public final int action;
    public final ReminderViewModel viewModel;

    public ResourceCollector(ReminderViewModel reminderViewModel, int i) {
        this.action = i;
        this.viewModel = reminderViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        // Only 0 reaches mutableErrors; negative and larger values all fall through to
        // mutableMessages. An emitted value that is not a Resource throws ClassCastException.
        switch (this.action) {
            case 0:
                this.viewModel.mutableErrors.update((Resource) obj);
                return Unit.INSTANCE;
        }
        this.viewModel.mutableMessages.update((Resource) obj);
        return Unit.INSTANCE;
    }
}
