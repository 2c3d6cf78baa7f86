package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call, the root first.
 */
public final class AttachmentFormBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView attachFile;
    public final EditText comment;
    public final AppCompatButton confirm;
    public final TextView message;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final Spinner spinner;

    public AttachmentFormBinding(@NonNull NestedScrollView rootView, @NonNull TextView attachFile, @NonNull EditText comment, @NonNull AppCompatButton confirm, @NonNull TextView message, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.attachFile = attachFile;
        this.comment = comment;
        this.confirm = confirm;
        this.message = message;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
