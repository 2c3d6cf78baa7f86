package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ReceptionDaysBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadioButton everyDay;
    public final RadioButton period;
    public final RadioButton someDays;

    public ReceptionDaysBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton everyDay, @NonNull RadioButton period, @NonNull RadioButton someDays) {
        this.rootView = rootView;
        this.everyDay = everyDay;
        this.period = period;
        this.someDays = someDays;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
