/*
 * NotificationHandler whose invoke never completes normally: a null obj fails at getClass with
 * NullPointerException, and any other obj ends in ClassCastException.
 */
package app.payment;

import app.usecase.NotificationHandler;
import kotlin.coroutines.Continuation;

public final class FailingCastFlow extends NotificationHandler {
    public final Source source;

    public FailingCastFlow(Source source) {
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, kotlinx.coroutines.Job scope, Continuation continuation) {
        obj.getClass();
        throw new ClassCastException();
    }
}
