/*
 * Groups an order's rating list under a display number and title, filled by Gson.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class OrderRate(
  @SerializedName("display_number")
  val displayNumber: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("list")
  val list: List<Rate>
)
