/*
 * Stand-in for a small holder class of the outside SDKs that R8 merged and renamed into this
 * package (neither SDK is available here): kind 4 is the support chat SDK's shared JWT refresh
 * timer (f: the shared instance, a: started, b: its java.util.Timer), read by the chat SDK's
 * scheduled task, logout task and realtime watchdog loop in the tree;
 * the other role is BI.ZONE's fingerprint worker connector read by
 * androidx.car.app.utils.SwitchRunnable kind 14 (a: bound, b: its context, c: the result callback,
 * e: its binding.WorkerServiceConnection, d(): hands the request to the bound worker; no worker
 * service runs here, so nothing is handed on).
 */
package com.huawei.location.lite.common.chain

class d_2(@JvmField val kind: Int) {
    @JvmField
    var a: Boolean = false

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var e: Any? = null

    fun d() {
    }

    companion object {
        @JvmField
        var f: d_2? = null
    }
}
