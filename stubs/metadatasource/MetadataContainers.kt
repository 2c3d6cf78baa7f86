// Stand-in for libphonenumber 8.13's package-private metadata containers
// (com.google.i18n.phonenumbers.metadata.source: MetadataContainer, MapBackedMetadataContainer and
// its KeyProvider, CompositeMetadataContainer) that app.support2.MultiHelper's kind 20
// (BlockingMetadataBootstrappingGuard) fills.
package metadatasource

import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import java.util.concurrent.ConcurrentHashMap

interface MetadataContainer {
    fun accept(phoneMetadata: PhoneMetadata)
}

fun interface KeyProvider {
    fun getKeyOf(phoneMetadata: PhoneMetadata): Any?
}

class MapBackedMetadataContainer(@JvmField val keyProvider: KeyProvider) : MetadataContainer {
    @JvmField val metadataMap = ConcurrentHashMap<Any, PhoneMetadata>()

    fun getMetadataBy(key: Any): PhoneMetadata? = metadataMap[key]

    override fun accept(phoneMetadata: PhoneMetadata) {
        metadataMap[keyProvider.getKeyOf(phoneMetadata)!!] = phoneMetadata
    }
}

class CompositeMetadataContainer : MetadataContainer {
    // By region code ("001" for non-geographical entities) and by country calling code.
    @JvmField val regionContainer = MapBackedMetadataContainer { it.id }
    @JvmField val nonGeographicContainer = MapBackedMetadataContainer { it.countryCode }

    override fun accept(phoneMetadata: PhoneMetadata) {
        if (phoneMetadata.id != "001") regionContainer.accept(phoneMetadata)
        else nonGeographicContainer.accept(phoneMetadata)
    }
}
