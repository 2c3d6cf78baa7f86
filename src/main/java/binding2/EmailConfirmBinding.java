/*
 * Holds the confirm button, the email and message fields and the progress bar under a LinearLayout
 * root. ViewBinder can pass them in directly, or bind can find them under a given root. bind
 * checks the children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException whose message names that view's resource.
 */
package binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding of fragment_item_add_description.xml (the item description form), as ViewBinder's case 16
 * builds it; the constructor takes the views in the order of that call, the root first.
 */
public final class EmailConfirmBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatButton confirm;
    public final EditText email;
    public final EditText message;
    public final ProgressBar progress;

    /**
     * email and message are both EditText, so swapping them at the call site compiles unnoticed
     * and only shows as the wrong field being read.
     */
    public EmailConfirmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton confirm, @NonNull EditText email, @NonNull EditText message, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.email = email;
        this.message = message;
        this.progress = progress;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmailConfirmBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it holds the failing ID when the throw is
        // reached. For example, with confirm and email present but message absent, the message
        // names R.id.message.
        int id = R.id.confirm;
        AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
        if (confirm != null) {
            id = R.id.email;
            EditText email = ViewBindings.findChildViewById(rootView, id);
            if (email != null) {
                id = R.id.message;
                EditText message = ViewBindings.findChildViewById(rootView, id);
                if (message != null) {
                    id = R.id.progress;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        // The cast throws ClassCastException when the root is not a LinearLayout;
                        // that check only happens after all four children are found.
                        return new EmailConfirmBinding((LinearLayout) rootView, confirm, email, message, progress);
                    }
                }
            }
        }
        // getResourceName can itself throw Resources.NotFoundException if the ID has no name in
        // the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
