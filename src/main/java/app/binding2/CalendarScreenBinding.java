package app.binding2;

import com.cyroren.pz.ui.widget.calendar.CalendarView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding built by ViewBindingFactory from the views it looks up; the constructor takes them in
 * the order of that call.
 */
public final class CalendarScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CalendarView calendarView;
    public final RecyclerView recyclerView;

    public CalendarScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
