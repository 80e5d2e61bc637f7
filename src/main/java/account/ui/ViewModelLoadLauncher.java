/*
 * A coroutine body that launches CollectShareFlowCoroutine for the share view model in that
 * model's own scope, then returns Unit at once.
 */
package account.ui;

import androidx.lifecycle.ViewModelKt;

import app.cms.CmsMapper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ViewModelLoadLauncher extends SuspendLambda implements Function2 {
   public final ShareViewModel viewModel;

   public ViewModelLoadLauncher(ShareViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Builds a copy bound to the same view model and the new completion; the value argument is
      // ignored.
      return new ViewModelLoadLauncher(this.viewModel, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      // Each call starts its own copy with Unit.
      return ((ViewModelLoadLauncher)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
       CmsMapper.unwrapFailure(result);

      ShareViewModel target = this.viewModel;
       // Dereferences the target, so a null view model fails with a NullPointerException before
       // the launch.
       target.getClass();
      // The collector runs in the view model's scope, so it keeps going after this body returns
      // and is cancelled when the model is cleared.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(target), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectShareFlowCoroutine(target,  null));
      return Unit.INSTANCE;
   }
}
