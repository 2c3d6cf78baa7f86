/*
 * Stand-in for Huawei Location Kit's router response (HMS is not served here): a JSON body and
 * its status.
 */
package com.huawei.location.router

import com.huawei.location.router.entity.StatusInfo

class RouterResponse(val body: String?, val statusInfo: StatusInfo?)
