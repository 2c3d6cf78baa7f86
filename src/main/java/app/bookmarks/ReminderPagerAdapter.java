/*
 * Supplies the two pages of a ViewPager2: position 0 is a ScheduleReminderFragment and position 1
 * an ItemsReminderFragment, each built new when the pager asks for it.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ReminderPagerAdapter extends FragmentStateAdapter {
    public ReminderPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        if (i == 0) {
            ScheduleReminderFragment.Companion.getClass();
            return new ScheduleReminderFragment();
        }
        // Any position other than the two reported by getItemCount is rejected rather than mapped
        // to a default page.
        if (i != 1) {
            throw new IllegalArgumentException("position must be 0 or 1");
        }
        ItemsReminderFragment.Companion.getClass();
        return new ItemsReminderFragment();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // This count must match the positions createFragment accepts, or the pager would ask for a
        // page that throws.
        return 2;
    }
}
