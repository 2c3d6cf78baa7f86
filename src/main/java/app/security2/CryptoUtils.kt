/*
 * Holds conversion helpers that share no state. Key parameters go to and from serialized
 * key-template bytes through the u_2 global registry. A template with no registered parser is
 * parsed into an m_2, and serializeKeyset later reads that template straight back out. The other
 * functions generate a 256-bit AES-GCM key in the Android Keystore, choose a camera index, convert
 * between ClickstreamProfile and ProfileDBEntity, and size a LinkedHashMap in advance.
 */
package app.security2

import android.hardware.Camera
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log

import helpers.ParcelListHelper

import com.google.crypto.tink.internal.ProtoParametersSerialization as j0_2
import com.google.crypto.tink.internal.LegacyProtoParameters as m_2
import com.google.crypto.tink.internal.MutableSerializationRegistry as u_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.LinkedHashMap

import javax.crypto.KeyGenerator

import app.db.ProfileDBEntity

import com.google.crypto.tink.Parameters as KeyParams

import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.meta.ClickstreamProfile

import com.google.crypto.tink.proto.KeyTemplate as ParametersTemplate

object CryptoUtils {

    /**
     * An m_2 handle yields its stored template directly, and any other handle is serialized by the
     * global registry first. Both paths cast to ParametersTemplate, and any other type fails with
     * ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    fun serializeKeyset(handle: KeyParams): ByteArray {
        return if (handle is m_2) {
            (handle.serialization.keyTemplate as ParametersTemplate).toByteArray()
        } else {
            ((u_2.globalInstance().serializeParameters(handle, j0_2::class.java) as j0_2).keyTemplate as ParametersTemplate).toByteArray()
        }
    }

    /**
     * @param bs Serialized keyset in bytes.
     * @throws GeneralSecurityException if parsing failed
     */
    @Throws(GeneralSecurityException::class)
    fun parseKeyset(bs: ByteArray): KeyParams {
        // Parsing uses the empty extension registry. Any IOException from malformed bytes is
        // rethrown as GeneralSecurityException, the only checked type this function declares.
        val keyset = try {
            ParametersTemplate.parseFrom(bs, ExtensionRegistryLite.getEmptyRegistry())
        } catch (e: IOException) {
            throw GeneralSecurityException("Failed to parse proto", e)
        }
        val registry = u_2.globalInstance()
        // The serialization's object id is taken from the keyset's typeUrl; the registry looks its
        // parser up by it.
        val serialization = j0_2.create(keyset)
        // Without a registered parser the template is kept in its legacy form
        if (!registry.hasParserForParameters(serialization)) {
            return m_2(serialization)
        }
        // This is reached only when a parser is registered for this serialization.
        return registry.parseParameters(serialization)
    }


    fun computeHash(s: String, i: Int): Int {
        return ParcelListHelper.combineHash(i, 31, s)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    /**
     * Nothing is returned. The key is created inside AndroidKeyStore under keyAlias and limited to
     * encrypt and decrypt with GCM and no padding, so later use must load it from the keystore by
     * that alias.
     */
    fun generateAesKey(keyAlias: String) {
        val keyGenParameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        // The named provider ties key generation to the platform keystore; NoSuchProviderException
        // is thrown when that provider is unavailable.
        val keyGenerator: KeyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParameterSpec)
        keyGenerator.generateKey()
    }

    /** Finds a camera.  */
    fun findCameraId(desiredFacing: Int): Int {
        var cameraId = desiredFacing
        val numberOfCameras = Camera.getNumberOfCameras()
        // With no cameras, every request, explicit or not, ends at -1.
        if (numberOfCameras == 0) {
            Log.w("ng.a", "No cameras!")
            return -1
        }

        val explicitRequest = cameraId >= 0

        if (!explicitRequest) {
            // Select a camera if no explicit camera requested
            cameraId = numberOfCameras
            // cameraId was first set to numberOfCameras, so it stays out of range when no back
            // camera is found, and the checks below turn that into 0.
            for (i in 0 until numberOfCameras) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i
                    break
                }
            }
        }

        var returnValue = -1
        if (cameraId < numberOfCameras) {
            returnValue = cameraId
        } else if (!explicitRequest) {
            returnValue = 0
        }
        return returnValue
    }

    /**
     * Copies the entity into a profile. Null or empty custom identifiers give an empty list and a
     * null utm gives an empty map. Every identifier and utm value is cast to String, so a value of
     * any other type throws ClassCastException.
     */
    @JvmStatic
    fun toProfile(entity: ProfileDBEntity): ClickstreamProfile {
        val identifiers = mutableListOf<AnalyticsProperty>()
        val customIdentifiers = entity.customIdentifiers
        if (customIdentifiers != null && customIdentifiers.isNotEmpty()) {
            for (entry in customIdentifiers.entries) {
                identifiers.add(AnalyticsProperty(entry.key, entry.value as String))
            }
        }
        val utm = entity.utm
        return ClickstreamProfile(
            entity.deviceId,
            entity.sessionId,
            entity.hashUserLoginId,
            entity.appBuild,
            entity.appDistributor,
            entity.clientBlock,
            entity.appVersion,
            entity.applicationLanguage,
            entity.appVersionNumber,
            identifiers,
            if (utm != null) utm.mapValues { it.value as String }.toMutableMap() else LinkedHashMap()
        )
    }

    /**
     * Works as the reverse of toProfile, except that empty identifiers and an empty utm map are
     * stored as null; toProfile turns those nulls back into empty collections.
     */
    fun toStoredProfile(profile: ClickstreamProfile): ProfileDBEntity {
        val storedIdentifiers = if (profile.customIdentifiers.isNotEmpty()) {
            profile.customIdentifiers.associateTo(LinkedHashMap<String, Any>()) { it.key to it.value }
        } else {
            null
        }
        return ProfileDBEntity(
            0,
            profile.deviceId,
            profile.sessionId,
            profile.hashUserLoginId,
            profile.appBuild,
            profile.appDistributor,
            profile.clientBlock,
            profile.appVersion,
            profile.applicationLanguage,
            profile.appVersionNumber,
            storedIdentifiers,
            if (profile.utm.isNotEmpty()) profile.utm else null
        )
    }

    /**
     * Returns a new [LinkedHashMap] with enough capacity to contain [expectedSize] elements
     * without resizing.
     */
    fun <K, V> newSizedLinkedHashMap(expectedSize: Int): LinkedHashMap<K, V> {
        return LinkedHashMap(
            when {
                // Small sizes get one spare slot, so 2 gives capacity 3. A size below -1 gives a
                // negative capacity, which the LinkedHashMap constructor rejects with
                // IllegalArgumentException.
                expectedSize < 3 -> expectedSize + 1
                // Dividing by the default 0.75 load factor keeps the map below its resize
                // threshold, so 12 gives 12 / 0.75 + 1 = 17. Sizes from 1 shl 30 up are capped at
                // Int.MAX_VALUE instead.
                expectedSize < 1 shl 30 -> (expectedSize / 0.75f + 1.0f).toInt()
                else -> Int.MAX_VALUE
            }
        )
    }
}
