package app.messages;

import app.common.Preconditions2;
import app.coroutines.concurrent.ContextScope;
import app.coroutines.dispatch.CoroutineContext;
import app.coroutines.dispatch.DefaultDispatcher;
import app.coroutines.scope.CoroutineLauncher;
import app.coroutines.scope.Dispatchers;
import app.coroutines.scope.PhoneStateReceiver;
import app.session.FlowKt;
import app.session.MutableSharedFlow;
import app.session.ReadOnlyFlow;

public abstract class FlowHolder {
    public static final MutableSharedFlow sharedFlow;
    public static final ReadOnlyFlow stateFlow;
    public static final ContextScope scope;

    static {
        // Built once at class load. stateFlow wraps this same shared flow, so both see the same
        // emissions.
        MutableSharedFlow flow = FlowKt.createSharedFlow(16, 5, null);
        sharedFlow = flow;
        stateFlow = new ReadOnlyFlow(flow);
        PhoneStateReceiver job = CoroutineLauncher.createJob$default();
        CoroutineContext coroutineContext = Dispatchers.defaultDispatcher;
        // The scope pairs a fresh job with the default dispatcher.
        scope = CoroutineLauncher.createScope(Preconditions2.combine(job, DefaultDispatcher.instance));
    }
}
