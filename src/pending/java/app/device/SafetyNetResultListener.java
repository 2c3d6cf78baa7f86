/*
 * Forwards a SafetyNet task's completion to VerifyAppsChecker.onVerifyResult; the failure callback
 * takes no action on the exception.
 */
package app.device;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class SafetyNetResultListener implements OnFailureListener, OnCompleteListener {

    public final VerifyAppsChecker target;

    public SafetyNetResultListener(VerifyAppsChecker checker) {
        this.target = checker;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Called for success and failure alike; onVerifyResult itself checks isSuccessful.
        target.onVerifyResult(task);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        target.getClass();
    }
}
