/*
 * Page-change listener for the welcome pager that fades the dots indicator and leaves the welcome
 * flow once the last page is selected.
 */
package app.welcome

import androidx.viewpager.widget.ViewPager
import com.cyroren.pz.ui.welcome.WelcomeActivity
import java.util.ArrayList

class WelcomePageListener(private val activity: WelcomeActivity, private val pages: ArrayList<*>) :
    ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Dots fade while swiping from the second-to-last page: offset 0.25 gives alpha 0.75,
        // reaching 0 as the last page arrives.
        if (position == pages.size - 2)
            activity.viewBinding.dots.alpha = 1 - positionOffset
    }

    override fun onPageSelected(position: Int) {
        WelcomeActivity.logSlideView(position)

        val lastPage = position >= activity.viewBinding.pager.adapter!!.count - 1
        if (lastPage) {
            WelcomeActivity.navigateToLocationCity(activity)
        }
    }
}
