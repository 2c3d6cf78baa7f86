package app.collections

/**
 * The map builder of the SDK's generated graph (DependencyGraph fills its view-model map with it):
 * entries keep the order they were put in.
 */
class MapBuilder(size: Int) {
    @JvmField
    val map: LinkedHashMap<Any, Any> = LinkedHashMap(size)

    fun put(key: Any, value: Any): MapBuilder {
        map[key] = value
        return this
    }
}
