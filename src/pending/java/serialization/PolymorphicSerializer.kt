/*
 * Serializer whose descriptor is a polymorphic kind with two elements: "type" and "value". The
 * value element is an empty contextual descriptor whose name embeds baseClass. The annotations set
 * on the serializer are copied into the descriptor when it is built.
 */
package serialization

import app.audio.DescriptorFactory
import app.dispatch.KindConstants
import app.dispatch.SerialDescriptor
import kotlin.reflect.KClass
import serializers.ContentSerializers
import serializers.TypedSerializer

class PolymorphicSerializer(private val baseClass: KClass<*>) : TypedSerializer() {

    override fun getBaseClass(): KClass<*> = baseClass

    /**
     * Must be assigned before descriptor is first read, because the lazy block copies it only
     * once.
     */
    public var annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION lets concurrent first readers each compute a descriptor, but only the first
     * stored result is kept and returned afterwards.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        DescriptorFactory.buildSerialDescriptor("kotlinx.serialization.Polymorphic", KindConstants.polymorphicKind, emptyArray()) {
            element("type", ContentSerializers.typeDescriptor)
            element("value", DescriptorFactory.buildSerialDescriptor("kotlinx.serialization." + "Polymorphic" + '<' + baseClass + '>', KindConstants.contextualKind, emptyArray()) {})
            annotations = this@PolymorphicSerializer.annotations
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
