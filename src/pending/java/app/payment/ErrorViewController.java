package app.payment;

import kotlin.Unit;

import app.chat.util.MessageUtils2;

public final class ErrorViewController extends BasePaymentViewModel {

    public ErrorViewController(AnalyticsFacade crashReporter, SPayDataContract stateCache, SPaySdkReducer eventBus) {
        super(crashReporter, stateCache, eventBus);
    }

    @Override
    public final Unit handleAction(MessageUtils2 action) {
        // NoopEffect only reports that the error view appeared, with no extra data. Every other
        // action goes to the base handler.
        if (action instanceof NoopEffect) {
            sendStatusViewEvent(MetricsEvent.LC_STATUS_ERROR_VIEW_APPEARED, null);
            return Unit.INSTANCE;
        }
        return super.handleAction(action);
    }
}
