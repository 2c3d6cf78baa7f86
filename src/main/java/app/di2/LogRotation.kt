package app.di2

/**
 * How many lines AppLogger's file writer (DispatchTask kind 16) has appended since it last checked
 * the file's length; the writer resets it every 100 writes.
 */
object LogRotation {
    @JvmField
    var count = 0
}
