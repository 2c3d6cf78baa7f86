/*
 * A suspend lambda that turns a long countdown value into a ResendButtonState for the resend
 * button. create and invoke each build a fresh instance carrying the value in J$0. invokeSuspend
 * chooses the label, plural, color and argument from that value and never suspends.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import spay.sdk.R;

public final class ResendCountdownState extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public long J$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResendCountdownState resendCountdownState = new ResendCountdownState(2, continuation);
        resendCountdownState.J$0 = ((Number) obj).longValue();
        return resendCountdownState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        ResendCountdownState resendCountdownState = new ResendCountdownState(2, continuation);
        resendCountdownState.J$0 = longValue;
        // The body runs at once on the new instance; with a successful result it always returns a
        // ResendButtonState.
        return resendCountdownState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before J$0 is read.
        kotlin.ResultKt.throwOnFailure(obj);
        long j = this.J$0;
        // a non-negative value is a running countdown, -1 enables resending
        if (j > -1) {
            Long num = new Long(j);
            // For example, 30 gives the countdown label with 30 as its argument, the seconds
            // plural and the info text color.
            return new ResendButtonState(R.string.spay_otp_code_resend_btn_countdown, new Integer(R.plurals.spay_otp_secs_f), R.color.spay_otp_code_info_text_color, num, 16);
        }
        if (j == -1) {
            // Exactly -1 gives the plain resend label with the primary button color and no
            // argument.
            return new ResendButtonState(R.string.spay_otp_code_resend_btn, null, R.color.spay_otp_primary_button_color, null, 10);
        }
        // Any value below -1, such as -5, gives an empty-string label with color 0 and no
        // argument.
        return new ResendButtonState(R.string.spay_empty_string, null, 0, null, 30);
    }

    public ResendCountdownState(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
