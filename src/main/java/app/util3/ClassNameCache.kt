/*
 * Caches each KClass's JVM class name in a concurrent map, computing it on first request.
 */
package app.util3

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {

    val nameCache = ConcurrentHashMap<KClass<*>, String>()

    fun getClassName(c: KClass<*>): String {
        return nameCache.getOrPut(c) {
            c.java.name
        }
    }
}
