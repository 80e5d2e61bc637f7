/*
 * Saved frame for ContentMapper.resumeLastRead; source, dataSource and items are fields for values
 * that call keeps while it is suspended.
 */
package novel.ui;

import java.util.List;

import app.actions.ChapterInfo2;
import app.flow.ContentMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public ContentMapper source;
    public ChapterInfo2 dataSource;
    public List items;
    public int label;
    public Object result;
    public final ContentMapper loader;

    public FetchContinuation(ContentMapper receiver, Continuation completion) {
        super(completion);
        this.loader = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, then resumeLastRead is re-entered with a null argument and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.loader.resumeLastRead(null, this);
    }
}
