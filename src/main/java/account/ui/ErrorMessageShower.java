/*
 * A coroutine body that shows one styled toast on the stored context. The toast text is built from
 * the stored throwable behind a fixed prefix. It suspends nowhere and finishes with Unit.
 */
package account.ui;

import android.content.Context;

import app.auth.ContextUtils;



import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ErrorMessageShower extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;
   public final Throwable error;

   public ErrorMessageShower(Context context, Throwable error, Continuation continuation) {
      super(2, continuation);
      this.context = context;
      this.error = error;
   }

   /**
    * Copies the context and error into a new instance bound to the given completion; the value
    * argument is ignored.
    */
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ErrorMessageShower(this.context, this.error, completion));
   }

   /**
    * Starts a fresh copy with Unit, so repeated calls do not share state.
    */
   public final Object invoke(Object scope, Object completion) {
      return ((ErrorMessageShower)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       // Rethrows a failure result before any toast is shown; it is started with Unit, so this
       // normally passes.
       kotlin.ResultKt.throwOnFailure(result);
       // The fixed prefix is prepended to whatever text errorMessage derives from the error.
       String errorMessage = "錯誤:" + errors.ErrorMessageKt.errorMessage(error);
       // Needs a live context, since the toast is attached to the one captured at construction.
       ContextUtils.showStyledToast(context, errorMessage);

      return Unit.INSTANCE;
   }
}
