/*
 * Holds device, session, app and user identifier metadata for analytics, and moves it between
 * components as JSON through kotlinx.serialization or as an Android Parcel. copyWithChange builds
 * a new profile that owns its own copies of the identifier list and the utm map, then edits them
 * through addOrIgnore. The Parcel constructor and writeToParcel must keep the same field order,
 * because the parcel stores values by position only and carries no field names.
 */
package platform.mobile.clickstream.models.meta

import android.os.Parcel
import android.os.Parcelable
import clickstream.events.StringMapSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.AnalyticsProperty

@Serializable
data class ClickstreamProfile(
    val deviceId: String = "",
    val sessionId: String = "",
    val hashUserLoginId: String = "",
    val appBuild: String = "",
    val appDistributor: String = "",
    val clientBlock: String = "",
    val appVersion: String = "",
    val applicationLanguage: String = "",
    val appVersionNumber: String = "",
    val customIdentifiers: MutableList<AnalyticsProperty> = mutableListOf(),
    @Serializable(with = StringMapSerializer::class)
    val utm: MutableMap<String, String> = mutableMapOf()
) : Parcelable {
    /**
     * Reads the nine strings in the exact order writeToParcel writes them, and a null string
     * becomes "". The list and map are filled in the body because the primary constructor has
     * already created them empty.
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
        parcel.readString() ?: ""
    ) {
        parcel.readTypedList(customIdentifiers, AnalyticsProperty.CREATOR)
        // The utm map is read as a count followed by alternating key and value strings, so a count
        // of 2 is followed by four strings.
        repeat(parcel.readInt()) {
            utm[parcel.readString() ?: ""] = parcel.readString() ?: ""
        }
    }

    companion object CREATOR : Parcelable.Creator<ClickstreamProfile> {
        const val SB_CLIENT_ID = "sbClientId"
        const val PHONE_NUMBER = "phoneNumber"
        const val EMAIL = "email"

        override fun createFromParcel(parcel: Parcel): ClickstreamProfile {
            return ClickstreamProfile(parcel)
        }

        override fun newArray(size: Int): Array<ClickstreamProfile?> {
            return arrayOfNulls(size)
        }

        /**
         * Uses default Json settings, so an unknown key in jsonStr throws, and a missing field
         * takes its default value.
         */
        fun getFromJson(jsonStr: String): ClickstreamProfile {
            return Json.decodeFromString(
                serializer(),
                jsonStr
            )
        }
    }

    /**
     * A data class copy is shallow, so the result shares this profile's customIdentifiers list and
     * utm map.
     */
    fun copyToJava(): ClickstreamProfile {
        return copy()
    }

    /**
     * Every null argument keeps the current value. The named identifier arguments and the pair
     * edit customIdentifiers, while the fixed string fields are replaced outright.
     */
    fun copyWithChange(
        deviceId: String? = null,
        sessionId: String? = null,
        hashUserLoginId: String? = null,
        appBuild: String? = null,
        appDistributor: String? = null,
        clientBlock: String? = null,
        appVersion: String? = null,
        applicationLanguage: String? = null,
        appVersionNumber: String? = null,
        sbClientId: String? = null,
        phoneNumber: String? = null,
        email: String? = null,
        customIdentifiers: Pair<String, String>? = null,
        utm: Map<String, String>? = null
    ): ClickstreamProfile {
        // The list and map are copied here so the edits below change only the new profile and
        // never this one.
        return ClickstreamProfile(
            deviceId ?: this.deviceId,
            sessionId ?: this.sessionId,
            hashUserLoginId ?: this.hashUserLoginId,
            appBuild ?: this.appBuild,
            appDistributor ?: this.appDistributor,
            clientBlock ?: this.clientBlock,
            appVersion ?: this.appVersion,
            applicationLanguage ?: this.applicationLanguage,
            appVersionNumber ?: this.appVersionNumber,
            this.customIdentifiers.toMutableList(),
            this.utm.toMutableMap()
        ).apply {
            addOrIgnore(
                this.customIdentifiers,
                SB_CLIENT_ID,
                sbClientId
            )
            addOrIgnore(
                this.customIdentifiers,
                PHONE_NUMBER,
                phoneNumber
            )
            addOrIgnore(
                this.customIdentifiers,
                EMAIL,
                email
            )
            // Inside apply, customIdentifiers means the Pair parameter, so this@apply is needed to
            // reach the new list. A pair with an empty key is skipped, while ("loyaltyId", "42")
            // adds or replaces that entry.
            customIdentifiers?.run {
                if (this.first.isNotEmpty()) {
                    addOrIgnore(
                        this@apply.customIdentifiers,
                        this.first,
                        this.second
                    )
                }
            }
            // A non-empty map replaces the whole utm map rather than merging into it, so this
            // method cannot clear utm.
            if (utm?.isNotEmpty() == true) {
                this.utm.clear()
                this.utm.putAll(utm)
            }
        }
    }

    private fun addOrIgnore(
        customIdentifiers: MutableList<AnalyticsProperty>,
        key: String,
        value: String?
    ) {
        // A null value changes nothing. An empty value removes every entry with that key, so
        // passing email = "" drops the email identifier. Any other value replaces the first
        // matching entry in place, or is appended if no entry matches.
        value?.apply {
            if (this.isEmpty()) {
                customIdentifiers.removeIf {
                    it.key == key
                }
                return
            }
            customIdentifiers.find {
                it.key == key
            }.apply {
                if (this == null) {
                    customIdentifiers.add(
                        AnalyticsProperty(key, value)
                    )
                } else {
                    customIdentifiers[customIdentifiers.indexOf(this)] = AnalyticsProperty(key, value)
                }
            }
        }
    }

    fun getCustomIdentifierByKey(key: String): String? {
        if (customIdentifiers.isEmpty()) return null
        return customIdentifiers.find { it.key == key }?.value
    }

    /**
     * The string is encoded again on each read and reflects the current contents of the mutable
     * list and map.
     */
    val jsonString: String
        get() {
            return Json.encodeToString(
                serializer(),
                this
            )
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must mirror the Parcel constructor, and utm is written as its size followed
     * by key and value pairs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(sessionId)
        parcel.writeString(hashUserLoginId)
        parcel.writeString(appBuild)
        parcel.writeString(appDistributor)
        parcel.writeString(clientBlock)
        parcel.writeString(appVersion)
        parcel.writeString(applicationLanguage)
        parcel.writeString(appVersionNumber)
        parcel.writeTypedList(customIdentifiers)
        parcel.writeInt(utm.size)
        utm.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

}
