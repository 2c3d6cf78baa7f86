/*
 * Sends one request and uses the returned status code to decide what happens to the data it
 * carried. Codes 200 through 206, 413, 556 and 555 all get the same cleanup, though each is logged
 * with its own message. Any other code takes a separate path that works on the stores directly: it
 * marks and deletes perfmon rows, sets the crash sync timeout, or flushes clickstream events. Each
 * branch reaches its store through a chain of casts on the listener's helper or target, so those
 * objects must have exactly the cast types.
 */
package app.network

import app.crypto2.ComponentContainer
import app.injection2.PerfmonDao
import logging.Logger2
import network.PerfmonRequestBean
import app.analytics2.ClickstreamStore
import app.analytics2.EventQueue
import app.support2.MultiHelper

class SendResultTask constructor(
    private val  gateway: NetworkGateway,
    private val  request: AnalyticsRequestImpl,
    private val  taskType: Int
) : Runnable {
    /**
     * The send call returns the status code directly, and that code alone drives the branching
     * below.
     */
    override fun run() {
        val bean = request.body
        // 0: perfmon data, 1: crash report, anything else: clickstream events
        if (taskType == 0) {
            val result: Int = gateway.send(request)
            // The cast runs after the request has already gone out, so a body that is not a
            // PerfmonRequestBean throws only once the data has been sent.
            val bytesArr = bean as PerfmonRequestBean
            // Inclusive range: 200, 204 and 206 all count as success here.
            if (result in 200..206) {
                Logger2.log("NetworkGateway", "Данные успешно отправлены")
                gateway.perfmonListener?.onPerfmonResult(
                    bytesArr.networkIds,
                    bytesArr.timingEventIds
                )
            } else if (result == 413) {
                Logger2.log("NetworkGateway", "Ошбика 413 - слишком большой запрос")
                gateway.perfmonListener?.onPerfmonResult(
                    bytesArr.networkIds,
                    bytesArr.timingEventIds
                )
            } else if (result == 556) {
                Logger2.log("NetworkGateway", "Ошбика 556 - не пройдена валидация пакета")
                gateway.perfmonListener?.onPerfmonResult(
                    bytesArr.networkIds,
                    bytesArr.timingEventIds
                )
            } else if (result == 555) {
                Logger2.log("NetworkGateway", "Ошбика 555 - не пройдена проверка ModSecurity")
                gateway.perfmonListener?.onPerfmonResult(
                    bytesArr.networkIds,
                    bytesArr.timingEventIds
                )
            } else {
                Logger2.log("NetworkGateway", "Ошибка " + result + " - данные не отправлены")
                // For any other code, the listener's own callback is bypassed and the queue is
                // reached through helper, database and storage casts.
                gateway.perfmonListener?.let {
                    val ids = bytesArr.networkIds
                    val timingEventIds = bytesArr.timingEventIds
                    val cap = it.helper
                    val recv = cap as PerfmonDao
                    val cap1 = recv.database as ComponentContainer
                    val recv0 = cap1.storage as EventQueue
                    // Each call is skipped for an empty list, so a batch that carries timing
                    // events but no network ids only calls deleteEvents.
                    if (ids.isNotEmpty()) recv0.markSent(ids)
                    if (timingEventIds.isNotEmpty()) recv0.deleteEvents(timingEventIds)
                }
            }
        } else if (taskType == 1) {
            // Crash reports take their ids from the generic body, with no PerfmonRequestBean cast.
            val result: Int = gateway.send(request)
            if (result in 200..206) {
                Logger2.log("NetworkGateway", "Краш успешно отправлен")
                gateway.crashListener?.let {
                    val ids = bean.ids
                    // The first id in the batch is the sync marker: ids [42, 43] give 42, while an
                    // empty list falls back to 0.
                    val lastEventId = if (ids.size > 0) ids[0] else 0L
                    val cap = it.helper as MultiHelper
                    val recv1 = cap.primary as ComponentContainer
                    val cap1 = recv1.storage as ClickstreamStore
                    cap1.setLastSync(lastEventId)
                }
            } else if (result == 413) {
                Logger2.log("NetworkGateway", "Ошбика 413 - слишком большой запрос")
                gateway.crashListener?.let {
                    val ids = bean.ids
                    val lastEventId = if (ids.size > 0) ids[0] else 0L
                    val cap = it.helper as MultiHelper
                    val recv1 = cap.primary as ComponentContainer
                    val cap1 = recv1.storage as ClickstreamStore
                    cap1.setLastSync(lastEventId)
                }
            } else if (result == 556) {
                Logger2.log("NetworkGateway", "Ошбика 556 - не пройдена валидация пакета")
                gateway.crashListener?.let {
                    val ids = bean.ids
                    val lastEventId = if (ids.size > 0) ids[0] else 0L
                    val cap = it.helper as MultiHelper
                    val recv1 = cap.primary as ComponentContainer
                    val cap1 = recv1.storage as ClickstreamStore
                    cap1.setLastSync(lastEventId)
                }
            } else if (result == 555) {
                Logger2.log("NetworkGateway", "Ошбика 555 - не пройдена проверка ModSecurity")
                gateway.crashListener?.let {
                    val ids = bean.ids
                    val lastEventId = if (ids.size > 0) ids[0] else 0L
                    val cap = it.helper as MultiHelper
                    val recv1 = cap.primary as ComponentContainer
                    val cap1 = recv1.storage as ClickstreamStore
                    cap1.setLastSync(lastEventId)
                }
            } else {
                Logger2.log("NetworkGateway", "Ошибка $result - краш не отправлен")
                gateway.crashListener?.let {
                    val ids = bean.ids
                    val lastEventId = if (ids.size > 0) ids[0] else 0L
                    val cap = it.helper as MultiHelper
                    val recv1 = cap.primary as ComponentContainer
                    val cap1 = recv1.storage as ClickstreamStore
                    // Only this branch calls setTimeout instead of setLastSync, and it uses the
                    // same first-id marker.
                    cap1.setTimeout(lastEventId)
                }
            }
        } else {
            val result: Int = gateway.send(request)
            if (result in 200..206) {
                Logger2.log("NetworkGateway", "Данные успешно отправлены")
                // With a null delivery listener the ids are not removed, and nothing else in this
                // task records the outcome.
                gateway.deliveryListener?.removeIds(bean.ids)
            } else if (result == 413) {
                Logger2.log("NetworkGateway", "Ошбика 413 - слишком большой запрос")
                gateway.deliveryListener?.removeIds(bean.ids)
            } else if (result == 556) {
                Logger2.log("NetworkGateway", "Ошбика 556 - не пройдена валидация пакета")
                gateway.deliveryListener?.removeIds(bean.ids)
            } else if (result == 555) {
                Logger2.log("NetworkGateway", "Ошбика 555 - не пройдена проверка ModSecurity")
                gateway.deliveryListener?.removeIds(bean.ids)
            } else {
                Logger2.log("NetworkGateway", "Ошибка " + result + " - данные не отправлены")
                gateway.deliveryListener?.let {
                    val ids = bean.ids
                    // Unlike the crash branch, this path casts the listener's target, not its
                    // helper, to MultiHelper.
                    val cap = it.target as MultiHelper
                    val recv1 = cap.primary as ComponentContainer
                    val cap1 = recv1.storage as ClickstreamStore
                    // The whole id list is flushed here, not just the first id as in the crash
                    // branch.
                    cap1.flushEvents(ids)
                }
            }
        }
    }
}
