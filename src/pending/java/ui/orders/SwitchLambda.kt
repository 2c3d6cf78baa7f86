package ui.orders

import android.net.Uri
import androidx.lifecycle.ViewModelStoreOwner
import androidx.security.crypto.EncryptedSharedPreferences
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Response
import pinning.SslPins
import sessionblocks.SessionBlock
import spay.sdk.R
import spay.sdk.RedirectActivity
import spaycore.ApiError
import spaycore.CloseAction
import spaycore.CloseSdk
import app.payment.ContextBootstrap
import spaycore.IdleState
import spaycore.InitConfigStore
import spaycore.MissingSdkConfigException
import app.payment.NullConfigException
import app.payment.OneTimeEvent
import app.payment.PaymentPresenter
import spaycore.PaymentViewModelHolder
import app.payment.PreferenceStore
import spaycore.ProgressHolder
import spaycore.RedirectResult
import spaycore.ScreenViewModel
import spaycore.SdkDialogAction
import spaycore.SdkDialogFragment
import spaycore.SdkDialogViewModel
import spaycore.SdkResultFragment
import spaycore.SdkResultViewModel
import spaycore.SdkSession
import spaycore.SdkWebFragment
import spaycore.SdkWebViewModel
import spaycore.SessionPreferences
import app.payment.SslErrorWebViewClient
import spaycore.StringResource
import spaycore.TitleState
import spaycore.TokenPreferences
import textutil.StringOps

/**
 * Shared function object; [index] selects what [invoke] does with [target].
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(val target: Any?, val index: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * The branch is fixed by index at construction, and target must be of the type that branch
     * casts to, or invoke throws ClassCastException. Branches that return Unit exist only for
     * their side effects.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (index) {
            // Treats target as a producer whose result must be a ViewModelStoreOwner.
            // OrdersFragment wraps this in a lazy, so the producer runs once.
            0 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            // Identity branch: returns target unchanged.
            1 -> target
            2 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            3 -> target
            4 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            5 -> target
            6 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            7 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            8 -> target
            9 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            10 -> {
                // Throws NullConfigException when no init config is stored instead of falling back
                // to a default.
                val initConfig = (target as InitConfigStore).initConfig ?: throw NullConfigException
                initConfig.resultViewNeeded
            }
            11 -> {
                (target as ScreenViewModel).uiState.value = IdleState()
                Unit
            }
            12 -> {
                val preferences = target as TokenPreferences
                val context = preferences.context
                val fileName = StringOps.concat(context.packageName, "at_store")
                // getOrThrow rethrows a failed master key, so no store is opened without a key.
                // Keys use AES256_SIV, which is deterministic, so lookups by name still work;
                // values use AES256_GCM.
                EncryptedSharedPreferences.create(
                    context,
                    fileName,
                    preferences.masterKey.getOrThrow(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            13 -> {
                ((target as SdkDialogFragment).viewModel as SdkDialogViewModel).onAction(SdkDialogAction.DISMISS)
                Unit
            }
            14 -> ContextBootstrap((target as PreferenceStore).context)
            15 -> {
                ((target as SdkWebFragment).viewModel as SdkWebViewModel).handle(RedirectResult(Uri.EMPTY))
                Unit
            }
            16 -> {
                val paymentPresenter = target as PaymentPresenter
                // Any failure while reading config, including a missing one, gives an empty
                // bank-app name, so the title can always be built.
                val bankApp = runCatching {
                    val config = paymentPresenter.configRepository.config ?: throw MissingSdkConfigException
                    config.localization.bankApp
                }.getOrNull() ?: ""
                val title = StringResource(R.string.spay_continue_pay_in_bank_title, listOf(bankApp))
                // The MutableStateFlow is not kept anywhere else, so the returned read-only flow
                // never changes.
                MutableStateFlow(TitleState(title)).asStateFlow()
            }
            17 -> {
                val defaultPins = SslPins.defaultPins()
                val config = (target as SslErrorWebViewClient).sPaySdkConfigRepository.config
                    ?: throw MissingSdkConfigException
                // Configured pins come first, then the default pins. Null configured pins count as
                // empty, but a missing config throws.
                config.sslPins.orEmpty() + defaultPins
            }
            18 -> {
                ((target as SdkResultFragment).viewModel as SdkResultViewModel).handle(CloseAction)
                Unit
            }
            19 -> {
                val viewModel = (target as RedirectActivity).viewModel
                viewModel.handleRedirect(Uri.EMPTY)
                Unit
            }
            20 -> {
                val preferences = target as SessionPreferences
                val context = preferences.context
                val fileName = StringOps.concat(context.packageName, "session_store")
                // Same scheme as the token store, in a separate file, so session and token values
                // never share a store.
                EncryptedSharedPreferences.create(
                    context,
                    fileName,
                    preferences.masterKey.getOrThrow(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
            21 -> {
                (target as ProgressHolder).isLoading.value = false
                Unit
            }
            22 -> {
                val viewModel = target as PaymentViewModelHolder
                viewModel.redirectState.handled = true
                viewModel.events.value = OneTimeEvent(CloseSdk)
                Unit
            }
            23 -> {
                val session = target as SdkSession
                // Returns the Deferred without awaiting it. The block runs in the session scope
                // and is cancelled with it.
                session.scope.async(block = SessionBlock(session, null, 16) as suspend CoroutineScope.() -> Any?)
            }
            24 -> target
            25 -> {
                val response = target as Response
                // Message and error code are read but not passed on
                response.message
                response.headers["x-elk-error-code"]
                ApiError()
            }
            26 -> target
            27 -> (target as Function0<*>).invoke() as ViewModelStoreOwner
            28 -> target
            else -> (target as Function0<*>).invoke() as ViewModelStoreOwner
        }
    }
}
