/*
 * Stand-in for HMS's LocationRequest (HMS is not served here): only the request values the app
 * reads, with the kit's defaults.
 */
package com.huawei.hms.location

class LocationRequest {
    var priority: Int = 102
    var interval: Long = 3_600_000L
    var smallestDisplacement: Float = 0f
    var fastestInterval: Long = 600_000L
    var expirationTime: Long = Long.MAX_VALUE
    var numUpdates: Int = Int.MAX_VALUE

    override fun toString(): String =
        "LocationRequest(priority=$priority, fastestInterval=$fastestInterval, expirationTime=$expirationTime, numUpdates=$numUpdates)"
}
