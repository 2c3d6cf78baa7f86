/*
 * Holds the system BatteryManager, or null when the service lookup or cast throws.
 */
package app.device2

import android.content.Context
import android.os.BatteryManager

class DeviceState(val batteryManager: BatteryManager?) {
    constructor(
        context: Context,
    ) : this(
        try {
            context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        } catch (e: Exception) {
            null
        },
    )
}
