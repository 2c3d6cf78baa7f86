package app.async

/**
 * No parent activity is named (the counterpart of [Named]): the app's launch activity is opened
 * instead.
 */
object NoParent
