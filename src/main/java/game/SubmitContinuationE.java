/*
 * Holds the paused state of the static CoreUtils.getPaginationData, keeping an AccessToken, a
 * String, a nullable Integer, a RetrofitProvider and three ints across the pause; invokeSuspend
 * saves the resumed value, sets label's sign bit and re-enters it.
 */
package game;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util2.CoreUtils;

public final class SubmitContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AccessToken L$0;
   public String L$1;
   public Integer L$2;
   public RetrofitProvider L$3;
   public int I$0;
   public int I$1;
   public int I$2;
   public int label;
   public Object result;

   public SubmitContinuationE(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CoreUtils.getPaginationData(null, null, 0, 0, null, null, 0, this);
   }
}
