/*
 * Holds final references to a feedback form's views under a NestedScrollView root, including the
 * attach-file label, comment field, spinner, list, message, progress bar and confirm button. bind
 * checks each required ID in a fixed order through nested ifs. It either builds the binding or
 * throws, naming the view it could not find. The constructor only stores what it is given.
 */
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
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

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

    /**
     * Seven children follow the root, in the same order bind passes them; the view found under
     * R.id.label has no parameter.
     */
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

    /**
     * Binds fragment_feedback's views (the same lookups as ViewBindingFactory's case 17, the label
     * checked for presence only); the root must be a NestedScrollView.
     */
    @NonNull
    public static AttachmentFormBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a check fails and control falls out of the
        // nested ifs, id is the ID that was missing.
        int id = R.id.attach_file;
        TextView attachFile = ViewBindings.findChildViewById(rootView, id);
        if (attachFile != null) {
            id = R.id.comment;
            EditText comment = ViewBindings.findChildViewById(rootView, id);
            if (comment != null) {
                id = R.id.confirm;
                AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
                if (confirm != null) {
                    // Searched between confirm and message, so if both label and message are
                    // absent the error names label.
                    id = R.id.label;
                    if (ViewBindings.findChildViewById(rootView, id) != null) {
                        id = R.id.message;
                        TextView message = ViewBindings.findChildViewById(rootView, id);
                        if (message != null) {
                            id = R.id.progress;
                            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                            if (progress != null) {
                                id = R.id.recyclerView;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.spinner;
                                    Spinner spinner = ViewBindings.findChildViewById(rootView, id);
                                    if (spinner != null) {
                                        // Reached only when all eight IDs resolve. The root is
                                        // cast to NestedScrollView here, so a root of another type
                                        // throws ClassCastException instead of the missing-view
                                        // error.
                                        return new AttachmentFormBinding((NestedScrollView) rootView, attachFile, comment, confirm, message, progress, recyclerView, spinner);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the name as package:id/entry; for example, it ends in id/spinner
        // when the spinner is the only view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
