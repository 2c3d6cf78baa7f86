/*
 * Holds payment details for an order: a form URL, a display number and an optional banner, filled
 * by Gson.
 */
package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@JsonListElement(name = "list")
class OrderPayment(
  @SerializedName("form_url")
  var formUrl: String,
  @SerializedName("display_number")
  var displayNumber: String,
  @SerializedName("banner")
  var banner: OrderBanner?
)
