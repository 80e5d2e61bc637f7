/*
 * Holds the paused state of the static CoreUtils.submitCompanyOrder, keeping an AccessToken, two
 * strings, a RetrofitProvider and an int across the pause; invokeSuspend saves the resumed value,
 * sets label's sign bit and re-enters submitCompanyOrder.
 */
package game;

import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util2.CoreUtils;

import java.io.IOException;

public final class SubmitContinuationN extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int I$0;
   public AccessToken L$0;
   public String L$1;
   public String L$2;
   public RetrofitProvider L$3;
   public int label;
   public Object result;

   public SubmitContinuationN(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CoreUtils.submitCompanyOrder(0, null, null, null, null, this);
   }
}
