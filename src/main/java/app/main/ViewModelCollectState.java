/*
 * Saved state of a paused NavigationGate emit; resuming stores the result and calls emit again
 * with this frame.
 */
package app.main;

public final class ViewModelCollectState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NavigationGate flow;

    public ViewModelCollectState(NavigationGate navigationGate, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.flow = navigationGate;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step number.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
