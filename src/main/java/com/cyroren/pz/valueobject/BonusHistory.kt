/*
 * Represents one bonus operation from the list JSON, matched by id in a diffed list; type holds
 * the operation code, compared against PLUS (1) and MINUS (2), and bonuses may be null when the
 * amount is absent.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
class BonusHistory(

    /**
     * id истории
     */
    @SerializedName("id")
    val id: Long,

    /**
     * дата
     */
    @SerializedName("date")
    val date: Long,

    /**
     * тип операции 1 - пополнение, 2 - списание
     */
    @SerializedName("type")
    val type: Int,

    /**
     * количество
     */
    @SerializedName("bonuses")
    val bonuses: Double?

) : DiffableItem<BonusHistory>, Fetchable {

    /**
     * Required by Fetchable; it starts null and can be changed only inside this class, which never
     * assigns it.
     */
    override var version: Long? = null
        private set

    override fun areItemsTheSame(other: BonusHistory): Boolean {
        return id == other.id
    }

    override fun areContentsTheSame(other: BonusHistory): Boolean {
        return false

    }

    override fun getChangePayload(oldItem: BonusHistory, newItem: BonusHistory): Any? {
        return null
    }

    companion object {
        const val PLUS = 1
        const val MINUS = 2
    }
}
