/*
 * Resumption frame for ProfileViewModel.refreshWatchHistory: it stores the resumed value and calls
 * that method again with the same model and itself.
 */
package account.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection ALL*/
public final class StateFlowContinuationI extends ContinuationImpl {
   public ProfileViewModel holder;
   public Object result;
   public int label;
   public final ProfileViewModel outer;

   public StateFlowContinuationI(ProfileViewModel outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with MIN_VALUE sets only the sign bit, so the low bits keep the saved step.
      this.label |= Integer.MIN_VALUE;
      return ProfileViewModel.refreshWatchHistory(this.outer, this);
   }
}
