package response

/**
 * An editor action event of a text field: [status] is the action id (3 is
 * EditorInfo.IME_ACTION_SEARCH, the one the search flows let through).
 */
class ResponseEnvelope(val status: Int)
