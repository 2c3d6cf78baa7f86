/*
 * Shows a web page in a WebView, either from a URL passed in the arguments or, when none is
 * passed, from a URL the view model looks up for the page type. The view model comes from the
 * injected factory, with this fragment as both store owner and extras owner. Its URL flow is
 * collected only while the view is at least STARTED. Page loading goes to PaymentWebViewClient and
 * downloads go to FileDownloadListener. setErrorVisible swaps the WebView for an error text, and
 * onResume logs an analytics event for types 0 and 1.
 */
package app.rating

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.checkout3.PaymentWebViewClient
import app.ui.shell.BaseFragment
import com.cyroren.pz.R
import com.cyroren.pz.analytics.AnUtils
import com.cyroren.pz.databinding.FragmentWebBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class WebFragment : BaseFragment() {

    // The owner is resolved lazily and shared by the store and extras producers
    private val viewModel: WebViewModel by run {
        val ownerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            { this }
        )
        // factoryProducer reads viewModelFactory only on the first viewModel access, so injection
        // must be done before anything touches viewModel.
        createViewModelLazy(
            viewModelClass = WebViewModel::class,
            storeProducer = { ownerLazy.value.viewModelStore },
            extrasProducer = ViewModelCreationExtrasProvider(ownerLazy),
            factoryProducer = { viewModelFactory }
        )
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun getTitle(context: Context): String {
        // newInstance always writes an empty title, so this is empty unless the arguments are
        // replaced.
        return requireArguments().getString(ARGS_TITLE, "")
    }

    val viewBinding: FragmentWebBinding by viewBinding(FragmentWebBinding::bind)

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed together with its view, so a recreated view gets a fresh one.
        viewBinding.webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        // getInt gives 0 when the type is absent or was stored as null, so such screens log the
        // type-0 event.
        when (arguments?.getInt(ARGS_TYPE)) {
            0 -> {
                AnUtils.logFirebaseEvent("экран_ПользовательскоеСоглашение")
            }
            1 -> {
                AnUtils.logFirebaseEvent("экран_РазработчикиПриложения")
            }
        }
    }

    companion object {
        private const val ARGS_TITLE = "args_title"
        private const val ARGS_URL = "args_url"
        private const val ARGS_TYPE = "args_type"

        /** The page of [type], or the page at [url] (the arguments ScreenFactory.newWebFragment writes). */
        @JvmStatic
        fun newInstance(type: Int?, url: String?): WebFragment {
            val fragment = WebFragment()
            // A null type or url goes in as a null entry, which the readers treat as 0 and as
            // empty respectively.
            fragment.setArguments(bundleOf(ARGS_TYPE to type, ARGS_URL to url, ARGS_TITLE to ""))
            return fragment
        }

        fun setErrorVisible(
            fragment: WebFragment,
            isError: Boolean
        ) {
            fragment.viewBinding.let { binding ->
                if (isError) {
                    binding.errorText.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                    binding.errorText.text =
                        fragment.getString(R.string.error_page_not_found)
                } else {
                    binding.errorText.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.webView.run {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            webViewClient = PaymentWebViewClient(this@WebFragment, 1)
            webChromeClient = WebChromeClient()
            setDownloadListener(FileDownloadListener(this@WebFragment))
            val url = arguments?.getString(ARGS_URL)
            // Only when no URL was passed does the view model supply one.
            if (url.isNullOrEmpty()) {
                val urlFlow = viewModel.url
                val owner = viewLifecycleOwner
                owner.lifecycleScope.launch {
                    // The StateFlow delivers its current value first, which is empty until loadUrl
                    // sets one. Equal consecutive values are not loaded twice.
                    urlFlow
                        .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                        .collect { binding.webView.loadUrl(it) }
                }
                // getInt already yields 0 for a missing key, so the ?: 0 only covers absent
                // arguments.
                val type = arguments?.getInt(ARGS_TYPE) ?: 0
                // This is tied to the view lifecycle, so it ends when the view is destroyed. A
                // new one starts on each view creation.
                owner.lifecycleScope.launch {
                    // loadUrl suspends while it collects the parameter flow, so it keeps updating
                    // url until this scope is cancelled.
                    viewModel.loadUrl(type)
                }
            } else {
                // A passed URL is loaded directly, and the view model is never created.
                loadUrl(url)
            }
        }
    }
}
