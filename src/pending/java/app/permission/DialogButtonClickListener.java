/*
 * Click listener for a NotificationPermissionSheet. Both branches end by dismissing the sheet, and
 * caseId decides whether anything runs first.
 */
package app.permission;

import android.view.View;

import app.chat.ChatLogger;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int caseId;
    public final NotificationPermissionSheet dialog;

    public DialogButtonClickListener(NotificationPermissionSheet notificationPermissionSheet, int i) {
        this.caseId = i;
        this.dialog = notificationPermissionSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        NotificationPermissionSheet notificationPermissionSheet = this.dialog;
        switch (i) {
            case 0:
                // Only reads the static decoration field into an unused local, which initializes
                // the sheet class if needed. This branch then just dismisses.
                ChatLogger chatLogger = NotificationPermissionSheet.decoration;
                notificationPermissionSheet.dismiss();
                return;
            default:
                nm.a_2 function0 = notificationPermissionSheet.viewModelFactory;
                // The stored callback may be null. It is invoked first when set, and dismiss runs
                // either way.
                if (function0 != null) {
                    function0.invoke();
                }
                notificationPermissionSheet.dismiss();
                return;
        }
    }
}
