package sbp.payments.sdk.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Сущность банка.
 * Содержит информацию о банке.
 *
 * @property bankName Имя банка
 * @property logoURL Адрес логотипа
 * @property dboLink Адрес ссылки диплинка
 *
 */
internal data class BankDictionary(
    val bankName: String,
    val logoURL: String,
    val dboLink: String
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * swaps fields; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(logoURL)
        parcel.writeString(dboLink)
    }

    /**
     * Must be named CREATOR, because Android looks up a Parcelable's creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<BankDictionary> {
        override fun createFromParcel(parcel: Parcel) = BankDictionary(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BankDictionary>(size)
    }

}
