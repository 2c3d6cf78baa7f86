/*
 * Suspend block that sets a Compose MutableState to true: both variants do the same thing, finish
 * without suspending, and return Unit.
 */
package app.messages.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class SetTrueSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState isActionStarted;

    public SetTrueSuspend(MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.isActionStarted = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the state into a fresh instance bound to the new continuation; variant 0
        // stays 0 and any other value becomes 1.
        switch (this.variant) {
            case 0:
                return new SetTrueSuspend(this.isActionStarted, continuation, 0);
            default:
                return new SetTrueSuspend(this.isActionStarted, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry path: builds a fresh instance for this scope and continuation, then starts it with
        // Unit as the initial result.
        return ((SetTrueSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the block is started with a failure result, before the state is
                // touched.
                ResultKt.throwOnFailure(obj);
                // Readers of this state see TRUE on their next snapshot read.
                this.isActionStarted.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.isActionStarted.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
