/*
 * Carries the suspended state of ReadPositionViewModel.clearComicReadPosition. On resume,
 * invokeSuspend records the result, sets the top bit of label and re-enters clearComicReadPosition
 * with this object as its continuation.
 */
package app.comic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationForGetItem
        extends ContinuationImpl
{
    public int label;
    public ReadPositionViewModel owner;
    public Object result;
    /**
     * The view model re-entered on resume; owner is a separate, settable slot.
     */
    public final ReadPositionViewModel viewModel;

    public ContinuationForGetItem(ReadPositionViewModel owner, Continuation continuation)
    {
        super(continuation);
        viewModel = owner;
    }

    public Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return viewModel.clearComicReadPosition(this);
    }
}
