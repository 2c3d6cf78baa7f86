package text

/**
 * The SPay SDK's screens keep an animation's address in a string resource (themed through the
 * resource's qualifiers) and hand what resolve returns to the animation view. The resources of the
 * tree hold the address whole, so it is returned as read.
 */
object StringResolver {
    @JvmStatic
    fun resolve(value: String): String = value
}
