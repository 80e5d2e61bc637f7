/*
 * Holds the paused state of the static CoreUtils.getProfile, keeping an AccessToken and a
 * RetrofitProvider across the pause; invokeSuspend saves the resumed value, sets label's sign bit
 * and re-enters getProfile.
 */
package game;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util2.CoreUtils;

import java.io.IOException;

public final class SubmitContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AccessToken L$0;
   public RetrofitProvider L$1;
   public int label;
   public Object result;

   public SubmitContinuationH(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CoreUtils.getProfile(null, null, this);
   }
}
