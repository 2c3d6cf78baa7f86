package app.process

/**
 * The process name, found once when the first crash report is built; lock guards its lookup.
 */
object AppStateReader {
    @Volatile
    var processName: String = ""

    val lock = Any()
}
