package game;

import app.search.query.GameQuery;

/**
 * Holds the repository and GameQuery across getGameList's suspension; invokeSuspend re-enters
 * getGameList marked as a resume.
 */
public final class GameDetailContinuation extends sd.c {
   public GameRepository L$0;
   public GameQuery L$1;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public GameDetailContinuation(GameRepository gameRepository, qd.d_2 continuation) {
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
