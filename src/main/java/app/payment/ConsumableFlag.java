/*
 * Boolean flag handler: a feature event, which must be a FeatureResetEvent or the cast throws,
 * resets consumed to false, and isFeatureEnabled returns the current flag boxed.
 */
package app.payment;

public final class ConsumableFlag implements BnplFeatureHandler
{
    public boolean consumed;

    @Override
    public final void onFeatureEvent(SdkMarker event) {
        ((FeatureResetEvent) event).getClass();
        consumed = false;
    }

    @Override
    public final Object isFeatureEnabled(ScreenAction action) {
        return consumed;
    }
}
