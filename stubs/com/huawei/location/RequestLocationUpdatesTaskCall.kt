/*
 * Stand-in for Huawei Location Kit's RequestLocationUpdatesTaskCall (HMS is not served here): the
 * kit's request-updates task, completed by the router with a response. Here it keeps the last
 * response it was given and does nothing else; no location updates are ever delivered.
 */
package com.huawei.location

import com.huawei.location.router.RouterResponse

open class RequestLocationUpdatesTaskCall {
    var lastResponse: RouterResponse? = null
        private set

    open fun onComplete(response: RouterResponse?) {
        lastResponse = response
    }

    open fun doExecute(response: RouterResponse?) {
        lastResponse = response
    }
}
