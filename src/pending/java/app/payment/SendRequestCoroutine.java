/*
 * Single-step suspend lambda that sends a TokenEvent carrying the given token on the repository's
 * event channel. It runs straight through without suspending and returns Unit. create and invoke
 * each build a new instance with the same repository and token, and invoke runs it immediately. A
 * failed resume value is rethrown before anything is sent.
 */
package app.payment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendRequestCoroutine extends SuspendLambda implements Function1 {
    public final RemoteRepository repository;
    public final String token;

    public SendRequestCoroutine(final RemoteRepository repository, final String token, final Continuation continuation) {
        super(1, continuation);
        this.repository = repository;
        this.token = token;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new SendRequestCoroutine(this.repository, this.token, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        return new SendRequestCoroutine(this.repository, this.token, (Continuation) o).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The channel is cast to ResultChannel, so the repository's events must be one, or the
        // cast fails before the event goes out.
        final EventChannel events = this.repository.events;
        ((ResultChannel) events).send(new TokenEvent(this.token));
        return Unit.INSTANCE;
    }
}
