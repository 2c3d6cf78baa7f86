/*
 * Wraps a String so that equality, hashing and toString all defer to the wrapped text alone.
 */
package app.text

class StringValue(val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
