/*
 * Runs a BindingStateTask for a GetPaymentTokenUseCaseRequestParams payload on the IO dispatcher,
 * inside the context of the given Job. The task receives this handler, so it can use the four
 * public dependency fields.
 */
package app.payment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.usecase.NotificationHandler;

public final class BindingStateHandler extends NotificationHandler {

    /**
     * The field names do not match the types: repository holds the Source, bindingUseCase the
     * SPaySdkReducer, navigator the GlobalExceptionHandler and analytics the ConfigSet.
     */
    public final Source repository;
    public final SPaySdkReducer bindingUseCase;
    public final GlobalExceptionHandler navigator;
    public final ConfigSet analytics;

    public BindingStateHandler(Source source, SPaySdkReducer sPaySdkReducer, GlobalExceptionHandler globalExceptionHandler, ConfigSet configSet) {
        this.repository = source;
        this.bindingUseCase = sPaySdkReducer;
        this.navigator = globalExceptionHandler;
        this.analytics = configSet;
    }

    @Override
    public final Object invoke(Object obj, kotlinx.coroutines.Job paymentScope, Continuation continuation) {
        GetPaymentTokenUseCaseRequestParams getPaymentTokenUseCaseRequestParams = (GetPaymentTokenUseCaseRequestParams) obj;
        // Adding Dispatchers.IO to the Job moves the task off the caller's thread while keeping it
        // tied to that Job.
        Object result = kotlinx.coroutines.BuildersKt.withContext(paymentScope.plus(kotlinx.coroutines.Dispatchers.getIO()), new BindingStateTask(this, getPaymentTokenUseCaseRequestParams, paymentScope, null), continuation);
        // If withContext suspends, the COROUTINE_SUSPENDED marker must be returned so the caller
        // is resumed later. Otherwise the task's result is discarded and Unit is returned.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
