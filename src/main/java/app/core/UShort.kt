/*
 * Holds a Short but orders and prints it as unsigned, while equality and hashing use the raw bits.
 */
package app.core

public class UShort(public val value: Short) : Comparable<UShort> {

    public override operator fun compareTo(other: UShort): Int =
        (this.value.toInt() and 0xFFFF).compareTo(other.value.toInt() and 0xFFFF)

    public override fun equals(other: Any?): Boolean =
        (other is UShort) && (this.value == other.value)

    public override fun hashCode(): Int = value.hashCode()

    public override fun toString(): String = (value.toInt() and 0xFFFF).toString()
}
