/*
 * Holds the paused state of the static CoreUtils.enterGame, keeping an AccessToken, a GameArgument
 * and a RetrofitProvider across the pause; invokeSuspend saves the resumed value, sets label's
 * sign bit and re-enters enterGame with itself.
 */
package game;

import app.home.data.GameArgument;
import app.model.AccessToken;
import app.remote.RetrofitProvider;
import app.util2.CoreUtils;

import java.io.IOException;

public final class SubmitContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public AccessToken L$0;
   public GameArgument L$1;
   public RetrofitProvider L$2;
   public int label;
   public Object result;

   public SubmitContinuationA(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return CoreUtils.enterGame(null, null, null, this);
   }
}
