package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

/**
 * The number of unread notifications, shown as a badge on the home screen.
 */
data class UnreadCount(
    @SerializedName("unread_count")
    val unreadCount: Int
)
