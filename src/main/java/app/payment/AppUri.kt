/*
 * Pairs a Uri with a package name, with value equality over both fields.
 */
package app.payment

import android.net.Uri

class AppUri(val uri: Uri, val packageName: String) {

    override fun toString(): String {
        return "AppUri(uri=" + this.uri + ", package=" + this.packageName + ")"
    }

    override fun hashCode(): Int {
        // Package hash plus 31 times the uri hash, so equal objects always hash equally.
        return this.packageName.hashCode() + (this.uri.hashCode() * 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppUri) {
            return false
        }
        if (this.uri != other.uri) {
            return false
        }
        return this.packageName == other.packageName
    }
}
