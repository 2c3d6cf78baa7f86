/*
 * The descriptor, serialize and deserialize all depend on the same element indices: 0 is the
 * uncountable part and 1 is the countable part. serialize always writes both elements. deserialize
 * accepts them in any order and starts from default instances, so an element that is missing
 * leaves default values in the fields that come from it. The flat ClickstreamEvent is then built
 * by taking each field from whichever part holds it.
 */
package app.perfmon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Writes a ClickstreamEvent as a structure of two nested elements, "uncountable" then "countable".
 * deserialize rebuilds the ClickstreamEvent by taking each field from one of the two.
 */
object PerfmonNetworkEventSerializer : KSerializer<ClickstreamEvent> {


    /**
     * The order of these element declarations fixes indices 0 and 1, which the encode and decode
     * calls below use as literals.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(serialName = "PerfmonNetworkEvent") {
            element(elementName = "uncountable", descriptor = NetworkUncountableData.serializer().descriptor)
            element(elementName = "countable", descriptor = NetworkCountableData.serializer().descriptor)
        }



    override fun serialize(encoder: Encoder, value: ClickstreamEvent) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, NetworkUncountableData.serializer(), value.uncountable)
            encodeSerializableElement(descriptor, 1, NetworkCountableData.serializer(), value.countable)
        }
    }

    override fun deserialize(decoder: Decoder): ClickstreamEvent = decoder.decodeStructure(descriptor) {

        // These no-argument defaults remain when an element is absent. Example: input with only
        // "countable" yields an event whose client, path and other uncountable fields take
        // NetworkUncountableData's defaults.
        var uncountable = NetworkUncountableData()
        var countable = NetworkCountableData()


        // The loop reads indices until DECODE_DONE. If an index repeats, its later value
        // overwrites the earlier one, and an unknown index throws SerializationException.
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> uncountable = decodeSerializableElement(descriptor, 0, NetworkUncountableData.serializer())
                1 -> countable = decodeSerializableElement(descriptor, 1, NetworkCountableData.serializer())
                else -> throw SerializationException("Unexpected index $i")
            }
        }
        // Timing and size values come from countable, while identity, outcome and text fields come
        // from uncountable; swapping a source here changes the decoded values without any error.
        ClickstreamEvent(
            client = uncountable.client,
            path = uncountable.path,
            host = uncountable.host,
            requestTime = countable.requestTime,
            requestType = uncountable.requestType,
            requestSize = countable.requestSize,
            responseTime = countable.responseTime,
            responseCode = uncountable.responseCode,
            responseSize = countable.responseSize,
            duration = countable.duration,
            connectionTime = countable.connectionTime,
            timeStart = uncountable.start,
            timeEnd = uncountable.end,
            message = uncountable.message,
            exception = uncountable.exception,
            comment = uncountable.comment,
            responseHeaders = uncountable.responseHeaders,
            queries = uncountable.queries,
        ).apply {
            // These values are not constructor arguments here; they are assigned to the new object
            // afterwards, following the same uncountable/countable split.
            geoLatitude = uncountable.geoLatitude
            geoLongitude = uncountable.geoLongitude
            cellularProvider = uncountable.cellularProvider
            batteryLevel = uncountable.batteryLevel
            connectionType = uncountable.connectionType
            internalIP = uncountable.internalIP
            vpn = uncountable.vpn
            internet = uncountable.internet
            foreground = uncountable.foreground
            diskFree = countable.diskFree
            ramFree = countable.ramFree
            cpuUsed = countable.cpuUsed
        }
    }
}
