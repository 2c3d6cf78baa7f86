/*
 * Copies a trimmed field from ClientAdapter into a ClientInfo whenever focus changes: kind 0
 * copies the name, any other kind copies the phone.
 */
package app.checkout3;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ClientAdapter owner;
    public final ClientInfo target;

    public FocusChangeListener(ClientInfo clientInfo, ClientAdapter clientAdapter, int i) {
        this.kind = i;
        this.target = clientInfo;
        this.owner = clientAdapter;
    }

    /**
     * Runs on both gaining and losing focus, as the boolean is not checked.
     */
    public final void onFocusChange(View view, boolean z) {
        ClientAdapter clientAdapter = this.owner;
        switch (this.kind) {
            case 0:
                ClientInfo clientInfo = this.target;
                // With a null target the change is dropped and nothing is written.
                if (clientInfo != null) {
                    clientInfo.name = clientAdapter.getTrimmedName();
                    return;
                }
                return;
            default:
                ClientInfo clientInfo2 = this.target;
                if (clientInfo2 != null) {
                    clientInfo2.phone = clientAdapter.getTrimmedPhone();
                    return;
                }
                return;
        }
    }
}
