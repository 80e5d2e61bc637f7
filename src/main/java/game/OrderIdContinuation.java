/*
 * Holds the paused state of GameRepository.submitPaymentOrder, keeping the repository, an int and
 * two strings across the pause; invokeSuspend sets label's sign bit and re-enters that method with
 * itself.
 */
package game;

import app.home.data.TextValue;

import java.io.IOException;

public final class OrderIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int I$0;
   public GameRepository L$0;
   public String L$1;
   public String L$2;
   public int label;
   public Object result;
   public final GameRepository this$0;

   public OrderIdContinuation(GameRepository gameRepository, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gameRepository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      obj = this.this$0.submitPaymentOrder(null, 0, null, this);
      // The suspension marker is passed through as is; any other result must be a String, or the
      // cast throws, and is wrapped in a TextValue.
      return obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new TextValue((String)obj);
   }
}
