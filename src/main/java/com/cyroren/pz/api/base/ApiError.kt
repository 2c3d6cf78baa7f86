/*
 * Error body read by Gson; action and stack are set only during deserialization, while callers can
 * also change message.
 */
package com.cyroren.pz.api.base

import com.google.gson.annotations.SerializedName

class ApiError {

    @SerializedName("action")
    var action: String? = null
        private set
    @SerializedName("message")
    var message: String? = null
    @SerializedName("stack")
    var stack: String? = null
        private set

    /**
     * Returns false when no action was sent.
     */
    fun hasAction(action: String): Boolean {
        return this.action != null && this.action == action
    }

    companion object {
        const val LOGOUT = "logout_user"
        const val CHANGE_CITY = "change_city"
    }
}
