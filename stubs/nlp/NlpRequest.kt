/*
 * Stand-in for Huawei Location Kit's network-location request (HMS is not served here): the
 * updates request (with its LocationRequest) and the listener the location manager calls.
 */
package nlp

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest
import nativelocation.NativeLocationListener

class NlpRequest(@JvmField val request: RequestLocationUpdatesRequest?, @JvmField val listener: NativeLocationListener?)
