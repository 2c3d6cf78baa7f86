/*
 * Describes a rating topic from JSON and lets list diffing match topics by id. Topics count as
 * unchanged while title and icon URL stay equal, and no change payload is given.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

import app.section.DiffableItem

class OrderRateTopic(
  @SerializedName("id")
  val id: Int,
  @SerializedName("title")
  val title: String,
  @SerializedName("icon_url")
  val iconUrl: String
): DiffableItem<OrderRateTopic> {

  override fun areItemsTheSame(other: OrderRateTopic): Boolean =
    id == other.id

  override fun areContentsTheSame(other: OrderRateTopic): Boolean =
    title == other.title && iconUrl == other.iconUrl

  override fun getChangePayload(
    oldItem: OrderRateTopic,
    newItem: OrderRateTopic
  ): Any? = null
}
