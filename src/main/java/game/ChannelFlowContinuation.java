/*
 * Holds the paused state of GameRepository.getChannelDetail, keeping the repository in L$0 and an
 * int in I$0; invokeSuspend saves the resumed value, sets label's sign bit and re-enters
 * getChannelDetail with itself.
 */
package game;

import java.io.IOException;

public final class ChannelFlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int I$0;
   public GameRepository L$0;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public ChannelFlowContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getChannelDetail(0, this);
   }
}
