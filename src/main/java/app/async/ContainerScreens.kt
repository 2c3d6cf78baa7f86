package app.async

/**
 * The pages of the chat SDK's container screen (SdkContainerActivity) as its back press reads them
 * (BackPressCallback type 0): the start page and a terminal page close the container, a nested
 * page goes back to the page before it.
 */
object RootScreen

object NestedScreen

object TerminalScreen
