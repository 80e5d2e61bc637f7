/*
 * Holds the paused state of GridViewUpdate.emit: label records the step reached, and invokeSuspend
 * saves the resumed value in result, sets label's sign bit and calls emit again with itself.
 */
package game;

import app.flow.GridViewUpdate;

public final class EnterGameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public final GridViewUpdate this$0;

   public EnterGameContinuation(GridViewUpdate gridViewUpdate, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.this$0 = gridViewUpdate;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
