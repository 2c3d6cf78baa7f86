/*
 * Passes each item of a flow into one of three MainViewModel channels with tryEmit, chosen by
 * kind, and returns Unit without suspending.
 */
package app.main;

import com.cyroren.pz.valueobject.Resource;
import kotlin.Unit;

public final class RecordCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * 0 routes to the navigation channel, 1 to the toast channel, and any other value to the
     * dialog channel.
     */
    public final int kind;
    public final MainViewModel owner;

    public RecordCollector(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.owner = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation2) {
        int i = this.kind;
        MainViewModel mainViewModel = this.owner;
        switch (i) {
            case 0:
                // An item that is not a Resource fails this cast with a ClassCastException; the
                // boolean tryEmit returns is not checked.
                mainViewModel.getNavigationChannel().tryEmit((Resource) obj);
                return Unit.INSTANCE;
            case 1:
                mainViewModel.getToastChannel().tryEmit((Resource) obj);
                return Unit.INSTANCE;
            default:
                mainViewModel.getDialogChannel().tryEmit((Resource) obj);
                return Unit.INSTANCE;
        }
    }
}
