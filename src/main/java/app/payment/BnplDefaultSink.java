/*
 * SinkContract with no members of its own; TouchConsentSuspend passes its INSTANCE into each
 * ConversationRowKt.
 */
package app.payment;

public final class BnplDefaultSink implements SinkContract {
    public static final BnplDefaultSink INSTANCE = new BnplDefaultSink();
}
