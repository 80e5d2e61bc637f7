/*
 * Resumes NavigationState.merge with false as its boolean argument and this continuation. Before
 * the call it stores the resume value in result and sets the top bit of label; the flag field is
 * not read here.
 */
package app.prefs;

/**
 * Continuation implementation for {@link NavigationState#merge}.
 */
public final class MergeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final NavigationState navigationState;
  public boolean flag;
  public Object result;
  public int label;
  public NavigationState previous;

  public MergeContinuation(NavigationState navigationState, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.navigationState = navigationState;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return this.navigationState.merge(false, this);
  }
}
