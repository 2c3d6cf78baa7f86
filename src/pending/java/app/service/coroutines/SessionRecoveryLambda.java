/*
 * Coroutine body with two variants that repair the stored authentication state of a CarrotService.
 * Variant 0 recovers the session. With a stored api_key, it logs a warning, clears the user token,
 * resets the retry counter and the connectivity monitor, and reconnects with that key; without a
 * key, it logs an error and stops. Any other variant refreshes the JWT and either saves the new
 * token on the stored user or clears the JWT tokens when the refresh yields nothing. create and
 * invoke copy the owner and variant into a fresh instance and run it with Unit.
 */
package app.service.coroutines;

import io.jaldafen.android.lib.models.User;

import app.auth2.TokenFlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.di2.AppLogger;
import app.net.ConnectivityMonitor;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.retry.RetryState;

import kotlin.jvm.functions.Function2;

import app.util.CollectionUtils;

import sdk.diagnostics.LogCategory;
import sdk.diagnostics.LogLevel2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class SessionRecoveryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final CarrotService owner;

    public SessionRecoveryLambda(CarrotService carrotService, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.owner = carrotService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.variant) {
            case 0: {
                return new SessionRecoveryLambda(this.owner, continuation2, 0);
            }
        }
        // Every variant other than 0 is copied as 1, which invokeSuspend treats as the refresh
        // path.
        return new SessionRecoveryLambda(this.owner, continuation2, 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                return ((SessionRecoveryLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return ((SessionRecoveryLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int n = this.variant;
        CarrotService carrotService = this.owner;
        switch (n) {
            case 0: {
                CoroutineSingletons _boundary = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Both a null and an empty api_key fall through to the abort branch below.
                String string = CollectionUtils.getPreference(CarrotService.applicationContext(), "api_key");
                if (string != null && string.length() != 0) {
                    LogLevel2 level = LogLevel2.WARN;
                    LogCategory LOCATION = LogCategory.AUTH;
                    String tag = "CarrotService";
                    String message = "session recovery: clearing creds and re-initializing with token-less /connect";
                    AppLogger.logWithDefaults(level, LOCATION, tag, message, null, null, 48);
                    // The user token is cleared before connect runs, so the reconnect below starts
                    // after the old token is gone.
                    TokenFlowKt.clearUserToken(carrotService.getUserStore(), CarrotService.applicationContext());
                    // attempts is a shared static counter, so resetting it here affects every user
                    // of RetryState.
                    RetryState.attempts = 0;
                    ConnectivityMonitor.INSTANCE.reset();
                    carrotService.connect(string, null, true);
                    return Unit.INSTANCE;
                }
                LogLevel2 level2 = LogLevel2.ERROR;
                LogCategory LOCATION2 = LogCategory.AUTH;
                String tag2 = "CarrotService";
                String message2 = "session recovery aborted: no stored api_key";
                AppLogger.logWithDefaults(level2, LOCATION2, tag2, message2, null, null, 48);
                return Unit.INSTANCE;
            }
        }
        CoroutineSingletons _boundary = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A non-null result is taken as the new access token; null sends the flow to the clearing
        // branch.
        String jwtRefreshToken = TokenFlowKt.refreshJwtTokenBlocking2(null);
        if (jwtRefreshToken != null) {
            User user = carrotService.getUserStore().getUser();
            // With no stored user, the new token is not saved anywhere, but the success message is
            // still logged.
            if (user != null) {
                user.setToken(jwtRefreshToken);
                carrotService.getUserStore().saveUser(user);
            }
            AppLogger.logWithDefaults(LogLevel2.INFO, LogCategory.AUTH, "CarrotService", "refreshTokenIfNeeded: refreshed access before auth (no new lead)", null, null, 48);
        } else {
            AppLogger.logWithDefaults(LogLevel2.ERROR, LogCategory.AUTH, "CarrotService", "refreshTokenIfNeeded: refresh dead (both tokens expired) \u2192 clearing creds, will fall back to anonymous on next /connect", null, null, 48);
            // Unlike variant 0, this branch neither resets the retry state nor reconnects; it only
            // clears the tokens and returns.
            TokenFlowKt.clearJwtTokens(CarrotService.applicationContext());
        }
        return Unit.INSTANCE;
    }
}
