package transforms

/** Steps between a state read and its collector; kind 17 hands the value on unchanged. */
class StateTransforms(private val owner: Any, private val continuation: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = value
}
