/*
 * Coroutine body that saves a crash report for an uncaught error and then releases a latch. It is
 * built with a CrashExceptionHandler, the error, the failing thread and a CountDownLatch; create
 * copies these into a fresh instance for each run. invokeSuspend builds the report from the
 * handler's current settings state and context, stores it through the handler's analytics, and
 * counts the latch down so a thread waiting on it can continue.
 */
package app.clickstream;

import java.util.concurrent.CountDownLatch;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger2;

public final class CrashSaveCoroutine extends SuspendLambda implements Function2 {

   public final CrashExceptionHandler args;
   public final Throwable error;
   public final Thread thread;
   public final CountDownLatch latch;

   public CrashSaveCoroutine(CrashExceptionHandler args, Throwable error, Thread thread, CountDownLatch latch, Continuation continuation) {
      // Arity 2 matches invoke, which receives the coroutine scope and a continuation.
      super(2, continuation);
      this.args = args;
      this.error = error;
      this.thread = thread;
      this.latch = latch;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CrashSaveCoroutine(args, error, thread, latch, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CrashSaveCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CountDownLatch countDownLatch = latch;
      // Rethrows a failed resume result before the save is attempted.
      ResultKt.throwOnFailure(result);
      try {
         CrashExceptionHandler handler = args;
         handler.analytics.saveCrash(CrashReportBuilder.createCrashReport(error, thread, handler.settings.state.value, handler.context));
      } catch (Exception exception) {
         Logger2.error("ClickstreamExceptionHandler", "Ошибка при сохранении краша", exception);
      } finally {
         // the waiting thread is released whether or not saving succeeded
         countDownLatch.countDown();
      }

      return Unit.INSTANCE;
   }

}
