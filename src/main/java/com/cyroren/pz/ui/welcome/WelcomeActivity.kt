/*
 * Shows the onboarding pager of welcome slides with an indicator, a next button that moves one
 * page on and a skip button that opens the city screen. onCreate sets the layout, builds the slide
 * list, gives it to the adapter and the page listener, and logs the first slide. Clicks arrive as
 * flows collected in lifecycleScope, so collection stops with the activity.
 */
package com.cyroren.pz.ui.welcome

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding2.OnboardingBinding2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.shell.BaseActivity2
import app.welcome.WelcomePageListener
import welcome.WelcomePagerAdapter
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.ui.city_guess.LocationCityActivity
import com.cyroren.pz.valueobject.WelcomeSlide

class WelcomeActivity() : BaseActivity2() {
    /**
     * Binds lazily on first access, so it must not be read before setContentView runs in onCreate.
     */
    val viewBinding by viewBinding(OnboardingBinding2::bind)

    //region lifecycle
    companion object {
        // Finishing right after the start removes the welcome screen from the back stack.
        fun navigateToLocationCity(activity: WelcomeActivity) {
            activity.startActivity(Intent(activity, LocationCityActivity::class.java))
            activity.finish()
        }

        // Only positions 0 to 2 log an event; any other position, including the fourth page, logs
        // nothing.
        fun logSlideView(position: Int) {
            when (position) {
                0 -> {
                    AnUtils.logFirebaseEvent("экран_ВелкамСлайд1")
                }
                1 -> {
                    AnUtils.logFirebaseEvent("экран_ВелкамСлайд2")
                }
                2 -> {
                    AnUtils.logFirebaseEvent("экран_ВелкамСлайд3")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.welcome_activity)

        // ViewPager clamps an index past the last page, so repeated taps stay on the last page.
        viewBinding.nextButton.clicksFlow()
            .onEach { viewBinding.pager.currentItem = viewBinding.pager.currentItem + 1 }
            .launchIn(lifecycleScope)
        viewBinding.skipButton.clicksFlow()
            .onEach { navigateToLocationCity(this@WelcomeActivity) }
            .launchIn(lifecycleScope)

        val slides = ArrayList<WelcomeSlide>()

        var text1 = getString(com.cyroren.pz.R.string.welcome_text_1)
        slides.add(WelcomeSlide(com.cyroren.pz.R.drawable.welcome_img_1, text1))

        var text2 = getString(com.cyroren.pz.R.string.welcome_text_2)
        slides.add(WelcomeSlide(com.cyroren.pz.R.drawable.welcome_img_2, text2))

        var text3 = getString(com.cyroren.pz.R.string.welcome_text_3)
        slides.add(WelcomeSlide(com.cyroren.pz.R.drawable.welcome_img_3, text3))

        // A fourth page with resource 0 and empty text follows the three text slides, so the pager
        // holds four pages.
        slides.add(WelcomeSlide(0, ""))

        val adapter = WelcomePagerAdapter(supportFragmentManager, 1)
        adapter.pages = slides
        viewBinding.pager.adapter = adapter

        viewBinding.indicator.setViewPager(viewBinding.pager)
        adapter.registerDataSetObserver(viewBinding.indicator.dataSetObserver)

        // The listener gets the same slide list; the first page is logged directly below because
        // setting the initial page raises no page selection.
        viewBinding.pager.addOnPageChangeListener(WelcomePageListener(this, slides))

        // log
        logSlideView(0)
    }
    //endregion
}
