/*
 * Stand-in for the Kotlin standard library's private Android SDK-version probe (R8 moved it into
 * package sdk; app.security2's addSuppressed reads it): the device's API level.
 */
package sdk

import android.os.Build

object SdkVersionHolder {
    @JvmField
    val sdkVersion: Int? = Build.VERSION.SDK_INT
}
