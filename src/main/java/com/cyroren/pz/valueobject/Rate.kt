/*
 * Gson-mapped rating with a score, a title, a need-call flag and a list of OrderRateTopic entries.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class Rate(
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("need_call")
    val needCall: Boolean,
    @SerializedName("topics")
    val topics: List<OrderRateTopic>
)
