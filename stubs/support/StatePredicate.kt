package support

/**
 * Stand-in for the Carrot quest support chat SDK's wait on its container state (R8 lambda
 * StatePredicate(2, 4, null), ResumableTask case 4): true once the container's state is set. The
 * stand-in container's state stays null (sdkcontainer.SdkContainerViewModel).
 */
class StatePredicate(private val kind: Int, private val arg: Int, private val continuation: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state != null
}
