/*
 * Stand-in for BI.ZONE's metric kind (the SDK is not available here): logged by its name only.
 */
package metrics

class MetricType(val name: String) {
    override fun toString(): String = name
}
