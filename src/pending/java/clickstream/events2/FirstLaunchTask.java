/*
 * Runnable for a ClickstreamUploader; kind selects the job. Kind 0 runs only when settings are
 * enabled. It records first-launch state in SharedPreferences and dispatches a cs_first_launch
 * event on a first launch or after an update. It then dispatches createEvent(true). Any other kind
 * dispatches createEvent(false). Nothing is sent when the uploader's dispatcher is null.
 */
package clickstream.events2;

import android.content.SharedPreferences;

import app.analytics.sensitivity.DataClassification;
import app.core.LazyValue;
import app.dispatch.ActionDispatcher;
import launch.LaunchState;
import platform.mobile.clickstream.models.data.ClickstreamEvent;

public final class FirstLaunchTask implements Runnable {
    public final int kind;
    public final ClickstreamUploader uploader;

    public FirstLaunchTask(ClickstreamUploader clickstreamUploader, int i) {
        this.kind = i;
        this.uploader = clickstreamUploader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ClickstreamUploader clickstreamUploader = this.uploader;
                // When settings are disabled, kind 0 skips everything, including the preference
                // write, so the first launch is not recorded until a run with settings enabled.
                if (clickstreamUploader.settings.enabled) {
                    ClickstreamEvent firstLaunchEvent = null;
                    LaunchState launchState = clickstreamUploader.tracker;
                    LazyValue lazy = (LazyValue) launchState.holder.prefs;
                    // The flag defaults to false, so z is false only until some run writes it.
                    boolean z = ((SharedPreferences) lazy.getValue()).getBoolean("already_have_first_launch", false);
                    if (!z) {
                        SharedPreferences.Editor edit = ((SharedPreferences) lazy.getValue()).edit();
                        edit.putBoolean("already_have_first_launch", true);
                        // apply writes asynchronously, but z already holds the value read before
                        // the write, so this run still treats the launch as the first.
                        edit.apply();
                        launchState.checkUpdated();
                    }
                    boolean checkUpdated = launchState.checkUpdated();
                    // Example: on a first launch z is false, so the event is sent with is_updated
                    // set to the checkUpdated result. On a later launch where checkUpdated returns
                    // false, no event is built here.
                    if (!z || checkUpdated) {
                        ClickstreamEvent clickstreamEvent = new ClickstreamEvent("cs_first_launch");
                        clickstreamEvent.setEventType(DataClassification.TECHNICAL);
                        clickstreamEvent.addProperty("is_updated", String.valueOf(checkUpdated));
                        String adId = clickstreamUploader.adIdProvider.getAdId();
                        // An empty ad id leaves the GAID property off the event.
                        if (adId.length() > 0) {
                            clickstreamEvent.addProperty("GAID", adId);
                        }
                        firstLaunchEvent = clickstreamEvent;
                    }
                    if (firstLaunchEvent != null) {
                        ClickstreamEvent clickstreamEvent2 = firstLaunchEvent;
                        ActionDispatcher actionDispatcher = clickstreamUploader.dispatcher;
                        if (actionDispatcher != null) {
                            actionDispatcher.invoke(clickstreamEvent2);
                        }
                    }
                    // The createEvent(true) event is dispatched on every enabled kind 0 run, after
                    // any first-launch event.
                    ActionDispatcher actionDispatcher2 = clickstreamUploader.dispatcher;
                    if (actionDispatcher2 != null) {
                        actionDispatcher2.invoke(clickstreamUploader.createEvent(true));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Other kinds skip the enabled check and dispatch createEvent(false) whenever a
                // dispatcher is present.
                ClickstreamUploader clickstreamUploader2 = this.uploader;
                ActionDispatcher actionDispatcher3 = clickstreamUploader2.dispatcher;
                if (actionDispatcher3 != null) {
                    actionDispatcher3.invoke(clickstreamUploader2.createEvent(false));
                    return;
                }
                return;
        }
    }
}
