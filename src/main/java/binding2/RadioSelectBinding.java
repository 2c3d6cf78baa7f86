package binding2;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 20) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class RadioSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RadioGroup radioGroup;
    public final AppCompatButton selectButton;

    public RadioSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup, @NonNull AppCompatButton selectButton) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.selectButton = selectButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
