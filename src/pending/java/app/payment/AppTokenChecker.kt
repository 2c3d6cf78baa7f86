package app.payment

import android.content.Context
import app.trigger.db.TriggerDao
import spay.sdk.SPaySdkApp

class AppTokenChecker(context: Context) {

    lateinit var tokenRepository: TokenRepository
    lateinit var getAppTokenUseCase: SuspendResultProvider

    /**
     * The component is built under a lock shared by all instances, and the field is volatile so other
     * threads see it once it is set.
     */
    init {
        synchronized(AppTokenChecker::class.java) {
            // The component is shared between instances and built only once
            if (sharedComponent == null) {
                val sdkComponent = SdkComponentHolder.dependencyGraph?.component
                sdkComponent?.let {
                    GlobalExceptionHandler.coreDependencies?.let { core ->
                        sharedComponent = TriggerDao(sdkComponent, core, context)
                    }
                }
            }
            // If the SDK component or the core dependencies were missing, sharedComponent is still
            // null here and this throws NullPointerException.
            sharedComponent!!.let {
                tokenRepository = it.tokenRepositoryProvider.get()
                getAppTokenUseCase = it.getAppTokenUseCaseProvider.get()
            }
        }
    }

    /**
     * True only when the use case returns a non-null value.
     */
    suspend fun checkAppToken(): Boolean =
        getAppTokenUseCase.execute() != null

    companion object {

        @Volatile
        var sharedComponent: TriggerDao? = null
    }
}
