/*
 * Resume frame for ApkUpdateManager.tryDownloadFromUrls, with count, urls, file and manager slots
 * for state kept between suspensions. invokeSuspend saves the resumed value, flags resultState
 * with its sign bit, and re-enters the method with null, 0 and this frame.
 */
package app.announcement2;

import java.io.File;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileLoadContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public int resultState;
    public ApkUpdateManager manager;
    public List urls;
    public File file;
    public final ApkUpdateManager owner;

    public FileLoadContinuation(ApkUpdateManager pigeon, Continuation continuation) {
        super(continuation);
        this.owner = pigeon;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.tryDownloadFromUrls(null, 0, this);
    }
}
