/*
 * Forwards each page selection from a ViewPager2 to the owning reminder fragment's view model by
 * posting the selected position to its selected-tab value.
 */
package app.bookmarks;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback
{
    public final ReminderFragment owner;

    public PageChangeListener(ReminderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        owner.getViewModel().getSelectedTab().postValue(position);
    }
}
