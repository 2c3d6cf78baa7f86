/*
 * Holds one bank entry that Gson fills from the JSON keys in its SerializedName annotations.
 */
package bankinfo

import com.google.gson.annotations.SerializedName

data class BankInfoData(
    @SerializedName("schema") val schema: String,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("bankName") val bankName: String,
    @SerializedName("logoURL") val logoURL: String,
)
