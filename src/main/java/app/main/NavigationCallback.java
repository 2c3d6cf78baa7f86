package app.main;

import com.cyroren.pz.ui.banner_items_dialog.HostActivity;
import com.cyroren.pz.ui.navigation.NavigationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NavigationCallback implements Function3<Object, Object, Object, Object> {
    /**
     * 0 and 3 send a lead request from an activity. 1 and 2 are kotlinx.coroutines' cancellation
     * handlers: 1 builds the handler that unlocks the mutex for the given owner, 2 releases a
     * semaphore permit. Any other value passes the first argument on as a Throwable.
     */
    public final int kind;
    public final Object target;

    public NavigationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj4 = this.target;
        switch (i) {
            case 0:
                NavigationActivity navigationActivity = (NavigationActivity) obj4;
                // The third argument is stored before the request is sent, using the first two
                // arguments.
                navigationActivity.activeRequestId = (String) obj3;
                MainViewModel.sendLeadRequest(navigationActivity.getViewModel(), (String) obj, (String) obj2);
                return unit;
            case 1:
                // This is the only kind that returns something other than Unit.
                kotlinx.coroutines.sync.MutexImpl mutex = (kotlinx.coroutines.sync.MutexImpl) obj4;
                return (Function3<Object, Object, Object, Object>) (cause, value, context) -> {
                    mutex.unlock(obj2);
                    return Unit.INSTANCE;
                };
            case 2:
                ((kotlinx.coroutines.sync.SemaphoreAndMutexImpl) obj4).release();
                return unit;
            case 3:
                HostActivity hostActivity = (HostActivity) obj4;
                hostActivity.reviewText = (String) obj3;
                MainViewModel.sendLeadRequest(hostActivity.getViewModel(), (String) obj, (String) obj2);
                return unit;
            default:
                ((Function1) obj4).invoke((Throwable) obj);
                return unit;
        }
    }
}
