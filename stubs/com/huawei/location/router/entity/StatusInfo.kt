/*
 * Stand-in for Huawei Location Kit's status entity (HMS is not served here): status code, error
 * code and message of a router response.
 */
package com.huawei.location.router.entity

class StatusInfo(val statusCode: Int, val errorCode: Int, val errorReason: String?)
