/*
 * Click handler that starts background work: each invoke launches, in the captured scope, a new
 * ActionSuspendLambda built from the action and state, with kind 0 for variant 0 and 1 for every
 * other variant.
 */
package app.messages.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LaunchAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final MutableState state;
    public final CoroutineScope scope;

    public LaunchAction(CoroutineScope coroutineScope, Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ActionSuspendLambda lambda = new ActionSuspendLambda(this.action, this.state, null, 0);
                // The empty context adds nothing to the scope's own context and DEFAULT start
                // schedules the coroutine at once; invoke returns Unit without waiting for it to
                // finish.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, lambda);
                return Unit.INSTANCE;
            }
            default: {
                ActionSuspendLambda lambda = new ActionSuspendLambda(this.action, this.state, null, 1);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, lambda);
                return Unit.INSTANCE;
            }
        }
    }
}
