/*
 * Holds the views of a comment form: an edit field, a progress bar, the reason text, the send
 * button and the root ConstraintLayout. They are handed in ready-made with no lookup here, and
 * getRoot returns the last constructor argument.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by app.home2.ViewBinder (case 27) from the views it looks up; the constructor takes
 * them in the order of that call.
 */
public final class CommentReasonBinding implements ViewBinding {
    public final EditText edit;
    public final ProgressBar progressBar;
    public final TextView reasonText;
    public final AppCompatButton sendButton;
    public final ConstraintLayout rootView;

    /**
     * The root comes last here. sendButton is an AppCompatButton, which is also a TextView, so
     * passing it in the reasonText position still compiles.
     */
    public CommentReasonBinding(@NonNull EditText edit, @NonNull ProgressBar progressBar, @NonNull TextView reasonText, @NonNull AppCompatButton sendButton, @NonNull ConstraintLayout rootView) {
        this.edit = edit;
        this.progressBar = progressBar;
        this.reasonText = reasonText;
        this.sendButton = sendButton;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
