package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding of the contact sheet's chat button (app.referral.ActionCoroutine case 3 shows or hides
 * it by the city's chat availability; ContactDialogFragment hands it on, as the left-out
 * app.checkout.MultiActionSuspendLambda kind 4 did).
 */
public final class DialogContactBinding implements ViewBinding {
    private final View rootView;
    public final View chat;

    private DialogContactBinding(View rootView, View chat) {
        this.rootView = rootView;
        this.chat = chat;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogContactBinding bind(View view) {
        int id = R.id.chat;
        View chat = ViewBindings.findChildViewById(view, id);
        if (chat == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new DialogContactBinding(view, chat);
    }
}
