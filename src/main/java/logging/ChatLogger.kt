package logging

/**
 * A module object of the kind given. The app object passes kind 1 to the app component, whose
 * providers take it only as their module; the codec interfaces hold kinds 5 and 6 as constants.
 * No caller reads the kind or the flag back.
 */
class ChatLogger(kind: Int, flag: Boolean = false)
