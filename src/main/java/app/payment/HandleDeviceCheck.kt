/*
 * An event whose only payload is a device check status.
 */
package app.payment

import app.devicecheck.DeviceCheckStatus

data class HandleDeviceCheck(
    val deviceCheckStatus: DeviceCheckStatus
) : SealedEvent()
