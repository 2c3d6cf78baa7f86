package welcome

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.welcome.WelcomePageFragment
import com.cyroren.pz.valueobject.WelcomeSlide

/**
 * Pages of the onboarding pager, one WelcomePageFragment per slide.
 */
class WelcomePagerAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fragmentManager, behavior) {

    var pages: List<WelcomeSlide> = emptyList()

    override fun getCount(): Int = pages.size

    // The keys are the ones WelcomePageFragment reads: the text and the drawable resource id.
    override fun getItem(position: Int): Fragment = WelcomePageFragment().apply {
        arguments = bundleOf(
            "args_descr" to pages[position].text,
            "args_image_url" to pages[position].image
        )
    }
}
