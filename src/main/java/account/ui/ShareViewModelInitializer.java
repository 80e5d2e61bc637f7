/*
 * A coroutine body that builds a click action handler from the context. It then launches a loading
 * coroutine in the account view model's own scope and returns Unit at once, without waiting for
 * it.
 */
package account.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.calreria.ClickActionHandler;

import app.cms.CmsMapper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ShareViewModelInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AccountViewModel2 viewModel;
   public final Context context;

   public ShareViewModelInitializer(AccountViewModel2 vm, Context context, Continuation continuation) {
      super(2, continuation);
      this.viewModel = vm;
      this.context = context;
   }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a copy bound to the same view model and context and the new completion; the value
        // argument is ignored.
        return new ShareViewModelInitializer(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call starts its own copy with Unit.
        return ((ShareViewModelInitializer) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      CmsMapper.unwrapFailure(result);
      // The handler is made here and handed to the launched coroutine, which keeps the reference
      // after this body returns.
      final ClickActionHandler handler = new ClickActionHandler(this.context, 14);


       // Dereferences the view model, so a null one fails with a NullPointerException before any
       // launch.
       this.viewModel.getClass();
       // The coroutine uses the view model's scope, not the caller's. It can therefore outlive
       // this body, and is cancelled when the view model is cleared.
       kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunWithLoadingLambda(this.viewModel, handler,  null));
       return Unit.INSTANCE;
   }
}
