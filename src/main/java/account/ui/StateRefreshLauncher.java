package account.ui;

import androidx.lifecycle.ViewModelKt;

import pe.CoroutineLauncher;
import pe.CoroutineScope;

import qd.Continuation;

import sd.SuspendLambda;

import zd.Function2;

import md.Unit;

import app.cms.CmsMapper;

import rd.CoroutineSingletons;

public final class StateRefreshLauncher extends SuspendLambda implements Function2 {
   public final ProfileViewModel holder;
      public StateRefreshLauncher(ProfileViewModel holder, Continuation completion) {
      super(2, completion);
      this.holder = holder;
   }

   public final Continuation create(Object value, Continuation completion) {
      // Each run gets a new instance bound to the same view model.
      return new StateRefreshLauncher(this.holder, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((StateRefreshLauncher)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
       CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      // Runs on the incoming result before any work is launched.
      CmsMapper.unwrapFailure(result);
       int defaultInt = ProfileViewModel.DEFAULT_INT;

         ProfileViewModel viewModel = this.holder;
         // Throws NullPointerException early if the view model is null.
         viewModel.getClass();
         // Launched in the view model scope, so the work keeps running after this lambda returns
         // and is cancelled when the view model is cleared.
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                  new DelayedToggleLambda(false, viewModel,  null), 3);
      return Unit.INSTANCE;
   }
}
