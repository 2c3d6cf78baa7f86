/*
 * Bundles the views of a layout with a code field, a copy icon, a label, a progress bar and a
 * share button. The constructor stores each view once, and getRoot returns the ConstraintLayout
 * root.
 */
package app.binding2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class ShareCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText code;
    /**
     * This is a ConstraintLayout Group. Setting its visibility changes the visibility of every
     * view it references in the layout, which shows or hides several views together.
     */
    public final Group codeGroup;
    public final ImageView copy;
    public final TextView label;
    public final ProgressBar progressBar;
    public final Button share;

    public ShareCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code, @NonNull Group codeGroup, @NonNull ImageView copy, @NonNull TextView label, @NonNull ProgressBar progressBar, @NonNull Button share) {
        this.rootView = rootView;
        this.code = code;
        this.codeGroup = codeGroup;
        this.copy = copy;
        this.label = label;
        this.progressBar = progressBar;
        this.share = share;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
