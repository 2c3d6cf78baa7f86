package chat

/**
 * The chat's state message: its primary and secondary text. One shared empty instance stands as the
 * default (app/audio/ProtoUtilsKt.kt's ChatState.getDefaultInstance creates it on first use).
 */
class ChatState {
    var primaryText: String = ""
    var secondaryText: String = ""

    companion object {
        @JvmField
        var defaultInstance: ChatState? = null
    }
}
