/*
 * The SPay SDK's Dagger factories that its graph (app.payment.DependencyGraph) wires, and the view
 * models keying its view-model map. A factory holds the providers it is built over, in the graph's
 * order, the last argument being its kind where the graph gives one; get() builds its product from
 * them. Where no file declares a product (the view models below that are only keys of the map, the
 * SDK core's defaults, use cases, interactors and lookups), get() refuses, naming the factory and
 * kind: nothing can be built that no caller shows.
 */
package app.payment

import androidx.lifecycle.ViewModel
import app.di.Provider2
import javax.inject.Provider

/** A factory of the SDK's graph: the providers it is built over, in the graph's order. */
open class SdkFactory(vararg val deps: Any?) : Provider2 {

    /** The factory's kind: its last argument where that is a number, else 0. */
    val kind: Int get() = deps.lastOrNull() as? Int ?: 0

    /** The value of the [index]th provider the factory holds. */
    protected fun dep(index: Int): Any? = (deps[index] as Provider<*>).get()

    override fun get(): Any = throw UnsupportedOperationException(
        "${javaClass.simpleName} kind $kind: its product is declared by no file of the SDK"
    )
}

/** The SDK's defaults by kind: kind 5 is its card and session storage. */
class DefaultsFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = when (kind) {
        5 -> SPayStorageImpl()
        else -> super.get()
    }
}


/**
 * The factory over the SDK's context, by kind: 1 its TLS set-up (the certificate pins it checks
 * the SDK's servers against), over the context's holder. Its trust store is set up by its
 * initTrust, which is left to its user.
 */
class ContextFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = when (kind) {
        1 -> PinnedCertificateValidator(config.ContextHolder(dep(0) as android.content.Context))
        else -> super.get()
    }
}

/**
 * A factory over three providers, by kind: 1 the payment session (over the storage, payment data
 * and analytics), 2 the payment flow's config (over the TLS set-up, the OkHttp client builder and
 * the features), 3 the loading screen's view model (over analytics, payment data and session).
 */
class TripleProviderFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = when (kind) {
        1 -> SPayPaymentSession(dep(0) as SPayStorage, dep(1) as SPayDataContract, dep(2) as AnalyticsFacade)
        2 -> PaymentFlowConfig(dep(0) as TlsTrustSetup, dep(1) as okhttp3.OkHttpClient.Builder, dep(2) as ConfigSet)
        3 -> LoadingViewModel(dep(0) as AnalyticsFacade, dep(1) as SPayDataContract, dep(2) as PaymentSession)
        else -> super.get()
    }
}
/*
 * Factories whose products no file declares (the SDK core's data source over its init parameters,
 * its config-aware pieces, models, contracts, handlers, repositories, params, the main screen's
 * view model of 32 providers): get() refuses (see SdkFactory).
 */
class DataSourceFactory(vararg deps: Any?) : SdkFactory(*deps)
class ConfigAwareFactory(vararg deps: Any?) : SdkFactory(*deps)
class ModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class ContractFactory(vararg deps: Any?) : SdkFactory(*deps)
class HandlerFactory(vararg deps: Any?) : SdkFactory(*deps)
class RepositoryBoundFactory(vararg deps: Any?) : SdkFactory(*deps)
class ParamsFactory(vararg deps: Any?) : SdkFactory(*deps)
class MainViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)

/**
 * The factory of the screen view models over analytics, payment data and two more providers, by
 * kind: 3 the payment-success screen's (session, storage). Its other kinds build view models no
 * file declares.
 */
class BasicViewModelFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = when (kind) {
        3 -> SuccessPaymentViewModel(dep(0) as AnalyticsFacade, dep(1) as SPayDataContract, dep(2) as PaymentSession, dep(3) as SPayStorage)
        else -> super.get()
    }
}

/**
 * The factory of the screen view models over five providers, by kind: 1 the card choice screen's
 * (analytics and payment data; its events go to a reducer of its own, as the graph hands this
 * factory none). Its other kinds build view models no file declares.
 */
class ExtendedViewModelFactory(vararg deps: Any?) : SdkFactory(*deps) {
    override fun get(): Any = when (kind) {
        1 -> CardSelectionViewModel(dep(0) as AnalyticsFacade, dep(1) as SPayDataContract, ResultChannel())
        else -> super.get()
    }
}
/* Lookups, the checkout, summary and BNPL screens' factories: their products are declared by no file either. */
class LookupFactory(vararg deps: Any?) : SdkFactory(*deps)
class CheckoutViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class SummaryViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class SharedStateViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)

/** The factory of the SDK's payment use cases (kinds 0-2) that its main screen's use-case state is built over. */
class SdkUseCaseFactory(vararg deps: Any?) : SdkFactory(*deps)

/** The SDK's request state and result mapper (DependencyGraph.buildContext gives its repository new ones). */
class RequestState
class ResultMapper

/*
 * The SDK's screen view models that are only keys of DependencyGraph's view-model map: no screen of
 * the tree is built over them and no file tells their members, so their factories refuse.
 */
class MainPaymentViewModel : ViewModel()
class OrderDetailsViewModel : ViewModel()
class PaymentMethodsViewModel : ViewModel()
class BnplPartsOrderViewModel : ViewModel()
class CardsListViewModel : ViewModel()
class ErrorViewModel : ViewModel()
class SettingsViewModel : ViewModel()
class CardDetailsViewModel : ViewModel()
class ConsentViewModel : ViewModel()
class HelpViewModel : ViewModel()
class PromoViewModel : ViewModel()
class BonusesViewModel : ViewModel()
class LimitsViewModel : ViewModel()
class CheckoutViewModel : ViewModel()
class PaymentSummaryViewModel : ViewModel()
class BnplScheduleViewModel : ViewModel()
class BnplOfferViewModel : ViewModel()
class BnplAgreementViewModel : ViewModel()
class BnplConfirmationViewModel : ViewModel()
class BnplResultViewModel : ViewModel()
class BnplCardsViewModel : ViewModel()
class PartnerPaymentViewModel : ViewModel()
class WebViewViewModel : ViewModel()
class FeedbackViewModel : ViewModel()
class AuthViewModel : ViewModel()
class SessionExpiredViewModel : ViewModel()
class AccountViewModel : ViewModel()
class BankAppsViewModel : ViewModel()
