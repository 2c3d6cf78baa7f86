package app.payment

/**
 * The user's answer on the BNPL plan screen as the SDK's reducer gets it (TouchConsentSuspend sends
 * it): the sink it is for and whether paying in parts was declined.
 */
class ConversationRowKt(
    @JvmField val sink: SinkContract,
    @JvmField val declined: Boolean,
)
