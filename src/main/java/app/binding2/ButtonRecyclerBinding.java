package app.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class ButtonRecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton buttonSend;
    public final RecyclerView recyclerView;

    public ButtonRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonSend, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
