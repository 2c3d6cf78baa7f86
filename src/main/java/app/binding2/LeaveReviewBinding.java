package app.binding2;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class LeaveReviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatButton leaveReview;
    public final RecyclerView recyclerView;

    public LeaveReviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton leaveReview, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.leaveReview = leaveReview;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
