/*
 * Holds the paused state of GameRepository.addWithdrawInfo, keeping the repository and four
 * strings across the pause; invokeSuspend saves the resumed value in result, sets label's sign bit
 * and re-enters addWithdrawInfo with itself.
 */
package game;

import java.io.IOException;

public final class WithdrawFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public String L$1;
   public String L$2;
   public String L$3;
   public String L$4;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public WithdrawFlowContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.addWithdrawInfo(null, null, null, null, this);
   }
}
