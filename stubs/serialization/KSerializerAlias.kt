// kotlinx.serialization's KSerializer of any type, under the name R8 gave it (package serialization).
package serialization

typealias KSerializer = kotlinx.serialization.KSerializer<*>
