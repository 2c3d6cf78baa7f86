// kotlinx.serialization's provider of a serializer from its type arguments' serializers, under
// the name R8 gave it.
package typeargs

typealias SerializerFactory = (List<kotlinx.serialization.KSerializer<*>>) -> kotlinx.serialization.KSerializer<*>
