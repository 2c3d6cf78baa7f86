/*
 * Bundles unrelated callbacks in one class: Tink serialization hooks for AES-SIV parameters and
 * keys, a transformer that turns session events into bytes, a Firebase component factory, a window
 * insets listener and empty task listeners. The Tink methods form two round trips under the same
 * type URL. serializeParameters and parseParameters carry key size and variant through a
 * KeyTemplate holding an AesSivKeyFormat. serializeKey and parseKey carry key bytes, variant and
 * id requirement through an i0_2 holding an AesSivKey proto. Only create reads kind, and no method
 * changes any field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics3

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.Transformer as BodyTransformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.crypto.tink.Key as AppUtils
import com.google.crypto.tink.Parameters as KeyParameters
import com.google.crypto.tink.SecretKeyAccess
import com.google.crypto.tink.daead.AesSivKey as AesSivSecretKey
import com.google.crypto.tink.daead.AesSivParameters as AesSivConfig
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoKeySerialization as i0_2
import com.google.crypto.tink.internal.ProtoParametersSerialization as j0_2
import com.google.crypto.tink.internal.Serialization as m0_2
import com.google.crypto.tink.proto.AesSivKey as AesSivKeyProto
import com.google.crypto.tink.proto.AesSivKeyFormat as AesSivKeyFormatProto
import com.google.crypto.tink.proto.KeyData.KeyMaterialType as KeyMaterialTypeProto
import com.google.crypto.tink.proto.KeyTemplate as KeyTemplateProto
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException as f0
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory as ComponentRegistrar
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import java.security.GeneralSecurityException

// Shared implementation of several small callbacks; kind selects the component factory to use.
class SessionsCryptoAdapter(@JvmField val kind: Int) : ParametersSerializer.ParametersSerializationFunction<KeyParameters, j0_2>,
    ParametersParser.ParametersParsingFunction<j0_2>, KeySerializer.KeySerializationFunction<AppUtils, i0_2>,
    KeyParser.KeyParsingFunction<m0_2>, BodyTransformer<Any?, Any>, ComponentRegistrar<Any>,
    OnSuccessListener<Void?>, OnFailureListener, OnApplyWindowInsetsListener {

    // Serializes AES-SIV parameters into a key template.
    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: KeyParameters): j0_2 {
        // A parameters object of any other class fails here with ClassCastException, not
        // GeneralSecurityException.
        val aesSivParameters = parameters as AesSivConfig
        val templateBuilder = KeyTemplateProto.newBuilder()
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey")
        val formatBuilder = AesSivKeyFormatProto.newBuilder()
        val keySize = aesSivParameters.keySizeBytes
        formatBuilder.setKeySize(keySize)
        // Only the key size is written to the format; its version stays at the protobuf default of
        // 0, which parseParameters requires.
        templateBuilder.setValue(formatBuilder.build().toByteString())
        // The variant travels as the template's output prefix type, and parseParameters maps it
        // back with VariantConverter.toVariant.
        templateBuilder.setOutputPrefixType(VariantConverter.toOutputPrefixType(aesSivParameters.variant))
        return j0_2.create(templateBuilder.build())
    }

    // Encodes a session event as UTF-8 JSON bytes.
    override fun apply(value: Any?): Any {
        // Any value that is not a SessionEvent throws ClassCastException here.
        val sessionEvent = value as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
        // Each call writes the full encoded event to the debug log under the EventGDTLogger tag.
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    // Parses AES-SIV parameters from a key template.
    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: j0_2): KeyParameters {
        val template = serialization.keyTemplate
        // A wrong type URL surfaces as IllegalArgumentException, which a caller catching only
        // GeneralSecurityException will not handle.
        if (template.getTypeUrl() != "type.googleapis.com/google.crypto.tink.AesSivKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesSivParameters.parseParameters: " + template.getTypeUrl()
            )
        }
        val format: AesSivKeyFormatProto
        try {
            format = AesSivKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistryLite.getEmptyRegistry())
            // This exception is not an f0, so it passes the catch below unchanged; only malformed
            // bytes are rewrapped with their cause.
            if (format.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
        } catch (e: f0) {
            throw GeneralSecurityException("Parsing AesSivParameters failed: ", e)
        }
        val builder = AesSivConfig.builder()
        // Key size comes from the format field here, whereas parseKey derives it from the stored
        // key length.
        builder.setKeySizeBytes(format.getKeySize())
        builder.setVariant(VariantConverter.toVariant(template.getOutputPrefixType()))
        return builder.build()
    }

    // Serializes an AES-SIV key.
    @Throws(GeneralSecurityException::class)
    override fun serializeKey(key: AppUtils, access: SecretKeyAccess?): i0_2 {
        val aesSivKey = key as AesSivSecretKey
        val keyBuilder = AesSivKeyProto.newBuilder()
        // requireAccess throws GeneralSecurityException when access is null, so serializing key
        // material needs an explicit SecretKeyAccess token.
        val keyBytes = aesSivKey.keyBytes.toByteArray(SecretKeyAccess.requireAccess(access))
        val keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.size)
        keyBuilder.setKeyValue(keyValue)
        val serializedKey = keyBuilder.build().toByteString()
        val outputPrefixType = VariantConverter.toOutputPrefixType(aesSivKey.parameters.variant)
        // Null when the key has no id requirement; parseKey hands the stored value back to the key
        // builder.
        val idRequirement = aesSivKey.idRequirementOrNull
        // No parameters object is stored with the key; parseKey rebuilds them from the key length
        // and the output prefix type.
        return i0_2.create(
            "type.googleapis.com/google.crypto.tink.AesSivKey",
            serializedKey,
            KeyMaterialTypeProto.SYMMETRIC,
            outputPrefixType,
            idRequirement
        )
    }

    /**
     * The registrar and its component list are built anew on each call, and the chosen component's
     * factory does the creation with the same container.
     */
    override fun create(container: ComponentContainer): Any {
        val components = FirebaseSessionsRegistrar().components
        // Kinds 6 to 10 build the registrar's first five components in its order, any other kind the
        // sixth. This includes 4, which the logger constructor sets.
        return when (kind) {
            6 -> components[0].factory.create(container)
            7 -> components[1].factory.create(container)
            8 -> components[2].factory.create(container)
            9 -> components[3].factory.create(container)
            10 -> components[4].factory.create(container)
            else -> components[5].factory.create(container)
        }
    }

    // Parses an AES-SIV key.
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: m0_2, access: SecretKeyAccess?): AppUtils {
        val protoSerialization = serialization as i0_2
        // As in parseParameters, a type URL mismatch throws IllegalArgumentException rather than
        // GeneralSecurityException.
        if (protoSerialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
        }
        try {
            val protoKey = AesSivKeyProto.parseFrom(protoSerialization.value, ExtensionRegistryLite.getEmptyRegistry())
            if (protoKey.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = AesSivConfig.builder()
            // Key size follows the stored key length, so a 64-byte key value gives parameters with
            // keySizeBytes 64.
            parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size())
            parametersBuilder.setVariant(VariantConverter.toVariant(protoSerialization.outputPrefixType))
            val parameters = parametersBuilder.build()
            val keyBuilder = AesSivSecretKey.builder()
            keyBuilder.setKeyBytes(null)
            keyBuilder.setIdRequirement(null)
            keyBuilder.setParameters(parameters)
            val keyBytes = protoKey.getKeyValue().toByteArray()
            // requireAccess runs before the bytes are copied into SecretBytes, so a null access
            // stops parsing with GeneralSecurityException.
            keyBuilder.setKeyBytes(com.google.crypto.tink.util.SecretBytes.copyFrom(keyBytes, SecretKeyAccess.requireAccess(access)))
            // build checks the id requirement against the variant, so a prefix type that needs an
            // id but arrives with none fails here.
            keyBuilder.setIdRequirement(protoSerialization.idRequirementOrNull)
            return keyBuilder.build()
        } catch (e: f0) {
            throw GeneralSecurityException("Parsing AesSivKey failed")
        }
    }

    // Pads the view by the system bar insets.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Left and right keep the view's existing padding, and the insets are returned as received
        // rather than consumed.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = systemBars.top
        val bottom = systemBars.bottom
        // Each pass overwrites top and bottom instead of adding to them, so a 24px status bar
        // always yields top padding 24.
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        return insets
    }

    // Failures are ignored.
    override fun onFailure(it: Exception) {
    }

    // Nothing to do on success.
    override fun onSuccess(result: Void?) {
    }

    /**
     * The logger argument is not kept; only kind is stored.
     */
    internal constructor(logger: EventGDTLogger) : this(4)
}
