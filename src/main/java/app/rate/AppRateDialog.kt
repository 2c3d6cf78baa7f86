/*
 * Shows a bottom sheet with a star rating bar and close and send buttons, where the send area
 * appears only once a nonzero rating is set. Send passes the rating to the view model and then
 * dismisses the dialog. Button clicks are collected as flows tied to the view's lifecycle.
 */
package app.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.cyroren.pz.databinding.RatingBinding
import app.ui.AppStore
import app.ui.ContextUtils
import app.ui.UiUtils.Companion.clicksFlow
import app.ui.shell.BottomSheetFragment
import com.cyroren.pz.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppRateDialog : BottomSheetFragment() {
    /**
     * Must be injected before viewModel is first read, because the viewModels delegate asks this
     * factory lazily.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Binds to the view already inflated in onCreateView, so it is usable only while that view
     * exists.
     */
    private val viewBinding: RatingBinding by viewBinding { fragment: AppRateDialog -> RatingBinding.bind(fragment.requireView()) }

    private val viewModel: AppRateViewModel by viewModels {
        viewModelFactory
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    // Name of the store the app was installed from; Google Play when unknown.
    fun getStoreName(): String {
        val store = ContextUtils.getInstallerStore(requireContext())?.let {
            when (it) {
                AppStore.APP_GALLERY -> "App Gallery"
                AppStore.RU_STORE -> "RuStore"
                AppStore.GOOGLE_PLAY -> "Google Play"
            }
        }
        return store ?: "Google Play"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.app_rate_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The send area starts INVISIBLE, keeping its space, so showing it later does not
            // shift the layout.
            rateStar.setVisibility(View.VISIBLE)
            sendLayout.setVisibility(View.INVISIBLE)


            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed.
            closeBtn
                .clicksFlow()
                .onEach {
                    dismiss()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)


            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so clearing the stars back to 0 hides
            // send again. fromUser is ignored, so changes made in code also toggle it.
            rateStar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                sendLayout.setVisibility(if (rating > 0) 0 else 4)
            }


            sendBtn
                .clicksFlow()
                .onEach {
                    // toInt truncates, so 3.5 stars is saved as 3.
                    viewModel.saveRating(rateStar.rating.toInt())
                    dismiss()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
