/*
 * Holds the paused state of GameRepository.enterGame, keeping the repository in L$0 and a
 * GameArgument in L$1 across the pause; invokeSuspend saves the resumed value, sets label's sign
 * bit and re-enters enterGame with itself.
 */
package game;

import app.home.data.GameArgument;

import java.io.IOException;

public final class ChannelListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public GameArgument L$1;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public ChannelListContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.enterGame(null, this);
   }
}
