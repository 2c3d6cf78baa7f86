// Kotlin's String.toLongOrNull, under the name R8 gave its inlined helper (package wm).
package wm

object StringUtils2 {
    @JvmStatic
    fun parseLongOrNull(value: String): Long? = value.toLongOrNull()
}
