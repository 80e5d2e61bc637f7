package game;

/**
 * Resume frame for refreshMarqueeBanner; label's sign bit marks the re-entry as a resume.
 */
public final class ExchangeRateContinuation extends sd.c {
   public GameRepository L$0;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public ExchangeRateContinuation(GameRepository gameRepository, qd.d_2 continuation) {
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
