/*
 * Static helpers that build analytics events for a binding flow and send them through the
 * tracker's event sink. Each helper casts its Analytics argument to AnalyticsTracker, so any other
 * implementation throws ClassCastException. Every event carries a map with Strategy and Step keys,
 * plus Reason and ErrorCode keys where a paid or expired status, or an API error, is known.
 */
package app.payment;

import java.util.Map;

import spay.sdk.domain.model.response.ErrorEntity;

public abstract class AnalyticsEvents
{
    public static void trackConfirmStep(Analytics $this, String strategy)
    {
        AnalyticsTracker tracker = (AnalyticsTracker) $this;
        // The confirm step sends the OTP binding event with a fixed Step value of Confirm.
        Map map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Strategy", strategy), new kotlin.Pair("Step", "Confirm"));
        tracker.eventSink.send(new AnalyticsEvent(AnalyticsEventType.LC_GOOD_BINDING_OTP, null, AnalyticsCategory.LC, map,
                null, null, null, null, 490));
    }

    public static void trackTerminalStatus$default(Analytics $this, String strategy, PaymentStatus status, ErrorEntity.ApiError error, int i)
    {
        // Bits of i mark omitted arguments: bit 2 clears status and bit 4 clears error, so i = 6
        // sends neither, whatever the caller passed.
        if ((i & 2) != 0) status = null;
        if ((i & 4) != 0) error = null;
        AnalyticsTracker tracker = (AnalyticsTracker) $this;
        Map map;
        // A status takes precedence over an error: when both are given, the error is ignored.
        if (status != null)
        {
            if (status instanceof PaidStatus)
            {
                // A null error code is sent as an empty string, so these entries never hold null.
                String errorCode = ((PaidStatus) status).errorCode;
                map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Strategy", strategy), new kotlin.Pair("Step", "TerminalStatus"),
                        new kotlin.Pair("Reason", "Paid"), new kotlin.Pair("ErrorCode", errorCode != null ? errorCode : ""));
            }
            else if (status instanceof ExpiredStatus)
            {
                String errorCode = ((ExpiredStatus) status).errorCode;
                map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Strategy", strategy), new kotlin.Pair("Step", "TerminalStatus"),
                        new kotlin.Pair("Reason", "Expired"), new kotlin.Pair("ErrorCode", errorCode != null ? errorCode : ""));
            }
            else
            {
                // Any other status type adds no Reason or ErrorCode.
                map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Strategy", strategy), new kotlin.Pair("Step", "TerminalStatus"));
            }
        }
        else if (error != null)
        {
            // Without a status, an API error is reported with Reason set to Waiting and with the
            // error's own code.
            map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Strategy", strategy), new kotlin.Pair("Step", "TerminalStatus"),
                    new kotlin.Pair("Reason", "Waiting"), new kotlin.Pair("ErrorCode", error.getErrorCode()));
        }
        else
        {
            map = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Strategy", strategy), new kotlin.Pair("Step", "TerminalStatus"));
        }
        // An IllegalStateException holding the map text is attached to the event; it is created
        // here but not thrown.
        tracker.eventSink.send(new AnalyticsEvent(AnalyticsEventType.LC_FAIL_BINDING_ERROR, null, AnalyticsCategory.LC, map,
                null, null, null, new IllegalStateException("FailBindingError details: " + map), 234));
    }
}
