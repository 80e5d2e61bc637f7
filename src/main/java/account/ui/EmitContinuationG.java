/*
 * Saves the state of a suspended SharedFlowCollector.emit call and, when resumed, calls emit again
 * with this object as its continuation.
 */
package account.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationG extends ContinuationImpl {
   public Object result;
   public int label;
   public final SharedFlowCollector collector;

   public EmitContinuationG(SharedFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with MIN_VALUE sets only the sign bit, so the low bits keep the saved step.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
