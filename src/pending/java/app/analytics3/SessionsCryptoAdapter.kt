package app.analytics3

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.adapter.WrappedAdapter
import app.aessiv.AesSivConfig
import app.aessiv.AesSivSecretKey
import app.async2.ComponentRegistrar
import app.crypto2.ComponentContainer
import app.datastore.recovery.EventGDTLogger
import app.datastore.recovery.SessionEvent
import app.datastore.recovery.SessionEvents
import app.params.KeyParameters
import app.payments.PaymentMetricsRepo
import app.proto.AesSivKeyFormatProto
import app.proto.AesSivKeyProto
import app.proto.KeyMaterialTypeProto
import app.proto.KeyTemplateProto
import app.secret.SecretData
import app.storage.AppUtils
import app.tasks.TaskAction
import app.transport.BodyTransformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.crypto.tink.internal.g_2
import com.google.crypto.tink.internal.i0_2
import com.google.crypto.tink.internal.i_2
import com.google.crypto.tink.internal.j0_2
import com.google.crypto.tink.internal.m0_2
import com.google.crypto.tink.internal.x_2
import com.google.crypto.tink.internal.z
import com.google.crypto.tink.shaded.protobuf.f0
import com.google.crypto.tink.shaded.protobuf.r_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.security.GeneralSecurityException

// Shared implementation of several small callbacks; kind selects the component factory to use.
class SessionsCryptoAdapter(@JvmField val kind: Int) : z, x_2, i_2, g_2, BodyTransformer, ComponentRegistrar, TaskAction,
    OnSuccessListener<Void?>, OnFailureListener, OnApplyWindowInsetsListener {

    // Serializes AES-SIV parameters into a key template.
    @Throws(GeneralSecurityException::class)
    override fun a(parameters: KeyParameters): j0_2 {
        // Any other parameter type fails this cast with ClassCastException.
        val aesSivParameters = parameters as AesSivConfig
        val templateBuilder = KeyTemplateProto.newBuilder()
        // This must match the type URL that d and g check, or the template cannot be parsed back.
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey")
        val formatBuilder = AesSivKeyFormatProto.newBuilder()
        val keySize = aesSivParameters.keySizeBytes
        formatBuilder.e()
        AesSivKeyFormatProto.setKeySize(formatBuilder.b as AesSivKeyFormatProto, keySize)
        templateBuilder.setValue((formatBuilder.b() as AesSivKeyFormatProto).e())
        // d reverses this with toVariant, so the variant survives a round trip.
        templateBuilder.setOutputPrefixType(VariantConverter.toOutputPrefixType(aesSivParameters.variant))
        return j0_2.b(templateBuilder.b() as KeyTemplateProto)
    }

    // Encodes a session event as UTF-8 JSON bytes.
    override fun apply(value: Any?): Any {
        val sessionEvent = value as SessionEvent
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
        // Logs the whole encoded event at debug level.
        Log.d("EventGDTLogger", "Session Event: $encoded")
        // UTF-8 keeps the bytes the same whatever the platform's default charset is.
        return encoded.toByteArray(Charsets.UTF_8)
    }

    // Parses AES-SIV parameters from a key template.
    @Throws(GeneralSecurityException::class)
    override fun d(serialization: j0_2): KeyParameters {
        val template = serialization.b as KeyTemplateProto
        // Rejects other key types before their value bytes are parsed.
        if (template.getTypeUrl() != "type.googleapis.com/google.crypto.tink.AesSivKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesSivParameters.parseParameters: " + template.getTypeUrl()
            )
        }
        val format: AesSivKeyFormatProto
        try {
            format = AesSivKeyFormatProto.parseFrom(template.getValue(), r_2.a())
            // This is thrown inside try but not caught, because the catch only handles f0.
            if (format.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
        } catch (e: f0) {
            // Protobuf parse errors are rewrapped as GeneralSecurityException, keeping the cause.
            throw GeneralSecurityException("Parsing AesSivParameters failed: ", e)
        }
        val builder = AesSivConfig.newBuilder()
        builder.setKeySizeBytes(format.getKeySize())
        builder.variant = VariantConverter.toVariant(template.getOutputPrefixType())
        return builder.build()
    }

    // Serializes an AES-SIV key.
    @Throws(GeneralSecurityException::class)
    override fun e(key: AppUtils): i0_2 {
        val aesSivKey = key as AesSivSecretKey
        val keyBuilder = AesSivKeyProto.newBuilder()
        // Copies the raw key bytes out of SecretData for the proto.
        val keyBytes = (aesSivKey.keyMaterial.value as SecretData).toByteArray()
        val keyValue = com.google.crypto.tink.shaded.protobuf.j_2.d(0, keyBytes.size, keyBytes)
        keyBuilder.e()
        AesSivKeyProto.setKeyValue(keyBuilder.b as AesSivKeyProto, keyValue)
        val serializedKey = (keyBuilder.b() as AesSivKeyProto).e()
        val outputPrefixType = VariantConverter.toOutputPrefixType(aesSivKey.parameters.variant)
        // Passed through unchanged, and g restores it from the serialization.
        val idRequirement = aesSivKey.idRequirement
        return i0_2.a(
            "type.googleapis.com/google.crypto.tink.AesSivKey",
            serializedKey,
            KeyMaterialTypeProto.SYMMETRIC,
            outputPrefixType,
            idRequirement
        )
    }

    override fun create(container: ComponentContainer): Any {
        // Kinds outside 6 to 10 use c. This includes 4, which the logger constructor sets.
        return when (kind) {
            6 -> FirebaseSessionsRegistrar.e(container)
            7 -> FirebaseSessionsRegistrar.f(container)
            8 -> FirebaseSessionsRegistrar.a(container)
            9 -> FirebaseSessionsRegistrar.b(container)
            10 -> FirebaseSessionsRegistrar.d(container)
            else -> FirebaseSessionsRegistrar.c(container)
        }
    }

    // Parses an AES-SIV key.
    @Throws(GeneralSecurityException::class)
    override fun g(serialization: m0_2): AppUtils {
        val protoSerialization = serialization as i0_2
        if (protoSerialization.a != "type.googleapis.com/google.crypto.tink.AesSivKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
        }
        try {
            val protoKey = AesSivKeyProto.parseFrom(protoSerialization.c, r_2.a())
            if (protoKey.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = AesSivConfig.newBuilder()
            // Key size comes from the stored key length. For example, a 64-byte key value gives
            // 64.
            parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size())
            parametersBuilder.variant = VariantConverter.toVariant(protoSerialization.e)
            val parameters = parametersBuilder.build()
            val keyBuilder = PaymentMetricsRepo(14, false)
            keyBuilder.keyMaterial = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = parameters
            val keyBytes = protoKey.getKeyValue().f()
            // The key material is a copy, so the parsed proto does not share it.
            keyBuilder.keyMaterial = WrappedAdapter(SecretData.copyOf(keyBytes))
            keyBuilder.idRequirement = protoSerialization.f
            return keyBuilder.build()
        } catch (e: f0) {
            throw GeneralSecurityException("Parsing AesSivKey failed")
        }
    }

    // Pads the view by the system bar insets.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = systemBars.top
        val bottom = systemBars.bottom
        // Left and right padding are kept. Top and bottom are replaced, so a 24-pixel status bar
        // sets the top padding to 24.
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)
        // Returned without consuming, so the insets still reach children.
        return insets
    }

    // Failures are ignored.
    override fun onFailure(it: Exception) {
    }

    // Nothing to do on success.
    override fun onSuccess(result: Void?) {
    }

    /**
     * Always creates kind 4, whichever logger is passed.
     */
    constructor(logger: EventGDTLogger) : this(4)
}
