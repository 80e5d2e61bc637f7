/*
 * Holds the paused state of the static CoreUtils.getRecordById, keeping an AccessToken, a
 * RetrofitProvider and an int across the pause; invokeSuspend saves the resumed value, sets
 * label's sign bit and re-enters it.
 */
package game;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util2.CoreUtils;

import java.io.IOException;

public final class SubmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int I$0;
   public AccessToken L$0;
   public RetrofitProvider L$1;
   public int label;
   public Object result;

   public SubmitContinuationB(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CoreUtils.getRecordById(null, null, 0, this);
   }
}
