package account.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.calreria.ClickActionHandler;

import app.cms.CmsMapper;

import md.Unit;

import pe.CoroutineLauncher;
import pe.CoroutineScope;

import qd.Continuation;

import rd.CoroutineSingletons;

import sd.SuspendLambda;

import zd.Function2;

public final class ShareViewModelInitializer extends SuspendLambda implements Function2 {
   public final AccountViewModel2 viewModel;
   public final Context context;

   public ShareViewModelInitializer(AccountViewModel2 vm, Context context, Continuation continuation) {
      super(2, continuation);
      this.viewModel = vm;
      this.context = context;
   }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance carrying the same view model and context, so runs never
        // share frame state.
        return new ShareViewModelInitializer(this.viewModel, this.context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShareViewModelInitializer) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

      CmsMapper.unwrapFailure(result);
      // The handler is built here from the captured context and passed into the launched work.
      final ClickActionHandler handler = new ClickActionHandler(this.context, 14);


       // Throws NullPointerException early if the view model is null.
       this.viewModel.getClass();
       // Runs in the view model scope, so it outlives this lambda and is cancelled with the view
       // model.
       CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null,
               new RunWithLoadingLambda(this.viewModel, handler,  null), 3);
       return Unit.INSTANCE;
   }
}
