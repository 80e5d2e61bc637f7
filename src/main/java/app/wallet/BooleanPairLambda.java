/*
 * Combines two boolean flags into one result, chosen by mode: modes 0 and 2 give their logical OR,
 * and mode 1 picks one of three labels. Each call to invoke builds a fresh instance carrying the
 * flags and runs its body at once, so it never suspends.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    // 0 and 2: whether either flag is set, 1: label of the selected payment method
    public final int mode;

    public BooleanPairLambda(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object bool, Object bool2, Object continuation) {
        int mode = this.mode;
        boolean first = (Boolean) bool;
        boolean second = (Boolean) bool2;
        Continuation completion = (Continuation) continuation;
        switch (mode) {
            case 0: {
                BooleanPairLambda tVar = new BooleanPairLambda(3, 0, completion);
                tVar.first = first;
                tVar.second = second;
                return tVar.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                BooleanPairLambda tVar = new BooleanPairLambda(3, 1, completion);
                tVar.first = first;
                tVar.second = second;
                return tVar.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                BooleanPairLambda tVar = new BooleanPairLambda(3, 2, completion);
                tVar.first = first;
                tVar.second = second;
                return tVar.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z = this.first;
                boolean z2 = this.second;
                return z || z2;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z = this.first;
                boolean z2 = this.second;
                // The first flag wins: (true, true) gives the first label, (false, true) gives
                // "USDT", and (false, false) gives the last one.
                return z ? "銀行轉帳" : z2 ? "USDT" : "存款";
            }
            default: {
                kotlin.ResultKt.throwOnFailure(obj);
                boolean z = this.first;
                boolean z2 = this.second;
                return z || z2;
            }
        }
    }
}
