/*
 * A suspend lambda whose kind, fixed at construction, picks one of nine small bodies. Several of
 * them log an analytics event or a debug line and return Unit. invoke casts its first argument to
 * the type that kind expects, calls create to get a fresh instance of the same kind, and runs that
 * instance's body at once. The argument is then dropped, because create does not store it. No body
 * suspends, so every call finishes synchronously. Kind 5 is the exception in what it returns: it
 * gives back a refreshed token string or throws.
 */
package app.bookmarks;

import app.auth2.TokenFlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.di2.AppLogger;

import com.cyroren.pz.analytics.CustomEventsKt;
import com.cyroren.pz.valueobject.OrderCheckResponseItem;
import com.cyroren.pz.valueobject.Reminder;

import concurrency.CoroutineScope;

import coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import kotlin.Unit;

import results.ResultKt;

public final class EventTrackingCoroutine extends SuspendLambda implements Function2
{
    /**
     * Meant to range over 0 to 8. create maps every value above 7, and any negative value, to 8,
     * so an out-of-range kind becomes 8 on the first create.
     */
    public final int kind;

    public EventTrackingCoroutine(int arity, int kind, Continuation2 continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 continuation) {
        Continuation2 coroutine;
        switch (kind) {
            case 0: coroutine = new EventTrackingCoroutine(2, 0, continuation); return coroutine;
            case 1: coroutine = new EventTrackingCoroutine(2, 1, continuation); return coroutine;
            case 2: coroutine = new EventTrackingCoroutine(2, 2, continuation); return coroutine;
            case 3: coroutine = new EventTrackingCoroutine(2, 3, continuation); return coroutine;
            case 4: coroutine = new EventTrackingCoroutine(2, 4, continuation); return coroutine;
            case 5: coroutine = new EventTrackingCoroutine(2, 5, continuation); return coroutine;
            case 6: coroutine = new EventTrackingCoroutine(2, 6, continuation); return coroutine;
            case 7: coroutine = new EventTrackingCoroutine(2, 7, continuation); return coroutine;
            default: coroutine = new EventTrackingCoroutine(2, 8, continuation); return coroutine;
        }
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        switch (kind) {
            case 0: return ((EventTrackingCoroutine) create((Reminder) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((EventTrackingCoroutine) create((Reminder) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((EventTrackingCoroutine) create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            // Kinds 3, 4 and 6 unbox the value as a boolean, so null throws a NullPointerException
            // and a non-Boolean throws a ClassCastException before any event is logged.
            case 3: boolean flag3 = (boolean) value; return ((EventTrackingCoroutine) create(flag3, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: boolean flag4 = (boolean) value; return ((EventTrackingCoroutine) create(flag4, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((EventTrackingCoroutine) create((CoroutineScope) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6: boolean flag6 = (boolean) value; return ((EventTrackingCoroutine) create(flag6, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((EventTrackingCoroutine) create((OrderCheckResponseItem) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((EventTrackingCoroutine) create((Unit) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Object invokeSuspend(Object value) {
        switch (kind) {
	    // Kinds 0, 1, 7 and 8 do nothing beyond checking the resumed value and return Unit.
	    case 0: CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); return Unit.INSTANCE;
	    case 1: CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); return Unit.INSTANCE;
	    // Kind 2 only writes a debug log line under that tag; it sets no property itself.
	    case 2: CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); AppLogger.debug("CarrotSDK", "Set UserProperty"); return Unit.INSTANCE;
	    // Kinds 3, 4 and 6 log a fixed event name whatever the boolean was, since the flag never
	    // reaches the body.
	    case 3: CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); CustomEventsKt.logEvent("availability"); return Unit.INSTANCE;
	    case 4: CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); CustomEventsKt.logEvent("checkout"); return Unit.INSTANCE;
	    // Kind 5 returns the refreshed token string instead of Unit, so its callers receive a
	    // String. A null token is turned into an IllegalStateException.
	    case 5: CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); String token = TokenFlowKt.refreshJwtTokenBlocking2(null);
                    if (token != null) {
                        return token;
                    }
                    throw new IllegalStateException("refresh failed: null token returned");
	    // Event names are passed to logEvent exactly as written here.
	    case 6: CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); CustomEventsKt.logEvent("pos_adresses"); return Unit.INSTANCE;
	    case 7: CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); return Unit.INSTANCE;
	    default: CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(value); return Unit.INSTANCE;
	}
    }
}
