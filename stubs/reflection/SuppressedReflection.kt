/*
 * Stand-in for the Kotlin standard library's private reflective handle on
 * Throwable.addSuppressed (R8 moved it into package reflection; app.security2's addSuppressed
 * calls it on platforms below API 19): the method, or null where the platform lacks it.
 */
package reflection

import java.lang.reflect.Method

object SuppressedReflection {
    @JvmField
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
}
