/*
 * Holds the paused state of GameRepository.refreshMarqueeBanner: L$0 keeps the repository, and
 * invokeSuspend saves the resumed value, sets label's sign bit and re-enters refreshMarqueeBanner
 * with itself.
 */
package game;

public final class ExchangeRateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public GameRepository L$0;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public ExchangeRateContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshMarqueeBanner(this);
   }
}
