package app.checkout3

/**
 * The checkout's client row: the name, phone and document the client form shows, and its focus
 * listeners write back (ClientAdapter, FocusChangeListener).
 */
class ClientInfo(
    @JvmField var name: String? = null,
    @JvmField var phone: String? = null,
    @JvmField var document: String? = null,
)

/** The name ClientAdapter reads its item under. */
typealias ClientItem = ClientInfo

/** What the client form sends: a field's focus change with its trimmed text. */
sealed class ClientEvent {
    class Select(val hasFocus: Boolean, val name: String? = null, val phone: String? = null) : ClientEvent()
}
