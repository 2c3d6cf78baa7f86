// Stand-in for Huawei Location Kit's native location listener (HMS is not served here): a
// platform location listener.
package nativelocation

typealias NativeLocationListener = android.location.LocationListener
