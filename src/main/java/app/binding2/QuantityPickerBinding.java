/*
 * Groups the views of a quantity picker: minus and plus image buttons, a value text, a buy button,
 * two inner ConstraintLayout containers and a RecyclerView, under the ConstraintLayout root that
 * getRoot returns. The constructor copies each argument into the final field of the same name and
 * does nothing more; it sets no starting value or listener.
 */
package app.binding2;

import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class QuantityPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout buttonLayout;
    public final AppCompatButton buy;
    public final ImageButton minus;
    public final ConstraintLayout numberPicker;
    public final ImageButton plus;
    public final RecyclerView recyclerView;
    public final TextView value;

    /**
     * rootView, buttonLayout and numberPicker are all ConstraintLayout, and minus and plus are
     * both ImageButton, so a call that mixes up their order compiles and binds the wrong views.
     */
    public QuantityPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout buttonLayout, @NonNull AppCompatButton buy, @NonNull ImageButton minus, @NonNull ConstraintLayout numberPicker, @NonNull ImageButton plus, @NonNull RecyclerView recyclerView, @NonNull TextView value) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.buy = buy;
        this.minus = minus;
        this.numberPicker = numberPicker;
        this.plus = plus;
        this.recyclerView = recyclerView;
        this.value = value;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
