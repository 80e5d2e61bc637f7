/*
 * When run, checks the confirmed-view flag of WithdrawViewModel. Only if it is true does it show a
 * styled toast with a fixed message and then call onSubmitted; otherwise it does nothing. invoke
 * creates a fresh instance carrying the view model, context and callback, and runs its body
 * without suspending.
 */
package app.wallet;

import android.content.Context;
import app.auth.ContextUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewSubmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WithdrawViewModel viewModel;
    public final Context context;
    public final Function0 onSubmitted;

    public ReviewSubmitLambda(WithdrawViewModel viewModel, Context context, Function0 onSubmitted, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.onSubmitted = onSubmitted;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope argument is ignored; only the three captured values are copied.
        return new ReviewSubmitLambda(this.viewModel, this.context, this.onSubmitted, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ReviewSubmitLambda lVar = (ReviewSubmitLambda) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag's value is cast to Boolean and unboxed, so a null value throws here.
        if ((Boolean) this.viewModel.getConfirmedView().getValue()) {
            ContextUtils.showStyledToast(this.context, "申请审核中");
            // The callback runs only after the toast call has returned.
            this.onSubmitted.invoke();
        }
        return Unit.INSTANCE;
    }
}
