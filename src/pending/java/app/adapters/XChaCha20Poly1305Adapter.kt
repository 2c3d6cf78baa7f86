/*
 * Implements several callback and Tink serialization interfaces in one class, with the
 * constructor's type code choosing the branch in b, onApplyWindowInsets and then. The methods a
 * and d convert XChaCha20Poly1305 parameters to and from a key template, e and g do the same for
 * keys, and b turns a key into an AEAD primitive. Parsing in d and g rejects a wrong type URL and
 * any version other than 0, and variants map to output prefix types through VariantMapping. The
 * remaining members encode messages, build a version publisher, apply window insets, finish a
 * crash-report enqueue task and help load or decode images.
 */
package app.adapters

import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.ImageDecoder
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.adapter.WrappedAdapter
import app.cipher.AesGcmSivCiphers
import app.crypto2.ComponentContainer
import app.crypto.AeadPrimitive
import app.crypto.KeyParameters
import app.imaging.ImageLoaders
import app.keyformats.PrefixedKey
import app.keyformats.PrefixedKeyChecks
import app.keys.CryptoKey
import app.legacy.PrefixedAead
import app.logging.CrashLogger
import app.messages.EncodedMessage
import app.proto.KeyMaterialType
import app.proto.KeyTemplate
import app.proto.XChaCha20Poly1305KeyFormat
import app.proto.XChaCha20Poly1305KeyProto
import app.async2.ComponentRegistrar
import app.reports.SentReport
import app.secrets.KeyMaterial
import app.sessions.ReportCoordinator
import app.subtle.SubtleAead
import app.coroutines.actions.ImageRequestBuilder
import app.tasks.FailureListener
import app.tasks.ResponseListener
import app.transform.ValueTransformer
import app.transport.TransportEncoders
import app.versions.VersionEntry
import app.versions.VersionPublisher
import app.versions.VersionRegistry
import app.xchacha.XChaCha20Poly1305Key
import app.xchacha.XChaCha20Poly1305Parameters
import com.cyroren.pz.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.internal.e0_2
import com.google.crypto.tink.internal.e_2
import com.google.crypto.tink.internal.i0_2
import com.google.crypto.tink.internal.j0_2
import com.google.crypto.tink.internal.l_2
import com.google.crypto.tink.internal.v_2
import com.google.crypto.tink.internal.x_2
import com.google.crypto.tink.internal.z
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import javax.crypto.Cipher

// One implementation shared by several callbacks; [type] selects the behaviour where it differs.
class XChaCha20Poly1305Adapter(@JvmField val type: Int) : z, x_2, com.google.crypto.tink.internal.i_2,
    com.google.crypto.tink.internal.g_2, Continuation<Any?, Any?>, ValueTransformer,
    FailureListener, OnApplyWindowInsetsListener, ComponentRegistrar, ResponseListener, e0_2 {

    /**
     * Ignores the coordinator and fixes type 12, so then takes the crash-report branch.
     */
    constructor(coordinator: ReportCoordinator) : this(12)

    @Throws(GeneralSecurityException::class)
    override fun a(parameters: KeyParameters): j0_2 {
        // Parameters of any other class fail here with ClassCastException before anything is
        // built.
        val xParameters = parameters as XChaCha20Poly1305Parameters
        val builder = KeyTemplate.newBuilder()
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")
        builder.setValue(XChaCha20Poly1305KeyFormat.getDefaultInstance().e())
        // Only the variant is encoded, and the format value is the default instance, which d
        // parses back and checks for version 0.
        builder.setOutputPrefixType(VariantMapping.toOutputPrefixType(xParameters.variant))
        return j0_2.b(builder.b() as KeyTemplate)
    }

    override fun apply(argument: Any?): Any {
        val defaultClient = TransportEncoders.ENCODER
        // The argument must be an EncodedMessage, and its bytes come from the shared encoder
        // written into an in-memory stream.
        val message = argument as EncodedMessage
        val out = ByteArrayOutputStream()
        try {
            defaultClient.encode(message, out)
        } catch (ignored: IOException) {
        }
        return out.toByteArray()
    }

    @Throws(GeneralSecurityException::class)
    override fun b(key: CryptoKey): Any? {
        // Type 21 expects a PrefixedKey and every other type expects an l_2, so each adapter
        // instance handles one key class.
        when (type) {
            21 -> {
                val prefixedKey = key as PrefixedKey
                // Parameters are checked before the raw bytes are read, so an unsupported
                // configuration throws before a SubtleAead is built.
                PrefixedKeyChecks.check(prefixedKey.parameters)
                return SubtleAead((prefixedKey.keyBytes.value as KeyMaterial).toByteArray(), prefixedKey.outputPrefix)
            }
            else -> {
                val key = (key as l_2).a
                l_2.k(key)
                val keyIdBigEndian = key.f
                // The AEAD is looked up as AeadPrimitive for key.a and applied to key.c, and the
                // cast throws if the result is another type.
                val primitive = e_2.d.a(AeadPrimitive::class.java, key.a).a(key.c) as AeadPrimitive
                val outputPrefixType = key.e
                val identifier: ByteArray =
                    when (outputPrefixType.ordinal) {
                        1 -> v_2.b(keyIdBigEndian).b()

                        2 -> v_2.a(keyIdBigEndian).b()

                        3 -> v_2.a.b()

                        4 -> v_2.a(keyIdBigEndian).b()

                        else -> throw GeneralSecurityException("unknown output prefix type " + outputPrefixType.number)
                    }
                return PrefixedAead(primitive, outputPrefixType, identifier)
            }
        }
    }

    override fun onFailure(place: Exception) {
    }

    @Throws(GeneralSecurityException::class)
    override fun d(serialization: j0_2): KeyParameters {
        val keyTemplate = serialization.b as KeyTemplate
        // A wrong type URL raises IllegalArgumentException rather than GeneralSecurityException,
        // so callers catching only the latter will not see it.
        if (keyTemplate.getTypeUrl() != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            throw IllegalArgumentException(
                "Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: "
                    + keyTemplate.getTypeUrl()
            )
        }

        val format: XChaCha20Poly1305KeyFormat
        try {
            // Decode errors are rewrapped as GeneralSecurityException with the original as cause.
            format = XChaCha20Poly1305KeyFormat.parseFrom(keyTemplate.getValue(), ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e)
        }
        if (!(format.getVersion() == 0)) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }

        val keyTemplateVariant = VariantMapping.toVariant(keyTemplate.getOutputPrefixType())
        return XChaCha20Poly1305Parameters(keyTemplateVariant)
    }

    @Throws(GeneralSecurityException::class)
    override fun e(datacastParameters: CryptoKey): i0_2 {
        val buffer = datacastParameters as XChaCha20Poly1305Key
        val format: com.google.crypto.tink.shaded.protobuf.x_2 =
            XChaCha20Poly1305KeyProto.newBuilder()

        // The raw key bytes are copied out of the key's material holder into the proto's key value
        // field.
        val code = (buffer.keyBytes.value as KeyMaterial).toByteArray()

        val value: com.google.crypto.tink.shaded.protobuf.i_2 =
            com.google.crypto.tink.shaded.protobuf.j_2.d(0, code.size, code)
        format.e()
        XChaCha20Poly1305KeyProto.setKeyValue(format.b as XChaCha20Poly1305KeyProto, value)
        val result = (format.b() as XChaCha20Poly1305KeyProto).e()
        val code1 = VariantMapping.toOutputPrefixType(buffer.parameters.variant)
        // The id requirement passes through unchanged alongside the SYMMETRIC material type and
        // the prefix type derived from the variant.
        val context = buffer.idRequirement

        return i0_2.a(
            "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
            result,
            KeyMaterialType.SYMMETRIC,
            code1,
            context
        )
    }

    override fun create(key: ComponentContainer): Any {
        // Every VersionEntry registered in the container is collected into one set for the
        // publisher.
        val runtime: Set<*> = key.setOf(VersionEntry::class.java)
        val value: VersionRegistry =
            VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                VersionRegistry.instance ?: VersionRegistry(0).also { VersionRegistry.instance = it }
            }
        return VersionPublisher(runtime, value)
    }

    @Throws(GeneralSecurityException::class)
    override fun g(serialization: com.google.crypto.tink.internal.m0_2): CryptoKey {
        val buffer = serialization as i0_2
        if (buffer.a != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey")
        }

        try {
            // A decode error becomes GeneralSecurityException, as does any version other than 0.
            val format = XChaCha20Poly1305KeyProto.parseFrom(buffer.c, ExtensionRegistryLite.getEmptyRegistry())
            if (!(format.getVersion() == 0)) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            // The variant comes from the serialization's output prefix type, mirroring what e
            // wrote.
            val code = VariantMapping.toVariant(buffer.e)
            val data1 = format.getKeyValue().f()
            // The key value bytes are copied into KeyMaterial and wrapped before being passed to
            // XChaCha20Poly1305Key.create with the variant and buffer.f.
            val data2 = WrappedAdapter(
                KeyMaterial.copyFrom(data1)
            )
            return XChaCha20Poly1305Key.create(code, data2, buffer.f)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            18 -> {
                // Type 18 pads all four sides with the combined system bar, display cutout and
                // keyboard insets, so a keyboard bottom inset of 800 px gives a bottom padding of
                // 800.
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom)

                return windowInsets;
            }

            else -> {
                val paddingInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())

                // Other types keep the view's own left and right padding and replace only top and
                // bottom.
                view.setPadding(view.getPaddingLeft(), paddingInsets.top, view.getPaddingRight(), paddingInsets.bottom)

                // The insets are returned unconsumed, so children still receive them.
                return windowInsets;
            }
        }
    }

    override fun then(record: Task<Any?>): Any? {
        when (type) {
            12 -> {
                // Type 12 returns true after a successful enqueue even if deleting the report file
                // fails, while a failed task logs its exception and returns false.
                if (record.isSuccessful()) {
                    val report = record.getResult() as SentReport
                    val logger = CrashLogger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.reportId);
                    val place = report.reportFile;
                    if (place.delete()) {
                        logger.debug("Deleted report file: " + place.getPath());
                    } else {
                        logger.warning("Crashlytics could not delete report file: " + place.getPath(), null);
                    }

                    return true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", record.getException());

                    return false;
                }
            }
            // Type 14 returns 403 and any other type returns -1, without reading the task.
            14 -> return 403; /* HttpURLConnection.HTTP_FORBIDDEN  */
            else -> return -1;
        }
    }

    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getCipher(): Cipher {
            try {
                // A null cipher and an IllegalStateException from the supplier both surface as
                // GeneralSecurityException, so callers handle one exception type.
                return AesGcmSivCiphers.CIPHER.get() as Cipher? ?: throw GeneralSecurityException("AES GCM SIV cipher is invalid.")
            } catch (e: IllegalStateException) {
                throw GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e)
            }
        }

        @JvmStatic
        fun loadImage(view: ImageView, argument: Any?) {
            // A null URL is accepted, the same placeholder drawable serves as error, fallback and
            // loading image, and the built request goes to the context's image loader.
            val url = argument as String?
            val loader = ImageLoaders.imageLoader(view.context)
            val context = ImageRequestBuilder(view.context)
            context.data = url
            context.target(view)
            context.error(R.drawable.placeholder_card)
            context.fallback(R.drawable.placeholder_card)
            context.placeholderRes = R.drawable.placeholder_card
            loader.enqueue(context.build())
        }

        @JvmStatic
        fun toImageDecoderSource(argument: Any?): ImageDecoder.Source? {
            // Casts only: null passes through and any other type throws ClassCastException.
            return argument as ImageDecoder.Source?
        }

        @JvmStatic
        fun setPreferredColorSpace(options: BitmapFactory.Options, argument: ColorSpace?) {
            options.inPreferredColorSpace = argument
        }
    }
}
