/*
 * Stand-ins for kotlinx.serialization's module-building internals (SerializersModuleCollector's
 * untyped form, SerializersModuleBuilder's internal register* calls, ContextualProvider.Argless and
 * WithTypeArguments): the library keeps them internal. app.device.TaggedDelegate's collector (the
 * overwriting collector of SerializersModule.overwriteWith) forwards every registration to a
 * builder with overwriting allowed.
 */
package serialmodule

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

interface SerializersModuleCollector {
    fun contextual(kClass: KClass<*>, serializer: KSerializer<*>)
    fun contextual(kClass: KClass<*>, provider: (List<KSerializer<*>>) -> KSerializer<*>)
    fun polymorphic(baseClass: KClass<*>, actualClass: KClass<*>, serializer: KSerializer<*>)
    fun polymorphicDefaultSerializer(baseClass: KClass<*>, defaultSerializerProvider: (Any?) -> Any?)
    fun polymorphicDefaultDeserializer(baseClass: KClass<*>, defaultDeserializerProvider: (Any?) -> Any?)
}

class ArglessProvider(@JvmField val serializer: KSerializer<*>)

class TypeArgumentsProvider(@JvmField val provider: (List<KSerializer<*>>) -> KSerializer<*>)

class SerializersModuleBuilder {
    @JvmField val contextual = HashMap<KClass<*>, Any>()
    @JvmField val polymorphic = HashMap<KClass<*>, HashMap<KClass<*>, KSerializer<*>>>()
    @JvmField val defaultSerializers = HashMap<KClass<*>, (Any?) -> Any?>()
    @JvmField val defaultDeserializers = HashMap<KClass<*>, (Any?) -> Any?>()

    private fun <K, V> MutableMap<K, V>.register(key: K, value: V, allowOverwrite: Boolean) {
        // A plain IllegalArgumentException is thrown here, where kotlinx.serialization throws its
        // subclass SerializerAlreadyRegisteredException.
        if (!allowOverwrite && key in this && this[key] != value) {
            throw IllegalArgumentException("Serializer for $key already registered in this module")
        }
        this[key] = value
    }

    fun registerSerializer(kClass: KClass<*>, provider: Any, allowOverwrite: Boolean) =
        contextual.register(kClass, provider, allowOverwrite)

    /**
     * Only the class is checked here, while kotlinx.serialization's builder also keeps each
     * subclass's serial name and throws when two subclasses of one base share a name.
     */
    fun registerPolymorphicSerializer(base: KClass<*>, actual: KClass<*>, serializer: KSerializer<*>, allowOverwrite: Boolean) =
        polymorphic.getOrPut(base) { HashMap() }.register(actual, serializer, allowOverwrite)

    fun registerDefaultPolymorphicSerializer(base: KClass<*>, provider: (Any?) -> Any?, allowOverwrite: Boolean) =
        defaultSerializers.register(base, provider, allowOverwrite)

    fun registerDefaultPolymorphicDeserializer(base: KClass<*>, provider: (Any?) -> Any?, allowOverwrite: Boolean) =
        defaultDeserializers.register(base, provider, allowOverwrite)
}
