package app.devicecheck

/** The outcome of the payment SDK's device check (HandleDeviceCheck carries it to the store). */
interface DeviceCheckStatus
