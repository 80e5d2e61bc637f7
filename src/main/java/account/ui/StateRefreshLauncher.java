/*
 * A coroutine body that launches a DelayedToggleLambda, built with false and the profile view
 * model. It runs in that model's own scope, and this body returns Unit without waiting.
 */
package account.ui;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.cms.CmsMapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateRefreshLauncher extends SuspendLambda implements Function2 {
   public final ProfileViewModel holder;
      public StateRefreshLauncher(ProfileViewModel holder, Continuation completion) {
      super(2, completion);
      this.holder = holder;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Builds a copy bound to the same view model and the new completion; the value argument is
      // ignored.
      return new StateRefreshLauncher(this.holder, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      // Each call starts its own copy with Unit.
      return ((StateRefreshLauncher)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      CmsMapper.unwrapFailure(result);
       int defaultInt = ProfileViewModel.DEFAULT_INT;

         ProfileViewModel viewModel = this.holder;
         // Dereferences the view model, so a null one fails with a NullPointerException before any
         // launch.
         viewModel.getClass();
         // Running in the view model's scope ties the toggle's lifetime to the model rather than
         // to the caller, so clearing the model cancels it.
         kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedToggleLambda(false, viewModel,  null));
      return Unit.INSTANCE;
   }
}
