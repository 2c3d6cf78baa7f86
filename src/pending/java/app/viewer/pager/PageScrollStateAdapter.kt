package app.viewer.pager

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager

// Forwards page scroll state changes to the pager, which counts as idle when the state is 0.
class PageScrollStateAdapter(private val receiver: MultiTouchViewPager) : (Int) -> Unit {
    override fun invoke(state: Int) {
        // State 0 sets a to true; any other state clears it.
        receiver.a = state == 0
    }
}
