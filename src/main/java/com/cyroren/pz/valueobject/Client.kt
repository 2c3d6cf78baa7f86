/*
 * Holds the client's profile as received from JSON via Gson and stored by Room in the client table
 * keyed by id, plus an authToken kept only in memory. barcodeBitmap turns the card number into a
 * black-on-transparent EAN-8 or EAN-13 image with ZXing, returning null instead of throwing when
 * there is no number or it has another length. bonusesString formats the bonus balance for
 * display, and isAllFieldsAreFilled checks the required text fields. The four-argument constructor
 * builds a profile from user input with placeholder values for everything else.
 */
package com.cyroren.pz.valueobject

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import android.graphics.Bitmap
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.ui.ContextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.gson.annotations.SerializedName
import kotlin.math.floor

@Entity(tableName = "client")
data class Client(
        @SerializedName("id")
        @PrimaryKey var id: Long,
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String,
        @SerializedName("email") val email: String?,
        @SerializedName("birth_date")
        @ColumnInfo(name = "birth_date") val birthdate: Long,
        @SerializedName("gender") val gender: String?,
        @SerializedName("photo_url")
        @ColumnInfo(name = "photo_url") val photo: String?,
        @SerializedName("card_number")
        @ColumnInfo(name = "card_number") val barcode: String?,
        @SerializedName("card_type")
        @ColumnInfo(name = "card_type") val cardType: String?,
        @SerializedName("bonuses") val bonuses: Double = 0.0,
        @SerializedName("is_block_orders_push")
        @ColumnInfo(name = "is_block_orders_push") val isBlockOrdersPush: Boolean = false,
        @SerializedName("is_block_advert_push")
        @ColumnInfo(name = "is_block_advert_push") val isBlockAdvertPush: Boolean = false,
        @SerializedName("message")
        @ColumnInfo(name = "message") var message: String? = null,
        @SerializedName("profile_type")
        @ColumnInfo(name = "profile_type") var profileType: String? = null,
        @SerializedName("email_confirmed")
        @ColumnInfo(name = "email_confirmed") var emailConfirmed: Boolean? = null
) {
    /**
     * Ignored by Room, so the token is not persisted with the row.
     */
    @Ignore
    var authToken: String? = null

    /**
     * Fills id and birthdate with 0 and phone, gender, photo and card number with empty strings;
     * an empty card number makes barcodeBitmap return null.
     */
    constructor(name: String, email: String, isPushOrder: Boolean, isPushAdvert: Boolean) : this(0, name, "", email, 0, "", "", "", null, 0.0, isPushOrder, isPushAdvert, null, null, null)

    val barcodeBitmap: Bitmap?
        get() {
            if (barcode == null) return null

            return try {
                val imageHeight = ContextUtils.dpToPx(90)
                val imageWidth = ContextUtils.dpToPx(270)
                val hints = HashMap<EncodeHintType, Any>()
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
                hints[EncodeHintType.MARGIN] = 0
                hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                // Only EAN-8 and EAN-13 card numbers are supported
                val bitMatrix = when (barcode.length) {
                    8 -> EAN8Writer().encode(barcode, BarcodeFormat.EAN_8, imageWidth, imageHeight, hints)
                    13 -> EAN13Writer().encode(barcode, BarcodeFormat.EAN_13, imageWidth, imageHeight, hints)
                    else -> throw Exception("Invalid barcode")
                }
                val pitMapSize = bitMatrix.width * bitMatrix.height
                val pixelArray = IntArray(pitMapSize)

                for (y in 0 until bitMatrix.height) {
                    val offset = y * bitMatrix.width

                    for (x in 0 until bitMatrix.width) {
                        // -0x1000000 is opaque black in ARGB and 0 is fully transparent, so set
                        // modules draw as black bars on a clear background.
                        pixelArray[offset + x] = if (bitMatrix.get(x, y)) -0x1000000 else 0
                    }
                }
                val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixelArray, 0, imageWidth, 0, 0, bitMatrix.width, bitMatrix.height)
                bitmap
            } catch (e: Exception) {
                // Any failure, such as the length check above or an error from the writer, yields
                // no image rather than an exception.
                null
            }
        }

    val bonusesString
        get() = if (bonuses == floor(bonuses) && !bonuses.isInfinite()) {
            bonuses.toInt().toString()
        } else bonuses.toString()

    /**
     * phone is non-null, so only its emptiness is checked, while name and email must also be
     * non-null.
     */
    fun isAllFieldsAreFilled() = !(name.isNullOrEmpty() || phone.isEmpty() || email.isNullOrEmpty())

    companion object {
        const val MALE = "male"
        const val FEMALE = "female"
    }
}
