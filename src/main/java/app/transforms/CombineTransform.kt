package app.transforms

/**
 * A combine block over two flows; [case] picks the result. Case 2 (the home specials resource
 * combined with the selected tab) passes the first value on, so a tab change emits the resource
 * again; no other case is used.
 */
class CombineTransform(
    private val arity: Int,
    private val case: Int,
    private val completion: Any?
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return first
    }
}
