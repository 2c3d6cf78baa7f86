/*
 * Suspend lambda of two arguments that writes one auth token onto a target object picked by kind.
 * invoke builds a fresh copy through create, which stores the first argument in target, then runs
 * invokeSuspend on that copy with Unit, so the instance invoke is called on keeps its own target
 * untouched. Neither branch suspends; both finish with Unit.
 */
package app.data2;

import androidx.datastore.preferences.core.MutablePreferences;

import app.datastore.recovery.PreferenceKeys;

import com.cyroren.pz.valueobject.Client;

import kotlin.Unit;

// Kind 0 puts the token on a client, any other kind stores it in the preferences.
public final class ClientAuthTokenAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public Object target;
    public final int kind;
    public final String authToken;

    public ClientAuthTokenAction(String str, kotlin.coroutines.Continuation continuation, int kind) {
        // Arity 2 matches Function2; the continuation passed in is handed to the base class as
        // this lambda's completion.
        super(2, continuation);
        this.kind = kind;
        authToken = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                ClientAuthTokenAction x = new ClientAuthTokenAction(authToken, continuation, 0);
                x.target = obj;
                return x;
            }
            // Any non-zero kind is set to 1 in the copy, so kind 5 yields a copy of kind 1; both
            // take the preferences branch.
            default: {
                ClientAuthTokenAction x = new ClientAuthTokenAction(authToken,
                        continuation, 1);
                x.target = obj;
                return x;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Casts fail with ClassCastException if obj is not a Client here or not a
            // MutablePreferences below.
            case 0:
                return ((ClientAuthTokenAction) create(
                        (Client) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ClientAuthTokenAction) create((MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons srcWrapper = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed Result passed in is thrown here before any write.
                kotlin.ResultKt.throwOnFailure(obj);
                Client client = (Client) this.target;
                // A null client is skipped and the call still ends with Unit.
                if (client != null) {
                    client.setAuthToken(authToken);
                }
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons srcWrapper = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // If obj holds a failure it is thrown here; otherwise the token is written under
                // AUTH_TOKEN, and a null target fails with NullPointerException on set.
                kotlin.ResultKt.throwOnFailure(obj);
                ((MutablePreferences) this.target).set(PreferenceKeys.AUTH_TOKEN, authToken);
                return Unit.INSTANCE;
            }
        }
    }
}
