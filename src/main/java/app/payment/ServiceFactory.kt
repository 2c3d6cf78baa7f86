/*
 * Builds one of six services from five injected providers. Each get() call pulls every provider in
 * first-to-fifth order and casts each result to the type its branch expects. If a provider yields
 * an object of another type, get() throws ClassCastException before anything is constructed.
 */
package app.payment

/**
 * serviceType picks the class that get() builds. Values 0 to 4 map to fixed classes, and any other
 * value builds PaymentFlowHandler. The providers are cast by position, and the expected types
 * differ per branch. For example, the third provider is SPayStorage for 1 but SPaySdkReducer for
 * 2 to 4.
 */
internal class ServiceFactory(
  private val firstDep: javax.inject.Provider<*>,
  private val secondDep: javax.inject.Provider<*>,
  private val thirdDep: dagger.internal.Provider<*>,
  private val fourthDep: dagger.internal.Provider<*>,
  private val fifthDep: javax.inject.Provider<*>,
  private val serviceType: Int
) : dagger.internal.Factory<Any> {

  /**
   * The result is typed Any, so callers must cast it to the class their serviceType selects.
   */
  override fun get(): Any {
    return when (serviceType) {
      // Unlike every other branch, the first provider must give a ConfigSet instead of an
      // AnalyticsFacade, and the fifth must give a Listener.
      0 -> {
        val featuresHandler = firstDep.get() as ConfigSet
        val sPayDataContract = secondDep.get() as SPayDataContract
        val sPayStorage = thirdDep.get() as SPayStorage
        val helperManager = fourthDep.get() as PaymentHintsBuilder
        val sPaySdkMerchantOptionsRepository = fifthDep.get() as Listener

        MerchantOptionsHandler(
          featuresHandler, sPayDataContract, sPayStorage, helperManager, sPaySdkMerchantOptionsRepository
        )
      }

      // Branch 1 and the else branch cast identically, with SPayStorage third, SPaySdkReducer
      // fourth and ConfigSet fifth, and differ only in the class they construct.
      1 -> {
        val errorHandler = firstDep.get() as AnalyticsFacade
        val dataContract = secondDep.get() as SPayDataContract
        val hintsManager = thirdDep.get() as SPayStorage
        val config = fourthDep.get() as SPaySdkReducer
        val storage = fifthDep.get() as ConfigSet

        PaymentDataHandler(
          errorHandler, dataContract, hintsManager, config, storage
        )
      }

      // Branches 2 and 4 cast identically, with Analytics fifth; branch 3 differs from them only
      // by needing SessionFlags fifth.
      2 -> {
        val errorHandler = firstDep.get() as AnalyticsFacade
        val dataContract = secondDep.get() as SPayDataContract
        val config = thirdDep.get() as SPaySdkReducer
        val hintManager = fourthDep.get() as SPayStorage
        val guard = fifthDep.get() as Analytics

        PaymentBindingErrorViewModel(
          errorHandler, dataContract, config, hintManager, guard
        )
      }

      3 -> {
        val errorHandler = firstDep.get() as AnalyticsFacade
        val dataContract = secondDep.get() as SPayDataContract
        val config = thirdDep.get() as SPaySdkReducer
        val hintManager = fourthDep.get() as SPayStorage
        val flags = fifthDep.get() as SessionFlags

        PaymentSessionController(
          errorHandler, dataContract, config, hintManager, flags
        )
      }

      4 -> {
        val errorHandler = firstDep.get() as AnalyticsFacade
        val dataContract = secondDep.get() as SPayDataContract
        val config = thirdDep.get() as SPaySdkReducer
        val hintManager = fourthDep.get() as SPayStorage
        val guard = fifthDep.get() as Analytics

        RemoteRepository(
          errorHandler, dataContract, config, hintManager, guard
        )
      }

      else -> {
        val errorHandler = firstDep.get() as AnalyticsFacade
        val dataContract = secondDep.get() as SPayDataContract
        val hintManager = thirdDep.get() as SPayStorage
        val config = fourthDep.get() as SPaySdkReducer
        val flags = fifthDep.get() as ConfigSet

        PaymentFlowHandler(
          errorHandler, dataContract, hintManager, config, flags
        )
      }
    }
  }
}
