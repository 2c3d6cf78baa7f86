package app.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class SendScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton buttonSend;
    public final RecyclerView recyclerView;

    public SendScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonSend, @NonNull RecyclerView recyclerView) {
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
