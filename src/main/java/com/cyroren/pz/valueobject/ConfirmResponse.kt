/*
 * Carries the auth token and whether a profile exists, parsed by Gson.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class ConfirmResponse(@SerializedName("auth_token") val authToken: String, @SerializedName("has_profile") val hasProfile: Boolean)
