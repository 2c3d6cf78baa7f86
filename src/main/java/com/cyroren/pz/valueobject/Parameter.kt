/*
 * Describes one key/value setting that is both a Room row in the parameters table and a
 * Gson-parsed element, with the version field satisfying Fetchable. The id is the primary key,
 * value may be null, and isDeleted is stored in the is_deleted column and defaults to false when
 * not passed to the constructor. The companion constants name key strings that callers can compare
 * against key to pick out a particular setting.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

/**
 * Room names each column after its property unless ColumnInfo overrides it, so only isDeleted gets
 * a snake_case column, while Gson reads the snake_case JSON names through SerializedName.
 */
@Entity(tableName = "parameters")
@JsonListElement(name = "list")
class Parameter(
    @PrimaryKey
    @SerializedName("id")
    var id: Long,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("is_deleted")
    @ColumnInfo(name = "is_deleted")
    val isDeleted: Boolean = false,
    @SerializedName("version")
    override val version: Long? = null
) : Fetchable {
    companion object {
        const val ECONOMY_DEFAULT_SUM = "ECONOMY_DEFAULT_SUM"
        const val ECONOMY_TEXT_AUTH = "ECONOMY_TEXT_AUTH"
        const val ECONOMY_TEXT_UNAUTH = "ECONOMY_TEXT_UNAUTH"
        const val ECONOMY_TEXT_DETAIL_TITLE = "ECONOMY_TEXT_DETAIL_TITLE"
        const val ECONOMY_TEXT_DETAIL_DESCR = "ECONOMY_TEXT_DETAIL_DESCR"
        const val URL_PLATFOMNI = "URL_PLATFOMNI"

        // Адреса страниц
        const val URL_RULES = "URL_RULES"
        /**
         * The key string is TYPE_BONUS_RULES rather than the constant's own name, so matching
         * against key must use this exact value.
         */
        const val URL_BONUS_RULES = "TYPE_BONUS_RULES"
        const val URL_HOW_TO_ORDER = "URL_HOW_TO_ORDER"
        /**
         * Likewise the value here ends in JOBS while the constant's name ends in JOB.
         */
        const val URL_JOB = "URL_JOBS"
        const val URL_AGREEMENTS_ANDROID = "URL_AGREEMENTS_ANDROID"
        const val URL_ABOUT = "URL_ABOUT"
        const val URL_PROTECTION_POLICY = "URL_PROTECTION_POLICY"
        const val URL_PAYMENT_OFFER = "URL_PAYMENT_OFFER"
        const val URL_PARTNERSHIP = "URL_PARTNERSHIP"

        // Текст помощи
        const val MOBILE_INSTALL_LINK = "MOBILE_INSTALL_LINK"
        const val TEXT_DEVELOPERS = "TEXT_DEVELOPERS"
        const val PHONE_HELP = "PHONE_HELP"

        // Разное
        const val SHOW_PRICES_PREFIX = "SHOW_PRICES_PREFIX"
        const val ORDER_RESERVATIONS_DAYS = "ORDER_RESERVATIONS_DAYS"
        const val REFERRAL_TEXT = "REFERRAL_TEXT"
        const val ONLINE_PAYMENT_SUM = "ONLINE_PAYMENT_SUM"
        const val ITEMS_CART_COUNT = "ITEMS_CART_COUNT"
        const val ORDER_DELIVERY_DAYS_DELAY = "ORDER_DELIVERY_DAYS_DELAY"
        const val REFERRAL_BONUSES_AVAIL = "REFERRAL_BONUSES_AVAIL"
        const val NAME_APP = "NAME_APP"
        const val ORDER_MIN_SUM = "ORDER_MIN_SUM"
        const val CAN_SHOW_FORGOTTEN_CART = "CAN_SHOW_FORGOTTEN_CART"
        const val ORDER_STORAGE_PERIOD_TEXT = "ORDER_STORAGE_PERIOD_TEXT"
        const val ECONOMY_TEXT_SHARE = "ECONOMY_TEXT_SHARE"
        const val EMAIL_ERRORS_FEEDBACK = "EMAIL_ERRORS_FEEDBACK"
    }
}
