/*
 * Holds the paused state of GameRepository.transferBalance, keeping the repository in L$0 and a
 * string in L$1; invokeSuspend saves the resumed value, sets label's sign bit and re-enters
 * transferBalance with itself.
 */
package game;

import java.io.IOException;

public final class UserStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public String L$1;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public UserStatusContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.transferBalance(null, this);
   }
}
