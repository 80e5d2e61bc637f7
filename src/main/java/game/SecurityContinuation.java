/*
 * Holds the paused state of GameRepository.submitWithdrawalOrder, keeping the repository and two
 * strings across the pause; invokeSuspend saves the resumed value, sets label's sign bit and
 * re-enters submitWithdrawalOrder with itself.
 */
package game;

import java.io.IOException;

public final class SecurityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public String L$1;
   public String L$2;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public SecurityContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.submitWithdrawalOrder(null, null, this);
   }
}
