/*
 * Wraps an existing serial descriptor so the same structure reports a different serialName. Every
 * other property and element query passes straight through to the wrapped descriptor, and the
 * wrapper keeps no state of its own.
 */
package app.dispatch

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Reports its own [serialName] and forwards everything else to [original].
 */
@OptIn(SealedSerializationApi::class)
class NamedDescriptor(
    override val serialName: String,
    @JvmField val original: SerialDescriptor
) : SerialDescriptor {

    override val isNullable: Boolean
        get() = original.isNullable

    /**
     * Returns whatever the wrapped descriptor returns, including its marker for an unknown name.
     */
    override fun getElementIndex(name: String): Int {
        return original.getElementIndex(name)
    }

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String {
        return original.getElementName(index)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.getElementAnnotations(index)
    }

    /**
     * Element descriptors are the wrapped ones unchanged, so nested elements keep their own serial
     * names.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.getElementDescriptor(index)
    }

    override val annotations: List<Annotation>
        get() = original.annotations

    /**
     * Kind, nullability and the inline flag all come from the wrapped descriptor, so formats shape
     * both the same way.
     */
    override val kind: SerialKind
        get() = original.kind

    override fun isElementOptional(index: Int): Boolean {
        return original.isElementOptional(index)
    }

    override val isInline: Boolean
        get() = original.isInline
}
