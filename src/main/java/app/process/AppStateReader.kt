package app.process

/**
 * The process name, found once when the first crash report is built; lock guards its lookup.
 */
object AppStateReader {
    @Volatile
    var processName: String = ""

    val lock = Any()

    /** Whether a batch has anything in it (null counts as empty): the clickstream DB gateway queues no task otherwise. */
    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = list != null && list.isNotEmpty()
}
