/*
 * Gson model of a versioned list of bank entries.
 */
package bankinfo

import com.google.gson.annotations.SerializedName

data class BankInfoResponse(
    @SerializedName("version") val version: String,
    @SerializedName("dictionary") val dictionary: List<BankInfoData>,
)
