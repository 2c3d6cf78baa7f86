/*
 * Exception for an option string that is not recognised. Equality and hashCode depend only on that
 * option, so two instances with the same option are equal whatever their stack traces.
 */
package app.payment

class UnknownFeatureOptionException(
    private val option: String,
) : IllegalStateException("Unknown option: $option") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownFeatureOptionException) return false

        if (option != other.option) return false

        return true
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    /**
     * This text differs from the exception message, which reads "Unknown option: " followed by the
     * option.
     */
    override fun toString(): String {
        return "UnknownFeatureOption(option=$option)"
    }
}
