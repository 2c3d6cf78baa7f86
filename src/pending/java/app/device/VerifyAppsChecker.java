/*
 * Reads through SafetyNet whether the Verify Apps setting is on and stores 1 or 0 in the owner's
 * results under its metric type. run must come first: it resets the entry to null and starts the
 * task. SafetyNetResultListener later calls onVerifyResult with the finished task.
 */
package app.device;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;

/**
 * Checks device for SafetyNet verify apps setting.
 */
public final class VerifyAppsChecker extends BaseRunnable {

    // Reference to parent
    public final StoreListFragment owner;

    public VerifyAppsChecker(StoreListFragment owner) {
        this.owner = owner;
    }

    // SafetyNet verify apps result.
    public final void onVerifyResult(Task task) {

        // Failed or empty results leave the null placed by run, so a missing answer stays distinct
        // from 0.
        if (task.isSuccessful() && task.getResult() != null) {
            Integer result = ((SafetyNetApi.VerifyAppsUserResponse) task.getResult()).isVerifyAppsEnabled() ? 1 : 0;
            owner.results.put(owner.metricType, result);
        }
    }

    /**
     * Clears the stored value and starts the SafetyNet verify apps check.
     */
    @Override
    public final void run() {

        owner.results.put(owner.metricType, null);

        final SafetyNetClient safetyNetClient = SafetyNet.getClient(owner.context);
        final Task<SafetyNetApi.VerifyAppsUserResponse> verifyTask = safetyNetClient.isVerifyAppsEnabled();

        verifyTask.addOnFailureListener(new SafetyNetResultListener(this));
        // Completion is delivered on BackgroundTask.EXECUTOR, while the failure listener uses the
        // Tasks default executor.
        verifyTask.addOnCompleteListener(BackgroundTask.EXECUTOR, new SafetyNetResultListener(this));
    }
}
