/*
 * Removes the fragment tagged "sdk_dialog_fragment" when its Compose effect leaves the
 * composition, but only if that fragment sits in the container this disposer was built for.
 */
package app.async;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class SdkDialogDisposer implements DisposableEffectResult {
    public final int containerId;
    public final FragmentManager fragmentManager;

    public SdkDialogDisposer(FragmentManager fragmentManager, int i) {
        this.fragmentManager = fragmentManager;
        this.containerId = i;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        Fragment findFragmentByTag;
        FragmentManager fragmentManager = this.fragmentManager;
        // Nothing is done once the manager has saved its state, or when the tagged fragment has a
        // different container id, so a dialog hosted elsewhere survives this disposal.
        if (!fragmentManager.isStateSaved() && (findFragmentByTag = fragmentManager.findFragmentByTag("sdk_dialog_fragment")) != null && findFragmentByTag.getId() == this.containerId) {
            fragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss();
        }
    }
}
