/*
 * Implements both EventQueue and ClickstreamStore with members that do nothing. Every setter,
 * tracking call and batch operation ignores its arguments, and every getter or loader returns
 * null. Callers given this object get no stored events, request beans or settings, so they must
 * handle null results.
 */
package app.clickstream.db

import app.analytics2.ClickstreamStore
import app.analytics2.EventQueue
import network.CrashRequestBean
import network.EventRequestBean
import network.PerfmonRequestBean
import app.events.AnalyticsEventModel
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.event.AnalyticsData
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

/**
 * Holds no fields, so every call gives the same result no matter what was called before.
 */
class NoOpClickstreamListener : EventQueue, ClickstreamStore {

    override fun trackEvent(analyticsData: AnalyticsData) {}
    override fun reportCrash(report: CrashEvent) {}
    override fun flushEvents(events: List<*>) {}
    override fun retryEvents(events: List<*>) {}
    override fun discardEvents(events: List<*>) {}
    /**
     * The request-bean getters return null for any session id or index.
     */
    override fun getSender(sessionId: Int): EventRequestBean? = null
    override fun getCounter(sessionId: Int, index: Int): PerfmonRequestBean? = null
    override fun getSettings(): CrashRequestBean? = null
    override fun setSessionId(value: Long)    {}
    override fun setTimeout(value: Long)   {}
    override fun setLastSync(value: Long)    {}
    override fun setListener(event: AnalyticsEventModel) {}
    override fun setMeta(newMeta: ClickstreamMeta) {}
    override fun setProfile(newProfile: ClickstreamProfile) {}
    /**
     * These return null rather than an empty list, whatever limit and indices are passed.
     */
    override fun loadEvents(limit: Int, indices: ArrayList<*>): List<*>? = null
    override fun queryEvents(limit: Int, indices: ArrayList<*>): List<*>? = null
    override fun loadEventBatch(limit: Int, indices: ArrayList<*>): List<*>? = null
    override fun persistEvents(events: List<*>){}
    override fun saveEvents(events: List<*>) {}
    override fun deleteEvents(events: List<*>) {}
    override fun markSent(events: List<*>) {}
    override fun markFailed(events: List<*>) {}
    override fun markPending(events: List<*>) {}
}
