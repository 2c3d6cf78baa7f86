/*
 * Serializes a string map by turning it into a list of pairs and handing that list to
 * `ListSerializer(PairSerializer)`.
 */
package clickstream.events

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes a string map as a list of key/value pairs
object StringMapSerializer : KSerializer<Map<String, String>> {

    private val listSerializer = ListSerializer(PairSerializer)

    /**
     * Reusing the list descriptor means formats see a list, not a map.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        return listSerializer.serialize(encoder, value.toList())
    }

    override fun deserialize(decoder: Decoder): Map<String, String> {
        // `LinkedHashMap` keeps the decoded order. With a repeated key the last entry wins, so
        // [("a","1"),("a","2")] decodes to {a=2}.
        return listSerializer.deserialize(decoder).toMap(LinkedHashMap())
    }
}
