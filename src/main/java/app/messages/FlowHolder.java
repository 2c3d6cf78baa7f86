/*
 * Process-wide event channel: one static MutableSharedFlow, a read-only view of it for
 * subscribers, and a coroutine scope on the Default dispatcher, all created once when the class is
 * first loaded.
 */
package app.messages;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class FlowHolder {
    public static final MutableSharedFlow sharedFlow;
    public static final SharedFlow stateFlow;
    public static final CoroutineScope scope;

    static {
        // No replay, so late subscribers miss earlier values; up to 16 values buffer for slow
        // subscribers before emitters suspend.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
        sharedFlow = flow;
        stateFlow = FlowKt.asSharedFlow(flow);
        Job job = JobKt.Job(null);
        CoroutineContext coroutineContext = Dispatchers.getDefault();
        // The Job has no parent, so this scope ends only when cancelled directly.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(coroutineContext));
    }
}
