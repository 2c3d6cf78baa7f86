/*
 * Holds one created order as Gson builds it from a JSON object. Each property is bound to the
 * snake_case key named in its SerializedName, so a Kotlin property can be renamed freely, but
 * changing a key string stops that field from parsing. Nested objects are mapped into an
 * OrderBanner and a list of OrderItem in the same pass.
 */
package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

/**
 * Only the properties typed with ? are declared to accept a missing or null key: the modified
 * total, end date, form URL, delivery address and cost, cancel reason, invoice id, merchant login,
 * API key and items. The rest, including banner, are expected to be present. Money values arrive
 * as Double and time values as Long, and the reservation span comes as separate day and hour
 * counts.
 */
@JsonListElement(name = "list")
data class CreatedOrder(@SerializedName("id")
                        val id: Long,
                        @SerializedName("display_number")
                        val displayNumber: String,
                        @SerializedName("uuid")
                        val uuid: String,
                        @SerializedName("store_id")
                        val storeId: Long,
                        @SerializedName("store_address")
                        val storeAddress: String,
                        @SerializedName("reserv_days")
                        val reservDays: Int,
                        @SerializedName("reserv_hours")
                        val reservHours: Int,
                        @SerializedName("status_id")
                        val statusId: Int,
                        @SerializedName("total_amount")
                        val totalAmount: Double,
                        @SerializedName("mod_total_amount")
                        val modTotalAmount: Double?,
                        @SerializedName("arrival_date")
                        val arrivalDate: Long,
                        @SerializedName("version")
                        val version: String,
                        @SerializedName("is_deleted")
                        val isDeleted: Boolean,
                        @SerializedName("end_date")
                        val endDate: Long?,
                        @SerializedName("form_url")
                        val formUrl: String?,
                        @SerializedName("delivery_address")
                        val deliveryAddress: String?,
                        @SerializedName("is_paid")
                        val isPaid: Boolean,
                        @SerializedName("delivery_cost")
                        val deliveryCost: Double?,
                        @SerializedName("cancel_reason")
                        val cancelReason: String?,
                        @SerializedName("banner")
                        val banner : OrderBanner,
                        @SerializedName("sbolbank_invoice_id")
                        val sbolbankInvoiceId: String?,
                        @SerializedName("merchant_login")
                        val merchantLogin: String?,
                        @SerializedName("api_key")
                        val apiKey: String?,
                        @SerializedName("items")
                        val items: List<OrderItem>?)
