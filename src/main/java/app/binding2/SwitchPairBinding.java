/*
 * Holds a SwitchMaterial that is the layout root plus a second SwitchMaterial reference, both
 * taken from the constructor; getRoot returns rootSwitch, and the binding looks nothing up.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchPairBinding implements ViewBinding {
    public final SwitchMaterial rootSwitch;
    public final SwitchMaterial switchView;

    public SwitchPairBinding(SwitchMaterial rootSwitch, SwitchMaterial switchView) {
        this.rootSwitch = rootSwitch;
        this.switchView = switchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootSwitch;
    }
}
