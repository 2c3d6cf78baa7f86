/*
 * Shows a share screen whose title and description text come from view-model flows, and sends the
 * view model's current share text through the system chooser when the share button is clicked.
 * Every collection runs in the view lifecycle scope, so it ends when the view is destroyed. The
 * two text flows are collected only while the view is at least STARTED.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.cyroren.pz.databinding.FragmentShareBinding
import app.ui.clicks
import app.ui.shell.BaseFragment

import by.kirich1409.viewbindingdelegate.viewBinding

import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ShareFragment : BaseFragment() {

    val viewBinding: FragmentShareBinding by viewBinding(FragmentShareBinding::bind)

    override fun getLayoutId(): Int =
        R.layout.fragment_share

    override fun getTitle(context: Context): String? {
        return getString(R.string.title_share)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then, or
     * reading the lateinit property throws.
     */
    private val viewModel: ShareViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.shareButton.clicks()
            .onEach {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                // Reads the state flow's value at click time. This is the empty string until the
                // first mapped value arrives, and may be null if that value has no data.
                shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.shareFlow.value)
                startActivity(Intent.createChooser(shareIntent, null))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val deviceNumber = viewModel.deviceNumberFlow
        val deviceNumberOwner = viewLifecycleOwner
        // flowWithLifecycle cancels collection below STARTED and collects the upstream flow again
        // each time the view returns to STARTED.
        deviceNumberOwner.lifecycleScope.launch {
            deviceNumber
                .flowWithLifecycle(deviceNumberOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {

                    val content = it.data?.value
                    viewBinding.title.run {
                        // A null or empty value, such as "", hides the title with GONE so it takes
                        // no layout space.
                        visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
                        text = it.data?.value
                    }

                }
        }

        val descr = viewModel.descrFlow
        val descrOwner = viewLifecycleOwner
        descrOwner.lifecycleScope.launch {
            descr
                .flowWithLifecycle(descrOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {

                    val content = it.data?.value
                    viewBinding.descr.run {
                        visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
                        text = it.data?.value
                    }

                }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the event is logged each time the screen returns to the
        // foreground.
        AnUtils.logFirebaseEvent("\u044d\u043a\u0440\u0430\u043d_\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f")
    }


}
