/*
 * Stand-ins for the SPay SDK's Dagger factories and screen view models that its graph
 * (app.payment.DependencyGraph, held in the tree) wires and that no file of the tree declares: the
 * factories keep the providers they are built over, and the view models are the keys of the graph's
 * view-model map. The SDK's screens can't be had here, so a factory builds nothing: get() refuses.
 */
package app.payment

import androidx.lifecycle.ViewModel
import app.di.Provider2

/** A factory of the SDK's graph: the providers it is built over, in the graph's order. */
open class SdkFactory(vararg val deps: Any?) : Provider2 {
    override fun get(): Any = throw UnsupportedOperationException("the SPay SDK's screens are not available")
}

class DefaultsFactory(vararg deps: Any?) : SdkFactory(*deps)
class ContextFactory(vararg deps: Any?) : SdkFactory(*deps)
class TripleProviderFactory(vararg deps: Any?) : SdkFactory(*deps)
class DataSourceFactory(vararg deps: Any?) : SdkFactory(*deps)
class ConfigAwareFactory(vararg deps: Any?) : SdkFactory(*deps)
class ModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class ContractFactory(vararg deps: Any?) : SdkFactory(*deps)
class HandlerFactory(vararg deps: Any?) : SdkFactory(*deps)
class RepositoryBoundFactory(vararg deps: Any?) : SdkFactory(*deps)
class ParamsFactory(vararg deps: Any?) : SdkFactory(*deps)
class MainViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class BasicViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class ExtendedViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class LookupFactory(vararg deps: Any?) : SdkFactory(*deps)
class CheckoutViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class SummaryViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)
class SharedStateViewModelFactory(vararg deps: Any?) : SdkFactory(*deps)

/** The factory of the SDK's payment use cases (kinds 0-2) that its main screen's use-case state is built over. */
class SdkUseCaseFactory(vararg deps: Any?) : SdkFactory(*deps)

/** The SDK's request state and result mapper (DependencyGraph.buildContext gives its repository new ones). */
class RequestState
class ResultMapper

/* The SDK's screen view models, as keys of DependencyGraph's view-model map. */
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
