/*
 * Entry point whose other methods need init to have run first: init stores a Koin application and
 * a weak application context in AppContextHolder, and each other method reads that Koin
 * application, throwing SbpLibraryNotInitializedException while it is null. Each then resolves
 * BankInfoRepository from the root scope and calls verifyUrl on the URL before it returns a flow,
 * shows a dialog or builds a fragment. Both fragments receive the URL under the same bundle key.
 */
package sbp.payments.sdk

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow
import app.cache.BankInfoRepository
import app.banklist.BankListDialogFragment
import java.lang.ref.WeakReference
import app.security2.AppContextHolder
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException
import sbp.payments.sdk.presentation.BankListFragment
import app.di2.DefaultDependencies
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
object SBP {

    const val REQUEST_KEY = "sbp.payments.sdk.request.key"
    const val PARAM_OPENED = "sbp.payments.sdk.opened"

    /**
     * Only empty fields are filled, so a second call keeps the first Koin application, and the
     * context is replaced only after its weak reference has been cleared.
     */
    fun init(context: Context) {
        if (AppContextHolder.koinApplication == null) {
            AppContextHolder.koinApplication = DefaultDependencies.application
        }
        if (AppContextHolder.contextRef?.get() == null) {
            AppContextHolder.contextRef = WeakReference(context.applicationContext)
        }
    }

    fun getBankList(url: String?): Flow<*> {
        val application = AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException
        val repository = application.koin.scopeRegistry.rootScope
            .get<BankInfoRepository>(BankInfoRepository::class, null, null)
        repository.verifyUrl(url)
        return repository.verifyUrlFlow(url)
    }

    fun showBankSelectorBottomSheetDialog(fragmentManager: FragmentManager, url: String?) {
        val application = AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException
        application.koin.scopeRegistry.rootScope
            .get<BankInfoRepository>(BankInfoRepository::class, null, null)
            .verifyUrl(url)
        // Checking the tag first means a second call does not stack another dialog while one with
        // this tag is already in the manager.
        if (fragmentManager.findFragmentByTag("sbp.payments.sdk.presentation.BankListDialogFragment") == null) {
            val fragment = BankListDialogFragment().apply {
                arguments = bundleOf("sbp.payments.sdk.presentation.url" to url)
            }
            fragment.show(fragmentManager, "sbp.payments.sdk.presentation.BankListDialogFragment")
        }
    }

    /**
     * Only builds the fragment with its URL argument; the caller has to add it to a container.
     */
    fun showBankSelectorFragment(url: String?): BankListFragment {
        val application = AppContextHolder.koinApplication ?: throw SbpLibraryNotInitializedException
        application.koin.scopeRegistry.rootScope
            .get<BankInfoRepository>(BankInfoRepository::class, null, null)
            .verifyUrl(url)
        return BankListFragment().apply {
            arguments = bundleOf("sbp.payments.sdk.presentation.url" to url)
        }
    }

}
