/*
 * A coroutine body that shows a fixed styled toast on the stored context and finishes; it takes no
 * input besides that context.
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

public final class IdentityFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context context;

   public IdentityFailureToast(Context context, Continuation continuation) {
      super(2, continuation);
      this.context = context;
   }

   /**
    * Builds a copy bound to the same context and the new completion; the value argument is
    * ignored.
    */
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new IdentityFailureToast(this.context, completion));
   }

   /**
    * Each call starts its own copy with Unit.
    */
   public final Object invoke(Object scope, Object completion) {
      return ((IdentityFailureToast)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      kotlin.ResultKt.throwOnFailure(result);
      // The embedded newline makes the toast show this text as two lines.
      String message = "辨識失敗\n這張似乎不是App的專屬身份卡?";
      ContextUtils.showStyledToast(this.context, message);

      return Unit.INSTANCE;
   }
}
