/*
 * Holds the paused state of GameRepository.refreshPaymentMethods, keeping the repository and one
 * untyped value across the pause; invokeSuspend saves the resumed value, sets label's sign bit and
 * re-enters refreshPaymentMethods.
 */
package game;

import java.io.IOException;

public final class TransferContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public Object L$1;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public TransferContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshPaymentMethods(this);
   }
}
