/*
 * Stand-in for HMS's RequestLocationUpdatesResponse (HMS is not served here): the empty body of a
 * successful request-updates answer.
 */
package com.huawei.hms.support.api.entity.location.updates

class RequestLocationUpdatesResponse
