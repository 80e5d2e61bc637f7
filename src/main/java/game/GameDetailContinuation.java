/*
 * Holds the paused state of GameRepository.getGameList, keeping the repository in L$0 and a
 * GameQuery in L$1; invokeSuspend saves the resumed value, sets label's sign bit and re-enters
 * getGameList with itself.
 */
package game;

import app.search.query.GameQuery;

public final class GameDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public GameQuery L$1;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public GameDetailContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getGameList(null, this);
   }
}
