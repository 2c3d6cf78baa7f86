/*
 * A coroutine body that calls the owner class's static refresh once, passing the owner and the
 * captured host, token, key, device, session, user agent, locale and force values. It then
 * finishes with Unit. It never suspends: invokeSuspend rethrows a failed incoming result, runs
 * straight through and returns Unit.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    /**
     * All captured values are final and copied by create into each new instance, so every run uses
     * the same arguments.
     */
    public final String $deviceId;
    public final Boolean $force;
    public final String $host;
    public final String $locale;
    public final String $sessionId;
    public final String $token;
    public final String $userAgent;
    public final String API_KEY;
    public final YouTubePlayerOwner this$0;

    public RefreshCoroutine(Continuation completion, Boolean $force, String $host, String $token, String API_KEY, String $deviceId, String $sessionId, String $userAgent, String $locale, YouTubePlayerOwner owner) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion.
        super(2, completion);
        this.this$0 = owner;
        this.$host = $host;
        this.$token = $token;
        this.API_KEY = API_KEY;
        this.$deviceId = $deviceId;
        this.$sessionId = $sessionId;
        this.$userAgent = $userAgent;
        this.$locale = $locale;
        this.$force = $force;
    }

    /**
     * Builds a fresh instance with the same captured values and the given completion; value is
     * ignored, so the scope is not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        String $locale = this.$locale;
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(completion, this.$force, this.$host, this.$token, this.API_KEY, this.$deviceId, this.$sessionId, this.$userAgent, $locale, this.this$0);
        return refreshCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast throws ClassCastException if scope is not a CoroutineScope, even though create
        // never uses it.
        Continuation refreshCoroutine = this.create((CoroutineScope) scope, (Continuation) completion);
        return ((RefreshCoroutine) refreshCoroutine).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This marker is read but never returned, because the refresh call below takes no
        // continuation.
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String $locale = this.$locale;
        Boolean $force = this.$force;
        YouTubePlayerOwner.refresh(this.this$0, this.$host, this.$token, this.API_KEY, this.$deviceId, this.$sessionId, this.$userAgent, $locale, $force);
        return Unit.INSTANCE;
    }
}
