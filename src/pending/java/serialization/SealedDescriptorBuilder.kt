/*
 * Builder callback passed to DescriptorFactory. With kind 0 it adds a "type" element and a "value"
 * element, and value's sealed descriptor is built by a second instance with kind 1. That instance
 * adds one element per entry in owner.serializers.
 */
package serialization

import app.audio.DescriptorFactory
import app.dispatch.DescriptorBuilder
import app.dispatch.KindConstants
import serializers.ContentSerializers

// kind 0 builds the sealed descriptor itself, any other kind adds one element per subclass serializer
class SealedDescriptorBuilder(private val owner: Buffers, private val kind: Int) : Function1<DescriptorBuilder, Unit> {
    override fun invoke(o: DescriptorBuilder) {
        when (kind) {
            0 -> {
                o.element("type", ContentSerializers.typeDescriptor)
                // The nested instance shares the same owner, so its elements come from the same
                // serializers map.
                o.element("value", DescriptorFactory.buildSerialDescriptor("kotlinx.serialization.Sealed<${owner.polymorphic.getBaseClass()}>", KindConstants.sealedKind, emptyArray(), SealedDescriptorBuilder(owner, 1)))
                o.annotations = owner.annotations
            }
            else -> {
                // Element names are the map keys, and element order follows the map's iteration
                // order.
                for ((key, value) in owner.serializers) {
                    o.element(key, value.descriptor)
                }
            }
        }
    }
}
