/*
 * Static helpers with no shared state: Base64 conversion that reports failures as CryptoException
 * code 1005, an end-of-progression calculator, a suspend routine that runs Room operations for
 * stores and their cities, Tink keyset storage wrapped by a master AEAD, JSON parsing of analytics
 * properties, and a private file write. writeEncryptedKeyset and readKeysetHandle are mirror
 * images. Writing encrypts the serialized Keyset with the AEAD and associated data, then stores it
 * next to its KeysetInfo. Reading can only succeed with the same AEAD and the same associated
 * data.
 */
package app.storage

import android.util.Base64

import androidx.room.util.performSuspending

import com.cyroren.pz.valueobject.Store
import com.cyroren.pz.valueobject.StoreCity
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.KeysetReader
import com.google.crypto.tink.KeysetWriter
import com.google.crypto.tink.proto.EncryptedKeyset
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.KeysetInfo
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

import platform.mobile.clickstream.models.AnalyticsProperty

import vg.CryptoException

import app.data3.CartRepository
import app.data3.WriteOperation
import app.data3.RepositoryTask

import ce.LogUtil


import app.security2.AppContextHolder


object CryptoUtil {

    @JvmStatic
    @Throws(CryptoException::class)
    fun decodeBase64(flag: Int, source: String?): ByteArray {

        // A null source gives an empty array instead of an error, unlike encodeBase64, which
        // throws on null.
        if (source == null) {
            return ByteArray(0)
        }

        return try {
            Base64.decode(source, flag)
        } catch (ex: Exception) {
            // Any decode failure, such as malformed input, becomes code 1005 and the original
            // exception is dropped.
            throw CryptoException(1005, "base64 decode error")
        }
    }

    @JvmStatic
    @Throws(CryptoException::class)
    fun encodeBase64(flag: Int, source: ByteArray?): String {

        if (source == null) {
            throw CryptoException(1005, "base64 encodeToString error: data is null")
        }

        return try {
            Base64.encodeToString(source, flag)
        } catch (ex: Exception) {
            throw CryptoException(1005, "base64 encodeToString error")
        }
    }

    /**
     * Returns the last element of the progression that starts at [value],
     * runs toward [boundary] and advances by [step].
     */
    @JvmStatic
    fun roundToStep(value: Int, boundary: Int, step: Int): Int {
        // Both branches compare value and boundary modulo the step size, normalized into 0 until
        // |step|. Example: value 0, boundary 10, step 3 gives 10 − ((1 − 0) mod 3) = 9, the last
        // of 0, 3, 6, 9. Example: value 10, boundary 0, step −3 gives 0 + ((1 − 0) mod 3) = 1, the
        // last of 10, 7, 4, 1.
        if (step > 0) {
            if (value < boundary) {
                var b1 = boundary % step
                b1 = (if (b1 < 0) (b1 + step) else b1) - (value % step).let { if (it < 0) (it + step) else it }
                b1 %= step
                return boundary - if (b1 < 0) (b1 + step) else b1
            }
        } else if (step < 0) {
            if (value > boundary) {
                var b1 = value % -step
                b1 = (if (b1 < 0) (b1 + -step) else b1) - (boundary % -step).let { if (it < 0) (it + -step) else it }
                b1 %= -step
                return boundary + if (b1 < 0) (b1 + -step) else b1
            }
        } else {
            throw IllegalArgumentException("Step is zero.")
        }
        // Reached when value is already at or past the boundary, so the boundary itself is
        // returned.
        return boundary
    }

    @JvmStatic
    suspend fun saveStoreCities(dialogHandler: CartRepository, stores: List<Store>) {
        // Each operation runs in its own performSuspending call with identical flags. The calls
        // run in order: this one for the whole list, then three steps for each store in list
        // order.
        performSuspending(dialogHandler.database, false, true, RepositoryTask(dialogHandler, stores, 1))
        // map is used only for its side effects, and its result is discarded.
        stores.map { store ->
            val storeId = store.id
            performSuspending(dialogHandler.database, false, true, androidx.room.support.c(storeId, 9))
            val storeCities = store.cityList.map { item ->
                StoreCity(store.id, item)
            }
            performSuspending(dialogHandler.database, false, true, WriteOperation(12, dialogHandler, storeCities))
        }
    }

    @JvmStatic
    fun readKeysetHandle(
        reader: KeysetReader,
        masterKeyAead: Aead,
        associatedData: ByteArray?
    ): KeysetHandle {
        val keysetContinuation: EncryptedKeyset = reader.readEncrypted()

        // Rejects an empty ciphertext before any decryption is attempted.
        if (keysetContinuation.getEncryptedKeyset().size() == 0) {
            throw GeneralSecurityException("empty keyset")
        }
        // A decryption failure from the AEAD propagates unchanged; only protobuf parse errors are
        // remapped here.
        val keyset: Keyset = try {
            val decodedKeyset: Keyset? =
                Keyset.parseFrom(
                    masterKeyAead.decrypt(
                        keysetContinuation.getEncryptedKeyset().toByteArray(),
                        associatedData
                    ), ExtensionRegistryLite.getEmptyRegistry()
                )
            // A keyset that parses but holds zero keys is rejected the same way as empty
            // ciphertext.
            if (decodedKeyset != null && decodedKeyset.getKeyCount() > 0) decodedKeyset else throw GeneralSecurityException(
                "empty keyset"
            )
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("invalid keyset, corrupted key material")
        }
        return CleartextKeysetHandle.fromKeyset(keyset)

    }

    @JvmStatic
    fun parseAnalyticsProperties(analyticPropertiesValue: String?): List<AnalyticsProperty>? {
        // Null or blank input gives an empty list. The JSON literal null gives null. Malformed
        // JSON throws from kotlinx.serialization.
        if (!analyticPropertiesValue.isNullOrBlank()) {
            return Json.decodeFromString(
                ListSerializer(AnalyticsProperty.serializer()).nullable,
                analyticPropertiesValue
            )
        }
        return emptyList()
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class, IOException::class)
    fun writeEncryptedKeyset(
        repo: KeysetHandle,
        writer: KeysetWriter,
        tinkAead: Aead,
        associatedData: ByteArray?
    ) {
        // The cleartext keyset is serialized only so it can be encrypted; the plain bytes are
        // never written.
        val keyset = CleartextKeysetHandle.getKeyset(repo)
        val encryptedKeyset: ByteArray = tinkAead.encrypt(
            keyset.toByteArray(),
            associatedData
        )
        // KeysetInfo carries key metadata without key material and is stored unencrypted beside
        // the ciphertext.
        val encryptionMetadata: KeysetInfo = repo.keysetInfo
        val keysetContinuation: EncryptedKeyset = EncryptedKeyset.newBuilder()
            .setEncryptedKeyset(ByteString.copyFrom(encryptedKeyset, 0, encryptedKeyset.size))
            .setKeysetInfo(encryptionMetadata)
            .build()

        // A SharedPrefKeysetWriter stores the keyset as hex text and commits synchronously; a
        // failed commit becomes an IOException.
        writer.write(keysetContinuation)
    }

    @JvmStatic
    fun saveEphemeralData(data: String) {
        try {
            // A missing context makes requireNotNull throw IllegalArgumentException, which the
            // IOException handler does not catch. Mode 0 is MODE_PRIVATE, so each call replaces
            // the previous file contents.
            requireNotNull(AppContextHolder.contextRef?.get()).openFileOutput("ephData", 0).use {
                it.write(data.toByteArray(charset = StandardCharsets.UTF_8))
            }
        } catch (e: IOException) {
            // Write failures are only logged, so the caller cannot tell that the data was not
            // saved.
            LogUtil.error("FileUtil", "save to file failed")
        }

    }
}
