package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class DosageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView delete;
    public final EditText dosage;
    public final TextView time;

    public DosageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete, @NonNull EditText dosage, @NonNull TextView time) {
        this.rootView = rootView;
        this.delete = delete;
        this.dosage = dosage;
        this.time = time;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
