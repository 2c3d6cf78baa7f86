// Stand-in for the SDK interface (declared nowhere in the tree) of the device parameter sources
// whose joined parameters app.support2.MultiHelper's kind 25 hashes into the static device id.
package parameters

interface DeviceParameterProvider {
    fun getParameters(): Map<String, String>
}
