/*
 * Resume frame for ContentLoader.loadContent, carrying count, index, offset, loader, query and
 * dataSource slots between suspensions. invokeSuspend records the resumed value in result, sets
 * the sign bit of resultState, and calls loadContent with a null first argument and this frame.
 */
package app.announcement2;

import app.remote.NovaRemoteDataSource;
import domain.ContentQuery;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWithOwner extends ContinuationImpl {
    public int count;
    public int index;
    public long offset;
    public Object result;
    public int resultState;
    public ContentLoader loader;
    public ContentQuery query;
    public NovaRemoteDataSource dataSource;
    public final ContentLoader owner;

    public ContinuationWithOwner(ContentLoader contentLoader, Continuation continuation) {
        super(continuation);
        this.owner = contentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.loadContent(null, this);
    }
}
