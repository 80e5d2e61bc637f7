/*
 * Holds the paused state of GameRepository.refreshGameList, keeping the repository and two
 * ArrayLists across the pause; invokeSuspend saves the resumed value, sets label's sign bit and
 * re-enters refreshGameList with itself.
 */
package game;

import java.util.ArrayList;

public final class GameListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public ArrayList L$1;
   public ArrayList L$2;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public GameListContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshGameList(this);
   }
}
