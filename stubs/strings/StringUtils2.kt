// Kotlin's String?.equals(other, ignoreCase), under the name R8 gave its inlined helper (package strings).
package strings

object StringUtils2 {
    @JvmStatic
    fun areEqual(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}
