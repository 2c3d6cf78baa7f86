package app.payment;

/**
 * Bnpl feature handler interface
 */
public interface BnplFeatureHandler {

    /**
     * Process Bnpl-related event
     *
     * @param event SDK event that should be processed by the handler.
     */
    void onFeatureEvent(SdkMarker event);

    /**
     * Queries whether a feature is currently enabled.
     * @param context Context of the request.
     * @return Eligibility state for the requested context.
     */
    Object isFeatureEnabled(ScreenAction context);
}
