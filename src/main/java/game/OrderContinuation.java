/*
 * Holds the paused state of GameRepository.submitCompanyOrder, keeping the repository, an int and
 * two strings across the pause; invokeSuspend saves the resumed value, sets label's sign bit and
 * re-enters submitCompanyOrder with itself.
 */
package game;

import java.io.IOException;

public final class OrderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int I$0;
   public GameRepository L$0;
   public String L$1;
   public String L$2;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public OrderContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.submitCompanyOrder(null, 0, null, this);
   }
}
