package app.analytics3

import com.google.crypto.tink.daead.AesSivParameters
import com.google.crypto.tink.proto.OutputPrefixType
import java.security.GeneralSecurityException

/**
 * Converts between an AES-SIV key's variant and the output prefix type its key templates and
 * serialized keys carry (SessionsCryptoAdapter's AES-SIV serialization).
 */
object VariantConverter {

    fun toOutputPrefixType(variant: AesSivParameters.Variant): OutputPrefixType = when (variant) {
        AesSivParameters.Variant.TINK -> OutputPrefixType.TINK
        AesSivParameters.Variant.CRUNCHY -> OutputPrefixType.CRUNCHY
        AesSivParameters.Variant.NO_PREFIX -> OutputPrefixType.RAW
        else -> throw GeneralSecurityException("Unable to serialize variant: $variant")
    }

    // LEGACY keys read as CRUNCHY: both put the same 5-byte prefix before the output.
    fun toVariant(outputPrefixType: OutputPrefixType): AesSivParameters.Variant = when (outputPrefixType) {
        OutputPrefixType.TINK -> AesSivParameters.Variant.TINK
        OutputPrefixType.CRUNCHY, OutputPrefixType.LEGACY -> AesSivParameters.Variant.CRUNCHY
        OutputPrefixType.RAW -> AesSivParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: ${outputPrefixType.number}")
    }
}
