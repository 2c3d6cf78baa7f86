/*
 * Flow collector that formats each emitted PaymentListener with the Android context and shows the
 * text in one view of a success-payment binding. When kind is 0 it fills primaryView; any other
 * kind fills secondaryView.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import android.content.Context;

import kotlin.Unit;

import app.payment.MessageSender;

public final class TextBinder implements kotlinx.coroutines.flow.FlowCollector
{

    public final int kind;

    public final SuccessPaymentBinding view;

    public final Context context;

    public TextBinder(SuccessPaymentBinding view, Context ctx, int kind)
    {
        this.kind = kind;
        this.view = view;
        this.context = ctx;
    }

    @Override
    public final Object emit(final Object event, Continuation cont) {
        switch (kind) {
            case 0:
                // A value that is not a PaymentListener throws ClassCastException here; emit
                // returns Unit without suspending.
                PaymentListener event2 = (PaymentListener) event;
                view.primaryView.setText(MessageSender.format(event2, context));
                return Unit.INSTANCE;

            default:
                PaymentListener event3 = (PaymentListener) event;
                view.secondaryView.setText(MessageSender.format(event3, context));
                return Unit.INSTANCE;
        }
    }
}
