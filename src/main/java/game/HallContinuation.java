/*
 * Holds the paused state of GameRepository.refreshGameTypes: L$0 keeps the repository, label the
 * step reached, and invokeSuspend saves the resumed value, sets label's sign bit and re-enters
 * refreshGameTypes with itself.
 */
package game;

import java.io.IOException;

public final class HallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public HallContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshGameTypes(this);
   }
}
