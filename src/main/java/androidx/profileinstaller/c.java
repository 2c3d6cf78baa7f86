package androidx.profileinstaller;

import android.content.Context;
import android.content.Intent;

import io.jaldafen.android.presentation.container.SdkContainerActivity;

// Runs one of several context-bound actions, selected by mode.
public final class c implements Runnable {
    public final int mode;
    public final Context context;

    public c(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    @Override
    public final void run() {
        final int n = this.mode;
        final Context context = this.context;
        switch (n) {
            // Every mode lands here. A null context skips the launch silently
            // instead of throwing.
            default: {
                if (context == null) {
                    break;
                }
                // NEW_TASK is needed because the context may not be an Activity, and Android
                // refuses to start an activity from such a context without it.
                final Intent intent = new Intent(context, SdkContainerActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                context.startActivity(intent);
                break;
            }
            // Modes 1 and 0 (the profile installer's private install steps) are built by no caller
            // and have no public counterpart; they are left out.
        }
    }
}
