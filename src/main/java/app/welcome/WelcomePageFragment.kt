/*
 * Shows one welcome page whose text and image come from the fragment's arguments, read once the
 * view exists.
 */
package app.welcome

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.shell.ToolbarTabFragment
import com.cyroren.pz.R
import com.cyroren.pz.databinding.WelcomePageFragmentBinding

class WelcomePageFragment : ToolbarTabFragment() {

    override fun getLayoutId(): Int = R.layout.welcome_page_fragment

    /**
     * Bound on first access through requireView, so it is usable only while the fragment's view
     * exists.
     */
    private val viewBinding: WelcomePageFragmentBinding by viewBinding { fragment: WelcomePageFragment ->
        WelcomePageFragmentBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.text.text = requireArguments().getString(ARG_DESCR)
        // The value under ARG_URL is read as an int drawable resource id, and a missing key yields
        // 0.
        viewBinding.image.setImageResource(requireArguments().getInt(ARG_URL))
    }

    companion object {

        private const val ARG_DESCR = "args_descr"

        private const val ARG_URL = "args_image_url"
    }
}
