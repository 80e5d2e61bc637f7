/*
 * Holds the paused state of GameRepository.getWithdrawLowerLimit2; L$0 keeps an AccountService
 * rather than the repository, and invokeSuspend saves the resumed value, sets label's sign bit and
 * re-enters that method.
 */
package game;

import app.remote.AccountService;

import java.io.IOException;

public final class StatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AccountService L$0;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public StatusContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getWithdrawLowerLimit2(this);
   }
}
