/*
 * Suspend block run for BnplOrderViewModel, where variant 0 handles a confirmation and any other
 * variant handles a decline. Each run logs a TOUCH event for BNPL_VIEW, tells the BNPL feature
 * handler, if one is registered, whether the user enabled the feature, and then sends a
 * ConversationRowKt to the view model's event channel. Both create and invoke build a fresh
 * instance with the same view model and variant, and invoke runs it at once with Unit.
 */
package app.payment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class TouchConsentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final BnplOrderViewModel viewModel;

    public TouchConsentSuspend(BnplOrderViewModel bnplOrderViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.viewModel = bnplOrderViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        BnplOrderViewModel bnplOrderViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                return new TouchConsentSuspend(bnplOrderViewModel, continuation2, 0);
            default:
                return new TouchConsentSuspend(bnplOrderViewModel, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores its first argument and uses only the continuation.
        Continuation continuation2 = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                return new TouchConsentSuspend(this.viewModel, continuation2, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new TouchConsentSuspend(this.viewModel, continuation2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BnplDefaultSink sink = BnplDefaultSink.INSTANCE;
        BnplOrderViewModel bnplOrderViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // A failed incoming result is rethrown before any logging happens.
                ResultKt.throwOnFailure(obj);
                AnalyticEvent analyticEvent = new AnalyticEvent(EventName.TOUCH_CONFIRMED_BY_USER, ScreenId.BNPL_VIEW, EventCategory.TOUCH, null, null, null, null, null);
                bnplOrderViewModel.getAnalytics().logEvent$pz_app(analyticEvent);
                FeatureRegistry featureRegistry = bnplOrderViewModel.featureRegistry;
                // The lookup can return null; then no handler is told, but the logging before and
                // the send after still happen.
                BnplFeatureHandler handler = (BnplFeatureHandler) featureRegistry.handlers.get(ConfigKey.BNPL);
                if (handler != null) {
                    handler.onFeatureEvent(new IsEnabledByUser(true));
                }
                ((ResultChannel) bnplOrderViewModel.eventChannel).send(new ConversationRowKt(sink, false));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                AnalyticEvent analyticEvent2 = new AnalyticEvent(EventName.TOUCH_DECLINED_BY_USER, ScreenId.BNPL_VIEW, EventCategory.TOUCH, null, null, null, null, null);
                bnplOrderViewModel.getAnalytics().logEvent$pz_app(analyticEvent2);
                FeatureRegistry featureRegistry2 = bnplOrderViewModel.featureRegistry;
                BnplFeatureHandler handler2 = (BnplFeatureHandler) featureRegistry2.handlers.get(ConfigKey.BNPL);
                if (handler2 != null) {
                    handler2.onFeatureEvent(new IsEnabledByUser(false));
                }
                ((ResultChannel) bnplOrderViewModel.eventChannel).send(new ConversationRowKt(sink, true));
                return Unit.INSTANCE;
        }
    }
}
