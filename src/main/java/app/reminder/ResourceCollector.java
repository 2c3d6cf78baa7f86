package app.reminder;

import com.cyroren.pz.valueobject.Resource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ResourceCollector implements FlowCollector<Object> {

    // 0 forwards to _errors, any other value to _messages
    public final int action;
    public final ReminderViewModel viewModel;

    public ResourceCollector(ReminderViewModel reminderViewModel, int i) {
        this.action = i;
        this.viewModel = reminderViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Only 0 reaches _errors; negative and larger values all fall through to
        // _messages. An emitted value that is not a Resource throws ClassCastException.
        switch (this.action) {
            case 0:
                this.viewModel.get_errors().tryEmit((Resource) obj);
                return Unit.INSTANCE;
        }
        this.viewModel.get_messages().tryEmit((Resource) obj);
        return Unit.INSTANCE;
    }
}
