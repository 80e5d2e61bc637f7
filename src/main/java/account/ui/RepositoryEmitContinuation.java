/*
 * Saves the state of a suspended FlowMapper.emit call and, when resumed, re-enters emit with this
 * frame and a null value.
 */
package account.ui;

import app.flow.FlowMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection ALL*/
public final class RepositoryEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowMapper collector;

   public RepositoryEmitContinuation(FlowMapper collector, Continuation completion) {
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
