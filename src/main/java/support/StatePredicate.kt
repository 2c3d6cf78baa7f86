package support

/**
 * The chat SDK's wait on its container state (R8 lambda StatePredicate(2, 4, null), ResumableTask
 * case 4): the first state of the container's view model (sdkcontainer.SdkContainerViewModel) that
 * is set lets the container go on to its start page.
 */
class StatePredicate(private val kind: Int, private val arg: Int, private val continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state != null
}
