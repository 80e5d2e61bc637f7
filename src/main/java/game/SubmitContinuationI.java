/*
 * Holds the paused state of the static CoreUtils.getPaymentChannelList, keeping an AccessToken, a
 * String and a RetrofitProvider across the pause; invokeSuspend saves the resumed value, sets
 * label's sign bit and re-enters it.
 */
package game;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util2.CoreUtils;

import java.io.IOException;

public final class SubmitContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AccessToken L$0;
   public String L$1;
   public RetrofitProvider L$2;
   public int label;
   public Object result;

   public SubmitContinuationI(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CoreUtils.getPaymentChannelList(null, null, null, this);
   }
}
