/*
 * Declares the store for clickstream events. On top of the EventQueue operations it extends, it
 * adds setters for meta, profile, session id, timeout and last sync, and calls that take an
 * analytics event or a crash event. It also adds getters for request beans and four operations
 * over raw event lists.
 */
package app.analytics2;

import java.util.ArrayList;
import java.util.List;

import network.CrashRequestBean;
import network.EventRequestBean;

import platform.mobile.clickstream.models.crash.CrashEvent;
import platform.mobile.clickstream.models.event.AnalyticsData;
import platform.mobile.clickstream.models.meta.ClickstreamMeta;
import platform.mobile.clickstream.models.meta.ClickstreamProfile;

public interface ClickstreamStore extends EventQueue {

    void setMeta(ClickstreamMeta meta);
    void setProfile(ClickstreamProfile profile);
    void setSessionId(long sessionId);

    void trackEvent(AnalyticsData data);
    void reportCrash(CrashEvent data);

    CrashRequestBean getSettings();
    void setTimeout(long timeout);
    void setLastSync(long lastSync);
    EventRequestBean getSender(int type);

    void retryEvents(List events);
    List queryEvents(int type, ArrayList data);
    void discardEvents(List events);
    void markPending(List events);
}
