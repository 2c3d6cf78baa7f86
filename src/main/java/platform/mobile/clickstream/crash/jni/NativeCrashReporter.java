/*
 * Contract for native crash handling: install a handler that reports through an event listener,
 * look for native crashes, and remove one entry from the crash database given a string.
 */
package platform.mobile.clickstream.crash.jni;

import clickstream.events2.ClickstreamEventListener;

import java.io.IOException;

public interface NativeCrashReporter {
    void findNativeCrashes();

    void initNativeCrashHandler(ClickstreamEventListener clickstreamEventListener) throws IOException;

    void removeCrashInCrashpadDb(String str);
}
