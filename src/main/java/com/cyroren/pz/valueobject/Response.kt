/*
 * Gson target for a reply holding items under "list" and a count under "total".
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class Response<T>(
    @SerializedName("list") var items: List<T>,
    @SerializedName("total") var total: Int
)
