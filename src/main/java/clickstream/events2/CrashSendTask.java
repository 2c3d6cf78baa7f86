/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 reads the crash request settings from
 * the component container's store and hands them to its CrashReadyListener. Any other kind flushes
 * events through the helper. kind is fixed when the task is built, so a given instance always does
 * the same job.
 */
package clickstream.events2;

import app.analytics2.ClickstreamStore;
import app.crypto2.ComponentContainer;
import app.support2.MultiHelper;
import network.CrashRequestBean;
import processor.CrashReadyListener;

public final class CrashSendTask implements Runnable {
    public final int kind;
    public final MultiHelper helper;

    public CrashSendTask(MultiHelper multiHelper, int i) {
        this.kind = i;
        this.helper = multiHelper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MultiHelper multiHelper = this.helper;
                // helper.primary must be a ComponentContainer whose storage is a ClickstreamStore,
                // or these casts throw ClassCastException.
                ComponentContainer componentContainer = (ComponentContainer) multiHelper.primary;
                CrashRequestBean settings = ((ClickstreamStore) componentContainer.storage).getSettings();
                // Does nothing when the settings or the listener is null. The listener must be a
                // CrashReadyListener, or the cast throws.
                if (!(settings == null || componentContainer.listener == null)) {
                    ((CrashReadyListener) componentContainer.listener).readyToSendCrash(settings);
                    return;
                }
                return;
            default:
                this.helper.flushEvents();
                return;
        }
    }
}
