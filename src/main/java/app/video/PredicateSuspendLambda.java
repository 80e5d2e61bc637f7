/*
 * Checks whether a page index value pays for a coin unlock, as a three-argument suspend lambda.
 * invoke builds a fresh instance with the same case, stores the first argument in subject and the
 * PageIndex value in amount, and runs invokeSuspend at once, which returns a Boolean without
 * suspending. Case 0 takes a MediaItem and reads its unlock state; any other case takes the
 * UnlockState itself.
 */
package app.video;

import app.cms.CmsMapper;
import app.continuation.SuspendLambdaBase;
import app.coroutines.Continuation;
import app.functions.TriFunction;
import app.intrinsics.CoroutineMarker;
import app.lang.Unit;
import app.model.CoinUnlock;
import app.model.UnlockState;
import app.model.MediaItem;
import app.model.PageIndex;

public final class PredicateSuspendLambda extends SuspendLambdaBase implements TriFunction {
    public int amount;
    public Object subject;
    public final int caseIndex;

    public PredicateSuspendLambda(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments of the wrong type fail the casts with ClassCastException before any check
        // runs.
        int i = this.caseIndex;
        if (i == 0) {
            MediaItem mediaItem = (MediaItem) obj;

            int i2 = ((PageIndex) obj2).value;
            Continuation continuation = (Continuation) obj3;
            PredicateSuspendLambda predicateSuspendLambda = new PredicateSuspendLambda(3, 0, continuation);
            predicateSuspendLambda.subject = mediaItem;
            predicateSuspendLambda.amount = i2;
            return predicateSuspendLambda.invokeSuspend(Unit.INSTANCE);
        }
        UnlockState unlockState = (UnlockState) obj;

        int i3 = ((PageIndex) obj2).value;
        Continuation continuation2 = (Continuation) obj3;
        PredicateSuspendLambda predicateSuspendLambda2 = new PredicateSuspendLambda(3, 1, continuation2);
        predicateSuspendLambda2.subject = unlockState;
        predicateSuspendLambda2.amount = i3;
        return predicateSuspendLambda2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // True only for a coin unlock whose price the amount covers.
        switch (this.caseIndex) {
            case 0:
                CoroutineMarker aVar = CoroutineMarker.COROUTINE_SUSPENDED;

                CmsMapper.unwrapFailure(obj);
                MediaItem mediaItem = (MediaItem) this.subject;
                int i = this.amount;
                UnlockState unlockState = mediaItem != null ? mediaItem.getUnlockState() : null;
                // A null item or a non-coin unlock gives false; with a price of 50 coins, an
                // amount of 50 gives true and 49 gives false.
                return Boolean.valueOf(unlockState != null && unlockState instanceof CoinUnlock && i >= ((CoinUnlock) unlockState).coins);
            default:
                CoroutineMarker aVar2 = CoroutineMarker.COROUTINE_SUSPENDED;

                CmsMapper.unwrapFailure(obj);
                UnlockState unlockState2 = (UnlockState) this.subject;
                int i2 = this.amount;
                // instanceof is false for null, so a null unlock state gives false here too.
                return Boolean.valueOf(unlockState2 instanceof CoinUnlock && i2 >= ((CoinUnlock) unlockState2).coins);
        }
    }
}
