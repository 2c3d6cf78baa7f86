/*
 * A coroutine body that reads a Compose State once and runs a callback when the value matches.
 * $r8$classId picks the test: 0 fires on an EmptyConversationState, and any other id fires on
 * Boolean true. Each launch goes through invoke, which uses create to build a fresh copy with the
 * same callback, state and id, then runs it. The body never suspends, so it finishes in one step.
 */
package app.async;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The arity of 2 passed to SuspendLambda matches the scope and continuation that invoke receives.
 */
public final class StateWatcherLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final State $stateFlow$inlined;
    public final Function0 $onStateTriggered$inlined;

    public StateWatcherLambda(Function0 function0, State state, Continuation continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$onStateTriggered$inlined = function0;
        this.$stateFlow$inlined = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the callback and state and only the continuation is new. Any nonzero id
        // becomes 1, which selects the same default branch.
        switch (this.$r8$classId) {
            case 0:
                return new StateWatcherLambda(this.$onStateTriggered$inlined, this.$stateFlow$inlined, continuation, 0);
            default:
                return new StateWatcherLambda(this.$onStateTriggered$inlined, this.$stateFlow$inlined, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ((StateWatcherLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateWatcherLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        Function0 function0 = this.$onStateTriggered$inlined;
        State state = this.$stateFlow$inlined;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before the state is read.
                ResultKt.throwOnFailure(obj);
                // The state must hold a ConversationState or null here, or the cast throws
                // ClassCastException; a null value simply fails the instanceof test.
                if (((ConversationState) state.getValue()) instanceof EmptyConversationState) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Here the state must hold a non-null Boolean; a null value throws
                // NullPointerException on unboxing.
                if (((Boolean) state.getValue()).booleanValue()) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
