/*
 * Callbacks for clickstream events that are recorded, queued or flushed, and for crash reports; a
 * native crash arrives together with a LambdaDispatcher.
 */
package clickstream.events2;

import app.callbacks.LambdaDispatcher;
import platform.mobile.clickstream.crash.jni.NativeCrash;
import platform.mobile.clickstream.models.crash.CrashEvent;
import platform.mobile.clickstream.models.data.ClickstreamEvent;

/**
 * Receives Clickstream events and crash notifications.
 */
public interface ClickstreamEventListener {

    void onEventRecorded(ClickstreamEvent event);

    void onNativeCrash(NativeCrash crash, LambdaDispatcher lambdaDispatcher);

    void onCrashReport(CrashEvent crash);

    void onFlush();

    void onEventQueued(ClickstreamEvent event);
}
