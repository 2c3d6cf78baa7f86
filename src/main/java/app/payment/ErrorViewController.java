/*
 * View model for the error status screen: a NoopEffect action only sends the error-view-appeared
 * event with no payload and skips base handling; other actions go to the base class.
 */
package app.payment;

public final class ErrorViewController extends BasePaymentViewModel {

    public ErrorViewController(AnalyticsFacade crashReporter, SPayDataContract stateCache, SPaySdkReducer eventBus) {
        super(crashReporter, stateCache, eventBus);
    }

    @Override
    public final void handleAction(StatusViewAction action) {
        if (action instanceof NoopEffect) {
            sendStatusViewEvent(EventName.LC_STATUS_ERROR_VIEW_APPEARED, null);
            return;
        }
        super.handleAction(action);
    }
}
