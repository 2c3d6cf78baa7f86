package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.ui.widget.StrokeView;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class DateStrokeValueBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView date;
    public final ImageView icon;
    public final StrokeView stroke;
    public final TextView value;

    public DateStrokeValueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull ImageView icon, @NonNull StrokeView stroke, @NonNull TextView value) {
        this.rootView = rootView;
        this.date = date;
        this.icon = icon;
        this.stroke = stroke;
        this.value = value;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
