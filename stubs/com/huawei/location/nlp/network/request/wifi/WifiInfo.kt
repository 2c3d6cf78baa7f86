// Stand-in for HMS Location Kit's scanned wifi entry (HMS is not served here): when it was seen
// and its signal strength.
package com.huawei.location.nlp.network.request.wifi

class WifiInfo(@JvmField val time: Long, @JvmField val rssi: Int)
