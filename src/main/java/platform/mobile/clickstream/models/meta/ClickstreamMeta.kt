/*
 * Carries an API key, descriptive device and app strings, fixed OS/browser/platform labels and a
 * list of key-value custom identifiers. It can be passed as an Android Parcelable and converted to
 * and from JSON with kotlinx.serialization. copyWithChange builds a new instance, keeping any
 * field whose argument is null, then inserts, replaces or removes identifiers through addOrIgnore.
 * The Parcel constructor must read values in exactly the order writeToParcel writes them.
 */
package platform.mobile.clickstream.models.meta

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.AnalyticsProperty

@Serializable
data class ClickstreamMeta(
	val apiKey: String,
	val sdkVersion: String = "",
	val deviceVendor: String = "",
	val deviceModel: String = "",
	val deviceMemorySize: String = "",
	val operationSystemVersion: String = "",
	val systemLanguage: String = "",
	val screenSize: String = "",
	val applicationName: String = "",
	val deviceAbi: String = "" ,
	@EncodeDefault
	val operationSystem: String = OPERATION_SYSTEM_VAL,
	@EncodeDefault
	val browser: String = BROWSER_VAL,
	@EncodeDefault
	val platform: String = PLATFORM_VAL,
	val customIdentifiers: MutableList<AnalyticsProperty> = mutableListOf(),
	var timeStamp: String = ""
) : Parcelable {

	/**
	 * Reads the ten strings in writeToParcel's order, turning a null into an empty string;
	 * operationSystem, browser, platform and timeStamp are not parceled, so they take their
	 * defaults.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
	) {
		// Runs after the strings are read and appends into the fresh empty list created by the
		// default argument.
		parcel.readTypedList(customIdentifiers, AnalyticsProperty.CREATOR)
	}

	/**
	 * Android looks up a Parcelable's creator through the static field named CREATOR, so the
	 * companion carries that name.
	 */
	companion object CREATOR : Parcelable.Creator<ClickstreamMeta> {
		const val SB_APPLICATION_ID = "sbApplicationId"
		const val STATIC_ID = "staticId"
		const val GAID = "gaid"

		private const val OPERATION_SYSTEM_VAL = "Android"
		private const val BROWSER_VAL = "Android"
		private const val PLATFORM_VAL = "MOBILE"

		override fun createFromParcel(parcel: Parcel): ClickstreamMeta {
			return ClickstreamMeta(parcel)
		}

		override fun newArray(size: Int): Array<ClickstreamMeta?> {
			return arrayOfNulls(size)
		}

		fun getFromJson(jsonStr: String): ClickstreamMeta {
			return Json.decodeFromString(serializer(), jsonStr)
		}
	}

	/**
	 * A null argument keeps the current value. For identifier arguments an empty string removes
	 * the key. For example, staticIdValue = "" drops any staticId entry, while "abc" replaces it
	 * or appends it.
	 */
	fun copyWithChange(
		anApiKey: String? = null,
		aSdkVersion: String? = null,
		aDeviceVendor: String? = null,
		aDeviceModel: String? = null,
		aDeviceMemorySize: String? = null,
		anOperationSystemVersion: String? = null,
		aSystemLanguage: String? = null,
		aScreenSize: String? = null,
		anApplicationName: String? = null,
		aDeviceAbi: String? = null,
		sbApplicationId: String? = null,
		staticIdValue: String? = null,
		gaidValue: String? = null,
		dynamicKeyPair: Pair<String?, String?>? = null
	): ClickstreamMeta {
		// operationSystem, browser, platform and timeStamp fall back to their defaults
		val newMeta = ClickstreamMeta(
			apiKey = anApiKey ?: this.apiKey,
			sdkVersion = aSdkVersion ?: this.sdkVersion,
			deviceVendor = aDeviceVendor ?: this.deviceVendor,
			deviceModel = aDeviceModel ?: this.deviceModel,
			deviceMemorySize = aDeviceMemorySize ?: this.deviceMemorySize,
			operationSystemVersion = anOperationSystemVersion ?: this.operationSystemVersion,
			systemLanguage = aSystemLanguage ?: this.systemLanguage,
			screenSize = aScreenSize ?: this.screenSize,
			applicationName = anApplicationName ?: this.applicationName,
			deviceAbi = aDeviceAbi ?: this.deviceAbi,
			customIdentifiers = this.customIdentifiers.toMutableList()
		)

		newMeta.addOrIgnore(newMeta.customIdentifiers, SB_APPLICATION_ID, sbApplicationId)
		newMeta.addOrIgnore(newMeta.customIdentifiers, STATIC_ID, staticIdValue)
		newMeta.addOrIgnore(newMeta.customIdentifiers, GAID, gaidValue)

		// A pair whose key is null or empty is ignored; its value follows the same
		// null/empty/non-empty rules.
		if (dynamicKeyPair != null && (dynamicKeyPair.first?.isNotEmpty() == true)) {
			newMeta.addOrIgnore(
				newMeta.customIdentifiers,
				dynamicKeyPair.first.orEmpty(),
				dynamicKeyPair.second
			)
		}
		return newMeta
	}

	private fun addOrIgnore(
		customIdentifiers: MutableList<AnalyticsProperty>,
		key: String,
		value: String?
	) {
		if (value == null) return
		if (value.isEmpty() == true) {
			customIdentifiers.removeIf { it.key == key }
			return
		}
		// Replacing at the found index keeps list order; if a key appears more than once only the
		// first is replaced, whereas removeIf drops all of them.
		val existingIndex = customIdentifiers.indexOfFirst { it.key == key }
		if (existingIndex == -1) {
			customIdentifiers.add(AnalyticsProperty(key, value))
		} else {
			customIdentifiers[existingIndex] = AnalyticsProperty(key, value)
		}
	}

	/**
	 * Data-class copy is shallow, so the copy shares this customIdentifiers list and keeps
	 * timeStamp.
	 */
	fun copyToJava(): ClickstreamMeta {
		return this.copy()
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Re-encoded on every access, so it reflects later changes to timeStamp or the list.
	 */
	val jsonString: String
		get() = Json.encodeToString(serializer(), this)

	/**
	 * Returns the first matching entry's value, or null when nothing matches.
	 */
	fun getCustomIdentifierByKey(key: String): String? {
		if (customIdentifiers.isEmpty()) {
			return null
		}

		val property = customIdentifiers.firstOrNull { it.key == key }
		return property?.value
	}

	/**
	 * timeStamp is not written, so it is reset to empty after a parcel round trip.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(apiKey)
		parcel.writeString(sdkVersion)
		parcel.writeString(deviceVendor)
		parcel.writeString(deviceModel)
		parcel.writeString(deviceMemorySize)
		parcel.writeString(operationSystemVersion)
		parcel.writeString(systemLanguage)
		parcel.writeString(screenSize)
		parcel.writeString(applicationName)
		parcel.writeString(deviceAbi)
		parcel.writeTypedList(customIdentifiers)
	}
}
