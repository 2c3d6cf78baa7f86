// Stand-in for the SDK interface (declared nowhere in the tree) through which
// app.support2.MultiHelper's kind 25 serves the device's static id.
package identity

interface DeviceIdSource {
    fun getDeviceStaticId(): String
}
