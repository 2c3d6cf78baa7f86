/*
 * Gson-mapped referral code, read from the JSON field name into code.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class ReferralCode(
    @SerializedName("name")
    val code: String
)
