/*
 * Stand-in for BI.ZONE's native fingerprint bridge (the SDK is not available here): the class the
 * native library registers with, and that library's name (not in the tree, left empty). The
 * library is never present here, so loading it fails and the bridge is never set.
 */
package zone.bi.mobile.fingerprint.impl.ntl

class Brg {
    companion object {
        @JvmField
        val a: String = ""
    }
}
